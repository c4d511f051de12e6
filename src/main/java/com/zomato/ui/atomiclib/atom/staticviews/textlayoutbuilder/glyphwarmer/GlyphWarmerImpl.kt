package com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.glyphwarmer

import android.graphics.Picture
import android.os.Handler
import android.os.HandlerThread
import android.text.Layout

/**
 * Warms the font renderer's glyph cache for a text layout ahead of its first draw: the layout is
 * drawn once into an off-screen [Picture] on a background thread, so that the glyphs are ready when
 * the view draws it on the main thread.
 */
class GlyphWarmerImpl {

    private val handler: Handler by lazy {
        val thread = HandlerThread("GlyphWarmer", android.os.Process.THREAD_PRIORITY_BACKGROUND)
        thread.start()
        Handler(thread.looper)
    }

    /** Draws [layout] off screen on the warmer's thread; an empty layout has no glyphs to warm. */
    fun warmLayout(layout: Layout) {
        if (layout.width <= 0 || layout.height <= 0) return
        handler.post {
            val picture = Picture()
            val canvas = picture.beginRecording(layout.width, layout.height)
            layout.draw(canvas)
            picture.endRecording()
        }
    }
}
