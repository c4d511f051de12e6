/*
 * Shows an ImageTextSnippetDataType16 as a card. The constructor inflates the layout and caches
 * its child views, and setData fills those views and then stores the data. A click anywhere on the
 * view passes the stored data to the ImageTextInteraction callback. Clicks before the first
 * non-null setData do nothing. The background is either a loaded image or, when none is given, a
 * rounded, bordered fill drawn on the container.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type16

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 * interaction is optional, and when it is null, clicks are ignored.
 */
class ZImageTextSnippetType16 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ImageTextInteraction? = null
) : FrameLayout(ctx, attrs, defStyle), DataBindable<ImageTextSnippetDataType16> {

    val bgImageView: ZRoundedImageView
    val container: FrameLayout
    val imageView: ImageView
    val rightIconView: ZIconFontTextView
    val buttonText: ZTextView
    val titleText: ZTextView
    /**
     * This is assigned only at the end of setData, and the click listener reads it.
     */
    var snippetData: ImageTextSnippetDataType16? = null

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_16, this)
        bgImageView = findViewById(R.id.bgImageView)
        container = findViewById(R.id.container)
        imageView = findViewById(R.id.imageView)
        rightIconView = findViewById(R.id.rightIcon)
        buttonText = findViewById(R.id.textButton)
        titleText = findViewById(R.id.title)
        // The view fills the parent's width and wraps its content height. A parent that adds it
        // with its own params replaces these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setOnClickListener {
            snippetData?.let {
                interaction?.onImageTextType16Click(it)
            }
        }
    }

    override fun setData(data: ImageTextSnippetDataType16?) {
        data?.run {
            ViewUtils.setTextData(titleText, ZTextData.create(22, titleData, textColorRes = R.color.sushi_grey_900))
            // The title's alignment is turned into a gravity. If the title or its alignment is
            // missing, the gravity falls back to START.
            titleText.gravity = titleData?.alignment?.let { alignment -> ViewUtils.getGravityFromAlignment(alignment) } ?: Gravity.START
            // subtitle1 is drawn in buttonText. Its color comes from a theme attribute rather than
            // a fixed color resource.
            ViewUtils.setTextData(buttonText, ZTextData.create(21, subtitleData1, textColorAttr = R.attr.themeColor400))
            buttonText.gravity = subtitleData1?.alignment?.let { alignment -> ViewUtils.getGravityFromAlignment(alignment) } ?: Gravity.START
            ViewUtils.setImageData(imageView, imageData, null)
            // The icon is shown with its code as text only when rightIcon is present. Otherwise it
            // is set to GONE so it takes no space.
            rightIcon?.let {
                rightIconView?.apply {
                    visibility = VISIBLE
                    text = it.code
                }
            } ?: run {
                rightIconView?.visibility = GONE
            }

            bgImageData?.let {
                bgImageView?.run {
                    visibility = VISIBLE
                    ViewUtils.loadImage(this, bgImageData)
                }
            } ?: run {
                // Without a background image, draw a rounded, bordered background on the container
                bgImageView?.visibility = GONE
                // bgColor and borderColor fall back to white and black when they are absent or
                // cannot be resolved. For example, a null borderColor gives a black border.
                val backgroundColor = ViewUtils.getColor(context, bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
                val radius = context.resources.getDimension(R.dimen.v15_corner_radius)
                val border = ViewUtils.getColor(context, borderColor) ?: ContextCompat.getColor(context, R.color.sushi_black)
                val borderWidth = context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
                ViewUtils.setRoundedBackground(container, backgroundColor, radius, border, borderWidth)
            }
            // A missing layoutConfig is replaced by a default LayoutConfigData, so setLayoutConfig
            // still runs on every non-null bind.
            val layoutConfigData =
                layoutConfig ?: LayoutConfigData()
            ViewUtils.setLayoutConfig(
                container,
                layoutConfigData
            )
            // The data is stored only after the views are filled. A null argument skips the whole
            // block and keeps both the previous data and the previous view state.
            snippetData = data
        }
    }

    /**
     * The host implements this to receive whole-card clicks along with the bound data.
     */
    interface ImageTextInteraction {
        fun onImageTextType16Click(data: ImageTextSnippetDataType16)
    }
}
