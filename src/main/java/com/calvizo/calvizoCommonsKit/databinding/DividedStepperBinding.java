package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Only the root and two divider lines are exposed, even though the constructor receives the whole
 * stepper view tree.
 */
public final class DividedStepperBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View topDivider;

    // Only the two line views are kept; the other views are accepted but not stored.
    public DividedStepperBinding(@NonNull ConstraintLayout rootView, @NonNull ZButton btnAdd, @NonNull ZTextView btnAddTitle, @NonNull ZTextView btnAddSubtitle, @NonNull ZTextView btnAddTimer, @NonNull Stepper divStepperStepper, @NonNull Layer divStepperTimerLayer, @NonNull ZRoundedImageView divStepperViewItemImage, @NonNull ConstraintLayout divStepperViewItemImageContainer, @NonNull LinearLayout divStepperViewItemInitialLayout, @NonNull View divStepperViewItemInitialLine, @NonNull View divStepperViewItemLowerLine, @NonNull ZRoundedImageView divStepperViewItemOverlayImage, @NonNull ZTextView divStepperViewItemPrice, @NonNull ZTextView divStepperViewItemQuantity, @NonNull ZTextView divStepperViewItemTitle) {
        this.rootView = rootView;
        // The initial line becomes topDivider and the lower line becomes bottomDivider.
        this.topDivider = divStepperViewItemInitialLine;
        this.bottomDivider = divStepperViewItemLowerLine;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
