package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetVH;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

/**
 * Holds the views of an input image-text snippet, whose root is the snippet's own view holder
 * view.
 */
public final class InputSnippetBinding implements ViewBinding {
    @NonNull
    public final BInputImageTextSnippetVH rootView;
    @NonNull
    public final ZButton button;
    @NonNull
    public final ZCheckBox checkbox;
    @NonNull
    public final CalvizoTextView hint;
    @NonNull
    public final CalvizoTextView imageCaption;
    /**
     * The Group sets visibility for its member views together, so hiding it hides the image and
     * its caption as one unit.
     */
    @NonNull
    public final Group imageGroup;
    @NonNull
    public final BShapeableImageView imageView;
    @NonNull
    public final CalvizoTextView label;
    @NonNull
    public final ZButton secondaryButton;
    @NonNull
    public final CalvizoTextView subtitle;
    @NonNull
    public final CalvizoTextView title;
    @NonNull
    public final ZTextInputField zTextInputField;

    /**
     * Several arguments share the CalvizoTextView type, so a swapped argument still compiles; keep
     * hint, imageCaption and label in this exact order.
     */
    public InputSnippetBinding(@NonNull BInputImageTextSnippetVH rootView, @NonNull BShapeableImageView imageView, @NonNull ZButton button, @NonNull Group imageGroup, @NonNull ZButton secondaryButton, @NonNull CalvizoTextView hint, @NonNull CalvizoTextView imageCaption, @NonNull CalvizoTextView label, @NonNull ZTextInputField zTextInputField, @NonNull ZCheckBox checkbox, @NonNull CalvizoTextView subtitle, @NonNull CalvizoTextView title) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.button = button;
        this.imageGroup = imageGroup;
        this.secondaryButton = secondaryButton;
        this.hint = hint;
        this.imageCaption = imageCaption;
        this.label = label;
        this.zTextInputField = zTextInputField;
        this.checkbox = checkbox;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
