/*
 * Gives the brand header its own PlayerItem type. All playback behaviour comes from PlayerItem,
 * and the autoplay and position-provider overrides default to null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader

import androidx.media3.ui.PlayerView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem

class BrandHeaderVideoController(
    view: PlayerView,
    vm: BaseVideoVM,
    autoplayOverride: Boolean? = null,
    viewPositionProvider: Boolean? = null
) : PlayerItem(view, vm, autoplayOverride, viewPositionProvider)
