/*
 * Configures the base aspect helper for story videos, passing every constructor argument through
 * unchanged and reporting a fixed player aspect ratio of 0.9.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1

import com.calvizo.calvizoCommonsKit.utils.helpers.BaseVideoAspectHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM

class StoriesVideoHelper(
    vm: BaseVideoVM,
    shouldCropTop: Boolean? = null,
    shouldCropBottom: Boolean? = null,
    invokeTapAction: (() -> Any?)? = null
) : BaseVideoAspectHelper(
    vm,
    shouldCropTop,
    shouldCropBottom,
    invokeTapAction
) {
    override fun getPlayerAspectRatio() = ASPECT_RATIO
    companion object{
        private const val ASPECT_RATIO = 0.9f
    }
}
