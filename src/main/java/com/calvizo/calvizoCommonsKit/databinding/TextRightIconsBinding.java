package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating.RatingSnippetItemViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippet;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * TextRightIconsBinding's root is a TextRightIconsSnippet itself. The binding stores a rating stub
 * and the icon, image, Lottie and text children beside it.
 */
public final class TextRightIconsBinding implements ViewBinding {

    @NonNull
    public final ZIconFontTextView iconText;

    @NonNull
    public final ZLottieAnimationView lottie;

    @NonNull
    public final ZRoundedImageView roundedImage;

    @NonNull
    public final TextRightIconsSnippet rootView;

    @NonNull
    public final RatingSnippetItemViewStub ratingStub;

    @NonNull
    public final ZTextView text;

    /**
     * Each child has a distinct type, so the compiler enforces this argument order. The only
     * shared type is the ZTextView for text.
     */
    public TextRightIconsBinding(@NonNull TextRightIconsSnippet textRightIconsSnippet, @NonNull RatingSnippetItemViewStub ratingSnippetItemViewStub, @NonNull ZIconFontTextView zIconFontTextView, @NonNull ZRoundedImageView zRoundedImageView, @NonNull ZLottieAnimationView zLottieAnimationView, @NonNull ZTextView zTextView) {
        this.rootView = textRightIconsSnippet;
        this.ratingStub = ratingSnippetItemViewStub;
        this.iconText = zIconFontTextView;
        this.roundedImage = zRoundedImageView;
        this.lottie = zLottieAnimationView;
        this.text = zTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
