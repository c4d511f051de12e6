/*
 * Global-layout listener shared by three callbacks. classId picks the branch and fixes the types
 * of first and second, which are cast without checks, so a mismatched pair throws
 * ClassCastException.
 */
package com.calvizo.consumerappsdk.ui.screens.address.saveaddress;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.camera.view.MergedAnimatorUpdateListener;

import com.calvizo.consumerappsdk.databinding.OverlayBinding;
import com.calvizo.consumerappsdk.ui.screens.login.view.FragmentLogin;

public final class SaveAddressLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int classId;
    public final Object first;
    public final Object second;

    public SaveAddressLayoutListener(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onGlobalLayout() {
        Object second = this.second;
        Object first = this.first;
        switch (this.classId) {
            // Case 0 expects a FrameLayout and a SaveAddressFragment. A top of 0 or less sets the
            // sheet height to the container's height, and any positive top clears it to null; a
            // container at top 0 with height 900 sets 900.
            case 0: {
                View container = (FrameLayout) first;
                int top = container.getTop();
                SaveAddressFragment fragment = (SaveAddressFragment) second;
                if (top > 0) {
                    fragment.setSheetHeight(null);
                } else {
                    fragment.setSheetHeight(container.getHeight());
                }
                break;
            }
            // Case 1 expects a FragmentLogin and an OverlayBinding and acts only while the
            // fragment is resumed.
            case 1: {
                FragmentLogin login = (FragmentLogin) first;
                if (login.isInResumedState()) {
                    Rect rect = new Rect();
                    OverlayBinding binding = (OverlayBinding) second;
                    binding.getRoot().getWindowVisibleDisplayFrame(rect);
                    // With heightPixels 2000, the closing branch runs once the visible frame is at
                    // least 1700 px tall, because 2000 - 1700 = 300 is 15%.
                    int heightPixels = binding.getRoot().getContext().getResources().getDisplayMetrics().heightPixels;
                    // Keyboard counts as closed once it covers at most 15% of the screen height.
                    if (heightPixels - rect.height() <= heightPixels * 0.15 && login.isStarted()) {
                        ValueAnimator animator = login.getValueAnimator();
                        if (animator != null) {
                            // The update listener is added before reverse() so it receives every
                            // frame of the closing animation; it moves the login views with the
                            // animated value, as on opening.
                            animator.addUpdateListener(new MergedAnimatorUpdateListener(login, 12));
                        }
                        ValueAnimator reverseAnimator = login.getValueAnimator();
                        if (reverseAnimator != null) {
                            reverseAnimator.reverse();
                        }
                        // Started is cleared before the progress reset and before the check below
                        // that replays the lottie animation.
                        login.setStarted(false);
                        binding.animation.setProgress(login.getLottieProgress());
                        if (!login.isStarted() && login.isInResumedState()) {
                            login.getBinding().animation.playAnimation();
                        }
                    }
                }
                break;
            }
            // The default case expects an OnDrawListener and a View and removes only that draw
            // listener; this layout listener stays registered.
            default: {
                ViewTreeObserver.OnDrawListener drawListener = (ViewTreeObserver.OnDrawListener) first;
                ((View) second).getViewTreeObserver().removeOnDrawListener(drawListener);
                break;
            }
        }
    }
}
