package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

/**
 * Holds an input form with a title, subtitle, image, text input field and button.
 */
public final class InputFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZButton button;
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final ZTextInputField input;
    @NonNull
    public final ZTextView subtitle;
    @NonNull
    public final ZTextView title;

    /**
     * The constructor parameter order differs from the field order, so check each argument's type
     * when calling it.
     */
    public InputFormBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextInputField input, @NonNull ZRoundedImageView image, @NonNull ZButton button, @NonNull ZTextView subtitle, @NonNull ZTextView title) {
        this.rootView = rootView;
        this.input = input;
        this.image = image;
        this.button = button;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
