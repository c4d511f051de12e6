/*
 * Binds the aero bar layout. It looks up the child views once and wires the root, right button and
 * right icon to AeroBarClickListener with codes 0, 1 and 2. The caller sets aeroBarData, which the
 * click handlers pass on and trackClick reads. When it is null, events still fire with default
 * values.
 */
package com.calvizo.consumerappsdk.ui.aerobar

import android.view.View
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.consumerappsdk.R
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsDefaultValue
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

class AeroBarViewHolder(val root: View, val listener: AeroBarListener? = null) {
    /**
     * Every ID must exist in the inflated layout; a missing view makes these non-null properties
     * fail at construction.
     */
    val titleView: ZTextView = root.findViewById(R.id.tv_title_aerobar)
    val subtitleView: ZTextView = root.findViewById(R.id.tv_subtext_aerobar)
    val actionContainer: View = root.findViewById(R.id.container_action_aerobar)
    val imageView: ZRoundedImageView = root.findViewById(R.id.iv_aerobar)
    val rightIconView: ZIconFontTextView = root.findViewById(R.id.icon_right_action_aerobar)
    val rightButton: ZButton = root.findViewById(R.id.tv_right_action_aerobar)
    val textContainer: View = root.findViewById(R.id.container_tv_aerobar)
    val lottieView: ZLottieAnimationView = root.findViewById(R.id.animatedImage)
    val ratingBar: ZStarRatingBar = root.findViewById(R.id.ratingBar)
    var aeroBarData : AeroBarData? = null

    init {
        root.setOnClickListener(AeroBarClickListener(this,0))
        rightButton.setOnClickListener(AeroBarClickListener(this, 1))
        rightIconView.setOnClickListener(AeroBarClickListener(this, 2))
    }

    /**
     * Logs an AerobarClicked event with the given source. Missing order, cart and state values
     * fall back to AnalyticsDefaultValue.STRING, while a missing position is sent as null.
     */
    fun trackClick(source : String?) = SafeAnalytics.logEventLegacy(
        hashMapOf(
            "event_name" to AnalyticsEvent.AerobarClicked.event,
            "click_source" to source,
            "order_id" to (aeroBarData?.orderId ?: AnalyticsDefaultValue.STRING.value),
            "cart_id" to (aeroBarData?.cartId ?: AnalyticsDefaultValue.STRING.value),
            "order_state" to (aeroBarData?.orderState ?: AnalyticsDefaultValue.STRING.value),
            "position" to (aeroBarData?.position)
        )
    )
}
