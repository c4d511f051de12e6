/*
 * Inline extensions that fade a view's visibility change and show a short toast only while the
 * activity is alive.
 */
package com.zomato.android.zmediakit.utils

import android.app.Activity
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

inline fun View.setVisibilityWithFade(visibility: Int) {
    val fade = Fade()
    fade.duration = 400
    fade.addTarget(this)
    // The parent must be a ViewGroup. The transition animates the visibility change made on the
    // next line.
    TransitionManager.beginDelayedTransition(this.parent as ViewGroup, fade)
    this.visibility = visibility
}

inline fun Activity.showToast(message: String){
    if(!isFinishing && !isDestroyed) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
