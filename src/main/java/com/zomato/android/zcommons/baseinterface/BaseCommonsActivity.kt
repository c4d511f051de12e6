/*
 * Base activity that gives a BackPressHandler first claim on back presses, adds a callback to the
 * shared UserLoggedInRegistry when the activity implements ResultCallback, and reports keyboard
 * show and hide through an ActionListener. One field holds the keyboard layout listener:
 * setKeyboardListener replaces it, onStop detaches it from the decor view's tree observer, and
 * onResume attaches it again. The registry callback is added in onCreate and removed in onDestroy,
 * so it lives only as long as the activity.
 */
package com.zomato.android.zcommons.baseinterface

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * Base activity of the commons library. It handles back presses, registers a user-login callback
 * and reports keyboard visibility changes.
 * */

open class BaseCommonsActivity : BaseActivity() {

    open var notShownYet: Boolean = true

    /**
     * Stays null until setKeyboardListener receives a non-null ActionListener.
     */
    private var onGlobalLayoutListener: OnGlobalLayoutListener? = null

    open val onBackPressedListener: View.OnClickListener get() = View.OnClickListener { onBackPressed() }

    open val containerIdForAeroBar: Int? get() = android.R.id.content

    private var userLoggedInCallBack: UserActionMarker? = null

    private var userLoggedInFlag: Boolean = false

    /**
     * Handles the back press, giving a [BackPressHandler] the first chance to consume it.
     * */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

        if (this is BackPressHandler) {
            // A true return means the handler consumed the press, so the default back handling is
            // skipped.
            if (onBackPress()) return
        }

        try {
            // An IllegalStateException from the default handling is logged instead of crashing the
            // activity.
            super.onBackPressed()
        } catch (ex: IllegalStateException) {
            AtomicLibInit.logException(ex)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this is ResultCallback) {
            userLoggedInCallBack = UserLoggedInCallbackImpl()
            // addIfAbsent keeps the same callback from being registered twice.
            UserLoggedInRegistry.getInstance().callbacks.addIfAbsent(userLoggedInCallBack ?: return)
        }
    }

    /**
     * This is a nested class, not an inner one, so the registry entry holds no reference to the
     * activity.
     */
    class UserLoggedInCallbackImpl : UserActionMarker {}

    override fun onDestroy() {
        userLoggedInCallBack?.let {
            UserLoggedInRegistry.getInstance().callbacks.remove(it)
            userLoggedInCallBack = null
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-attaches the keyboard layout listener that onStop detached.
        onGlobalLayoutListener?.let {
            // Removing before adding keeps the listener from being registered twice if onStop did
            // not run in between.
            removeGlobalLayoutListener(it)
            window.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(it)
        }
        if (userLoggedInFlag) {
            userLoggedInFlag = false
            (this as ResultCallback).onRetry()
        }
    }

    override fun onStop() {
        removeGlobalLayoutListener(onGlobalLayoutListener)
        super.onStop()
    }

    /**
     * This method is used to register the keyboard listener.
     * */
    open fun setKeyboardListener(keyboardListener: ActionListener?) {
        setKeyboardListener(keyboardListener, onGlobalLayoutListener)
    }

    /**
     * This method is used to register the keyboard listener.
     * */
    open fun setKeyboardListener(
        keyboardListener: ActionListener?,
        onGlobalLayoutListener: OnGlobalLayoutListener?
    ) {
        if (keyboardListener == null) {
            removeGlobalLayoutListener(onGlobalLayoutListener)
            // The field is cleared only when the listener passed in is the stored one. The
            // one-argument overload passes the stored listener, so passing null there fully
            // unregisters it.
            if (onGlobalLayoutListener === this.onGlobalLayoutListener) this.onGlobalLayoutListener = null
            return
        }

        val view = window.decorView ?: return
        // Each call adds a fresh listener to the decor view's tree observer, replacing the one
        // added before.
        removeGlobalLayoutListener(this.onGlobalLayoutListener)
        val newListener = KeyboardVisibilityListener(view, keyboardListener)
        this.onGlobalLayoutListener = newListener

        view.viewTreeObserver.addOnGlobalLayoutListener(newListener)
    }

    /**
     * This method is used to remove the keyboard listener.
     * */
    open fun removeGlobalLayoutListener(onGlobalLayoutListener: OnGlobalLayoutListener?) {
        if (onGlobalLayoutListener == null) return
        val view = window.decorView ?: return
        view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    class KeyboardVisibilityListener(
        private val decorView: View,
        private val listener: ActionListener
    ) : OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            val r = Rect()
            val visibleThreshold = 0.15

            decorView.getWindowVisibleDisplayFrame(r)

            // For example, on a 2000 px screen whose visible frame is 1200 px tall, the difference
            // is 800, which is above the threshold of 2000 × 0.15 = 300, so the keyboard counts as
            // shown. A 200 px difference counts as hidden.
            val heightDiff = decorView.context.resources.displayMetrics.heightPixels - r.height()

            AtomicLibInit.logTagged("test_key", "diff = $heightDiff")

            // This runs on every layout pass, so the ActionListener can receive the same state
            // several times in a row.
            if (heightDiff > decorView.context.resources.displayMetrics.heightPixels * visibleThreshold) {
                listener.onConfirm()
            } else {
                listener.onDismiss()
            }
        }
    }
}
