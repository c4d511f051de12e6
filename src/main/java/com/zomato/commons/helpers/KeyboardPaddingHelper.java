/*
 * Keeps a view padded above the on-screen keyboard and offers two static helpers that hide the
 * keyboard. The constructors build a KeyboardPaddingListener with weak references to the window
 * view and the view to pad. On each global layout the listener measures how far the visible frame
 * falls short of the screen height and sets that gap as bottom padding. unregisterLayoutListener
 * detaches the listener from rootView's tree observer.
 */
package com.zomato.commons.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.zomato.commons.network.NetworkConfigHolder;

import java.lang.ref.WeakReference;

public class KeyboardPaddingHelper {
    public KeyboardPaddingListener layoutListener;
    public View rootView;

    public KeyboardPaddingHelper(@NonNull Activity window, @NonNull View viewToPad) {
        // The activity form measures against its window's decor view.
        this(window.getWindow().getDecorView(), viewToPad);
    }

    public KeyboardPaddingHelper(@NonNull View window, @NonNull View viewToPad) {
        rootView = window;
        layoutListener = new KeyboardPaddingListener();
        // Weak references keep the listener from holding the views alive; once either view is
        // collected, onGlobalLayout returns without doing anything.
        layoutListener.paddedViewRef = new WeakReference<>(viewToPad);
        layoutListener.windowRef = new WeakReference<>(window);
    }

    /** Removes the padding listener from the root view's tree observer, if both are still set. */
    public void unregisterLayoutListener() {
        if (rootView != null && layoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    public static void hideKeyboardForView(Context con, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) con.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // The root view's window token is used, so any view in the window will do. Failures
            // are logged through the network communicator instead of being thrown.
            imm.hideSoftInputFromWindow(view.getRootView().getWindowToken(), 0);
        } catch (Exception e) {
            NetworkConfigHolder.Companion.getCommunicator().logException(e);
        }
    }

    public static void hideKeyboardForActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // Hiding is requested only when the input method is accepting text. Focus and its window
        // token are checked again, so a lost focus or a detached window ends the call quietly.
        if (imm.isAcceptingText()) {
            if (activity.getCurrentFocus() == null
                    || activity.getCurrentFocus().getWindowToken() == null) {
                return;
            }
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public WeakReference<View> paddedViewRef;
        public WeakReference<View> windowRef;

        private KeyboardPaddingListener() {
        }

        @Override
        public void onGlobalLayout() {
            if (paddedViewRef == null || paddedViewRef.get() == null) return;
            if (windowRef == null || windowRef.get() == null) return;

            Rect r = new Rect();
            // r is filled with the part of the window that is still visible.
            windowRef.get().getWindowVisibleDisplayFrame(r);

            int screenHeight = windowRef.get().getContext().getResources().getDisplayMetrics().heightPixels;
            // Example: a screen height of 2000 px and a visible bottom of 1200 px give 800 px of
            // keyboard; when r.bottom equals the screen height, the result is 0.
            int keypadHeight = screenHeight - r.bottom;

            if (keypadHeight != 0) {
                // Padding changes only when it differs, because setPadding requests a new layout
                // that fires this listener again. Note that setPadding also sets left, top and
                // right padding to 0.
                if (paddedViewRef.get().getPaddingBottom() != keypadHeight) {
                    paddedViewRef.get().setPadding(0, 0, 0, keypadHeight);
                }
            } else {
                if (paddedViewRef.get().getPaddingBottom() != 0) {
                    paddedViewRef.get().setPadding(0, 0, 0, 0);
                }
            }
        }
    }
}
