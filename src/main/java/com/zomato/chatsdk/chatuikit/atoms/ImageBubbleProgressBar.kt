/*
 * Overlay for an image bubble that shows a download, upload or stop icon, with an indeterminate
 * progress bar visible only for stop. init sets a white border, inflates the layout, reads the
 * starting icon from XML, then applies the accent tint and the icon. After that, setIcon switches
 * the state and setProgressForegroundColor retints the spinner. The progress and icon views are
 * nullable, so each update is skipped when the layout lacks them.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ImageBubbleProgressBar @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    private val progressBar: ProgressBar?
    private val iconView: ZIconFontTextView?
    private var icon: Icon = Icon.DOWNLOAD_ICON
    /**
     * Starts as the kit's accent color and is replaced whenever a ColorData resolves to a color.
     */
    private var progressColor: Int = ChatUiKit.resolveAccentColor(context)

    enum class Icon {
        DOWNLOAD_ICON, UPLOAD_ICON, STOP_ICON
    }

    init {
        // Fills the parent, so the overlay covers the whole bubble it is added to.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        ViewUtils2.setBorder(
            ContextCompat.getColor(ctx, R.color.sushi_white),
            this,
            ContextCompat.getColor(ctx, R.color.sushi_white),
            context.let { ViewUtils2.getDimension(R.dimen.corner_stroke_one, it) },
        )
        // Must run before the findViewById calls below, which look up views from this layout.
        inflate(ctx, R.layout.layout_image_bubble_progress_bar,this)
        progressBar = findViewById(R.id.progressBar)
        iconView = findViewById(R.id.icon)

        ctx.obtainStyledAttributes(attrs, R.styleable.ImageBubbleProgressBar).also {
            try {
                // The XML integer is used as an Icon ordinal: 0 is download, 1 is upload and 2 is
                // stop. Without the attribute, the download default is kept. The typed array is
                // recycled in finally even if the lookup throws.
                icon = Icon.values()[it.getInt(R.styleable.ImageBubbleProgressBar_icon_font, icon.ordinal)]
            } finally {
                it.recycle()
            }
        }

        setProgressForegroundColor(progressColor)
        setIcon(icon)
    }

    fun setProgressForegroundColor(data: ColorData?) {
        // If the ColorData resolves to no color, nothing changes and the previous tint stays.
        context.let { ctx -> ViewUtils2.getColorFromData(ctx, data)?.let { color ->
            progressColor = color.toInt()
            setProgressForegroundColor(progressColor)
        } }
    }

    private fun getDownloadIconData(): ZIconData = ZIconData.create(
        textStyle = AtomicLibInit.getString(R.string.icon_font_download),
        colorStartKeyRes = R.color.sushi_grey_700
    )

    private fun getStopIconData(): ZIconData = ZIconData.create(
        textStyle = AtomicLibInit.getString(R.string.icon_font_square_box),
        colorStartKeyRes = R.color.sushi_grey_300
    )

    private fun getUploadIconData(): ZIconData = ZIconData.create(
        textStyle = AtomicLibInit.getString(R.string.icon_font_upload),
        colorStartKeyRes = R.color.sushi_grey_700
    )

    /**
     * Does not write the icon field, which only records the starting value from XML. Download and
     * upload use the larger size_6 glyph and hide the spinner, while stop uses size_4 and shows
     * it.
     */
    fun setIcon(icon: Icon) {
        val progressBar = progressBar
        val iconView = iconView
        when(icon) {
            Icon.DOWNLOAD_ICON -> {
                iconView?.setTextSize(context.let { com.zomato.ui.atomiclib.utils.ViewUtils2.getDimension(com.zomato.chatsdk.chatuikit.R.dimen.size_6,it) })
                iconView?.let { ViewUtils2.setZIconData(it, getDownloadIconData()) }
                progressBar?.visibility = GONE
            }

            Icon.UPLOAD_ICON -> {
                iconView?.setTextSize(context.let { com.zomato.ui.atomiclib.utils.ViewUtils2.getDimension(com.zomato.chatsdk.chatuikit.R.dimen.size_6,it) })
                iconView?.let { ViewUtils2.setZIconData(it, getUploadIconData()) }
                progressBar?.visibility = GONE
            }

            Icon.STOP_ICON -> {
                iconView?.setTextSize(context.let { com.zomato.ui.atomiclib.utils.ViewUtils2.getDimension(com.zomato.chatsdk.chatuikit.R.dimen.size_4,it) })
                iconView?.let { ViewUtils2.setZIconData(it, getStopIconData()) }
                progressBar?.visibility = VISIBLE
            }
        }

    }

    private fun setProgressForegroundColor(color: Int){
        // Tints only the indeterminate drawable; the determinate progress drawable keeps its
        // color.
        progressBar?.indeterminateDrawable?.setTintList(ColorStateList.valueOf(color))
    }
}
