/*
 * ViewFlipper that starts and stops flipping with a LifecycleOwner's state once setLifeCycleOwner
 * registers it as an observer. Resume starts flipping, and pause and stop halt it. Destroy halts
 * it, unregisters and clears the owner.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ZViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewFlipper(context, attrs), LifecycleEventObserver {

    private var lifecycleOwner: LifecycleOwner? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> startFlipping()
            Lifecycle.Event.ON_STOP,
            Lifecycle.Event.ON_PAUSE,
            -> stopFlipping()
            Lifecycle.Event.ON_DESTROY -> {
                stopFlipping()
                // stop observing the owner's lifecycle
                lifecycleOwner?.lifecycle?.removeObserver(this)
                lifecycleOwner = null
            }
            else -> {}
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    // method to set the lifecycleOwner
    fun setLifeCycleOwner(owner: LifecycleOwner?) {
        // Unregisters from the previous owner first, so only one lifecycle drives the flipper; a
        // null owner just detaches. Adding to an owner that is already resumed delivers ON_RESUME
        // at once, which starts the flips.
        lifecycleOwner?.lifecycle?.removeObserver(this)

        this.lifecycleOwner = owner
        owner?.lifecycle?.addObserver(this)
    }
}
