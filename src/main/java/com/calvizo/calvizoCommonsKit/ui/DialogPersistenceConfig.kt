package com.calvizo.calvizoCommonsKit.ui

/**
 * Interface to be implemented by Protocols/Actions to control whether a dialog should persist across events.
 */
interface DialogPersistenceConfig {
    /** If true, dismiss the dialog when a button click triggers another action/page open. */
    val shouldDismissOnNewPageOpen: Boolean

    /** If true, keep the dialog open when a new dialog action is triggered (stack case). If false, dismiss the current dialog. */
    val shouldPersistOnNewDialogOpen: Boolean

    /** If true, keep the dialog open when an action inside it is triggered. If false, dismiss the current dialog. */
    val shouldPersistOnActionTrigger: Boolean

    /** If true, do not dismiss any dialogs in the stack when a new dialog opens. If false, previous dialogs are dismissed (classic swap). */
    val shouldPersistPreviousDialogs: Boolean
}
