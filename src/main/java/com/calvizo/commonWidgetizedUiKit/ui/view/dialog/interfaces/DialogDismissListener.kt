/*
 * Single-method callback for reacting after a dialog is dismissed.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces

interface DialogDismissListener {
    fun onDialogDismissed()
}
