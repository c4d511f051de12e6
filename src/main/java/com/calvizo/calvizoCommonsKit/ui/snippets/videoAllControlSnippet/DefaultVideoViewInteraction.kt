package com.calvizo.calvizoCommonsKit.ui.snippets.videoAllControlSnippet

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewInteraction

/**
 * Controller installed on a video view model that came without one: every view callback keeps the
 * interface's own behaviour of doing nothing, so the view model can notify it freely.
 */
class DefaultVideoViewInteraction : VideoViewInteraction
