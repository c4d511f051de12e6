/*
 * Names a PlayerItem for the gift-wrapping snippet and passes the player view, view model and
 * optional mute and autoplay overrides straight through.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet

import androidx.media3.ui.PlayerView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem

class GiftWrappingVideoController (view: PlayerView, playerViewModel: BaseVideoVM, muteOverride: Boolean? = null, autoPlayOverride: Boolean? = null):
    PlayerItem(view, playerViewModel, muteOverride, autoPlayOverride)
