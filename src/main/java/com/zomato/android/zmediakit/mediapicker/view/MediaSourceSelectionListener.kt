/*
 * Callbacks for a chosen media source name and for the source sheet closing.
 */
package com.zomato.android.zmediakit.mediapicker.view

interface MediaSourceSelectionListener {

    fun onSelectMediaSource(mediaSourceName: String)

    fun onMediaSourceSelectionSheetDismissed(allDismissed: Boolean)
}
