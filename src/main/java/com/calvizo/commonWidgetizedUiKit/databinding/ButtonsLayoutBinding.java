/*
 * Holds the nine views of a buttons layout in final fields, with the ConstraintLayout as the root
 * that getRoot returns. Nothing here inflates a layout or looks views up, so callers build the
 * binding from views they already have.
 */
package com.calvizo.commonWidgetizedUiKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ProgressBarViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ZButtonViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BLottieAnimationViewStub;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ButtonsLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BLottieAnimationViewStub animationStub;
    @NonNull
    public final ZButtonViewStub buttonStub;
    @NonNull
    public final ZIconFontTextView firstIcon;
    @NonNull
    public final ZTextView firstText;
    @NonNull
    public final ProgressBarViewStub progressBarStub;
    @NonNull
    public final ZTextView secondText;
    @NonNull
    public final ZIconFontTextView secondIcon;
    @NonNull
    public final ZIconFontTextView thirdIcon;

    /**
     * The arguments come in a different order from the fields: root, three icons, progress stub,
     * button stub, animation stub, then two texts. The three icons share a type, and so do the two
     * texts, so a swapped pair still compiles but binds the wrong view.
     */
    public ButtonsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ZIconFontTextView firstIcon,
            @NonNull ZIconFontTextView secondIcon,
            @NonNull ZIconFontTextView thirdIcon,
            @NonNull ProgressBarViewStub progressBarStub,
            @NonNull ZButtonViewStub buttonStub,
            @NonNull BLottieAnimationViewStub animationStub,
            @NonNull ZTextView firstText,
            @NonNull ZTextView secondText) {
        this.rootView = rootView;
        this.animationStub = animationStub;
        this.buttonStub = buttonStub;
        this.firstIcon = firstIcon;
        this.firstText = firstText;
        this.progressBarStub = progressBarStub;
        this.secondText = secondText;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout given first to the constructor.
        return rootView;
    }

}
