/*
 * Gives typed access to the eleven child views of a story's bottom card, bound from a root that is
 * already inflated. Unlike the story binding it has no inflate method, and its private constructor
 * is called only by bind. bind looks up each child id among the root's descendants in a fixed
 * order and stops at the first one missing. Otherwise it passes the children, with the root cast
 * to ConstraintLayout, to the constructor. StoryBinding.bind calls it for the view with the
 * bottom_container id, so a failure here surfaces through that call.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.android.zcommons.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

/**
 * Binding for the bottom card of a story page (included in the story layout): image, title, two
 * subtitles with their dividers, rating, close icon and the two bottom labels, all inside one
 * clickable container.
 */
public final class StoryBottomContainerBinding implements ViewBinding {
    /**
     * The card's own root; getRoot returns it, and it is a different view from clickContainer.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found among the root's descendants, so this is a view nested inside the root, not the root
     * itself.
     */
    @NonNull
    public final ConstraintLayout clickContainer;

    @NonNull
    public final ZRoundedImageView containerImage;

    @NonNull
    public final ZTextView containerTitle;

    @NonNull
    public final ZTextView containerSubtitle;

    @NonNull
    public final ZTextView containerSubtitle2;

    @NonNull
    public final View containerSubtitleDivider;

    @NonNull
    public final View containerSubtitleDivider2;

    @NonNull
    public final RatingSnippetItem ratingSnippetItem;

    @NonNull
    public final ZIconFontTextView topRightCloseIcon;

    @NonNull
    public final ZTextView bottomLeftText;

    @NonNull
    public final ZTextView bottomRightText;

    /**
     * Private: instances come only from bind, after every child view has been found.
     */
    private StoryBottomContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clickContainer, @NonNull ZRoundedImageView containerImage,
            @NonNull ZTextView containerTitle, @NonNull ZTextView containerSubtitle,
            @NonNull ZTextView containerSubtitle2, @NonNull View containerSubtitleDivider,
            @NonNull View containerSubtitleDivider2, @NonNull RatingSnippetItem ratingSnippetItem,
            @NonNull ZIconFontTextView topRightCloseIcon, @NonNull ZTextView bottomLeftText,
            @NonNull ZTextView bottomRightText) {
        this.rootView = rootView;
        this.clickContainer = clickContainer;
        this.containerImage = containerImage;
        this.containerTitle = containerTitle;
        this.containerSubtitle = containerSubtitle;
        this.containerSubtitle2 = containerSubtitle2;
        this.containerSubtitleDivider = containerSubtitleDivider;
        this.containerSubtitleDivider2 = containerSubtitleDivider2;
        this.ratingSnippetItem = ratingSnippetItem;
        this.topRightCloseIcon = topRightCloseIcon;
        this.bottomLeftText = bottomLeftText;
        this.bottomRightText = bottomRightText;
    }

    /**
     * Narrowed to ConstraintLayout, matching the cast applied in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated bottom container; a missing view fails with the name of its id.
     */
    @NonNull
    public static StoryBottomContainerBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the error names the first missing child in lookup order. For
        // example, if rating_snippet_item and bottom_left_text are both absent, the message names
        // rating_snippet_item.
        int id;
        // A break skips the return below and lands on the throw after this block.
        missingId: {
            id = R.id.click_container;
            ConstraintLayout clickContainer = ViewBindings.findChildViewById(rootView, id);
            if (clickContainer == null) break missingId;
            id = R.id.container_image;
            ZRoundedImageView containerImage = ViewBindings.findChildViewById(rootView, id);
            if (containerImage == null) break missingId;
            id = R.id.container_title;
            ZTextView containerTitle = ViewBindings.findChildViewById(rootView, id);
            if (containerTitle == null) break missingId;
            id = R.id.container_subtitle;
            ZTextView containerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (containerSubtitle == null) break missingId;
            id = R.id.container_subtitle2;
            ZTextView containerSubtitle2 = ViewBindings.findChildViewById(rootView, id);
            if (containerSubtitle2 == null) break missingId;
            id = R.id.container_subtitle_divider;
            View containerSubtitleDivider = ViewBindings.findChildViewById(rootView, id);
            if (containerSubtitleDivider == null) break missingId;
            id = R.id.container_subtitle_divider2;
            View containerSubtitleDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (containerSubtitleDivider2 == null) break missingId;
            id = R.id.rating_snippet_item;
            RatingSnippetItem ratingSnippetItem = ViewBindings.findChildViewById(rootView, id);
            if (ratingSnippetItem == null) break missingId;
            id = R.id.top_right_close_icon;
            ZIconFontTextView topRightCloseIcon = ViewBindings.findChildViewById(rootView, id);
            if (topRightCloseIcon == null) break missingId;
            id = R.id.bottom_left_text;
            ZTextView bottomLeftText = ViewBindings.findChildViewById(rootView, id);
            if (bottomLeftText == null) break missingId;
            id = R.id.bottom_right_text;
            ZTextView bottomRightText = ViewBindings.findChildViewById(rootView, id);
            if (bottomRightText == null) break missingId;
            // The cast throws ClassCastException when the bound root is not a ConstraintLayout,
            // even after every child was found.
            return new StoryBottomContainerBinding((ConstraintLayout) rootView, clickContainer,
                    containerImage, containerTitle, containerSubtitle, containerSubtitle2,
                    containerSubtitleDivider, containerSubtitleDivider2, ratingSnippetItem,
                    topRightCloseIcon, bottomLeftText, bottomRightText);
        }
        // Converts the failing numeric id into its package:type/name form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // When bind is reached from StoryBinding.bind, this exception passes out of that call
        // unchanged, carrying the name of an id from the card's layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
