/*
 * Drives the bottom navigation onboarding sequence: it steps through onboarding items, binds each
 * to the Lottie view stub and cross icon, and ends with an optional exit item and an exit
 * animation. Listeners in this package hold the controller and compare currentData with entry and
 * exit data to choose the next step. playExitAnimation clears the state and reports completion,
 * after which showNext does nothing.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar.onboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimationHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.ZLottieAnimationViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.ActionHandler2
import com.calvizo.consumerappsdk.ui.bottomnavbar.BottomNavBar
import com.calvizo.consumerappsdk.ui.bottomnavbar.indicators.BottomNavBarIndicator
import com.calvizo.consumerappsdk.ui.bottomnavbar.indicators.IndicatorInvalidateAction
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.config.response.OnBoardingConfig
import com.daldelia.quickdelivery.config.response.OnBoardingData
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class OnboardingController(
    val onBoardingElements: OnboardingViews,
    val callback: OnboardingCallback
) {
    /**
     * All views and data are nullable, and each access in this package uses safe calls, so a
     * missing element just skips its update.
     */
    interface OnboardingViews {
        val onBoardingConfig: OnBoardingConfig?
        val onBoardingView: ZLottieAnimationViewStub?
        val indicator: BottomNavBarIndicator?
        val crossIconView: CalvizoIconView?
        val backdropView: View?
        val navigationBar: BottomNavBar?
        val itemsOnBoardingList: List<OnBoardingData>?

    }

    interface OnboardingCallback {
        fun onStart()
        fun onComplete()
        fun onItemShown(id: String?);
    }

    /**
     * Read by the composition listener and the click action to choose between entry, next and exit
     * steps; reset to null when the exit ends.
     */
    var currentData: OnBoardingData? = null
    /**
     * showNext does nothing while this is null; it is cleared when the exit animation ends.
     */
    var dataIterator: ListIterator<OnBoardingData>? = null
    /**
     * Set false at the end of the exit animation so later showNext calls are ignored.
     */
    var active: Boolean = true

    fun startExitFlow() {
        // Merges ids already stored under the preference key with every id in the item list, so
        // the stored set only grows; a missing stored set counts as empty.
        val onboardingShownItems = mutableSetOf<String>()
        val preferences =
            PreferencesManager.getDatabaseManager().getStringSet(
                "shown_bottom_navigation_onboarding_list",
                null
            )
                ?: setOf()
        onboardingShownItems.addAll(preferences)
        onboardingShownItems.addAll(onBoardingElements.itemsOnBoardingList?.map { it.id } ?: listOf())
        PreferencesManager.getDatabaseManager().putStringSet(
            "shown_bottom_navigation_onboarding_list",
            onboardingShownItems
        )
        val exitData = onBoardingElements.onBoardingConfig?.exitData
        // With exit data, the exit item is shown first and its click later plays the exit through
        // OnboardingClickAction; without it the exit plays at once.
        if (exitData != null) {
            currentData = exitData
            bindData(exitData)
        } else {
            playExitAnimation()
        }
    }

    fun getEntryData(): OnBoardingData? {
        // Configured entry data wins; otherwise the list's item at index 0 is used, looked up with
        // CommonUtils.getOrNull.
        return onBoardingElements.onBoardingConfig?.entryData
            ?: CommonUtils.getOrNull(0, onBoardingElements.itemsOnBoardingList)
    }

    fun bindData(data: OnBoardingData?) {
        onBoardingElements.crossIconView?.bindIconView(data?.crossIcon)
        onBoardingElements.onBoardingView?.setData(ActionHandler2(20, this, data))
    }

    fun playExitAnimation() {

        val panel = ValueAnimator.ofFloat(0f, 1000f).apply {
            addListener(OnboardingHideListener(this@OnboardingController))
            addUpdateListener(OnboardingAnimationUpdateListener(this@OnboardingController, ANIMATION_ONBOARDING_VIEW))
            duration = 500
        }

        val backdrop = ValueAnimator.ofFloat(1f, 0f).apply {
            addListener(BackdropHideListener(this@OnboardingController))
            addUpdateListener(OnboardingAnimationUpdateListener(this@OnboardingController, ANIMATION_BACKDROP_FADE_OUT))
            duration = 500
        }

        // Null when there is no indicator or marker; listOfNotNull below then drops it so only the
        // panel and backdrop play.
        val markerExpansion = onBoardingElements.indicator?.run {
            onboardingMarker?.animateRange(
                1,
                0,
                IndicatorInvalidateAction(this, 0)
            )
        }

        listOfNotNull(panel, backdrop, markerExpansion)
            .let { ViewAnimationHelper.playTogether(it) }
            .apply {
                addListener(object : AnimatorListenerAdapter() {
                    // Runs once all exit animators end: clears the iterator and current item, then
                    // reports completion and an item id of null, in that order.
                    override fun onAnimationEnd(animation: Animator) {
                        active = false
                        onBoardingElements.navigationBar?.onBoardingActive = false
                        onBoardingElements.indicator?.setOnBoardingActive(false)
                        dataIterator = null
                        currentData = null
                        callback.onComplete()
                        callback.onItemShown(null)
                    }
                })
                start()
            }
    }

    fun showNext() {
        val iterator = dataIterator
        if (iterator != null && active) {
            // When the iterator is exhausted, the exit flow starts instead of another item.
            if (iterator.hasNext()) {
                iterator.next().run {
                    currentData = this
                    if (this != null) {
                        callback.onItemShown(this?.id)
                        onBoardingElements.crossIconView?.bindIconView(this?.crossIcon)
                        bindData(currentData)
                    }
                }
            } else {
                startExitFlow()
            }
        }
    }

    companion object {
        /**
         * If the view is not already at progress 1 its speed is first reversed. Progress is then
         * reset to 0, and onEnd is registered before playback starts. A null view skips onEnd
         * completely.
         */
        fun reverseThen(view: ZLottieAnimationView?, onEnd: () -> Unit) {
            if (view == null) return
            if (view.progress != 1f) {
                view.reverseAnimationSpeed()
            }
            view.run {
                progress = 0f
                // Drops listeners from earlier calls so only this onEnd fires when playback ends.
                removeAllAnimatorListeners()
                addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onEnd()
                    }
                })
                playAnimation()
            }

        }
    }
}
