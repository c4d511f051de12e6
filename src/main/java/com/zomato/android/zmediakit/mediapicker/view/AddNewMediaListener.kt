/*
 * Declares a single no-argument callback for a request to add media.
 */
package com.zomato.android.zmediakit.mediapicker.view

interface AddNewMediaListener {

    fun onAddNewMediaTapped()
}
