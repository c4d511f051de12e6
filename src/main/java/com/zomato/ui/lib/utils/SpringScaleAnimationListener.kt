/*
 * Chains a view Animation into a rebound spring scale-up: when the Animation starts, the helper's
 * callback gets onViewUpdated, and when it ends, the callback gets onViewShown and a new spring is
 * driven toward 1.0. Each spring update passes through SpringUpdateListener, which maps the spring
 * value onto the view's scaleX and scaleY and reports onViewHidden on any update whose value
 * equals exactly 1.0f. Exceptions thrown by the callbacks are logged and swallowed, so a failing
 * callback does not stop the chain.
 */
package com.zomato.ui.lib.utils

import android.view.View
import android.view.animation.Animation
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.zomato.ui.atomiclib.init.AtomicLibInit

class SpringScaleAnimationListener(val view: View, val callbackHolder: AnimationHelper) :
    Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        view.run {
            try {
                callbackHolder.callback?.onViewShown(this)
            } catch (e: Exception) {
                AtomicLibInit.logException(e)
            }
            // Drops the finished Animation so its transformation no longer applies on top of the
            // scale the spring now sets.
            clearAnimation()
            SpringSystem.create().apply {
                createSpring().apply {
                    setVelocity(1.0)
                    setEndValue(1.0)
                    setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(6.0, 5.0))
                    // this@run is the view here, because a bare this inside this block is the
                    // Spring.
                    addListener(SpringUpdateListener(this@run, callbackHolder))
                }
            }
        }
    }

    override fun onAnimationStart(animation: Animation) {
        try {
            callbackHolder.callback?.onViewUpdated(view)
        } catch (e: Exception) {
            AtomicLibInit.logException(e)
        }
    }

    private class SpringUpdateListener(
        private val view: View,
        private val callbackHolder: AnimationHelper
    ) : SimpleSpringListener() {
        override fun onSpringUpdate(spring: Spring) {
            val mappedValue = spring.currentValue.toFloat()
            // Scales from 0.7 at rest up to 1.0 once the spring reaches its end value
            val scaleAmount = 0.1f * mappedValue * mappedValue + (0.2f * mappedValue + 0.7f)
            view.scaleX = scaleAmount
            view.scaleY = scaleAmount
            try {
                if (mappedValue == 1.0f) {
                    callbackHolder.callback?.onViewHidden(view)
                }
            } catch (e: Exception) {
                AtomicLibInit.logException(e)
            }
        }
    }
}
