package com.calvizo.calvizoCommonsKit.utils.extensions

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

/**
 * Shows [data] in the player container, driven by [vm] when there is one: the view model is
 * attached to the container and given the item before the container binds it.
 */
fun ZPlayerViewContainer.bindVideo(vm: VideoControlsViewModel?, data: BaseVideoData) {
    visibility = View.VISIBLE
    if (vm != null) {
        viewModelInteraction = vm
        vm.setItem(data)
    }
    setData(data)
}
