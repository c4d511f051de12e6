package com.calvizo.base.core.extensions

import android.app.Activity
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** A key-press haptic on this view, even when the view had haptics turned off. */
fun View.performHapticClick() {
    isHapticFeedbackEnabled = true
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

/** Binds [text] with the view's default styling and no minimum line count. */
fun CalvizoTextView.bindTextDataConfig(text: ZTextData?) {
    bindTextData(text, null)
}

/** Binds [textData] styled as the text [type]. */
fun CalvizoTextView.bindTextDataOfType(textData: TextData?, type: Int) {
    bindTextData(ZTextData.Companion.create(type, textData), null)
}

/**
 * Shows [data] on this icon view; without data the view takes [visibilityIfEmpty] (GONE unless
 * told otherwise).
 */
fun CalvizoIconView.bindIconData(data: IconData?, visibilityIfEmpty: Int = View.GONE) {
    if (data == null) {
        visibility = visibilityIfEmpty
    } else {
        visibility = View.VISIBLE
        setIconData(data)
    }
}

/** Sets the status bar to [color], with dark icons when [lightAppearance]. */
fun FragmentActivity.applyStatusBarColor(color: Int, lightAppearance: Boolean) {
    setStatusBarColor(color, lightAppearance)
}

/** True when there is no activity, or it is finishing or destroyed. */
fun isFinishingOrDestroyed(activity: Activity?): Boolean =
    activity == null || activity.isFinishing || activity.isDestroyed

/**
 * Delivers the next value to [onValue] once, then stops observing; the observer also ends with
 * [owner]'s lifecycle.
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, onValue: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            onValue(value)
        }
    })
}
