/*
 * Custom media3 time bar that paints its own track under the stock one: a full-width unplayed bar,
 * a buffered segment from the start to the buffered position, and small marker rectangles at given
 * timestamps, then lets DefaultTimeBar draw over it. Playback state comes in through
 * setSeekbarData and marker timestamps through setMarkerData. Both setters, plus onLayout, call
 * updateMarkerPositions, which turns timestamps into pixel x values only once all three inputs are
 * present. Scrub events from the parent are relayed to an optional ScrubListener.
 */
package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.graphics.Canvas
import android.graphics.Paint
import android.content.Context
import android.util.AttributeSet
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.TimeBar
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.R

class ZExoSeekbar constructor(
    context: Context, attrs: AttributeSet? = null,
) : DefaultTimeBar(context, attrs) {
    private var trackWidth = 0
    private var startX = 0f
    private var endX = 0f
    private var barY = 0f
    private var barHeight = 0f
    private var markerHeight = 0
    private var markerWidth = 0
    /**
     * Stays null until marker pixel positions have been computed; once set, it is never rebuilt.
     */
    private var markerPositions: ArrayList<Float>? = null
    private val unplayedPaint = Paint()
    private val bufferedPaint = Paint()
    private var bufferedX = 0f
    private val markerPaint = Paint()

    var interaction: ScrubListener? = null

    /**
     * Applied on both sides of the drawn bar, so the bar is narrower than the padded width by
     * twice this value.
     */
    private val horizontalInset = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_macro)

    private var seekbarData: SeekbarData? = null

    private var markerData: MarkerData? = null

    fun setSeekbarData(value: SeekbarData?) {
        if (value != null) {
            seekbarData = value
            setPosition(value.position)
            val buffered = value.buffered
            setBufferedPosition(buffered)
            setDuration(value.duration)
            // Scales the buffered time onto the track. For example, trackWidth 1000, buffered
            // 30000 and duration 60000 give 500 + startX. Before layout trackWidth is 0, so
            // bufferedX equals startX and no buffered segment is drawn until the next call.
            bufferedX = (buffered * trackWidth).toFloat() / value.duration + startX
            updateMarkerPositions()
        }
    }

    fun setMarkerData(value: MarkerData?) {
        if (value != null) {
            markerData = value
            updateMarkerPositions()
        }
    }

    // Marker x positions are computed once, as soon as both data sets and the layout are known
    fun updateMarkerPositions() {
        val newEpisodeData = seekbarData ?: return
        val newMarkerData = markerData ?: return
        // Positions are computed only once, so later marker or duration changes do not move
        // existing markers.
        if (markerPositions != null) return
        // Zero width or start is treated as not yet laid out; a later onLayout call retries.
        if (trackWidth == 0 || startX == 0f) return
        if (newEpisodeData.duration < 0) return

        markerPositions = ArrayList()
        for (marker in newMarkerData.positions) {
            // Same scaling as the buffered segment. For example, marker 15000 with trackWidth 1000
            // and duration 60000 gives 250 + startX.
            markerPositions?.add((trackWidth * marker).toFloat() / newEpisodeData.duration + startX)
        }
    }

    init {
        val dBarHeight = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_micro)
        val dMarkerHeight = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_micro)
        val dMarkerWidth = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_micro)
        val markerColorDefault = ThemeUtils.getAttrColor(R.color.sushi_yellow_500, context)
        val bufferedColorDefault = ThemeUtils.getAttrColor(R.color.sushi_white, context)
        val unplayedColorDefault = ThemeUtils.getAttrColor(R.color.sushi_pink_400, context)

        barHeight = dBarHeight.toFloat()
        markerHeight = dMarkerHeight
        markerWidth = dMarkerWidth


        // Styled attributes override the dimension and color defaults above. recycle runs in
        // finally so the TypedArray is released even if a lookup throws.
        context.theme?.obtainStyledAttributes(attrs, R.styleable.ZExoSeekbar, 0, 0)?.apply {
            try {
                barHeight =
                    getDimensionPixelSize(R.styleable.ZExoSeekbar_actualBarHeight, dBarHeight)
                        .toFloat()
                markerHeight = getDimensionPixelSize(R.styleable.ZExoSeekbar_markerHeight,
                    dMarkerHeight)
                markerWidth = getDimensionPixelSize(R.styleable.ZExoSeekbar_markerWidth,
                    dMarkerWidth)
                markerPaint.color =
                    getColor(R.styleable.ZExoSeekbar_markerColor, markerColorDefault)
                unplayedPaint.color =
                    getColor(R.styleable.ZExoSeekbar_actualUnplayedColor, unplayedColorDefault)
                bufferedPaint.color =
                    getColor(R.styleable.ZExoSeekbar_actualBufferedColor, bufferedColorDefault)
            } finally {
                recycle()
            }
        }

        addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                interaction?.onScrubStart()
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                interaction?.onScrubMove(position)
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                // A canceled scrub skips onScrubStop, so no seek position is reported, but
                // onScrubEnd still fires in both cases.
                if (!canceled) {
                    interaction?.onScrubStop(position)
                }
                interaction?.onScrubEnd()
            }
        })
    }


    override fun onDraw(canvas: Canvas) {
        // Draw the unplayed bar
        canvas.drawRect(startX, barY, endX, barY + barHeight, unplayedPaint)
        // Skipped until layout and a positive buffered amount place bufferedX past the start.
        if (bufferedX > startX) {
            canvas.drawRect(startX, barY, bufferedX.toFloat(), barY + barHeight, bufferedPaint)
        }
        // Draw the markers
        markerPositions?.forEach {
            // Each marker's left edge sits at its computed x and extends markerWidth to the right,
            // measured down from the bar top.
            canvas.drawRect(it, barY, it + markerWidth, barY + markerHeight, markerPaint)
        }

        // Draw the default thumb
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Calculate the start and end positions based on padding
        startX = paddingStart.toFloat() + horizontalInset
        endX = width.toFloat() - paddingEnd - horizontalInset
        // Centers the bar vertically in the view.
        barY = (height - barHeight) / 2
        trackWidth = width - paddingStart - paddingEnd
        // Layout may be the last missing input, so marker positions are retried here.
        updateMarkerPositions()
    }

    fun setScrubInteraction(listener: ScrubListener?) {
        interaction = listener
    }

    interface ScrubListener {
        fun onScrubStart()
        fun onScrubMove(position: Long)
        fun onScrubStop(position: Long)
        fun onScrubEnd()
    }

    /**
     * Equality and hashing use array contents, because the data-class defaults would compare
     * LongArray by identity.
     */
    data class MarkerData constructor(val positions: LongArray) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MarkerData) return false
            if (!positions.contentEquals(other.positions)) return false
            return true
        }

        override fun hashCode(): Int {
            return positions.contentHashCode()
        }

        override fun toString(): String {
            return "MarkerData(positions=${positions.contentToString()})"
        }
    }

    /**
     * Position, buffered and duration must share one time unit, since the drawing code divides the
     * first two by duration.
     */
    data class SeekbarData constructor(val position: Long, val buffered: Long, val duration: Long)
}
