/*
 * Gives the shared video aspect helper a fixed aspect ratio of 0.9 and passes the view model,
 * autoplay, mute and callback arguments straight to it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2

import com.calvizo.calvizoCommonsKit.utils.helpers.BaseVideoAspectHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM

class FixedRatioVideoHelper(vm: BaseVideoVM, isAutoPlay: Boolean?, isMuted: Boolean?, callback: () -> Any?) : BaseVideoAspectHelper(vm, isAutoPlay, isMuted, callback) {
    override fun getAspectRatio(): Float = 0.9f
}
