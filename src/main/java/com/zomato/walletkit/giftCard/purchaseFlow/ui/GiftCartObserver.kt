/*
 * Applies one kind of value posted to the gift cart screen to the fragment it holds, and the
 * integer type picks the reaction. Type 0 sets overlay data, 1 shows or hides the cart button, 2
 * opens the no-CVV flow, 3 schedules a delayed task, 4 and 5 ask the view model to refresh, and
 * any other type starts an activity for a result. Instances share the fragment's isSubmitting and
 * pendingHandler fields. Each value must have the class its branch casts to, or the cast throws.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.Event
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TaskRunnable
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCartButtonData
import com.zomato.walletkit.R
import payments.zomato.paymentkit.common.SharedHolder
import payments.zomato.paymentkit.models.NoCvvDetailsData

@Suppress("UNUSED_EXPRESSION", "UNCHECKED_CAST")
class GiftCartObserver(val fragment: GiftCartFragment, val type: Int) : ValueObserver<Any?> {
    /**
     * Each call runs one branch only, chosen by the constructor's type, so a single observer
     * instance always handles the same kind of value.
     */
    override fun onChanged(value: Any?) {
        when(type) {
            0 -> {
                (fragment.overlay as BaseNitroOverlay<NitroOverlayData>).setItem(value as NitroOverlayData)
                // Any non-zero horizontalOffset hides the cart button, and exactly 1 also redraws
                // the list. For example, 1 hides and notifies, 2 only hides, and 0 does neither.
                if (value.horizontalOffset != 0) {
                    fragment.cartButtonContainer?.visibility = View.GONE
                }
                if (value.horizontalOffset == 1) {
                    fragment.adapter.notifyDataSetChanged()
                }
            }
            // A non-null value shows and binds the cart button, and null hides it.
            1 -> {
                if (value != null) {
                    fragment.cartButtonContainer?.visibility = View.VISIBLE
                    fragment.cartButton?.bindData(value as GenericCartButtonData)
                    // isSubmitting makes the slide-in animation play only once per showing, so
                    // repeated non-null values just rebind without animating again.
                    if (!fragment.isSubmitting) {
                        fragment.isSubmitting = true
                        val animation = AnimationUtils.loadAnimation(
                            fragment.cartButtonContainer?.context,
                            R.anim.item_animation_slide_from_bottom
                        )
                        fragment.cartButtonContainer?.startAnimation(animation)
                    }
                    (value as GenericCartButtonData).cartButtonMessage?.text?.length
                } else {
                    fragment.cartButtonContainer?.visibility = View.GONE
                    // Resetting the flag lets the next non-null value play the slide-in animation
                    // again.
                    fragment.isSubmitting = false
                }
            }
            // A null value does nothing. The isAdded and activity-state checks keep the child
            // fragment manager from being used after the fragment is detached or its activity is
            // closing.
            2 -> {
                val data = value as NoCvvDetailsData?
                if (data != null && fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        SharedHolder.showNoCvvFragment(
                            fragment,
                            fragment.childFragmentManager,
                            data,
                            fragment.noCvvFlowContainer
                        )
                    }
                }
            }
            // The handler is created only when pendingHandler is null and then reused. Handler()
            // binds to the looper of the thread running this observer.
            3 -> {
                fragment.pendingHandler ?: run {
                    fragment.pendingHandler = Handler()
                }
                // TaskRunnable receives the fragment and the code 11, and runs after 1000 ms.
                fragment.pendingHandler?.postDelayed(TaskRunnable(fragment, 11), 1000)
            }
            // Refreshes with no refresh data, then logs the analytics event.
            4 -> {
                fragment.viewModel?.handleRefresh(null)
                val builder = AnalyticsEvent2.builder()
                builder.eventName = "GiftCardCartProfileUpdated"
                Jumbo.trackEvent(builder.build())
            }
            5 -> {
                // The value must be an Event. If its data is not a GenericRefreshData, the as?
                // cast turns it into null.
                fragment.viewModel?.handleRefresh((value as Event).data as? GenericRefreshData)
            }
            else -> {
                // The pair's first item must be an Intent, and its second can be any Number used
                // as the request code. For example, Pair(intent, 101L) gives request code 101. The
                // same lifecycle guards as type 2 apply.
                val pair = value as Pair<*, *>?
                if (pair != null && fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        fragment.startActivityForResult(
                            pair.first as Intent,
                            (pair.second as Number).toInt()
                        )
                    }
                }
            }
        }
    }
}
