package com.calvizo.consumerappsdk.ui.bottomnavbar.onboarding

import android.view.View
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.ZLottieAnimationViewStub
import com.calvizo.consumerappsdk.ui.bottomnavbar.BottomNavBar
import com.calvizo.consumerappsdk.ui.bottomnavbar.BottomNavCallbacks
import com.calvizo.consumerappsdk.ui.bottomnavbar.indicators.BottomNavBarIndicator
import com.daldelia.quickdelivery.config.response.OnBoardingConfig
import com.daldelia.quickdelivery.config.response.OnBoardingData

/**
 * Runs the bottom navigation onboarding of the home screen on the views that the host gives
 * (its [BottomNavOnboardingView]): [show] walks through the onboarding items, [hide] starts the
 * exit. A host without onboarding views gets none, and then nothing is shown.
 */
class BottomNavOnboardingController(host: BottomNavCallbacks, listener: Listener) {

    /**
     * Hears when the onboarding starts, shows an item and completes.
     */
    interface Listener : OnboardingController.OnboardingCallback

    /**
     * The views and data of the onboarding, as the home screen holds them.
     */
    interface BottomNavOnboardingView : OnboardingController.OnboardingViews

    /**
     * Stands for a host that has no onboarding views.
     */
    private object NoOnboardingView : BottomNavOnboardingView {
        override val onBoardingConfig: OnBoardingConfig? = null
        override val onBoardingView: ZLottieAnimationViewStub? = null
        override val indicator: BottomNavBarIndicator? = null
        override val crossIconView: CalvizoIconView? = null
        override val backdropView: View? = null
        override val navigationBar: BottomNavBar? = null
        override val itemsOnBoardingList: List<OnBoardingData>? = null
    }

    val view: BottomNavOnboardingView = host as? BottomNavOnboardingView ?: NoOnboardingView

    private val controller = OnboardingController(view, listener)
    private val listener: Listener = listener
    private var isShowing = false

    /**
     * Starts the onboarding from its first item; does nothing without items or a view to play
     * them in, or while it runs already.
     */
    fun show() {
        val items = view.itemsOnBoardingList
        if (isShowing || items.isNullOrEmpty() || view.onBoardingView == null) return
        isShowing = true
        controller.active = true
        controller.dataIterator = items.listIterator()
        listener.onStart()
        controller.showNext()
    }

    /**
     * Ends the onboarding through its exit screen or animation; the exit animation tells the
     * listener when it completed.
     */
    fun hide() {
        if (!isShowing) return
        isShowing = false
        controller.startExitFlow()
        controller.active = false
    }
}
