/*
 * Forwards each animated float from a ValueAnimator to the behavior's shape drawable as its
 * interpolation value, so the drawable's shape changes as the animation runs.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.behavior;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class BottomSheetShapeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final CwBottomSheetBehavior behavior;

    public BottomSheetShapeAnimationListener(CwBottomSheetBehavior cwBottomSheetBehavior) {
        this.behavior = cwBottomSheetBehavior;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        MaterialShapeDrawable materialShapeDrawable = this.behavior.materialShapeDrawable;
        // If the behavior has no drawable, updates are dropped. The animator must produce Float
        // values, or the cast above throws.
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setInterpolation(floatValue);
        }
    }
}
