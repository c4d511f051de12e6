package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/**
 * The interaction a player container (ZPlayerViewContainer) builds for its own views and hands to
 * the controls and helpers bound over it; they wrap it in a BaseVideoViewModelHelper and add their
 * own updates.
 */
interface VideoViewVMInteraction : VideoViewInteraction
