/*
 * A card view that inflates a fixed layout and fills it from V3ImageTextSnippetDataType41 in
 * setData. The card has a top container with a gradient or solid rounded background, an image and
 * a title. Below it sits a bordered body container with an image, a title, two subtitles, a
 * rating, up to three weighted bottom pills and a top tag. The init block looks up every child
 * view once and attaches container click listeners that read snippetData only when tapped, so a
 * tap always uses whatever setData stored last. Container taps and pill taps are forwarded to the
 * optional interaction, which may be null, in which case taps do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bind
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.clipToRoundedCorners
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.parseColorOrDefault
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setImageDimensions
import com.zomato.ui.atomiclib.utils.setLinearLayoutWeight
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.atomiclib.utils.setGradientBackground

/**
 * The interaction is a constructor value, so click handling is fixed when the view is built; the
 * other constructor arguments go to ConstraintLayout through the JvmOverloads variants.
 */
class ZV3ImageTextSnippetType41 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextInteraction? = null
) : ConstraintLayout(ctx, set, defStyleAttr), DataBindable<V3ImageTextSnippetDataType41> {

    private val topTitle: ZTextView
    private val title: ZTextView
    private val subtitle: StaticTextView
    private val subtitle2: ZTextView
    private val subtitle2PrefixImage: ZRoundedImageView?
    private val topImage: ZRoundedImageView
    private val topContainer: FrameLayout
    private val bodyContainer: FrameLayout
    private val heightContainer: FrameLayout
    private val image: ZRoundedImageView
    private val topTag: ZTag
    private val rating: RatingSnippetItem
    private val bottomTags: LinearLayout
    /**
     * Corner radius in pixels, shared by the image clipping and both container backgrounds so
     * their corners match.
     */
    private val spacingExtra: Float =
        context.resources.getDimension(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_extra)
    /**
     * Gap in pixels between a subtitle's compound drawables and its text, applied to both
     * subtitles on every bind.
     */
    private val spacingNano = context.resources.getDimensionPixelOffset(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_nano)

    /**
     * The click lambdas read this at tap time; setData assigns it before any view work, even when
     * the data is null.
     */
    var snippetData: V3ImageTextSnippetDataType41? = null

    init {
        // Passing this as the root attaches the inflated children to this view, which must happen
        // before any findViewById below.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type41, this)
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        topTitle = findViewById(R.id.top_title)
        topImage = findViewById(R.id.top_image)
        topContainer = findViewById(R.id.fl1)
        title = findViewById(R.id.title)
        image = findViewById(R.id.image)
        topTag = findViewById(R.id.top_tag)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle2PrefixImage = findViewById(R.id.subtitle2_prefix_image)
        bodyContainer = findViewById(R.id.fl2)
        heightContainer = findViewById(R.id.fl3)
        rating = findViewById(R.id.rating)
        bottomTags = findViewById(R.id.ll_bottom_tags)

        // Clips the main image to the same radius the containers use.
        clipToRoundedCorners(0, spacingExtra, image)

        // The first lambda supplies the top container's own data for the click, while the action
        // still receives the whole snippet.
        topContainer?.setClickListenerWithData(
            { snippetData?.topContainerData },
            { interaction?.onV3ImageTextSnippetType41Click(snippetData) },
        )

        bodyContainer?.setClickListenerWithData(
            { snippetData },
            { interaction?.onV3ImageTextSnippetType41Click(snippetData) },
        )
    }

    /**
     * A null argument hides the whole pill row. Otherwise the three slots tag1 to tag3 are filled
     * by list position. For example, two tags fill tag1 and tag2 and hide tag3, and any tag past
     * the third is ignored.
     */
    private fun setUpBottomTags(tagsDataWithWeight: TagsDataWithWeight?) {
        val view = bottomTags
        if (tagsDataWithWeight != null) {
            view.visibility = View.VISIBLE
            val tags = listOf<View>(
                view.findViewById(R.id.tag1),
                view.findViewById(R.id.tag2),
                view.findViewById(R.id.tag3)
            )

            // Fixed at three because the layout holds exactly three pill views; getListItemOrNull
            // keeps shorter lists from failing.
            for (i in 0..2) {
                val tagData = getListItemOrNull(i, tagsDataWithWeight.tagsList)
                if (tagData != null) {
                    val tagView = getListItemOrNull(i, tags)
                    // Weights are matched to tags by position, so a missing weight passes null to
                    // setLinearLayoutWeight.
                    val weight = getListItemOrNull(i, tagsDataWithWeight.weights)
                    tagView?.setLinearLayoutWeight(weight)

                    tagView?.findViewById<ZTextView>(R.id.title)?.setTextData(
                        ZTextData.create(
                            24,
                            tagData.title,
                            textColor = R.color.sushi_grey_900,
                            maxLines = 1
                        )
                    )
                    // The spacer separates text from icon, so it is only shown when both are
                    // present.
                    if (tagData.title != null && tagData.icon != null) {
                        tagView?.findViewById<View>(R.id.custom_tag_dummy_space)?.visibility = View.VISIBLE
                    } else {
                        tagView?.findViewById<View>(R.id.custom_tag_dummy_space)?.visibility = View.GONE
                    }
                    tagView?.findViewById<ZIconFontTextView>(R.id.icon)?.setIconData(tagData.icon)
                    // Impressions are only tracked once the bridge has been set up
                    if (UiLibBridge.communicator != null) {
                        // Runs for each shown tag on every bind, so binding the same data again
                        // dispatches again.
                        AnalyticsTrackingProvider().dispatchTrackingData(tagData)
                    }
                    // Only the tag's clickAction is passed on, not the tag data.
                    tagView?.setOnClickListener { interaction?.handleV341PillsClickAction(tagData.clickAction) }
                    tagView?.apply {
                        visibility = View.VISIBLE
                        // Falls back to white when the tag colour cannot be resolved, and the
                        // border falls back to cider 300 below.
                        var bgColor = context.getColorFromData(tagData.bgColor)
                        if (bgColor == null) bgColor = resources.getColor(R.color.sushi_white)
                        val borderRadius = context.resources.getDimension(R.dimen.size_48)
                        val borderColor = context.getColorFromData(tagData.borderColor) ?: resources.getColor(R.color.sushi_cider_300)
                        setRoundedBackgroundWithBorder(
                            bgColor,
                            borderRadius,
                            borderColor,
                            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                        )
                    }
                } else {
                    getListItemOrNull(i, tags)?.visibility = View.GONE
                }
            }
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * A null argument clears the stored data and returns before any view is touched. Otherwise
     * each section is bound in turn, and the bottom tags and the container height are handled by
     * their own blocks.
     */
    override fun setData(data: V3ImageTextSnippetDataType41?) {
        snippetData = data
        // The local copy is non-null, so the rest of the method needs no null checks on the data
        // itself.
        val snippetData = data ?: return
        topContainer.visibility = View.VISIBLE
        var cornerRadius = spacingExtra
        val bgGradient = snippetData.topContainerData?.bgGradient
        // A gradient takes priority over a solid colour; without either, the primary background
        // colour token is used.
        if (bgGradient != null) {
            topContainer?.setGradientBackground(bgGradient, radius = cornerRadius)
        } else {
            setRoundedBackground(context.resolveColor(snippetData.topContainerData?.bgColor) ?: context.getColorFromToken(ColorToken.COLOR_BACKGROUND_PRIMARY), cornerRadius, topContainer)
        }

        bodyContainer.visibility = View.VISIBLE
        // A hex string takes priority over the bgColor object, and dark grey is the default passed
        // to the hex parser. When there is no hex, bgColor is resolved, and dark grey is used if
        // that fails.
        var bgColor = if(snippetData.bgColorHex != null) { parseColorOrDefault(ContextCompat.getColor(context, R.color.sushi_color_dark_grey), snippetData.bgColorHex) } else { context.resolveColor(snippetData.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_color_dark_grey) }
        var borderColor = context.resolveColor(snippetData.borderColor) ?: resources.getColor(R.color.sushi_grey_200)
        var borderWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        // Same radius as the top container, so both cards share their corner shape.
        cornerRadius = spacingExtra
        bodyContainer?.setRoundedBackgroundWithBorder(bgColor, cornerRadius, borderColor, borderWidth)

        image.setImageData(snippetData.image, null)
        topImage?.setImageData(snippetData.topContainerData?.image, null)

        title?.setTextData(
            ZTextData.create(
                23,
                snippetData.titleData,
                textColor = R.color.sushi_white
            )
        )

        subtitle?.bind(
            ZTextData.create(
                2,
                snippetData.subtitleData,
                textColor = R.color.sushi_grey_400
            ),
            enableCustomBaseLine = true
        )

        subtitle?.compoundDrawablePadding = spacingNano

        subtitle2?.setTextData(
            ZTextData.create(
                2,
                snippetData.subtitle2Data,
                textColor = R.color.sushi_grey_400
            )
        )
        subtitle2?.compoundDrawablePadding = spacingNano

        // The prefix image is sized from its data before its image is set; a null prefix image is
        // still passed through.
        subtitle2PrefixImage?.setImageDimensions(
            snippetData.subtitle2Data?.prefixImage,
            1f,
            R.dimen.dimen_16
        )
        subtitle2PrefixImage?.setImageData(snippetData.subtitle2Data?.prefixImage, 1f)

        topTitle?.setTextData(
            ZTextData.create(
                12,
                snippetData.topContainerData?.titleData,
                textColor = R.color.sushi_white
            )
        )

        // A rating is shown only when the data has one, so a rebind without a rating hides the
        // previous one.
        rating?.apply {
            val ratingData = snippetData.rating
            if (ratingData != null) {
                visibility = View.VISIBLE
                setRatingSnippetItem(ratingData)
            } else {
                visibility = View.GONE
            }
        }

        setUpBottomTags(snippetData.tags)

        heightContainer?.apply {
            val params = layoutParams
            // A height of 0 or the minimum-integer default counts as unset and falls back to wrap
            // content, so such a value from data never collapses the container.
            val height = snippetData.totalContainerHeight?.takeIf { it != 0 && it != Int.MIN_VALUE }
            if (height != null) {
                // Assigning layoutParams requests a new layout, so it is skipped when the height
                // is already correct.
                if (params.height != height) {
                    params.height = height
                    layoutParams = params
                }
            } else {
                // The wrap-content branch always reassigns, so a height left from an earlier bind
                // is cleared.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = params
            }
        }
        // The tag is bound with a translucent black default colour.
        ZTag.bindIfTextPresent(topTag, data?.topTag, R.color.color_black_alpha_eighty)
        // Tag transparency is applied as inverse alpha
        val alpha = 1f - (snippetData.topTag?.transparency?.toFloat() ?: 0f)
        // For example, a transparency of 0.25 gives an alpha of 0.75, and a missing tag or
        // transparency leaves the tag fully opaque.
        topTag?.alpha = alpha
    }
}
