package com.zomato.ui.lib.organisms.snippets.videoSnippets

/**
 * A snippet view that plays a video and lets its container start and stop it (for example when
 * it scrolls in or out of view).
 */
interface VideoSnippetInteraction {
    fun play()
    fun pause()
}
