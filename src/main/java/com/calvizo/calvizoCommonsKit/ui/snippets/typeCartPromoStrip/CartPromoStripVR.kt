/*
 * Builds and binds the promo strip row of a recycler list. It inflates the layout into a
 * CartPromoStripViewHolder that carries the listener given here, then fills the title, subtitle,
 * tag, icon and button from the header data. On each bind it logs a coupon denied or applied event
 * according to the header state. It also attaches two new click listeners, one for the button and
 * one for the whole row.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.zomato.ui.atomiclib.R as AtomicLibR
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

class CartPromoStripVR(
    val listener: CartPromoStripViewHolder.CartPromoStripListener? = null
) : BaseRenderer<CartPromoStripData, CartPromoStripViewHolder>(CartPromoStripData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CartPromoStripViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView adds the view itself.
        val view = layoutInflater.inflate(R.layout.qd_layout_promo_header_data, parent, false)
        return CartPromoStripViewHolder(view, listener)
    }

    override fun bind(item: CartPromoStripData, holder: CartPromoStripViewHolder?) {
        val promoStripData = item
        val promoStripVH = holder
        super.bind(promoStripData, promoStripVH)
        promoStripVH?.let {
            val promoHeaderData = promoStripData.promoHeaderData
            val buttonView = promoStripVH.rightButton

            // Views are bound only when header data is present; with none, a recycled holder keeps
            // the previous row's texts, tag and icon.
            promoHeaderData?.apply {
                // Clears any foreground drawable so that none shows over the row.
                promoStripVH.itemView.foreground = null
                promoStripVH.titleText?.apply { bindTextData(title) }
                promoStripVH.subtitleText?.apply { bindTextData(subtitle) }

                val tagData = rightTag
                promoStripVH.rightTag?.apply {
                    // The tag is hidden when absent so that a recycled holder does not show an
                    // earlier row's tag.
                    if (tagData != null) {
                        visibility = View.VISIBLE
                        ZTag.bindWithStyle(this, tagData)
                        setTagSize(1)
                    } else {
                        visibility = View.GONE
                    }
                }

                ViewUtils2.bindIconData(promoStripVH.leftIcon, leftIcon)

                buttonView?.updateVisibility(button, AtomicLibR.dimen.dimen_0)

                // Both "invalid" and "applied" pick red; every other state, including null, gives
                // dark grey.
                val applyTextColor = when (state) {
                    "invalid" -> {
                        R.color.sushi_red_600
                    }
                    "applied" -> {
                        R.color.sushi_red_600
                    }
                    else -> {
                        R.color.sushi_grey_900
                    }
                }

                buttonView?.setTextColor(AtomicLibInit.getColor(applyTextColor))
            }
            promoStripVH.itemView.applyLayoutConfig(promoStripData.layoutConfigData)

            // Logging runs inside bind, so each rebind of a row in these states logs the event
            // again.
            val baseTrackingMeta = AnalyticsHelper.getTrackingMeta(promoStripData)
            // widgetMeta may be null at any step of this chain; nothing is then put into it, but
            // it is still passed to logEvent.
            val widgetMeta = baseTrackingMeta?.parentMeta?.widgetMeta
            when (promoStripData.promoHeaderData?.state) {
                "invalid" -> {
                    widgetMeta?.put("event_name", AnalyticsEvent.CouponDenied.event)
                    SafeAnalytics.logEvent(widgetMeta)
                }
                "applied" -> {
                    widgetMeta?.put("event_name", AnalyticsEvent.CouponApplied.event)
                    SafeAnalytics.logEvent(widgetMeta)
                }
            }


            buttonView.applyCornerRadius(40f)
            // The data-first constructor marks this as the button listener; the holder-first one
            // below marks the row listener.
            buttonView?.setOnClickListener(
                CartPromoStripClickListener(
                    promoStripData,
                    promoStripVH
                )
            )

            promoStripVH.itemView.setOnClickListener(
                CartPromoStripClickListener(
                    promoStripVH,
                    promoStripData
                )
            )

        }
    }
}
