/*
 * Supplies parameterless callbacks for FragmentLogin through Function0, with caseIndex choosing
 * the action. Most branches run only when the fragment is resumed or at least CREATED, and then
 * return Unit. Case 0 returns the resumed flag, and case 2 returns the "source" argument, so
 * callers must know which case they built to use the Any? result. Case 1 detects that the keyboard
 * has opened from the visible window frame and starts a one-time slide animation. Case 6 reveals
 * the login button overlay and tracks its impression.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.animation.ValueAnimator
import android.graphics.Rect
import androidx.camera.view.MergedAnimatorUpdateListener
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.calvizo.calvizoCommonsKit.utils.extensions.isFragmentAtLeast
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.utils.extensions.setRoundedBackground
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.zomato.commons.helpers.ResourceUtils
import payments.zomato.paymentkit.ui.setBottomMargin

class LoginFragmentAction(val fragment: FragmentLogin, val caseIndex: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return with(fragment) {
            when (caseIndex) {
                0 -> {

                    // Returns the Boolean resumed state, boxed as Any?.
                    isInResumedState()
                }
                1 -> {

                    if (isInResumedState()) {
                        val rect = Rect()
                        val view = binding.rootView
                        val rootLayout = binding.rootView
                        val metrics = rootLayout.context.resources.displayMetrics
                        view.getWindowVisibleDisplayFrame(rect)
                        // Example: with heightPixels 2000 and a visible frame of 1200, heightDiff
                        // is 800, which exceeds 300 (15%), so the keyboard counts as open. A frame
                        // of 1900 gives 100 and does nothing.
                        val heightDiff = metrics.heightPixels - rect.height()
                        // The keyboard counts as open once it covers more than 15% of the screen height
                        if (heightDiff.toDouble() > metrics.heightPixels * 0.15 && !isStarted) {
                            val animDist = ResourceUtils.getDimensionPixelSize(R.dimen.qd_negative_90)
                            // The end value is qd_negative_90 plus dimen_0 when the title text is
                            // visible, otherwise plus dimen_24.
                            valueAnimator = ValueAnimator.ofInt(0, animDist+
                                    if (binding.overlayContent.titleText.isVisible) ResourceUtils.getDimensionPixelSize(
                                R.dimen.dimen_0) else ResourceUtils.getDimensionPixelSize(
                                R.dimen.dimen_24))?.apply {
                                // The animation lasts 80 ms.
                                duration = 80
                                addUpdateListener(MergedAnimatorUpdateListener(fragment, 12))
                            }
                            isStarted = true
                            valueAnimator?.start()
                            binding.animation.playAnimation()
                            // lottieProgress records the progress read immediately after
                            // playAnimation starts.
                            lottieProgress = binding.animation.progress
                            setBottomMargin(ResourceUtils.getDimension(R.dimen.dimen_24), binding.overlayContent.textOne)
                        }
                    }
                    Unit
                    
                }
                2 -> {

                    // Returns null when there are no arguments or no "source" key.
                    arguments?.getString("source")
                }
                3 -> {

                    trackSendOtpTapped()
                    Unit
                }
                4 -> {

                    // Calls that arrive before the fragment reaches CREATED do nothing.
                    if (isFragmentAtLeast(Lifecycle.State.CREATED)) {
                        isSetupDone = false
                        hideLoadingOverlay()
                    }
                    Unit
                }
                5 -> {

                    if (isFragmentAtLeast(Lifecycle.State.CREATED)) {
                        detectLocationIfAppLaunch()
                    }
                    Unit
                }
                6 -> {

                    if (isFragmentAtLeast(Lifecycle.State.CREATED)) {
                        // Show the login button and the related ui elements in overlay
                        if (!binding.overlayContent.container.isVisible || !binding.footer.root.isVisible) {
                            // The impression is tracked only when the container or the footer was
                            // hidden before this call, so repeated calls while both are shown send
                            // no duplicates.
                            ImpressionAnalytics.trackEvent(hashMapOf("event_name" to "Zomato Login Shown"))
                        }
                        // Taps on the container are routed to ClickHandler case 3.
                        binding.overlayContent.container.setOnClickListener(ClickHandler(fragment, 3))
                        binding.overlayContent.container.isVisible = true
                        binding.footer.root.isVisible = true
                        binding.overlayContent.textThree.isVisible = true
                        binding.overlayContent.titleText.isVisible = true
                        setBottomMargin(
                            ResourceUtils.getDimension(R.dimen.sushi_spacing_base),
                            binding.overlayContent.textOne
                        )

                        // Red 500 is given twice and red 600 once, with corners rounded by
                        // sushi_spacing_base.
                        binding.overlayContent.container.setRoundedBackground(
                            ResourceUtils.getColor(R.color.sushi_red_500),
                            ResourceUtils.getColor(R.color.sushi_red_500),
                            ResourceUtils.getColor(R.color.sushi_red_600),
                            ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                        )
                        binding.overlayContent.image.setImageDrawable(
                            ResourceUtils.getDrawable(R.drawable.zomato)
                        )
                    }
                    Unit
                    
                }
                else -> {
                    // Every caseIndex not listed above returns the screen to phone input.
                    if (isFragmentAtLeast(Lifecycle.State.CREATED)) {
                        showPhoneInputState()
                    }
                    Unit
                }
            }
        }
    }
}
