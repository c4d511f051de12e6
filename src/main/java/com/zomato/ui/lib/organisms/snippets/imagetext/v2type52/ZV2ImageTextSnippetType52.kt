/*
 * Renders a card for a V2ImageTextSnippetDataType52 with an icon, title, subtitle, truncated
 * description, rating, an image strip and a scrolling row of tags. onViewInflated looks up the
 * child views, sets padding, a base background and the card click handler. setData fills those
 * views from the data and keeps it in currentData, which both click handlers read when a click
 * happens and pass its clickAction to tagStyle. Views stay null until inflation, so the safe calls
 * in setData skip any view that has not been found yet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.recycler.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 * widthOffset is only used as the type argument of ViewLayoutUtils.calculateItemWidthDefault when
 * sizing the description for truncation. tagStyle receives both card and description clicks, and
 * when it is null those clicks do nothing.
 */
class ZV2ImageTextSnippetType52 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val widthOffset: Int = 1,
    val tagStyle: SnippetStyle? = null
) : AsyncCell(context, attributeSet, defStyleAttr), DataBindable<V2ImageTextSnippetDataType52> {

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun addTags(layout: LinearLayout?, tags: List<TagData>, context: Context) {
            layout?.removeAllViews()

            // Every tag gets the same spacing: micro vertical margins, mini horizontal margins and
            // page-side horizontal padding.
            tags.forEach { tagData ->
                layout?.addView(
                    ViewUtils2.createTagView(
                        context,
                        tagData,
                        LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_micro,
                            marginBottom = R.dimen.sushi_spacing_micro,
                            marginStart = R.dimen.sushi_spacing_mini,
                            marginEnd = R.dimen.sushi_spacing_mini,
                            paddingStart = R.dimen.sushi_spacing_page_side,
                            paddingEnd = R.dimen.sushi_spacing_page_side
                        )
                    )
                )
            }
        }
    }

    /**
     * Resolved once at construction. It is the end margin placed after each image in the strip.
     */
    private val miniSpacing = ViewUtils2.getDimenValue(R.dimen.sushi_spacing_mini, context)
    /**
     * Used twice in setData: twice this value is subtracted from the description width, and it is
     * the corner radius of the "+N" tile.
     */
    private val baseSpacing: Int = ViewUtils2.getDimenValue(R.dimen.sushi_spacing_base, context)

    private var iconImage: ZCircularImageView? = null
    private var titleView: StaticTextView? = null
    private var ratingSnippet: RatingSnippetItem? = null
    private var tagsLayout: LinearLayout? = null
    private var subtitleView: StaticTextView? = null
    private var tagsScrollView: HorizontalScrollView? = null
    private var descriptionView: ZTruncatedTextView? = null
    private var imagesLayout: LinearLayout? = null

    /**
     * Click listeners read this field when the click happens, not when they were set, so they
     * always act on the most recently bound data.
     */
    var currentData: V2ImageTextSnippetDataType52? = null
    override val layoutId = R.layout.layout_v2_image_text_snippet_type_52


    override fun onViewInflated(view: View) {
        super.onViewInflated(view)

        iconImage = view.findViewById(R.id.iv_icon)
        view.findViewById<ConstraintLayout>(R.id.title_layout)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        descriptionView = view.findViewById(R.id.description)
        tagsLayout = view.findViewById(R.id.tagsLayout)
        ratingSnippet = view.findViewById(R.id.ratingSnippet)
        tagsScrollView = view.findViewById(R.id.tags_hsv)
        imagesLayout = view.findViewById(R.id.ll_images)

        // This is the pre-bind card look: primary surface fill, sushi_spacing_base corner radius
        // and a one-stroke grey 300 border.
        val bgColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        background = ViewUtils2.createBackgroundDrawable(
            bgColor, resources.getDimension(R.dimen.sushi_spacing_base),
            resources.getColor(R.color.sushi_grey_300),
            resources.getDimensionPixelOffset(R.dimen.corner_stroke_one),
            null, null
        )

        val paddingBase = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(paddingBase, paddingBase, paddingBase, paddingBase)

        isClickable = true
        // currentData and its clickAction may be null here, and they are passed through to
        // tagStyle unchanged.
        setOnClickListener {
            tagStyle?.onZV2ImageTextType52Click(currentData?.clickAction)
        }
    }

    override fun getShimmerView(): View {
        val shimmerView = LayoutInflater.from(context).inflate(R.layout.dummy_res_card_shimmer, this, false)

        // The placeholder is 80% of the screen height, so a 2000 px screen gives a 1600 px
        // shimmer.
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, (ViewUtils2.getScreenHeight() * 0.8).toInt()
        )
        shimmerView.layoutParams = layoutParams
        val paddingEnd = shimmerView.resources.getDimension(R.dimen.size_20)
        ViewUtils2.setRoundedOutline(0, paddingEnd, shimmerView)

        ViewUtils2.setRippleBackground(
            shimmerView,
            ContextCompat.getColor(shimmerView.context, R.color.sushi_grey_100),
            ContextCompat.getColor(shimmerView.context, R.color.sushi_grey_400)
        )
        // Runs after setRippleBackground, so the shimmer's final background is plain white.
        shimmerView.setBackgroundColor(ContextCompat.getColor(shimmerView.context, R.color.sushi_white))

        return shimmerView
    }

    override fun setData(data: V2ImageTextSnippetDataType52?) {
        // A null argument returns before any view is touched, so the previous binding stays on
        // screen.
        currentData = data ?: return

        currentData?.let { itemData ->

            // Height
            run {
                val layoutParams = layoutParams
                // A missing totalContainerHeight (the Int.MIN_VALUE default) falls back to WRAP_CONTENT.
                val height = currentData?.totalContainerHeight?.takeIf { it != Int.MIN_VALUE } ?: ViewGroup.LayoutParams.WRAP_CONTENT
                // Params are reassigned only when the height actually changes, which avoids a
                // needless relayout on rebinds. With no layoutParams yet, the height is not
                // applied.
                if (layoutParams != null && layoutParams.height != height) {
                    layoutParams.height = height
                    setLayoutParams(layoutParams)
                }
            }

            // A missing or unresolvable background color falls back to the primary surface token.
            // The border color falls back to grey 300 in the same way.
            val color = ViewUtils2.resolveColorBucket(context, currentData?.bgColorData)
                ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

            ViewUtils2.setRoundedBackground(
                view = this, bgColor = color,
                radius = resources.getDimension(R.dimen.sushi_spacing_extra),
                strokeColor = ViewUtils2.resolveColorBucket(context, currentData?.borderColorData)
                    ?: resources.getColor(R.color.sushi_grey_300),
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.corner_stroke_one),
            )
            ViewUtils2.setZImageData(iconImage, ZImageData.fromImageData(data.imageData), null)

            StaticViewBinder.bindTextData(
                titleView,
                ZTextData.create(34, data.titleData)
            )
            titleView?.let {
                // With no maxLines in titleData the title is one line, ellipsized at the end.
                it.setMaxLines(currentData?.titleData?.maxLines ?: 1)
                it.setEllipsize(TextUtils.TruncateAt.END)
            }

            StaticViewBinder.bindTextData(
                subtitleView,
                ZTextData.create(23, data.subtitleData)
            )

            ViewUtils2.setZTextData(
                descriptionView,
                ZTextData.create(22, data.descriptionData)
            )

            // Truncation setup runs only for non-empty description text. Otherwise the view keeps
            // what setZTextData gave it.
            data.descriptionData?.text?.takeIf { it.isNotEmpty() }?.let { text ->
                descriptionView?.apply {

                    setShowFullTextOnClick(false)

                    val defaultVisibleCount = data.visibleCards ?: 1f
                    // Width for truncation is the item width computed from visibleCards and
                    // widthOffset, minus twice the base spacing; with no
                    // visibleCards one card per screen is assumed.
                    val availableWidth =
                        ViewLayoutUtils.calculateItemWidthDefault(
                            ratio = defaultVisibleCount,
                            context = context,
                            type = widthOffset
                        ) - baseSpacing * 2

                    // For example, an item width of 600 px and a baseSpacing of 16 px give 568 px
                    // for the text to be cut to descriptionLineCount lines.
                    setTruncatedText(text, data.descriptionLineCount, availableWidth.toFloat())

                    // The minimum lines match the truncation count, so descriptions of different
                    // lengths keep cards at the same height.
                    setMinLines(data.descriptionLineCount)

                    // The description gets its own listener with the card's behaviour. It goes
                    // through the outer class's currentData, so it uses the latest binding.
                    setOnClickListener {
                        tagStyle?.onZV2ImageTextType52Click(this@ZV2ImageTextSnippetType52.currentData?.clickAction)
                    }
                }
            }

            ratingSnippet?.setRatingSnippetItemWithVisibility(data.ratingData)

            // Cleared on every bind so images from a recycled binding never remain.
            imagesLayout?.removeAllViews()
            data.images?.let { images ->
                val childCount = 2.coerceAtMost(images.size)
                // The weights are 1 for each image and 0.5 for the "+N" tile, so 2.5 fills the row
                // exactly with two images and a tile. With fewer views, the unused weight is left
                // as empty space: one image alone takes 1/2.5, or 40%, of the width.
                imagesLayout?.weightSum = 2.5F
                for (i in 0 until childCount) {
                    val imageView = ZRoundedImageView(context).apply {
                        cornerRadius = ViewUtils2.getDimenValue(R.dimen.sushi_corner_radius_large, context).toFloat()
                        layoutParams = LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
                        )
                        // Each image is set with a 1.25 ratio argument, taken in list order from
                        // index 0.
                        ViewUtils2.setImageData(this, getListItemOrNull(i, images), 1.25F)
                    }
                    ViewUtils2.setMargins(imageView, end = miniSpacing)
                    imagesLayout?.addView(imageView)
                }
                // Layout that gets a "+N" tile for the images that are not shown
                val viewAll = imagesLayout?.takeIf {
                    // This is true only when more images exist than were added, i.e. more than
                    // two. With 5 images, two are shown and a tile reading "+3" is appended.
                    images.size > it.childCount
                }

                viewAll?.let { layout ->
                    val inflatedView = LayoutInflater.from(context).inflate(
                        R.layout.layout_text_above_image, imagesLayout, false
                    )
                    if (inflatedView != null) {
                        // The 0.5 weight makes the tile half the width of an image, and
                        // MATCH_PARENT height lines it up with the images.
                        inflatedView.layoutParams = LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.MATCH_PARENT, 0.5F
                        )
                        val viewAllTextView =
                            inflatedView.findViewById<ZTextView>(R.id.textView)

                        ViewUtils2.setZTextData(
                            viewAllTextView,
                            ZTextData.create(
                                34, TextData(String.format("+%d", images.size - layout.childCount)),
                                textColorId = R.color.sushi_white
                            )
                        )

                        val overlayView = inflatedView.findViewById<View>(R.id.view)

                        (overlayView)?.apply {
                            // The overlay darkens the background image so the white "+N" text
                            // stays readable.
                            background = ContextCompat.getDrawable(
                                inflatedView.context, R.color.color_black_alpha_twenty_five
                            )
                        }

                        (inflatedView.findViewById<ZRoundedImageView>(R.id.imageView)).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            // layout.childCount is 2 here, so the tile shows the third image
                            // (index 2) behind the count.
                            ViewUtils2.setImageData(this, getListItemOrNull(layout.childCount, images), null)
                        }

                        // Clips the tile to rounded corners of baseSpacing radius.
                        ViewUtils2.setRoundedOutline(0, baseSpacing.toFloat(), inflatedView)

                        layout.addView(inflatedView)
                    }
                }
                // The strip is shown whenever images is non-null, even for an empty list that adds
                // no views.
                imagesLayout?.visibility = View.VISIBLE
            } ?: imagesLayout?.visibility?.let {
                imagesLayout?.visibility = View.GONE
            }

            val tags = currentData?.tags
            if (tags != null) {
                // newTagList wins over tags when both are present, but it is looked at only when
                // tags itself is non-null. A null tags hides the row even if newTagList has items.
                currentData?.newTagList?.let {
                    addTags(tagsLayout, it, context)
                } ?: addTags(tagsLayout, tags, context)
                // An empty tags list still shows the row and its scroll view, with no tags in
                // them.
                tagsLayout?.visibility = View.VISIBLE
                tagsScrollView?.visibility = View.VISIBLE
            } else {
                tagsLayout?.visibility = View.GONE
                tagsScrollView?.visibility = View.GONE
            }
        }
    }
}
