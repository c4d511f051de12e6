/*
 * Draws a bordered card with an image, an optional top tag, three stacked texts, an optional
 * rounded right badge, and a bottom block with a separator, texts and ratings. The constructor
 * inflates the layout, caches each child view and styles the card once. setData then stores the
 * bound item and, when it is non-null, sets the elevation and runs the four section binders in
 * order. Each binder writes its texts on every call and switches its optional parts between
 * visible and gone, so rebinding a recycled view with sparser data hides the badge, tag backing,
 * separator or ratings from the previous item. Clicks anywhere on the card go to one
 * ImageTextSnippetClickListener that receives this view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetClickListener

/**
 * The suppression covers the init block, which hands this to ViewUtils2 and to the click listener
 * before construction finishes.
 */
@Suppress("LeakingThis")
class ZV3ImageTextSnippetType15 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3ImageTextSnippetType15Listener? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType15> {

    /**
     * Public so other code can read the last bound item; setData overwrites it on every call,
     * including with null.
     */
    @JvmField var snippetData: V3ImageTextSnippetDataType15? = null

    /**
     * Computed once at construction and reused as the radius for all eight corners of the right
     * badge.
     */
    private val macroSpacing = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_macro, context).toFloat()

    /**
     * Backing view behind the tag; it is shown only when the tag has a title, and it is tinted
     * with the tag color.
     */
    private val dummyTagView: View
    private val topTag: ZTextView
    private val imageView: ZRoundedImageView
    private val topTitleView: ZTextView
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val rightContainer: LinearLayout
    private val rightTitleView: ZTextView
    private val rightSubtitleView: ZTextView
    private val divider: ZSeparator
    private val bottomTitleView: ZTextView
    private val bottomSubtitleView: ZTextView
    private val ratingView: RatingSnippetItem


    init {
        // Inflating with this as the root attaches the layout's children here, so the lookups
        // below must come after this call.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_15, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        dummyTagView = findViewById(R.id.dummy_tag_view)
        topTag = findViewById(R.id.top_tag)
        imageView = findViewById(R.id.image)
        topTitleView = findViewById(R.id.top_title)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        rightContainer = findViewById(R.id.right_container)
        rightTitleView = findViewById(R.id.right_title)
        rightSubtitleView = findViewById(R.id.right_subtitle)
        divider = findViewById(R.id.divider)
        bottomTitleView = findViewById(R.id.bottom_title)
        bottomSubtitleView = findViewById(R.id.bottom_subtitle)
        ratingView = findViewById(R.id.rating)


        //Setup root
        val roundedCornerDimen = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_extra, context).toFloat()
        // Sets a white fill with all eight radii equal to the extra spacing dimension and a grey
        // 200 border one pico spacing wide, so every corner of the card is rounded the same.
        ViewUtils2.setBackgroundWithBorder(
            view = this,
            bgColor = ContextCompat.getColor(context, R.color.sushi_white),
            bgRadius = floatArrayOf(
                roundedCornerDimen,
                roundedCornerDimen,
                roundedCornerDimen,
                roundedCornerDimen,
                roundedCornerDimen,
                roundedCornerDimen,
                roundedCornerDimen,
                roundedCornerDimen
            ),
            borderColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
            borderWidth = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_pico, context)
        )
        // The whole card is a single click target.
        setOnClickListener(ImageTextSnippetClickListener(this, 21))

        ViewUtils2.setPaddingDimens(
            this,
            bottomPadding = R.dimen.sushi_spacing_base
        )
    }


    private fun setImageandTopTag(data : V3ImageTextSnippetDataType15?) {
        // If the tag has a cornerRadius of 8, the radius is toPixels(8). If the tag or its radius
        // is missing, the macro spacing dimension is used instead.
        val tagCorners = data?.topTag?.cornerRadius?.let { ViewUtils2.toPixels(it) } ?: ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_macro, context)
        val cornerRadius = tagCorners.toFloat()

        ViewUtils2.setImageData(imageView, data?.image, null)
        // The image takes the tag radius, so changing the tag's cornerRadius also reshapes the
        // image corners.
        ViewUtils2.setImageCornerRadius(0, cornerRadius, imageView)

        // A tag that has only a color or only a radius, with no title, leaves the backing view
        // hidden.
        if (data?.topTag?.titleData != null) {
            dummyTagView.visibility = VISIBLE
            // This fallback is white through resolveColor, while the tag text background below
            // falls back to grey 200 through resolveColorOrNull.
            dummyTagView.setBackgroundColor(ViewUtils2.resolveColor(context, data.topTag?.bgColor) ?: resources.getColor(R.color.sushi_white))
            ViewUtils2.setCornerRadius(0, cornerRadius, dummyTagView)
        } else {
            dummyTagView.visibility = GONE
        }

        // The tag text is set even when no tag exists, in which case a null title is passed.
        ViewUtils2.setTextData(
            textView = topTag,
            textData = ZTextData.create(
                12,
                data?.topTag?.titleData,
                textColorResId = R.color.sushi_grey_900
            )
        )
        // Only the first four of the eight radii get the tag radius and the last four are zero, so
        // the tag is rounded on one side only.
        ViewUtils2.setBackgroundWithCornerRadii(
            topTag,
            ViewUtils2.resolveColorOrNull(context, data?.topTag?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
            floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                0f,
                0f,
                0f,
                0f
            )
        )
    }

    /**
     * Both badge texts are set first. The badge is shown only when it has a title, so a subtitle
     * on its own stays hidden.
     */
    private fun setRightContainer(container: V3ImageTextSnippetDataType15RightContainer?) {
        ViewUtils2.setTextData(
            textView = rightTitleView,
            textData = ZTextData.create(
                36,
                container?.titleData,
                textColorResId = R.color.sushi_grey_900
            )
        )
        ViewUtils2.setTextData(
            textView = rightSubtitleView,
            textData = ZTextData.create(
                36,
                container?.subtitleData,
                textColorResId = R.color.sushi_grey_900
            )
        )


        if (container?.titleData != null) {
            rightContainer.visibility = VISIBLE
            // The badge fill uses its bgColor, or grey 200 when that is absent or does not
            // resolve, with macroSpacing on every corner.
            ViewUtils2.setBackgroundWithCornerRadii(
                rightContainer,
                ViewUtils2.resolveColorOrNull(context, container.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                floatArrayOf(
                    macroSpacing,
                    macroSpacing,
                    macroSpacing,
                    macroSpacing,
                    macroSpacing,
                    macroSpacing,
                    macroSpacing,
                    macroSpacing
                )
            )
        } else {
            rightContainer.visibility = GONE
        }
    }

    /**
     * Binds the three stacked texts from the top-level data. None of them changes visibility here.
     */
    private fun setTitleAndSubtitle(data : V3ImageTextSnippetDataType15?) {
        ViewUtils2.setTextData(
            textView = topTitleView,
            textData = ZTextData.create(
                36,
                data?.topTitleData,
                textColorResId = R.color.sushi_grey_900
            )
        )
        ViewUtils2.setTextData(
            textView = titleView,
            textData = ZTextData.create(
                36,
                data?.titleData,
                textColorResId = R.color.sushi_grey_900
            )
        )
        ViewUtils2.setTextData(
            textView = subtitleView,
            textData = ZTextData.create(
                36,
                data?.subtitleData,
                textColorResId = R.color.sushi_grey_900
            )
        )
    }

    private fun setBottomContainer(container: V3ImageTextSnippetDataType15BottomContainer?) {

        // The separator above the bottom block is shown only when the data supplies one, with grey
        // 300 passed as its default color.
        if (container?.bottomTopSeparator != null) {
            divider.visibility = VISIBLE
            ViewUtils2.setSeparatorData(divider, container.bottomTopSeparator, R.color.sushi_grey_300)
        } else {
            divider.visibility = GONE
        }

        ViewUtils2.setTextData(
            textView = bottomTitleView,
            textData = ZTextData.create(
                36,
                container?.titleData,
                textColorResId = R.color.sushi_grey_900
            )
        )
        ViewUtils2.setTextData(
            textView = bottomSubtitleView,
            textData = ZTextData.create(
                36,
                container?.subtitleData,
                textColorResId = R.color.sushi_grey_900
            )
        )


        // Sets the gap between the bottom subtitle and any compound drawable on it, and applies it
        // again on every bind.
        val drawablePadding: Int = resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_micro)
        bottomSubtitleView.compoundDrawablePadding = drawablePadding

        // Setting up ratings group
        val ratingSnippetItemDataList: List<RatingSnippetItemData>? = container?.ratingSnippetItemData?.takeIf { it.isNotEmpty() }
        // takeIf turns an empty rating list into null, so both an empty list and a missing list
        // hide the rating view.
        if (ratingSnippetItemDataList != null) {
            ratingView.visibility = VISIBLE
            ratingView.updateRatingData(null, ratingSnippetItemDataList)
        } else {
            ratingView.visibility = GONE
        }
    }


    override fun setData(snippetData: V3ImageTextSnippetDataType15?) {
        // The item is stored before the null check, so binding null clears snippetData but leaves
        // the views showing the previous item.
        this.snippetData = snippetData
        snippetData ?: return

        // If the data's elevation is 2, the elevation becomes toPixels(2) as a float. Without a
        // value, the micro spacing dimension is used.
        elevation = snippetData.elevation?.let { ViewUtils2.toPixels(it).toFloat() }
            ?: resources.getDimension(R.dimen.sushi_spacing_micro)

        // snippetData is non-null from here on. The binders still accept nullable sections and
        // hide or clear their own views when a section is missing.
        setImageandTopTag(this.snippetData)
        setTitleAndSubtitle(this.snippetData)
        setRightContainer(this.snippetData?.rightContainer)
        setBottomContainer(this.snippetData?.bottomContainer)
    }
}
