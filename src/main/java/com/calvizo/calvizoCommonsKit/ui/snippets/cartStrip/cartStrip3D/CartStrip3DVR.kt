/*
 * Renders CartStrip3DData as a CartStrip3D in a snippet list and turns partial-update payloads
 * into calls on that view. createView hands the listener to each strip as its interaction handler,
 * and bindPayload dispatches on the payload's type. Add-first-product sets the animate flag and
 * lottie data before setData, so both are in place when the data is bound. Add, remove-item and
 * remove-strip payloads pass their work to runAnimationsThen together with the animations
 * currently running on the view. Payloads of any other type go to the base renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddFabData
import com.calvizo.calvizoCommonsKit.ui.helper.AnimationFlags
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1ActionHandler
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripUpdateData
import com.calvizo.calvizoCommonsKit.utils.eta.UpdateCheckoutEta
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.Serializable

class CartStrip3DVR(val listener: CartStrip3DListener) :
    BaseSnippetRenderer<CartStrip3DData, CartStrip3D>(CartStrip3DData::class.java) {

    /**
     * Payloads are Serializable so they can travel with list diff updates; each subtype selects
     * one branch in bindPayload.
     */
    sealed class CartStrip3DPayload : Serializable {
        class AddFirstProduct(val data: CartStripUpdateData) : CartStrip3DPayload()
        class AddUniqueProduct(val data: CartStripUpdateData) : CartStrip3DPayload()
        class RemoveItem(val data: CartStripUpdateData) : CartStrip3DPayload()
        data object RemoveCartStrip : CartStrip3DPayload()
        class UpdateCount(val data: CartStripUpdateData? = null) : CartStrip3DPayload()
    }

    override fun createView(parent: ViewGroup): CartStrip3D {
        // Every strip created by one renderer shares the same CartStrip3DListener as its
        // interaction handler.
        return CartStrip3D(parent.context, interactionHandler = listener)
    }

    override fun bindPayload(
        view: CartStrip3D,
        data: CartStrip3DData,
        payload: Any
    ) {
        when (payload) {
            is CartStrip3DPayload.AddFirstProduct -> {
                val oldAnimationData = payload.data
                val animate = oldAnimationData.shouldAnimate
                val lottieData = oldAnimationData.cartStripLottieData
                view.canAnimate = animate
                view.lottieData = lottieData
                view.setData(data)
            }

            else -> {
                // The running animations are read once, before the inner dispatch, and the same
                // collection is handed to whichever runAnimationsThen call follows.
                val currentRunningAnimations = view.runningAnimations
                when (payload) {
                    is CartStrip3DPayload.AddUniqueProduct -> {
                        val oldAnimationData = payload.data
                        view.runAnimationsThen(currentRunningAnimations) {
                            view.onItemAdded(oldAnimationData)
                        }
                    }

                    is CartStrip3DPayload.RemoveCartStrip -> {
                        // The exit animation goes through CartStrip3DAction type 2. Lottie views
                        // are cleared and the global AnimationFlags switch is turned off straight
                        // after runAnimationsThen returns.
                        view.runAnimationsThen(currentRunningAnimations) { CartStrip3DAction(view, 2).invoke() }
                        view.clearLottieViews()
                        AnimationFlags.enabled = false
                    }

                    is CartStrip3DPayload.RemoveItem -> {
                        val oldAnimationData = payload.data
                        view.runAnimationsThen(currentRunningAnimations) {
                            view.onItemRemoved(oldAnimationData)
                        }
                        // Lottie views are cleared right after the removal is handed to
                        // runAnimationsThen.
                        view.clearLottieViews()
                    }

                    is CartStrip3DPayload.UpdateCount -> {
                        val oldAnimationData = payload.data
                        val cartImages = oldAnimationData?.cartImages
                        // The initial image is set up only when the update carries a non-empty
                        // image list. Null payload data or an empty list only refreshes the
                        // quantity text.
                        if (cartImages != null && cartImages.isNotEmpty()) {
                            view.setupInitialImage()
                        }
                        view.updateQuantityText()
                    }

                    is AddFabData -> {
                        val fabData = payload.fabData
                        // A payload without fab data changes nothing. Otherwise the data is stored
                        // on the strip's data when that exists, bound to the fab, and the fab
                        // shadow is shown.
                        if (fabData != null) {
                            view.stripData?.fabData = fabData
                            val binding = view.binding
                            val fab = binding.fab
                            // Nudge the fab slightly so it overlaps the strip's corner
                            fab.translationX = -3f
                            fab.translationY = -6f
                            // The fab is bound with BStoriesSnippetType1ActionHandler type 3,
                            // built from the fab data and the fab view itself.
                            fab.setData(BStoriesSnippetType1ActionHandler(3, fabData, fab))
                            binding.fabShadow.visibility = View.VISIBLE
                            val provider = AtomicLibInit.createTrackingProvider()
                            // The fab impression is tracked only when AtomicLibInit returns a
                            // provider, which is then used as an AnalyticsTrackingProvider.
                            if (provider != null) {
                                (provider as AnalyticsTrackingProvider).trackFabImpression(fabData)
                            }
                        }
                    }

                    is UpdateCheckoutEta -> {
                        // A checkout ETA update only refreshes the ETA ticker; the strip data is
                        // not rebound.
                        view.updateEtaTicker()
                    }

                    else -> super.bindPayload(view, data, payload)
                }
            }
        }
    }
}
