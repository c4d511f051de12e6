/*
 * An AnalyticsListener that overrides none of the interface's callbacks.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet

import androidx.media3.exoplayer.analytics.AnalyticsListener

class ExoAnalyticsListener : AnalyticsListener {}
