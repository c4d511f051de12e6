/*
 * Binds an auto-suggest restaurant card into its view holder. bind fills the image, title,
 * subtext, info text, ad tag and rating, dims the content when the card is in an error state, and
 * rebuilds the action-button rows. Styling comes from ResCardBinder, ViewUtils2 and ZImageLoader.
 * The item is stored on the holder first, because the action buttons are read back from the holder
 * later in the same call.
 */
package com.zomato.android.zcommons.search.renderers

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group

import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardClickListener
import com.zomato.android.zcommons.search.AutoSuggestInteraction
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.AutoSuggestResViewHolder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBinder
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.zimageloader.ZImageLoader

class AutoSuggestResRenderer(
    private val autoSuggestInteraction: AutoSuggestInteraction? = null
) : BaseRenderer<AutoSuggestResRenderer.Data, AutoSuggestResViewHolder>(Data::class.java) {

    data class Data(
        val autoSuggestData: AutoSuggestData.ResCard
    ) : UniversalRvData

    override fun createViewHolder(parent: ViewGroup): AutoSuggestResViewHolder {
        return AutoSuggestResViewHolder(parent, autoSuggestInteraction)
    }

    override fun bind(item: Data, holder: AutoSuggestResViewHolder?) {
        super.bind(item, holder)
        // With no holder there is nothing to bind.
        if (holder == null) return

        // This must come before the button rows, which read the actions through holder.resData.
        holder.resData = item
        val resCardData: AutoSuggestData.Data? = item.autoSuggestData.resCardData
        holder.data = resCardData

        ImageUtils.bindOverlayIcon(holder.overlayView, holder.overlayIcon, resCardData?.image?.overlayIcon)

        ResCardBinder.setImageBackground(holder.resIcon, resCardData?.image)

        val resIcon: AppCompatImageView = holder.resIcon
        // A non-empty backgroundColorHex gives a rounded drawable with corner radius 0f in that
        // color. A null or empty value, for example "", fails takeIf and falls through to the
        // placeholder built from placeHolderColor.
        val placeHolderDrawable: GradientDrawable = resCardData?.image?.backgroundColorHex
            ?.takeIf { it.isNotEmpty() }
            ?.let { backgroundColorHex ->
                ViewUtils2.createRoundedDrawable(
                    ViewUtils2.getColorFromHex(
                        ResourceUtils.getColorFromContext(resIcon.context, R.color.color_black_trans_fifty),
                        backgroundColorHex
                    ),
                    0f,
                    null,
                    null
                )
            }
            ?: ViewUtils2.createPlaceholderDrawable(
                resCardData?.image?.placeHolderColor,
                resIcon,
                false
            )

        ZImageLoader.loadUrlWithPlaceholder(
            holder.resIcon,
            null,
            resCardData?.image?.themedImageData?.url,
            0,
            null,
            -2147483647,
            -2147483647,
            placeHolderDrawable,
            null,
            resCardData?.image?.crossFadeConfig?.toImageLoaderCrossFadeConfig(),
            true
        )

        // The title uses type size 24 and the two secondary lines use 13. A null string is passed
        // straight to ZTextData.
        val titleData = ZTextData.Companion.create(
            24,
            resCardData?.name,
            colorAttr = R.attr.color_text_default
        )
        ViewUtils2.setTextData(holder.title, titleData)

        val subtextData = ZTextData.Companion.create(
            13,
            resCardData?.subtext,
            colorAttr = R.attr.color_text_secondary
        )
        ViewUtils2.setTextData(holder.subText, subtextData)

        val infoTextData = ZTextData.Companion.create(
            13,
            resCardData?.infoText,
            colorAttr = R.attr.color_text_secondary
        )
        ViewUtils2.setTextData(holder.infoText, infoTextData)

        // The ad tag shows only when isAd is exactly true, so a null flag hides it too.
        holder.adTag?.visibility = if (resCardData?.isAd == true) View.VISIBLE else View.GONE

        val ratingSnippetData: List<RatingSnippetItemData>? = resCardData?.ratingSnippetItemData
        // Only null hides the rating, so an empty list still leaves the view visible.
        if (ratingSnippetData != null) {
            holder.ratingView.visibility = View.VISIBLE
            holder.ratingView.updateRatingData(null, ratingSnippetData)
        } else {
            holder.ratingView.visibility = View.GONE
        }

        val content: ViewGroup = holder.content
        // Both branches set alpha, so a recycled card dimmed to 0.3 returns to 1.0 once its error
        // state is false or null.
        if (resCardData?.errorState == true) {
            ViewUtils2.setViewAlpha(content, 0.3f)
        } else {
            ViewUtils2.setViewAlpha(content, 1.0f)
        }
        // The click listener is attached whatever the error state.
        content.setOnClickListener(ReferralScratchCardClickListener(holder, 3))

        val actions: List<AutoSuggestData.MultilineActionButton>? =
            holder.resData?.autoSuggestData?.resCardData?.multilineActionButton
        val container: ViewGroup = holder.linearCtaLayout
        // Old rows are cleared first, so rebinding a recycled holder does not stack rows from the
        // previous card.
        container.removeAllViews()

        val holderFlexbox: Group = holder.flexboxGroup
        if (!actions.isNullOrEmpty()) {
            holderFlexbox.visibility = View.VISIBLE
            // Action buttons are laid out two per row
            val chunkedActions = actions.chunked(2)
            for (rowActions in chunkedActions) {
                val leftButton: AutoSuggestData.MultilineActionButton? = getSafely(0, rowActions)
                // With an odd count the last row has one action, so index 1 lies past its end and
                // the right slot takes a null button.
                val rightButton: AutoSuggestData.MultilineActionButton? = getSafely(1, rowActions)
                // The row is inflated without being attached and is added explicitly below, one
                // per chunk.
                val itemView = LayoutInflater.from(holder.itemView.context)
                    .inflate(R.layout.layout_multicta_holder, container, false) as ViewGroup
                val leftButtonView: ViewGroup = itemView.findViewById(R.id.leftButton)
                val rightButtonView: ViewGroup = itemView.findViewById(R.id.rightButton)
                holder.bindActionButton(leftButtonView, leftButton)
                holder.bindActionButton(rightButtonView, rightButton)
                container.addView(itemView)
            }
        } else {
            // A null or empty action list hides the whole button group.
            holderFlexbox.visibility = View.GONE
        }
    }

    /**
     * The card's data is the tracking source and may be null.
     */
    override fun getUiTrackingData(item: Data): TrackingSource? {
        return item.autoSuggestData.resCardData
    }
}
