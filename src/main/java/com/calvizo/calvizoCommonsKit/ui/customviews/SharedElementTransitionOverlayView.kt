/*
 * Overlay for a shared-element transition that either fades in a shimmer placeholder of a given
 * layout or shows a loader animation. Construction inflates the layout and loads the loader
 * animation from a path returned by the host app's callbacks. setTransitionLoader then chooses
 * between the two, depending on whether a layout id is passed.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.SharedElementBinding
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.ResourceUtils

class SharedElementTransitionOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    val binding: SharedElementBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.shared_element_transition_overlay_view, this)
        binding = SharedElementBinding.bind(this)

        CommonsKitConfig.getCallback().quickDeliverySDKCallback
        QuickDeliveryLib.getQuickDeliverySDKCallback()
        val loaderPath = ConsumerAppSdkInit.getCallbacks().getPaginationLoaderPath()
        // The loader animation is read from the asset path supplied by the host app, so that file
        // must exist in the assets.
        binding.transitionLoader.setAnimation(loaderPath)
    }

    private fun setBarrierMargin(layoutId: Int) {
        // The PDP transition shimmer gets a negative macro spacing as the barrier margin; any
        // other layout id gets dimen_16.
        val dimenResId = when(layoutId) {
            R.layout.shimmer_qd_pdp_transition -> R.dimen.sushi_spacing_macro_negative
            else -> R.dimen.dimen_16
        }
        binding.imageBarrier.setDpMargin(
            ResourceUtils.getDimensionPixelSize(dimenResId)
        )
    }

    fun setTransitionLoader(layoutId: Int?) {
        binding.run {
            if(layoutId != null) {
                setBarrierMargin(layoutId)
                shimmerView.setShimmerLayout(layoutId)
                // The start action makes the shimmer visible at alpha 0 just before the 100 ms
                // fade to full opacity. This way it fades in from transparent instead of starting
                // at whatever alpha it had before.
                shimmerView.animate().apply {
                    alpha(1f)
                    withStartAction {
                        shimmerView.visibility = VISIBLE
                        shimmerView.alpha = 0f
                    }
                    duration = 100L
                    start()
                }
            } else {
                // With no shimmer layout, only the loader animation is shown, and the shimmer's
                // visibility is left as it was.
                transitionLoader.visibility = VISIBLE
            }
        }
    }
}
