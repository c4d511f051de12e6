/*
 * Routes a click on an aerobar view to the matching AerobarEventListener callback and logs an
 * analytics click through the view holder. The branch is fixed at construction by actionType. The
 * two three-argument constructors differ only in parameter order and set it to 0 or 6, while the
 * four-argument one takes it directly. With a null listener no callback runs and no click is
 * tracked. Type 2 still does its glowing-choice preference and animator work in that case.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2

import android.view.View
import com.calvizo.consumerappsdk.ui.aerobar.v2.animation.GlowingChoicesConfig
import com.calvizo.consumerappsdk.ui.aerobar.v2.interfaces.AerobarEventListener
import com.calvizo.consumerappsdk.ui.aerobar.v2.models.AeroBarData
import com.calvizo.preferences.PreferencesManager
import timber.log.Timber
import java.util.concurrent.TimeUnit

class AeroBarClickListener : View.OnClickListener {
    val listener: AerobarEventListener?
    val data: AeroBarData
    /**
     * Selects the branch in onClick: values 0 through 5 each have a branch, and any other value
     * falls to the tappable-body branch.
     */
    val actionType: Int
    val holder: AeroBarViewHolder

    constructor(holder: AeroBarViewHolder, listener: AerobarEventListener?, data: AeroBarData, actionType: Int) {
        this.actionType = actionType
        this.holder = holder
        this.listener = listener
        this.data = data
    }

    /**
     * Sets actionType to 0, so a click calls onItemClick with source cta1.
     */
    constructor(listener: AerobarEventListener?, data: AeroBarData, holder: AeroBarViewHolder) {
        this.listener = listener
        this.data = data
        actionType = 0
        this.holder = holder
    }

    /**
     * Takes the same arguments as the constructor above in another order but sets actionType 6.
     * That reaches the else branch, which calls onItemClick with source body only when
     * data.isCompleteAeroBarTappable.
     */
    constructor(data: AeroBarData, listener: AerobarEventListener?, holder: AeroBarViewHolder) {
        this.data = data
        this.listener = listener
        actionType = 6
        this.holder = holder
    }

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                listener?.let {
                    it.onItemClick(data)
                    holder.trackClick("cta1")
                }
            }
            1 -> {
                listener?.let {
                    it.onLeftCtaClick(data)
                    holder.trackClick("cta1")
                }
            }
            2 -> {
                val lastCartOpenedAt = holder.lastCartOpenedAt
                // True only when a cart-open time was stored and at least
                // glowingChoicesInactiveDelay whole seconds have passed. For example, 90000 ms ago
                // gives 90 s, so with a delay of 60 this is true.
                val isGlowingChoiceActive = ((lastCartOpenedAt != 0L) && ((TimeUnit.MILLISECONDS.toSeconds((System.currentTimeMillis() - lastCartOpenedAt)) >=
                        GlowingChoicesConfig.glowingChoicesInactiveDelay)))
                // Resetting to 0 makes the check false on later clicks until a new time is stored.
                if (isGlowingChoiceActive) holder.lastCartOpenedAt = 0

                // If the preference write throws, the id removal and the cancel are both skipped.
                // A failure inside the inner removal is logged, and the cancel still runs.
                val animator = holder.pulseAnimator
                //Disable glowing choices on click.
                try { PreferencesManager.getAppStoreManager(PreferencesManager.getInstance()).putLong(System.currentTimeMillis(), "aerobar_view_cart")
                    try { GlowingChoicesConfig.pendingSeenIds.apply { if (contains("aerobar_view_cart")) remove("aerobar_view_cart") } }
                    catch (ex: Exception) { Timber.d(ex) }
                    animator?.cancel() } catch (ex: Exception) { Timber.d(ex) }


                listener?.let {
                    it.onLeftCtaClick(data)
                    holder.trackClick("cta1")
                }
            }
            3 -> {
                listener?.let {
                    it.onLeftCtaClick(data)
                    holder.trackClick("cta1")
                }
            }
            4 -> {
                listener?.let {
                    it.onRightCtaClick(data)
                    holder.trackClick("cta2")
                }
            }
            // Calls the right CTA callback like type 4, but records the click source as cta1.
            5 -> {
                listener?.let {
                    it.onRightCtaClick(data)
                    holder.trackClick("cta1")
                }
            }
            else -> if (data.isCompleteAeroBarTappable) {
                listener?.let {
                    it.onItemClick(data)
                    holder.trackClick("body")
                }
            }
        }
    }
}
