/*
 * A tappable card view that inflates its own layout and binds a V2ImageTextSnippetDataType33 into
 * title, subtitle, image and gradient children. It passes clicks to an optional listener. setData
 * stores the item in currentData, and the click handler set up in init reads that field, so a tap
 * before the first non-null setData does nothing. Invisible dummy copies of the title and subtitle
 * reserve height from their minimum line counts. The data's corner radius shapes both the card
 * background and the top of the main image.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type33

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.ZImageWithTextView

class ZV2ImageTextSnippetType33 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: DataClickListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType33> {

    val titleView: ZTextView
    val imageView: ZRoundedImageView
    val secondaryImageView: ZRoundedImageView
    val subtitleView: ZImageWithTextView
    val subtitle2View: ZTextView
    val subtitle3View: ZTextView
    val gradientView: View
    val dummyTitleView: ZTextView
    val dummySubtitleView: ZTextView

    /**
     * Holds the last non-null item given to setData. The click listener reads it, and so does the
     * second half of setData for radius, gradient and colours.
     */
    var currentData: V2ImageTextSnippetDataType33? = null

    init {
        // Inflates into this view itself, so every findViewById below must run after it.
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_33, this)
        titleView = findViewById(R.id.title)
        imageView = findViewById(R.id.image)
        secondaryImageView = findViewById(R.id.image2)
        subtitleView = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        gradientView = findViewById(R.id.gradient_view)
        dummyTitleView = findViewById(R.id.dummy_title)
        dummySubtitleView = findViewById(R.id.dummy_subtitle1)
        elevation = context.resources.getDimension(R.dimen.sushi_spacing_mini)
        ViewUtils2.setRippleBackground(
            this,
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )
        // Reads currentData when the tap happens, so it reports the most recently bound item.
        setOnClickListener { currentData?.let { interaction?.onImageTextSnippetDataType33Clicked(it) } }
    }

    override fun setData(data: V2ImageTextSnippetDataType33?) {
        // Null input leaves the earlier binding and currentData as they were.
        if (data == null) return
        currentData = data

        val titleTextData = ZTextData.create(23, data.titleData, maxLines = 2)
        ViewUtils2.setTextData(titleView, titleTextData)

        // Invisible copy of the title that reserves its minimum height
        val titleText = data.titleData?.text
        // In Kotlin && binds tighter than ||, so the dummy is kept when the title text is
        // non-empty or titleMinLines is positive, even with no title data.
        if (titleText != null && titleText.isNotEmpty() || data.titleMinLines > 0) {
            dummyTitleView.apply {
                // Int.MIN_VALUE becomes 0 lines. For example, titleMinLines 3 reserves three lines
                // even for a one-line title.
                minLines = if (data.titleMinLines != Int.MIN_VALUE) data.titleMinLines else 0
            }
            val textData = ZTextData.create(23, data.titleData, textColorAttr = R.attr.color_text_default)
            ViewUtils2.setTextData(dummyTitleView, textData)
            // INVISIBLE, unlike GONE, still takes layout space, which is how the copy holds the
            // height.
            dummyTitleView.visibility = INVISIBLE
        } else {
            dummyTitleView.visibility = GONE
        }

        val subtitleData = data.subtitleData
        if (subtitleData != null) {
            subtitleView.visibility = VISIBLE
            // maxLines falls back to 1 when the subtitle data leaves it null, and the prefix image
            // is bound next to the text.
            subtitleView.bindText(
                ZTextData.create(
                    12,
                    data.subtitleData,
                    textColor = R.color.sushi_grey_600,
                    maxLines = subtitleData.maxLines ?: 1
                ),
                subtitleData.prefixImage
            )
        } else {
            subtitleView.visibility = GONE
        }

        // Invisible copy of the subtitle that reserves its minimum height
        val subtitleText = data.subtitleData?.text
        // Same rule as the title dummy: show it for non-empty subtitle text or a positive
        // subtitleMinLines.
        if ((data.subtitleData != null && subtitleText != null && subtitleText.isNotEmpty()) || data.subtitleMinLines > 0) {
            dummySubtitleView.apply {
                minLines = if (data.subtitleMinLines != Int.MIN_VALUE) data.subtitleMinLines else 0
            }
            val textData = ZTextData.create(12, data.subtitleData, textColorAttr = R.attr.color_text_default)
            ViewUtils2.setTextData(dummySubtitleView, textData)
            dummySubtitleView.visibility = INVISIBLE
        } else {
            dummySubtitleView.visibility = GONE
        }

        val subtitle2TextData = ZTextData.create(43, data.subtitle2Data, textColor = R.color.sushi_white, maxLines = 2)
        ViewUtils2.setTextData(subtitle2View, subtitle2TextData)

        val subtitle3TextData = ZTextData.create(12, data.subtitle3Data, textColor = R.color.sushi_white, maxLines = 1)
        ViewUtils2.setTextData(subtitle3View, subtitle3TextData)

        // Fixed ratio handed to setImageData for the main image only; the secondary image gets
        // null.
        val aspectRatio = 1.2f
        ViewUtils2.setImageData(imageView, data.imageData, aspectRatio)
        ViewUtils2.setZImageData(
            secondaryImageView,
            ZImageData.fromImageData(data.image2Data),
            null
        )

        // Both radii come from the same cornerRadius, converted from dp, so they are always equal;
        // a null cornerRadius gives 0f.
        val topRadius = currentData?.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: 0f
        val bottomRadius = currentData?.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: 0f

        val gradientData = currentData?.topGradientData
        // The gradient is shown only when it has at least one colour; null or empty colors hide
        // the view.
        if (gradientData != null && gradientData.colors?.isNotEmpty() == true) {
            gradientView.visibility = VISIBLE
            ViewUtils2.setGradientBackground(
                gradientView,
                currentData?.topGradientData,
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
            )
        } else {
            gradientView.visibility = GONE
        }

        // Same radius on every corner, otherwise top and bottom corners separately
        if (topRadius != bottomRadius || topRadius == 0f) {
            // Since the two radii are equal, this branch runs only for a radius of 0f. For
            // example, cornerRadius 8 takes the else branch.
            ViewUtils2.setTopCornerRadius(0, topRadius, this)
            ViewUtils2.setBottomCornerRadius(this, bottomRadius)
        } else {
            ViewUtils2.setCornerRadius(0, topRadius, this)
        }

        // The image gets the same top corners so it matches the card's rounded top.
        if (currentData?.imageData != null) {
            ViewUtils2.setTopCornerRadius(0, topRadius, imageView)
        }

        // Runs after the corner calls above. A null bgColor falls back to white, a null
        // borderColor falls back to grey 100, and a null strokeWidth falls back to 0.5 dp.
        ViewUtils2.setBackgroundWithStroke(
            this,
            ViewUtils2.parseColorData(context, currentData?.bgColor) ?: ThemeUtils.getColor(context, R.color.sushi_white),
            floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius),
            ViewUtils2.parseColorData(context, currentData?.borderColor) ?: ThemeUtils.getColor(context, R.color.sushi_grey_100),
            ViewUtils2.dpToPx(currentData?.strokeWidth ?: 0.5f),
            null,
            null
        )
    }

    /**
     * Called from the click listener with currentData.
     */
    interface DataClickListener {
        fun onImageTextSnippetDataType33Clicked(item: V2ImageTextSnippetDataType33)
    }
}
