/*
 * Renders a banner row with an icon, an image and a linkified message on a colored background, all
 * driven by one TopInfoBannerData passed to setData. The constructor inflates the layout into this
 * LinearLayout and caches the three child views, so setData can be called any number of times
 * afterwards. Each call restyles those same views instead of creating new ones.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyBackgroundColor
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

class TopInfoBannerSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    private val iconView: ZIconFontTextView
    private val imageView: ZRoundedImageView
    private val messageView: ZTextView

    init {
        View.inflate(ctx, R.layout.top_info_banner, this)
        iconView = findViewById(R.id.iconView)
        imageView = findViewById(R.id.imageView)
        messageView = findViewById(R.id.messageView)

    }

    /**
     * Holds the last non-null data given to setData; assigning it directly does not redraw the
     * banner.
     */
    var bannerData: TopInfoBannerData? = null

    private fun setBackgroundColor(colorData: ColorData?){
        // Falls back to yellow 200 when no background color is provided
        getColorFromData(context, colorData ?: ColorData("yellow", "200"))?.let {
            setBackgroundColor(it)
        }
    }

    private fun setIcon(icon: IconData?) {
        iconView?.let{
            // The icon glyph defaults to yellow 900; a background color in the icon data, if it
            // resolves, is applied behind the glyph.
            it.setIconData(ZIconData.Companion.create(icon, colorStartKeyRes = R.color.sushi_yellow_900))
        }

        getColorFromData(context, icon?.bgColor)?.let {
            applyBackgroundColor(it, iconView, null, null)
        }
    }

    private fun setImage(imageData: ImageData?) {
        // Resizes the image view only when both width and height are present, converting each from
        // dp to pixels. If either is missing, the layout params keep their current size, but the
        // image is still loaded below.
        imageData?.width?.apply {
            imageData.height?.apply {
                imageView?.layoutParams?.apply {
                    width = imageData.width?.let { dpToPx(it) } ?: 0
                }
                imageView?.layoutParams?.apply {
                    height = imageData.height?.let { dpToPx(it) } ?: 0
                }
            }
        }
        setImageData(imageView, imageData, null)
    }

    private fun setMessage(message: TextData?) {
        // Message text defaults to yellow 900, and linkifyText is given the color resolved from
        // this same ZTextData.
        ZTextData.Companion.create(
            23,
            textData = message,
            textColor = R.color.sushi_yellow_900
        ).apply {
            messageView.setTextData(this)
            ChatViewUtils.linkifyText(messageView, getTextColor(context))
        }
    }

    fun setData(data: TopInfoBannerData?) {
        when (data) {
            // A null argument is ignored, so the banner keeps whatever it showed before.
            null -> return
            else -> {
                bannerData = data
                setMessage(data.message)
                setImage(data.image)
                setIcon(data.icon)
                setBackgroundColor(data.backgroundColor)
            }
        }
    }

}
