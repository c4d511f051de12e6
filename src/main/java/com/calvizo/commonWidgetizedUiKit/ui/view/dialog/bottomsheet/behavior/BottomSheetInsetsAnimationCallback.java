/*
 * Keeps the sheet visually in place while the keyboard insets animate, then eases it into its new
 * layout position. onPrepare records the view's screen Y before layout. onStart runs after layout,
 * measures how far the view moved and offsets translationY by that distance. onProgress shrinks
 * that offset to zero along the IME animation's fraction, and onEnd clears whatever remains.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.behavior;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

import java.util.List;

public class BottomSheetInsetsAnimationCallback extends WindowInsetsAnimationCompat.Callback {

    public final View view;

    public final int[] tmpLocation;

    public int startY;

    public int startTranslationY;

    public BottomSheetInsetsAnimationCallback(View view) {
        // Dispatch mode 0 stops the inset animation callbacks from also reaching child views.
        super(0);
        this.tmpLocation = new int[2];
        this.view = view;
    }

    @Override
    public final void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
        // Resetting here leaves no shift behind, even if progress never reported a final fraction
        // of 1.
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
        View view = this.view;
        int[] location = this.tmpLocation;
        view.getLocationOnScreen(location);
        this.startY = location[1];
    }

    @Override
    @NonNull
    public final WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat windowInsetsCompat, @NonNull List<WindowInsetsAnimationCompat> list) {
        for (WindowInsetsAnimationCompat animation : list) {
            // Type mask 8 is the IME; only the keyboard animation moves the sheet
            if ((animation.getTypeMask() & 8) != 0) {
                this.view.setTranslationY(AnimationUtils.lerp(this.startTranslationY, 0, animation.getInterpolatedFraction()));
                break;
            }
        }
        return windowInsetsCompat;
    }

    @Override
    @NonNull
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(@NonNull WindowInsetsAnimationCompat animation, @NonNull WindowInsetsAnimationCompat.BoundsCompat bounds) {
        View view = this.view;
        int[] location = this.tmpLocation;
        view.getLocationOnScreen(location);
        // Example: the view was at Y 1500 before the keyboard, and layout moved it to 900, so
        // translationY becomes 600 and the sheet is drawn where it was.
        int translationY = this.startY - location[1];
        view.setTranslationY(translationY);
        this.startTranslationY = translationY;
        return bounds;
    }
}
