/*
 * Builds a stacked-image card entirely in code. A vertical column holds a frame, with a square
 * stack backdrop, the main image offset below it and a translucent subtitle bar pinned to the
 * image bottom, followed by a title line. Construction builds this hierarchy once. setData fills
 * the image and both texts, and reports a first-time impression through the optional Interaction.
 * The bound item is exposed read-only through data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type21

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.giftcard.SnippetClickDispatcher

class ZImageTextSnippetType21 @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0, var interaction: Interaction? = null) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataBindable<ImageTextSnippetDataType21> {
    private val imageView: ZRoundedImageView
    var data: ImageTextSnippetDataType21? = null
        private set
    private val titleView: ZTextView
    private val subtitleView: ZTextView

    /**
     * Host callbacks; the impression callback fires from setData at most once per item object,
     * guarded by that item's isTracked flag.
     */
    interface Interaction {
        fun onImageTextType21Click(item: ImageTextSnippetDataType21?)
        fun onImageTextType21Impression(item: ImageTextSnippetDataType21?)
    }

    init {
        imageView = ZRoundedImageView(context)
        val stackView = ZRoundedImageView(context)
        titleView = ZTextView(context)
        subtitleView = ZTextView(context)
        val smallMargin = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        val roundedCornerRadius = resources.getDimensionPixelSize(R.dimen.corner_radius_base).toFloat()
        orientation = VERTICAL
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener(SnippetClickDispatcher(this, 25))
        val rootView = FrameLayout(context)
        var layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        layoutParams.marginStart = smallMargin
        layoutParams.marginEnd = smallMargin
        // The backdrop has side margins, so it is narrower than the image, and the image's top
        // margin lets its top edge show above the image like a card behind it.
        stackView.background = ContextCompat.getDrawable(stackView.context, R.drawable.ic_image_stack_top)
        stackView.aspectRatio = 1f
        rootView.addView(stackView, layoutParams)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.z_spacing_10)
        imageView.aspectRatio = 0.88f
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setCornerRadius(imageView.resources.getDimension(R.dimen.corner_radius_base))
        rootView.elevation = rootView.resources.getDimension(R.dimen.elevation_medium)
        rootView.addView(imageView, layoutParams)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.BOTTOM
        subtitleView.gravity = Gravity.CENTER
        // Vertical padding is two thirds of the mini spacing, truncated; for example, a 6 px
        // spacing gives 4 px and 7 px also gives 4 px.
        val padding = (smallMargin.toFloat() / 1.5f).toInt()
        subtitleView.setPadding(0, padding, 0, padding)
        // With eight radii in the usual x,y-per-corner order from top-left clockwise, the zeros
        // keep the top corners square while the bottom two match the image's base radius, so the
        // bar fits the image's rounded bottom.
        ViewUtils.setBackgroundWithCornerRadii(subtitleView, resources.getColor(R.color.color_black_alpha_fifty), floatArrayOf(0f, 0f, 0f, 0f, roundedCornerRadius, roundedCornerRadius, roundedCornerRadius, roundedCornerRadius), 0, 0, null, null)
        rootView.addView(subtitleView, layoutParams)
        addView(rootView)
        val titleLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // setData applies type 14 again through its text data and adds a two-line cap.
        titleView.setTextViewType(14)
        titleView.setTextColor(ViewUtils.getColorFromAttr(R.attr.color_text_default, titleView.context))
        titleView.setPadding(0, smallMargin, 0, 0)
        addView(titleView, titleLayoutParams)
    }

    override fun setData(item: ImageTextSnippetDataType21?) {
        if (item != null) {
            // The impression fires only while the item's isTracked flag is false, and the flag is
            // set first, so rebinding the same item object does not report it again.
            if (!item.isTracked) {
                item.isTracked = true
                interaction?.onImageTextType21Impression(item)
            }
        }
        ViewUtils.setImageData(imageView, ZImageData.Companion.fromImageData(item?.imageData, android.R.attr.colorBackground))
        val titleTextData =
            ZTextData.Companion.create(type = 14, data = item?.titleData, textColorAttr = R.attr.color_text_default, maxLines = 2)
        ViewUtils.setTextData(titleView, titleTextData)
        val subtitleTextData =
            ZTextData.Companion.create(type = 12, data = item?.subtitleData, textColorAttr = R.attr.color_text_secondary)
        ViewUtils.setTextData(subtitleView, subtitleTextData)
        // data is updated last, so during the impression callback it still returns the previously
        // bound item.
        data = item
    }
}
