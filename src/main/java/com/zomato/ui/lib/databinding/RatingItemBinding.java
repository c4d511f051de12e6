/*
 * Binds R.layout.rating_item, rooted at a V2ImageTextType57View and holding a RatingSnippetItem,
 * title and text views, a content LinearLayout, top, bottom and divider views, an image, a
 * ViewStub and a nested frame layout. bind finds eleven child views in a fixed order, binding the
 * frame through FrameBinding.bind, and throws on the first id it cannot find; inflate creates the
 * layout and hands its root to bind. Every lookup must succeed for a binding to be built.
 */
package com.zomato.ui.lib.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zomato.ui.lib.R;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextType57View;

public final class RatingItemBinding implements ViewBinding {
    /**
     * Plain View found by id bottom_view; its concrete type is not checked beyond View.
     */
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

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static RatingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root whose XML layout_ attributes are not applied until a caller adds
        // it to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.rating_item; the root is added to parent only when attachToParent is true.
     */
    @NonNull
    public static RatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params; attaching is done below
        // when asked.
        View root = inflater.inflate(R.layout.rating_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatingItemBinding bind(@NonNull View rootView) {
        // Each view is looked up in turn; the first one missing names its id in the exception.
        int id;
        missingId: {
            // Lookups run top_view, image, title_text, image_vs, frame, rating_item, divider,
            // content, bottom_view, text1, text2. Example: with divider and text2 both missing,
            // the first six are found and the message names divider.
            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }
            id = R.id.image;
            ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.title_text;
            ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // A ViewStub removes itself from its parent once inflated, so binding after the stub
            // has been inflated finds image_vs only if the inflated view carries that id.
            id = R.id.image_vs;
            ViewStub imageVs = ViewBindings.findChildViewById(rootView, id);
            if (imageVs == null) {
                break missingId;
            }
            id = R.id.frame;
            View frameView = ViewBindings.findChildViewById(rootView, id);
            if (frameView == null) {
                break missingId;
            }
            // FrameBinding.bind casts frameView to FrameLayout, so a frame id on another view type
            // throws ClassCastException here, before rating_item is looked up.
            FrameBinding binding_frame = FrameBinding.bind(frameView);
            id = R.id.rating_item;
            RatingSnippetItem ratingItem = ViewBindings.findChildViewById(rootView, id);
            if (ratingItem == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }
            id = R.id.text1;
            ZTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }
            id = R.id.text2;
            ZTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }
            // The cast requires the layout root to be a V2ImageTextType57View.
            return new RatingItemBinding((V2ImageTextType57View) rootView, topView, image, titleText, imageVs, binding_frame, ratingItem, divider, content, bottomView, text1, text2);
        }
        // id still holds the failed lookup, since every break follows its own assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
