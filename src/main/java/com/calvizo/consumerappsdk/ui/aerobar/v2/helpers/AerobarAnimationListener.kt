/*
 * Listens to the aerobar's show animation on a home activity. At start it posts an
 * AeroBarAboutToShowNotifier to run 150 ms later. At end it gives the container's first child a
 * bottom margin equal to the aerobar height, so that content sits above the bar. It then schedules
 * a visibility refresh with visible set to true.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2.helpers

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.calvizo.consumerappsdk.ui.aerobar.AeroBarAboutToShowNotifier
import com.calvizo.consumerappsdk.ui.aerobar.v2.AeroBarManager
import com.calvizo.consumerappsdk.ui.screens.home.view.BaseHomeActivity

class AerobarAnimationListener(val activity: BaseHomeActivity, val container: FrameLayout) :
    Animator.AnimatorListener {
    
    override fun onAnimationEnd(animation: Animator) {
        val target = container.getChildAt(0)
        // An empty container gets no margin change, but the refresh below is still scheduled.
        if (target != null) {
            // The cast requires the child to carry FrameLayout.LayoutParams; assigning them back
            // makes the view lay out again.
            val layoutParams = target.layoutParams as FrameLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, AeroBarManager.getAerobarHeight())
            target.layoutParams = layoutParams
        }
    
        AerobarHelper.scheduleRefresh(activity, true)
    }
    
    override fun onAnimationRepeat(animation: Animator) {}
    
    override fun onAnimationCancel(animation: Animator) {}
    
    override fun onAnimationStart(animation: Animator) {
        Handler(Looper.getMainLooper()).postDelayed(AeroBarAboutToShowNotifier(activity, 1), 150)
    }
}
