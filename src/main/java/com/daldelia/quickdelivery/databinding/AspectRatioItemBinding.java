/*
 * Declares the data-binding holder for an aspect-ratio list item. It keeps non-null references to
 * the item's root layout, its three text views, its frame and its image, plus the
 * AspectRatioItemViewState last bound. The setter is left abstract, so a subclass decides how a
 * new state reaches the views.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldelia.quickdelivery.common.custom.crop.aspectratioHelper.AspectRatioItemViewState;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class AspectRatioItemBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter and read when bindings execute; it is null until a state is
     * set.
     */
    public AspectRatioItemViewState mItemViewState;
    @NonNull
    public final FrameLayout polaroidFrame;
    @NonNull
    public final ZRoundedImageView sizeImage;
    @NonNull
    public final ConstraintLayout sizeOptionLayout;
    @NonNull
    public final ZTextView textAspectRatio;
    @NonNull
    public final ZTextView textDimension;
    @NonNull
    public final ZTextView textSizeName;

    public AspectRatioItemBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, ZTextView zTextView, ZTextView zTextView2, ZTextView zTextView3, FrameLayout frameLayout, ZRoundedImageView zRoundedImageView) {
        // The 0 here is the number of observable fields this binding tracks, and it tracks none.
        super(dataBindingComponent, view, 0);
        this.sizeOptionLayout = constraintLayout;
        this.textAspectRatio = zTextView;
        this.textDimension = zTextView2;
        this.textSizeName = zTextView3;
        this.polaroidFrame = frameLayout;
        this.sizeImage = zRoundedImageView;
    }

    public abstract void setAspectRatioItemViewState(AspectRatioItemViewState aspectRatioItemViewState);
}
