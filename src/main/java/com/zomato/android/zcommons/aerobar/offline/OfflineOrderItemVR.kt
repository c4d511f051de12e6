/*
 * Renders OfflineOrderData items in a RecyclerView through BaseRenderer. createViewHolder inflates
 * the offline order layout and wraps it in an OfflineOrderViewHolder, which sets the background.
 * For variant 2 only, it also resizes the view with ViewLayoutUtils. bind runs the base bind
 * first, then looks up the circle, image and animation child views on the holder's view and checks
 * network connectivity.
 */
package com.zomato.android.zcommons.aerobar.offline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

/**
 * Variant defaults to 1, and any value other than 2 leaves the inflated view at its layout size.
 */
class OfflineOrderItemVR(private val variant: Int = VR_VARIANT_1) :
    BaseRenderer<OfflineOrderData, OfflineOrderViewHolder>(OfflineOrderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): OfflineOrderViewHolder {
        val orderLayout = LayoutInflater.from(parent.context)
        // attachToRoot is false so that the RecyclerView attaches the view itself.
        val itemView: View = orderLayout.inflate(R.layout.offline_order_view, parent, false)
        if (variant == VR_VARIANT_2) {
            ViewLayoutUtils.setViewSize(itemView, 1f, variant)
        }
        return OfflineOrderViewHolder(itemView)
    }

    override fun bind(data: OfflineOrderData, holder: OfflineOrderViewHolder?) {
        val mOfflineOrderData = data
        val offlineOrderViewHolder = holder
        // The base bind runs before the null check, so it is also called with a null holder.
        super.bind(mOfflineOrderData, offlineOrderViewHolder)
        if (offlineOrderViewHolder == null) return
        val circle = offlineOrderViewHolder.view.findViewById<FrameLayout>(R.id.circle)
        val image = offlineOrderViewHolder.view.findViewById<ZRoundedImageView>(R.id.image)
        val animationView = offlineOrderViewHolder.view.findViewById<ZLottieAnimationView>(R.id.animation_view)
        NetworkUtils.isNetworkConnected(offlineOrderViewHolder.view.context)
    }

    /**
     * These are private, so callers pass plain ints; only the value 2 triggers resizing.
     */
    companion object {
        private const val VR_VARIANT_1 = 1
        private const val VR_VARIANT_2 = 2
    }

}
