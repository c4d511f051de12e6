/*
 * Renders one captured photo or video as a square thumbnail, with a remove button and, for videos,
 * a duration badge. Its size lets about five and a half tiles fit across the screen. init inflates
 * the layout, styles the badge, the cross button and the border once, and wires taps to the
 * Interaction. setData then records the item those taps report, resizes the container and fills in
 * the image and duration. Taps before setData do nothing because data is still null.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.photos.photos.model.CameraPreviewItemData
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.ceil
import com.zomato.ui.atomiclib.R as atomicLibR

class CameraPreviewView(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: Interaction,
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes), DataBindable<CameraPreviewItemData> {
    private val imageView: ZRoundedImageView?
    private val imageBorder: View?
    private val videoInfo: LinearLayout
    private val rootContainer: FrameLayout?
    private val videoDuration: ZTextView?
    var data: CameraPreviewItemData? = null
        private set
    /**
     * The number of tiles that fit across the screen width, used by the width formula in setData.
     */
    private val columnCount = 5.5f

    /**
     * Callbacks that receive the bound item: onPreview when the image is tapped, onRemove when the
     * cross button is tapped.
     */
    interface Interaction {
        fun onPreview(data: CameraPreviewItemData)
        fun onRemove(data: CameraPreviewItemData)
    }

    init {
        inflate(ctx, R.layout.item_camera_preview, this)
        videoInfo = findViewById(R.id.video_info)
        imageView = findViewById(R.id.image_view)
        imageBorder = findViewById(R.id.image_border)
        val crossButton: ZIconFontTextView? = findViewById(R.id.cross_button)
        rootContainer = findViewById(R.id.root_container)
        videoDuration = findViewById(R.id.video_duration)

        val blackTransparentColor = ThemeUtils.getThemedColor(
            context,
            atomicLibR.color.color_black_alpha_sixty
        )
        val radius = AtomicLibInit.getDimensionSize(atomicLibR.dimen.corner_radius)

        // Gives the video badge a translucent black rounded background that stays the same on
        // every bind.
        ViewUtils2.setRoundedBackgroundColor(blackTransparentColor, radius, videoInfo)

        crossButton?.let {
            ViewUtils2.setIconData(
                it,
                ZIconData.getIconData(
                    AtomicLibInit.getString(atomicLibR.string.icon_font_cross_circle_fill),
                    atomicLibR.color.sushi_white
                )
            )
        }

        crossButton?.let {
            ViewUtils2.setRoundedBorderBackground(
                it,
                ContextCompat.getColor(context, atomicLibR.color.sushi_black),
                context.resources.getDimension(atomicLibR.dimen.size_20),
                ContextCompat.getColor(context, atomicLibR.color.sushi_white),
                context.resources.getDimensionPixelOffset(atomicLibR.dimen.size_4)
            )
        }

        imageBorder?.let {
            ViewUtils2.setRoundedBorderBackground(
                it,
                ThemeUtils.getThemedColor(context, atomicLibR.color.sushi_white),
                context.resources.getDimension(atomicLibR.dimen.sushi_corner_radius),
                ThemeUtils.getThemedColor(context, atomicLibR.color.sushi_white),
                AtomicLibInit.getDimensionOffset(atomicLibR.dimen.border_stroke_width)
            )
        }

        // Both listeners read data at tap time, so a recycled view reports the item bound to it
        // most recently.
        crossButton?.setOnClickListener { interaction.onRemove(data ?: return@setOnClickListener) }

        imageView?.setOnClickListener { interaction.onPreview(data ?: return@setOnClickListener) }
    }

    override fun setData(data: CameraPreviewItemData?) {
        data ?: return
        this.data = data
        rootContainer?.let {
            val margin = it.context.resources.getDimension(atomicLibR.dimen.sushi_spacing_mini)
            val fullContainerPadding = ViewUtils2.getScreenWidth(context)
            // The width subtracts one margin per rounded-up column plus half a margin, then
            // divides by the fractional count. Example: a 1080 px screen with an 8 px margin gives
            // (1080 - 6*8 - 4) / 5.5 = 1028 / 5.5 ≈ 186.9, which is truncated to 186 px.
            val itemViewWidth = ((fullContainerPadding - ceil(columnCount) * margin - margin / 2) / columnCount).toInt()
            // Width and height get the same value, so the tile stays square whatever the screen
            // size.
            it.layoutParams.width = itemViewWidth
            it.layoutParams.height = itemViewWidth
        }
        imageView?.let { ZImageLoader.loadImageAuto(it, data.uri, null) }
        // A positive duration marks a video. Zero or negative hides the badge, which also resets a
        // recycled view that last showed a video.
        if (data.duration > 0) {
            videoDuration?.let {
                it.text = FileUtils.formatDuration(data.duration)
            }
            videoInfo.visibility = VISIBLE
        } else {
            videoInfo.visibility = GONE
        }
    }
}
