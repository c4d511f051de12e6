/*
 * Binds an ImageTextSnippetDataType40 into a clickable card made of an image, a title, a subtitle
 * and an icon. setData stores the data, loads and sizes the image, and builds a rounded ripple
 * background whose fill, border and stroke depend on the data. It then sets the title and subtitle
 * text and alignment, and can add prefix or suffix icons to the title. The init block sends root
 * container clicks to the optional listener with whatever data was bound last. A click before any
 * setData, or after setData(null), does nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type40

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

/**
 * Because interaction defaults to null, a view inflated from XML through the generated (Context,
 * AttributeSet) constructor never reports clicks.
 */
class ZImageTextSnippetType40 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Type40ItemClickListener? = null
) : ConstraintLayout(ctx, set, defStyle), DataBindable<ImageTextSnippetDataType40> {

    interface Type40ItemClickListener {
        fun onType40ItemClicked(data: ImageTextSnippetDataType40?)
    }

    /**
     * Only setData can change this, and the click handler reads it when the click happens, not
     * when the listener is created.
     */
    var data: ImageTextSnippetDataType40? = null
        private set
    val rootContainer: RelativeLayout
    val imageView: ZRoundedImageView
    val titleView: ZTextView
    val subtitleView: ZTextView
    val iconView : ZIconFontTextView

    init {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById lookups below must come after it.
        inflate(context, R.layout.layout_image_text_snippet_type_40, this)
        iconView = findViewById(R.id.icon)
        imageView = findViewById(R.id.image)
        rootContainer = findViewById(R.id.root_view)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
        // The scale animator is attached to this whole view, so it runs on this view's state
        // changes, such as being pressed.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        rootContainer.setOnClickListener {
            data?.let { clickedData ->
                interaction?.onType40ItemClicked(
                    clickedData
                )
            }
        }
    }

    /**
     * Passing null only clears the stored reference and disables clicks; the child views keep
     * showing the previously bound content.
     */
    override fun setData(data: ImageTextSnippetDataType40?) {
        this.data = data
        data?.let {
            ImageUtils.loadImage(imageView, it.imageData)
            it.imageData?.let { imageData ->
                ViewUtils2.setImageDimensions(imageView, imageData, R.dimen.size_20, R.dimen.size_20)
            }
            // A cornerRadius from the data is treated as dp and converted with dpToPx; without it,
            // the sushi_spacing_mini dimension is used. The same value fills all eight array slots
            // below, so every corner gets the same rounding.
            val cornerRadius =
                it.cornerRadius?.let { radius -> ViewUtils2.dpToPx(radius).toFloat() }
                    ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
            // Only an explicit false for isBackgroundOutlined removes the background; null counts
            // as outlined. This branch always uses the corner_stroke_one width and ignores
            // data.strokeWidth.
            if (it.snippetBgColorData == null) {
                // Without a background color, an outlined white background is drawn unless outlining is disabled
                if (it.isBackgroundOutlined != false) {
                    ViewUtils2.setRoundedRippleBackground(
                        rootContainer,
                        ContextCompat.getColor(context, R.color.sushi_white),
                        floatArrayOf(
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius
                        ),
                        ViewUtils2.getColorFromData(context, it.borderColor) ?: ContextCompat.getColor(
                            context,
                            R.color.sushi_grey_300
                        ),
                        ContextCompat.getColor(context, R.color.stepper_feedback),
                        context.resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
                    )
                } else
                    rootContainer.background = null
            } else {
                // This default is used only when data.strokeWidth is null; a given strokeWidth is
                // treated as dp.
                val strokeWidth =
                    context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
                ViewUtils2.setRoundedRippleBackground(
                    rootContainer,
                    ViewUtils2.getColorFromData(context, it.snippetBgColorData)
                        ?: ContextCompat.getColor(context, R.color.sushi_white),
                    floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius
                    ),
                    ViewUtils2.getColorFromData(context, it.borderColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
                    ContextCompat.getColor(context, R.color.stepper_feedback),
                    it.strokeWidth?.let { width -> ViewUtils2.dpToPx(width) } ?: strokeWidth
                )

            }
            // The title text must be set before the icon step below, because that step reads
            // titleView.text back and rebuilds it.
            ViewUtils2.setTextData(
                titleView, ZTextData.Companion.create(
                    24,
                    it.titleData
                )
            )
            titleView.gravity =
                ViewUtils2.getTextGravity(it.titleData?.alignment)
            val titleSuffixIconText = it.titleData?.suffixIcon?.code
            val titlePrefixIconText = it.titleData?.prefixIcon?.code

            // Icons are added only when at least one of the prefix or suffix codes is non-empty.
            // The start and end drawables are cleared, and the current text is replaced by
            // applyIconsToText's result. One icon color is chosen in this order: suffix icon
            // color, then prefix icon color, then title color, then black. For example, if only
            // the prefix icon has a color, both icons use it.
            if (titlePrefixIconText.isNullOrEmpty().not() || titleSuffixIconText .isNullOrEmpty().not()) {
                titleView.setTextDrawableStart(null)
                titleView.setTextDrawableEnd(null)
                val text = titleView.text
                titleView.setText(
                    ViewUtils2.applyIconsToText(
                        context,
                        text,
                        ViewUtils2.getColorFromData(context, it.titleData?.color) ?: ContextCompat.getColor(
                            context,
                            R.color.sushi_black
                        ),
                        titleSuffixIconText,
                        titlePrefixIconText,
                        titleView.textSize,
                        false,
                        intArrayOf(
                            ViewUtils2.getColorFromData(context, it.titleData?.suffixIcon?.color) ?: ViewUtils2.getColorFromData(
                                context,
                                it.titleData?.prefixIcon?.color
                            ) ?: ViewUtils2.getColorFromData(
                                context,
                                it.titleData?.color
                            )
                                ?: ContextCompat.getColor(context, R.color.sushi_black)
                        )
                    )
                )
            }
            // The subtitle follows the same create, set text, then set gravity order as the title,
            // but it gets no icon handling.
            val subTitleTextData = ZTextData.Companion.create(
                23,
                it.subTitleData
            )
            ViewUtils2.setTextData(
                subtitleView, subTitleTextData
            )
            subtitleView.gravity =
                ViewUtils2.getTextGravity(it.subTitleData?.alignment)
            // The icon is bound last and does not depend on any of the title or subtitle steps.
            ViewUtils2.setIconData(iconView, it.iconData)
        }
    }

}
