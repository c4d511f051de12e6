package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/**
 * The listener that a player view model (PlayerViewModel) reports to: a host of video snippets
 * with all controls, reached through a weak reference.
 */
interface VideoAllControlsInteractionListener : VideoAllControlsViewModel
