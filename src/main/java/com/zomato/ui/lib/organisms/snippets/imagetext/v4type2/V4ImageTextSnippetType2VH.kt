/*
 * A card view that inflates its layout once and then binds a V4ImageTextSnippetDataType2 on each
 * setData call. The data drives an optional top banner, title, two subtitles, an optional subtitle
 * prefix image, an optional rating row and a rounded, bordered background. snippetData is the
 * shared state: setData stores it first, and the click listener reads it when the tap happens, so
 * a click always uses the item most recently bound. Most optional parts set both visible and
 * hidden states, so a reused view does not keep the previous item's layout.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class V4ImageTextSnippetType2VH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: SnippetInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V4ImageTextSnippetDataType2> {
    /**
     * Set to null by setData(null). A click then does nothing, while the old text stays on screen.
     */
    var snippetData: V4ImageTextSnippetDataType2? = null

    private val topTitle: StaticTextView
    private val title: StaticTextView
    private val subtitle: StaticTextView
    private val subtitle2: StaticTextView
    private val ratingSnippet: RatingSnippetItem
    private val topContainer: FrameLayout
    private val subtitlePrefixImage: ZRoundedImageView

    /**
     * The findViewById lookups must come after inflate, because the child views only exist once
     * the layout is attached to this view.
     */
    init {
        inflate(ctx, R.layout.layout_v4_image_text_snippet_type2, this)
        topTitle = findViewById(R.id.top_title)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        ratingSnippet = findViewById(R.id.rating_snippet)
        topContainer = findViewById(R.id.top_container)
        subtitlePrefixImage = findViewById(R.id.subtitle_prefix_image)
        // Clips children to the outline of the rounded background that setData installs, so the
        // top container does not paint past the corners.
        clipToOutline = true
        elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()
        ViewUtils.setShadowColors(this, resources.getColor(R.color.sushi_grey_500), resources.getColor(R.color.sushi_grey_500))
        // first lambda supplies the bound data, second handles the click
        ViewUtils.setClickListenerWithData(
            this,
            { snippetData },
            {
                // Nothing happens when either the bound data has no clickAction or no interaction
                // was supplied.
                snippetData?.clickAction?.let { clickAction ->
                    interaction?.handleV4Type2SnippetClick(clickAction)
                }
            }
        )
        setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.dimen_12))
    }

    /**
     * A null argument returns right after clearing snippetData and leaves every child view as it
     * was.
     */
    override fun setData(data: V4ImageTextSnippetDataType2?) {
        snippetData = data
        if (data == null) return
        // horizontalSpacing is only used as the card's corner radius at the end. verticalPadding
        // is only used for the top container.
        val horizontalSpacing = resources.getDimensionPixelSize(R.dimen.dimen_16)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.dimen_15)

        // setting top container
        val topContainerData = data.topContainerData
        if (topContainerData != null) {
            topTitle.setData(
                ZTextData.Companion.create(
                    type = 31,
                    textData = topContainerData.titleData,
                    textColorRes = R.color.sushi_green_600
                )
            )
            topTitle.compoundDrawablePadding =
                resources.getDimensionPixelOffset(R.dimen.size_4)
            // Runs even when no gradient is given. In that case the corner radius is 0 and the
            // fill set just below replaces whatever this call produced, so the order of the two
            // calls matters.
            ViewUtils.setGradientBackground(
                topContainer,
                topContainerData.bgGradientColorData,
                ViewUtils.getGradientOrientation(topContainerData.bgGradientColorData)
                    ?: GradientDrawable.Orientation.LEFT_RIGHT,
                (if (topContainerData.bgGradientColorData != null)
                    ViewUtils.dpToPx(topContainerData.bgGradientColorData.cornerRadius) else 0).toFloat()
            )
            // Without a gradient the container falls back to the light red fill.
            if (topContainerData.bgGradientColorData == null) {
                topContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_red_100))
            }
            val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            // The sides get the small pico spacing and the top and bottom get dimen_15.
            topContainer.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            // topTitle is hidden in the else branch, so this path sets it back to visible.
            topTitle.visibility = View.VISIBLE
            topContainer.visibility = View.VISIBLE
        } else {
            // Both backgrounds are cleared so that a banner from an earlier item cannot show
            // through once hidden.
            topContainer.background = null
            topTitle.visibility = View.GONE
            topTitle.background = null
            topContainer.visibility = View.GONE
        }

        // set title data
        title.setData(
            ZTextData.Companion.create(
                type = 33,
                textData = data.titleData
            )
        )
        // set subtitle data
        subtitle.setData(
            ZTextData.Companion.create(
                type = 12,
                textData = data.subtitleData,
                textColorRes = R.color.sushi_grey_800
            )
        )
        subtitle2.setData(
            ZTextData.Companion.create(
                type = 12,
                textData = data.subtitle2
            )
        )
        // Called even with a null prefix image, so the image from an earlier item is replaced.
        ViewUtils.setImageData(subtitlePrefixImage, data.subtitleData?.prefixImage, null)
        // A null, empty or blank URL counts as no image, and the subtitle margin becomes size_12.
        // Any other URL gives size_4, which leaves room for the image.
        if (data.subtitleData?.prefixImage?.url.isNullOrBlank()) {
            ViewUtils.setMarginsRes(subtitle, R.dimen.size_12)
        } else {
            ViewUtils.setMarginsRes(subtitle, R.dimen.size_4)
        }

        // A null list hides the rating views, so a recycled view does not keep the ratings from
        // the previous item.
        data.ratingSnippetItemData?.let { ratingSnippetItemData ->
            ratingSnippet.updateRatingData(RATING_DIMEN_TYPES.WEIGHT_200,
                ratingSnippetItemData)
            ratingSnippet.visibility = View.VISIBLE
        } ?: run { ratingSnippet.visibility = View.GONE }

        // Missing colours fall back to white for both fill and stroke. For example, with
        // borderWidth null and borderColor null, the card gets a white stroke of
        // sushi_spacing_pico pixels. A given borderWidth is read as dp and converted to pixels.
        ViewUtils.setRoundedBackground(
            this,
            bgColor = ViewUtils.getColor(context, data.bgColorData) ?: resources.getColor(R.color.sushi_white),
            radius = horizontalSpacing.toFloat(),
            strokeColor = ViewUtils.getColor(context, data.borderColorData) ?: resources.getColor(R.color.sushi_white),
            strokeWidth = data.borderWidth?.let { ViewUtils.dpToPx(it) }
                ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
    }

    /**
     * Implemented by the host to receive card taps. Only clickAction is passed, and only when it
     * is non-null.
     */
    interface SnippetInteraction {
        fun handleV4Type2SnippetClick(actionItemData: ActionItemData?)
    }
}
