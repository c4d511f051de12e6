/*
 * Turns picker view callbacks into MediaPickerInteraction events for an InteractionListener held
 * only weakly, so this bridge does not keep that listener alive.
 */
package com.zomato.android.zmediakit.mediapicker.view

import com.zomato.android.zmediakit.mediapicker.repo.BaseMediaData
import com.zomato.android.zmediakit.mediapicker.viewmodel.InteractionListener
import com.zomato.android.zmediakit.mediapicker.viewmodel.MediaPickerInteraction
import java.lang.ref.WeakReference

class ViewModelInteractionBridge(
    private val viewModelRef: WeakReference<InteractionListener>?
) : MediaPickerListener {

    override fun onMediaRemoved(data: BaseMediaData?) {
        // If the reference is null or already cleared, the event is dropped without error.
        viewModelRef?.get()?.processInteraction(MediaPickerInteraction.OnMediaRemoved(data))
    }

    override fun onAddNewMediaTapped() {
        viewModelRef?.get()?.processInteraction(MediaPickerInteraction.OnAddNewMediaTapped)
    }
}
