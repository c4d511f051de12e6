/*
 * Video aspect helper for these cards that keeps all BaseVideoAspectHelper behaviour except
 * getAspectRatio, which always returns 0.9 whatever flags are passed in.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2

import android.view.View
import com.calvizo.calvizoCommonsKit.utils.helpers.BaseVideoAspectHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM

class UnboundedVideoAspectHelper(
    vm: BaseVideoVM,
    aspectRatioHasAudio: Boolean?,
    isFullWidth: Boolean?,
    videoAtomView: () -> (View?)
) : BaseVideoAspectHelper(
    vm,
    aspectRatioHasAudio,
    isFullWidth,
    videoAtomView
) {

    override fun getAspectRatio(): Float = 0.9f
}
