package com.zomato.ui.lib.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextType57View;

/**
 * Binding for the type 57 rating row. The constructor takes more views than it keeps.
 */
public final class RatingItemBinding implements ViewBinding {
    @NonNull
    public final View bottomView;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final View divider;
    @NonNull
    public final RatingSnippetItem ratingItem;
    @NonNull
    public final V2ImageTextType57View root;
    @NonNull
    public final ZTextView text1;
    @NonNull
    public final ZTextView text2;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final View topView;

    /**
     * The image, the ViewStub and the nested FrameBinding are accepted but not stored, so they
     * cannot be reached later through this binding.
     */
    public RatingItemBinding(@NonNull V2ImageTextType57View rootView, @NonNull View topView, @NonNull ZRoundedImageView image, @NonNull ZTextView titleText, @NonNull ViewStub imageVs, @NonNull FrameBinding frame, @NonNull RatingSnippetItem ratingItem, @NonNull View divider, @NonNull LinearLayout content, @NonNull View bottomView, @NonNull ZTextView text1, @NonNull ZTextView text2) {
        this.root = rootView;
        this.topView = topView;
        this.titleText = titleText;
        this.ratingItem = ratingItem;
        this.divider = divider;
        this.content = content;
        this.bottomView = bottomView;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
