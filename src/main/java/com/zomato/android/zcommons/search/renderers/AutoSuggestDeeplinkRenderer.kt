/*
 * Renders an auto-suggest deeplink card as a single button in a recycler list. createViewHolder
 * builds the holder with the shared interaction and keeps that holder's button. bind sets the
 * button label and attaches a click listener only when the card's action carries a non-empty
 * deeplink URL. Tracking reads the card data itself, and getAnimatedView falls back to the kept
 * button.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.View
import android.view.ViewGroup

import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardClickListener
import com.zomato.android.zcommons.search.AutoSuggestInteraction
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.AutoSuggestDeeplinkViewHolder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.data.action.DeeplinkActionData

class AutoSuggestDeeplinkRenderer(
    private val autoSuggestInteraction: AutoSuggestInteraction? = null
) : BaseRenderer<AutoSuggestDeeplinkRenderer.Data, AutoSuggestDeeplinkViewHolder>(Data::class.java) {

    /**
     * Holds the button of whichever holder was created most recently, so reading it before the
     * first createViewHolder call throws; bind uses the holder's own button instead.
     */
    lateinit var deeplinkButton: ZButton

    data class Data(
        val data: AutoSuggestData.DeeplinkCard
    ) : UniversalRvData

    override fun createViewHolder(parent: ViewGroup): AutoSuggestDeeplinkViewHolder {
        val holder = AutoSuggestDeeplinkViewHolder(parent, autoSuggestInteraction)
        deeplinkButton = holder.itemView.findViewById(R.id.deeplink_button)
        return holder
    }

    override fun bind(item: Data, holder: AutoSuggestDeeplinkViewHolder?) {
        super.bind(item, holder)
        holder?.let { h ->
            val name: String = item.data.name?.text ?: ""
            val button: ZButton = h.deeplinkButton
            button.setText(name)

            // With no click action, the listener is cleared here.
            button.setOnClickListener(null)
            // Any earlier step that returns ends bind with the listener still cleared.
            item.data.clickAction?.let { action ->
                val url: String =
                    (action.actionData as? DeeplinkActionData)?.url
                        ?.takeIf { str -> str.isNotEmpty() }
                        ?: return
                button.setOnClickListener(
                    ReferralScratchCardClickListener(h, url, item, action)
                )
            }
        }
    }

    /**
     * The card data is the tracking source.
     */
    override fun getUiTrackingData(item: Data): TrackingSource? {
        return item.data
    }

    /**
     * The button inside the given holder view is returned, or the button stored by the last
     * createViewHolder call when the holder is null.
     */
    override fun getAnimatedView(holder: View?): View? {
        return holder?.findViewById<View>(R.id.deeplink_button) ?: deeplinkButton
    }
}
