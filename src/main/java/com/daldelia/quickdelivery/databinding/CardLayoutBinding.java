/*
 * Holds typed, non-null references to the views of a card layout rooted in a ConstraintLayout: a
 * CardView, a close icon, two frame layouts, a rounded image and a scratch view. getRoot returns
 * the root given to the constructor.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZScratchViewV2;

public final class CardLayoutBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ZIconFontTextView closeIcon;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final ZRoundedImageView roundedImage;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZScratchViewV2 scratchView;

    /**
     * Parameters are positional. frameLayout3 sets frameLayout and frameLayout22 sets
     * frameLayout2, and the two are not adjacent, so swapping the FrameLayouts at a call site
     * still compiles.
     */
    public CardLayoutBinding(@NonNull ConstraintLayout rootView2, @NonNull CardView cardView2, @NonNull ZIconFontTextView closeIcon2, @NonNull FrameLayout frameLayout3, @NonNull ZRoundedImageView roundedImage2, @NonNull FrameLayout frameLayout22, @NonNull ZScratchViewV2 scratchView2) {
        this.rootView = rootView2;
        this.cardView = cardView2;
        this.closeIcon = closeIcon2;
        this.frameLayout = frameLayout3;
        this.roundedImage = roundedImage2;
        this.frameLayout2 = frameLayout22;
        this.scratchView = scratchView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
