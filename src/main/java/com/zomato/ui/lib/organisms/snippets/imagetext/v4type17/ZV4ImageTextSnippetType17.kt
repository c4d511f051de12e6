/*
 * A ConstraintLayout card that inflates its layout once and then, on each setData, binds the
 * title, two subtitles, image and rating from V4ImageTextSnippetDataType17 and redraws its
 * rounded, bordered background. The bound item is kept in snippetData, which the click listener
 * reads on a tap and passes to the InteractionListener, so a click reports the item bound last.
 * Corner radius and stroke width are read from the data in dp, with 0 and 0.5 as fallbacks, and
 * are shared by the card background and the image outline.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type17

import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.RoundRectOutlineProvider

class ZV4ImageTextSnippetType17 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: InteractionListener? = null,
) : ConstraintLayout(context, attrs, defStyle),
    DataBindable<V4ImageTextSnippetDataType17> {

    /**
     * Constant scale handed to ViewUtils2.setImageData on every bind.
     */
    private val imageScale: Float = 1f

    interface InteractionListener {
        fun onV4ImageTextSnippetDataType17Clicked(snippetData: V4ImageTextSnippetDataType17)
    }

    /**
     * Must stay above the findViewById properties, because initializers and init blocks run in
     * declaration order and the lookups find nothing before the layout is inflated.
     */
    init {
        inflate(context, R.layout.layout_v4_image_text_snippet_type_17, this)
    }

    private val titleView: StaticTextView = findViewById(R.id.title)
    private val imageView: ZRoundedImageView = findViewById(R.id.image)
    private val subtitle1View: StaticTextView = findViewById(R.id.subtitle1)
    private val subtitle2View: StaticTextView = findViewById(R.id.subtitle2)
    private val ratingView: RatingSnippetItem = findViewById(R.id.rating)

    var snippetData: V4ImageTextSnippetDataType17? = null

    /**
     * The listener reads snippetData only when clicked, so a tap before the first non-null
     * setData, or with no interaction listener, does nothing.
     */
    init {
        setOnClickListener {
            snippetData?.apply {
                interaction?.onV4ImageTextSnippetDataType17Clicked(this)
            }
        }
    }

    override fun setData(data: V4ImageTextSnippetDataType17?) {
        // A null item is ignored, which leaves the previous content and snippetData in place.
        if (data == null) return
        snippetData = data

        StaticViewBinder.bindTextData(titleView, ZTextData.Companion.create(
            22,
            data.titleData,
            ellipsize = TextUtils.TruncateAt.END
        ))
        StaticViewBinder.bindTextData(subtitle1View, ZTextData.Companion.create(
            11,
            data.subtitleData,
            colorId = R.attr.color_text_default,
            maxLines = 1,
            ellipsize = TextUtils.TruncateAt.END
        ))

        // maxLines falls back to 1. A start icon size is set only when the prefix icon has a font
        // size, and it is taken as the pixel dimension for that icon's font size attribute.
        // Without subtitle2Data the view is hidden.
        data.subtitle2Data?.let {
            StaticViewBinder.bindTextData(subtitle2View, ZTextData.Companion.create(
                11,
                data.subtitle2Data,
                colorId = R.attr.color_text_default,
                maxLines = it.maxLines ?: 1,
                iconStartSize = it.prefixIcon?.fontSize?.let { fontSize ->
                    resources.getDimensionPixelSize(ZTextView.textSizeDimenFor(ViewUtils2.getFontSizeAttr(it.prefixIcon)))
                },
                ellipsize = TextUtils.TruncateAt.END
            ))
        } ?: let {
            subtitle2View.visibility = View.GONE
        }

        ViewUtils2.setImageData(imageView, data.imageData, imageScale)

        // Both radii come from the same cornerRadius, so they are always equal. The else branch
        // below runs only when cornerRadius is null or converts to 0; for example, null gives 0f,
        // so the top and bottom radii are both set to 0.
        val leftCorner = data.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: 0f
        val rightCorner = data.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: 0f

        if (leftCorner == rightCorner && leftCorner != 0f) {
            ViewUtils2.setRoundedCorners(0, leftCorner, this)
        } else {
            ViewUtils2.setTopRoundedCorners(0, leftCorner, this)
            ViewUtils2.setBottomRoundedCorners(this, rightCorner)
        }
        // The image outline uses the card radius and the stroke width (0.5 dp when absent), and
        // clipToOutline below makes the image follow it.
        imageView.outlineProvider = RoundRectOutlineProvider(
            leftCorner,
            ViewUtils2.dpToPx(data.strokeWidth ?: 0.5f),
            1
        )
        // Next, the card background is redrawn with the same radii. It uses bgColor, or the
        // primary surface token when absent, and borderColor, or grey 100 when absent.
        // this.snippetData here is the data just stored.
        imageView.clipToOutline = true

        // Radii run top-left, top-right, bottom-right, bottom-left as x/y pairs
        ViewUtils2.applyBackgroundFillAndStroke(
            this,
            ViewUtils2.getColorFromColorData(context, this.snippetData?.bgColor) ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
            floatArrayOf(leftCorner, leftCorner, leftCorner, leftCorner, rightCorner, rightCorner, rightCorner, rightCorner),
            ViewUtils2.getColorFromColorData(context, this.snippetData?.borderColor) ?: ThemeUtils.getColor(
                context,
                R.color.sushi_grey_100
            ),
            ViewUtils2.dpToPx(this.snippetData?.strokeWidth ?: 0.5f),
            null,
            null
        )

        // An empty list still shows the rating view; only a null list hides it.
        data.ratingSnippetItemData?.let {
            ratingView.visibility = View.VISIBLE
            ratingView.updateRatingData(null, it)
        } ?: let {
            ratingView.visibility = View.GONE
        }
    }
}
