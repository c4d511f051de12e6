/*
 * Renders a card-style snippet. It shows an image under a dark gradient overlay, stacked titles
 * and subtitles, an optional gradient top banner, one rating item and two rows of tags. The
 * constructor inflates the layout, caches the child views, and applies the default backgrounds and
 * listeners once. setData then stores the bound model, pushes each field into its view, and
 * toggles the visibility of each optional section. Both tag rows are filled by the same addTags
 * helper, which picks either an image tag or a template tag for each item. Click and touch
 * handling is wired in the constructor, before any data is bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setViewBackground
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setTopMargin
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65ValueProvider
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * Extends ConstraintLayout and implements DataBindable, so generic binding code can hand the model
 * to setData.
 */
class ZV3ImageTextSnippetType40 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ZV3ImageTextSnippetType40Interaction? = null,
) : ConstraintLayout(
    ctx,
    set,
    defStyleAttr,
),
    DataBindable<ZV3ImageTextSnippetDataType40> {

    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * Holds the last model passed to setData, including null. Only setData writes it.
     */
    var data: ZV3ImageTextSnippetDataType40? = null
        private set
    var timestamp: Long = 0

    /**
     * Spacing is read once. Femto and base are floats, and mini is a pixel offset, because padding
     * takes ints while corner radii take floats.
     */
    private val spacingFemto = context.resources.getDimension(R.dimen.sushi_spacing_femto)
    private val spacingMiniPx = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    private val spacingBase = context.resources.getDimension(R.dimen.sushi_spacing_base)
    private val containerTopTitle: StaticTextView
    private val title: StaticTextView
    private val subtitle1: StaticTextView
    private val subtitle2: StaticTextView
    private val subtitle3: StaticTextView
    private val ratingSnippet: RatingSnippetItem
    private val container: ConstraintLayout
    private val topContainerView: FrameLayout
    private val topTitle: StaticTextView
    private val imageOverlay: View
    private val image: ZRoundedImageView
    private val tagsFlexBox: FlexboxLayout
    /**
     * Unlike the other children, this is public, so code outside the class can reach the bottom
     * tag row's scroller.
     */
    val bottomTagsScrollView: HorizontalScrollView
    private val bottomTags: LinearLayout

    init {
        val size20 = context.resources.getDimension(R.dimen.size_20)
        // Three identical stops make the fallback card gradient a flat black.
        val bgGradientDefault = ArrayList<ColorData>().apply {
            add(ColorData("black", "500"))
            add(ColorData("black", "500"))
            add(ColorData("black", "500"))
        }
        // The first stop is set through transparency rather than alpha. The remaining stops raise
        // alpha through 0.2, 0.5 and 0.8 to 1.0, so the overlay darkens steadily along its
        // BOTTOM_TOP orientation.
        val bgGradientOverlayDefault = ArrayList<ColorData>().apply {
            add(ColorData("black", "500", transparency = 1.0))
            add(ColorData("black", "500", alpha = 0.2))
            add(ColorData("black", "500", alpha = 0.5))
            add(ColorData("black", "500", alpha = 0.8))
            add(ColorData("black", "500", alpha = 1.0))
        }

        // Inflating with this view as the root attaches the layout's children directly, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_40, this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        containerTopTitle = findViewById(R.id.container_top_title)
        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        ratingSnippet = findViewById(R.id.rating_snippet)
        container = findViewById(R.id.container)

        topContainerView = findViewById(R.id.top_container_view)
        topTitle = findViewById(R.id.top_title)

        imageOverlay = findViewById(R.id.image_overlay)
        image = findViewById(R.id.image)
        tagsFlexBox = findViewById(R.id.tags_flex_box)

        bottomTagsScrollView = findViewById(R.id.bottom_tags_hsv)
        bottomTags = findViewById(R.id.bottom_tags)

        // Adds a size_20 top margin above the card. The float dimension is truncated to an int.
        setTopMargin(0, size20.toInt(), this)
        // This white background is the initial one only. Both branches of setData replace it with
        // surface-primary, so it is visible only before the first bind.
        ViewUtils2.setBackgroundWithCorners(
            view = container,
            bgColor = ContextCompat.getColor(context, R.color.sushi_white),
            radii = floatArrayOf(0f, 0f, spacingBase, spacingBase, spacingBase, spacingBase, spacingBase, spacingBase))

        // data is always null during construction, so this line always applies the flat black
        // default.
        setGradientBackground(
            data?.bgGradient ?: GradientColorData(bgGradientDefault),
            orientation = GradientDrawable.Orientation.BOTTOM_TOP)

        imageOverlay.setGradientBackground(
            GradientColorData(bgGradientOverlayDefault),
            orientation = GradientDrawable.Orientation.BOTTOM_TOP)

        // Click handling for the whole snippet is registered once here, and setData does not
        // register it again.
        ViewUtils2.setClickListener(this, ZV2ImageTextSnippetType65ValueProvider(this, 7), ImageTextSnippetClickListener(this, 27))
        // Touch events on the bottom tag scroller go to a separate listener that is bound to this
        // view.
        bottomTagsScrollView.setOnTouchListener(ZV3ImageTextSnippetType40TouchListener(this, 0))
    }

    /**
     * Rebuilds owner's children from tags in list order. Clearing first stops a rebind from
     * stacking the old tags next to the new ones. An empty list leaves owner with no children.
     */
    private fun addTags(tags: List<TagData>, owner: ViewGroup) {
        owner.removeAllViews()
        for (tagData in tags) {
            // A tag counts as an image tag only when it has an image and that image's URL is not
            // blank. An empty or whitespace URL falls through to the template branch.
            val tagImage = tagData.image?.takeIf { it.url.isBlank().not() }

            if (tagImage != null) {
                val tagView = ZImageTagView(context)
                tagView.bindTagData(data = tagData)
                // In setPadding's left, top, right, bottom order, this gives femto on the left and
                // bottom and mini on the top and right. Femto is truncated from a float to an int.
                tagView.setPadding(spacingFemto.toInt(), spacingMiniPx, spacingMiniPx, spacingFemto.toInt())
                owner.addView(tagView)
            } else {
                // Tags without an image are shown as template tag views
                val layoutConfig = LayoutConfigData(
                    0,
                    0,
                    0,
                    R.dimen.sushi_spacing_mini,
                    R.dimen.sushi_spacing_mini,
                    R.dimen.sushi_spacing_mini,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side)

                // Template tags get their look from the tag data plus the mini and page-side
                // spacing resource ids listed above.
                val defaultTagView = ViewUtils2.createTagView(context, tagData, layoutConfig)
                owner.addView(defaultTagView)
            }
        }
    }

    /**
     * Stores the model and, when it is non-null, refreshes every section. A null model only clears
     * data, and the views keep whatever the previous bind showed.
     */
    override fun setData(type: ZV3ImageTextSnippetDataType40?) {
        data = type
        data?.let { snippetData ->

            image.loadImage(snippetData.image, null)
            containerTopTitle.setData(data?.topTitle)
            title.setData(data?.titleData)
            subtitle1.setData(data?.subtitleData)
            subtitle2.setData(data?.subtitle2Data)
            subtitle3.setData(data?.subtitle3Data)

            // The banner title is set even when the banner below ends up hidden.
            topTitle.setData(data?.topContainerData?.title)

            val cornerRadius = spacingBase
            // The presence of the top gradient decides the layout. With a gradient, the banner is
            // shown; without one, the banner is hidden and the card is rounded on all corners.
            val bgColor = data?.topContainerData?.bgGradient
            if (bgColor != null) {
                topContainerView.visibility = View.VISIBLE
                // This writes the radii into the model's own gradient object, so they remain on
                // that data instance. This list rounds the first four values, and the card's array
                // below rounds the last four, so the two shapes complement each other.
                bgColor.cornerRadiusArray = listOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)
                ViewUtils2.setGradientBackgroundWithDefault(
                    topContainerView,
                    bgColor,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    ContextCompat.getColor(context, R.color.sushi_blue_500))

                ViewUtils2.setBackgroundWithCorners(
                    view = container,
                    bgColor = getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                    radii = floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius))
            } else {
                topContainerView.visibility = View.GONE
                // Without a banner, every corner of the card uses the same base radius.
                setRoundedBackground(getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY), cornerRadius, container)
            }

            // A null list and an empty list both hide the rating view. Otherwise only the first
            // item is shown, and any further items are ignored.
            val snippetList = data?.ratingSnippetItemData?.takeIf { it.isEmpty().not() }
            if (snippetList != null) {
                ratingSnippet.visibility = View.VISIBLE
                snippetList.firstOrNull()?.let { ratingSnippet.setRatingSnippetItem(it) }
            } else {
                ratingSnippet.visibility = View.GONE
            }

            // Follows the same rule as the ratings. For example, an empty topTagsData hides the
            // flexbox without calling addTags, so its old children remain but cannot be seen.
            val topTags = data?.topTagsData?.takeIf { it.isEmpty().not() }
            if (topTags != null) {
                tagsFlexBox.visibility = View.VISIBLE
                addTags(topTags, tagsFlexBox)
            } else {
                tagsFlexBox.visibility = View.GONE
            }

            val bottomTagsData = data?.bottomTagsData?.takeIf { it.isEmpty().not() }
            if (bottomTagsData != null) {
                bottomTagsScrollView.visibility = View.VISIBLE
                // The else branch needs to hide only the scroller, because the scroller contains
                // this row.
                bottomTags.visibility = View.VISIBLE
                addTags(bottomTagsData, bottomTags)
            } else {
                bottomTagsScrollView.visibility = View.GONE
            }
        }
    }
}
