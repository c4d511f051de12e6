package com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder

import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.glyphwarmer.GlyphWarmerImpl
import kotlin.math.ceil
import kotlin.math.min

/**
 * Builds (and caches) the StaticLayout of a text for a view that draws text itself: the text, its
 * paint and the line settings live in [params]; whoever changes them clears [savedLayout],
 * and [build] makes a new layout only when there is none cached.
 */
class TextLayoutBuilder {

    /** Width modes of [Params.measureMode]. */
    companion object {
        const val MEASURE_MODE_UNSPECIFIED = 0
        const val MEASURE_MODE_EXACTLY = 1
        const val MEASURE_MODE_AT_MOST = 2

        /** [ems] limits the width to at most this many ems. */
        const val EMS_MODE_MAX = 1

        /** Units of [minWidth] and [maxWidth]. */
        const val WIDTH_MODE_EMS = 1
        const val WIDTH_MODE_PIXELS = 2
    }

    /** The text and the settings its layout is built from. */
    class Params {
        var paint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        var text: CharSequence = ""
        var width: Int = 0
        var measureMode: Int = MEASURE_MODE_UNSPECIFIED
        var alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
        var ellipsize: TextUtils.TruncateAt? = null
        var includePadding: Boolean = true
        var maxLines: Int = Int.MAX_VALUE
        var spacingMultiplier: Float = 1f
        var spacingAdd: Float = 0f

        /** A fixed line height in pixels; Float.MAX_VALUE means none (the multiplier applies). */
        var lineHeight: Float = Float.MAX_VALUE

        /** Whether a minimum number of lines is set, so that empty text still gets a layout. */
        var shouldLayoutZeroLengthText: Boolean = false

        private var paintShared: Boolean = false

        /** Marks the paint as shared with a built layout, so the next edit copies it first. */
        fun markPaintShared() {
            paintShared = true
        }

        /** Call before changing [paint]: a paint that a built layout still uses is copied first. */
        fun createNewPaintIfNeeded() {
            if (paintShared) {
                paint = TextPaint(paint)
                paintShared = false
            }
        }
    }

    /** The text and its settings. */
    val params = Params()

    /** The last layout built; set to null whenever a setting changes. */
    var savedLayout: Layout? = null

    /** A width limit in ems (see [emsMode]); -1 for none. */
    var ems: Int = -1

    /** How [ems] applies ([EMS_MODE_MAX]: at most that many ems); 0 for not at all. */
    var emsMode: Int = 0

    /**
     * A lower and an upper limit of the width, each in the unit of its mode: [WIDTH_MODE_EMS]
     * (ems of the text size) or [WIDTH_MODE_PIXELS]; mode 0 means no limit.
     */
    var minWidth: Int = 0
    var minWidthMode: Int = 0
    var maxWidth: Int = Int.MAX_VALUE
    var maxWidthMode: Int = 0

    /** Warms the glyphs of each new layout, when [shouldWarmText] is set. */
    var glyphWarmer: GlyphWarmerImpl? = null

    /** Whether new layouts are handed to [glyphWarmer]. */
    var shouldWarmText: Boolean = false

    /** Sets the text. */
    fun setText(text: CharSequence) {
        if (text != params.text) {
            params.text = text
            savedLayout = null
        }
    }

    /** Sets the alignment. */
    fun setAlignment(alignment: Layout.Alignment) {
        if (params.alignment != alignment) {
            params.alignment = alignment
            savedLayout = null
        }
    }

    /** Sets the text size in pixels. */
    fun setTextSize(size: Int) {
        if (params.paint.textSize != size.toFloat()) {
            params.createNewPaintIfNeeded()
            params.paint.textSize = size.toFloat()
            savedLayout = null
        }
    }

    /** The layout for the current settings (the cached one when nothing changed); null for empty text. */
    fun build(): Layout? {
        savedLayout?.let { return it }
        val params = params
        if (params.text.isEmpty() && !params.shouldLayoutZeroLengthText) return null
        val desiredWidth = ceil(Layout.getDesiredWidth(params.text, params.paint)).toInt()
        var width = when (params.measureMode) {
            MEASURE_MODE_EXACTLY -> params.width
            MEASURE_MODE_AT_MOST -> min(desiredWidth, params.width)
            else -> desiredWidth
        }
        if (emsMode == EMS_MODE_MAX && ems > 0) {
            width = min(width, Math.round(ems * params.paint.textSize))
        }
        val textSize = params.paint.textSize
        when (maxWidthMode) {
            WIDTH_MODE_EMS -> width = min(width, Math.round(maxWidth * textSize))
            WIDTH_MODE_PIXELS -> width = min(width, maxWidth)
        }
        when (minWidthMode) {
            WIDTH_MODE_EMS -> width = maxOf(width, Math.round(minWidth * textSize))
            WIDTH_MODE_PIXELS -> width = maxOf(width, minWidth)
        }
        width = width.coerceAtLeast(0)
        val builder = StaticLayout.Builder.obtain(params.text, 0, params.text.length, params.paint, width)
            .setAlignment(params.alignment)
            .setIncludePad(params.includePadding)
            .setMaxLines(params.maxLines)
            .setEllipsize(params.ellipsize)
        if (params.lineHeight != Float.MAX_VALUE) {
            val fontHeight = params.paint.getFontMetricsInt(null).toFloat()
            builder.setLineSpacing(params.lineHeight - fontHeight, 1f)
        } else {
            builder.setLineSpacing(params.spacingAdd, params.spacingMultiplier)
        }
        val layout = builder.build()
        params.markPaintShared()
        if (shouldWarmText) glyphWarmer?.warmLayout(layout)
        savedLayout = layout
        return layout
    }
}
