package com.zomato.android.zcommons.dateRangePicker.interfaces

/**
 *
 * Interface callback for the dialog's positive and negative actions
 *
 */
interface DialogActionCallback {
    /**
     *
     * call this method when positive button is clicked
     *
     */
    fun onPositiveAction()

    /**
     *
     * call this method when negative button is clicked
     *
     */
    fun onNegativeAction()
}
