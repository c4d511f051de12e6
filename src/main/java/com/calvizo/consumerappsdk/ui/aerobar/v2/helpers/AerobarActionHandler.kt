/*
 * Turns aerobar user events (rating chosen, init, body click, left or right CTA tap) into actions
 * run by ActionManager on the top activity, and records each tap with AeroBarTracker. A tap path
 * sends a deeplink when one is present, then records the tap using that CTA's ignoreMaxCount and
 * ignoreOnCoolDown flags. It then calls dismissCtaFlag with item.maxShowCount?.tap, or null when
 * there is none. onClickAction forwards to onItemClick, and both body paths end in updateBodyCta.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2.helpers

import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.consumerappsdk.ui.aerobar.v2.AeroBarManager
import com.calvizo.consumerappsdk.ui.aerobar.v2.interfaces.AerobarEventListener
import com.calvizo.consumerappsdk.ui.aerobar.v2.models.AeroBarData
import com.calvizo.consumerappsdk.ui.aerobar.v2.models.AerobarItem
import com.daldelia.quickdelivery.base.action.ActionManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData

class AerobarActionHandler(val item: AerobarItem) : AerobarEventListener {

    override fun onRatingSelected(data: AeroBarData?, rating: Int) {
        data?.deeplink?.run {
            val activity = AeroBarManager.getTopActivity()
            // When the top activity is invalid the deeplink is dropped, but the tap is still
            // recorded below because updateBodyCta sits outside this check.
            if (!CommonUtils.isActivityInvalid(activity)) {
                ActionManager.handleAction(activity, ActionItemData(
                                "deeplink", DeeplinkActionData(this + "&rating=" + rating, null, null, null, null),
                                Int.MIN_VALUE, null, null, Int.MAX_VALUE
                        )
                )
            }
            
            updateBodyCta(data)
        }
        
        // When both deeplink and clickAction are set, the body tap is recorded once, by the deeplink branch.
        data?.clickAction?.run {
            // Actions mapped to this rating run before clickAction itself; a rating with no map
            // entry runs only clickAction.
            data.aerobarRatingData?.ratingActionMap?.get(rating)?.forEach {
                ActionManager.handleAction(AeroBarManager.getTopActivity(), it)
            }
            ActionManager.handleAction(AeroBarManager.getTopActivity(), this)
            
            if (data.deeplink == null) updateBodyCta(data)
        }
    }
    
    override fun onInitActions(data: AeroBarData?) {
        data?.initActions?.forEach {
            ActionManager.handleAction(AeroBarManager.getTopActivity(), it)
        }
    }
    
    override fun onClickAction(data: AeroBarData?) {
        onItemClick(data)
    }
    
    override fun onRightCtaClick(data: AeroBarData?) {
        val rightDeeplink = data?.rightDeeplink
    
        // Comparing with true turns a missing cta2 or a null flag into false.
        val ignoreMaxLimit = data?.cta2?.ignoreMaxCount == true
        val ignoreCoolDownLimit = data?.cta2?.ignoreOnCoolDown == true
        if (rightDeeplink?.isNotEmpty() == true) {
            AerobarHelper.sendDeeplink(data)
        }
    
        AeroBarTracker.recordTap(data, ignoreMaxLimit, ignoreCoolDownLimit)
        // The elvis branch passes null when maxShowCount or its tap value is missing.
        item.maxShowCount?.tap?.let {
            AeroBarTracker.dismissCtaFlag(data?.cta2, data, it)
        } ?: AeroBarTracker.dismissCtaFlag(data?.cta2, data, null)
    }
    
    override fun onLeftCtaClick(data: AeroBarData?) {
        val leftDeeplink = data?.leftDeeplink
        if (leftDeeplink?.isNotEmpty() == true) {
            AerobarHelper.sendDeeplink(data)
        }
    
        // Unlike the right CTA, these flags stay nullable Booleans and are passed on without
        // defaulting to false.
        val ignoreMaxLimit = data?.cta1?.ignoreMaxCount
        val ignoreCoolDownLimit = data?.cta1?.ignoreOnCoolDown
        AeroBarTracker.recordTap(data, ignoreMaxLimit, ignoreCoolDownLimit)
        item.maxShowCount?.tap?.let {
            AeroBarTracker.dismissCtaFlag(data?.cta1, data, it)
        } ?: AeroBarTracker.dismissCtaFlag(data?.cta1, data, null)
    }
    
    override fun onItemClick(data: AeroBarData?) {
        data?.run {
            AerobarHelper.sendDeeplink(this)
            // A body click can fire both the deeplink and clickAction, and then records one tap.
            clickAction?.run { ActionManager.handleAction(AeroBarManager.getTopActivity(), this) }
    
            updateBodyCta(data)
        }
    }
    
    /**
     * Records a body tap using the body CTA's limit flags and clears its flag with the item's tap
     * limit.
     */
    fun updateBodyCta(data: AeroBarData) {
        val ignoreMaxLimit = data.body?.ignoreMaxCount == true
        val ignoreCoolDownLimit = data.body?.ignoreOnCoolDown == true
        AeroBarTracker.recordTap(data, ignoreMaxLimit, ignoreCoolDownLimit)
        item.maxShowCount?.tap?.let {
            AeroBarTracker.dismissCtaFlag(data.body, data, it)
        } ?: AeroBarTracker.dismissCtaFlag(data.body, data, null)
    }
}
