/*
 * Gives typed access to every view of an inflated story page, with a nested binding for its bottom
 * card. inflate creates the layout and hands it to bind. bind looks up each required id among the
 * root's descendants in a fixed order and binds the bottom card through
 * StoryBottomContainerBinding.bind. Only when every view is found does it call the private
 * constructor, which stores them. The root must be a ConstraintLayout, since bind casts it to one
 * and the binding also exposes it as main.
 */
package com.zomato.android.zcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.android.zcommons.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for the type 4 story page (layout story): background image or player under the sticker
 * layer, the progress bar, the bottom card, the right-side share, more and bookmark icons, the
 * volume indicator, the animated message and the full-page touch view. The root view is also the
 * main field.
 */
public final class StoryBinding implements ViewBinding {
    /**
     * Same object as main; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ZRoundedImageView ivBg;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ProgressBar loadingProgressBar;

    @NonNull
    public final FrameLayout flStickerContainer;

    @NonNull
    public final ZProgressBar progressBar;

    @NonNull
    public final View bottomGradientContainer;

    /**
     * A binding rather than a view, so the card's children are reached as fields of this binding
     * and the card's own root through bottomContainer.getRoot().
     */
    @NonNull
    public final StoryBottomContainerBinding bottomContainer;

    @NonNull
    public final ZIconFontTextView bottomRightShare;

    @NonNull
    public final ZIconFontTextView bottomRightMore;

    @NonNull
    public final FrameLayout bookmarkContainer;

    @NonNull
    public final ZButton bottomRightBookmark;

    @NonNull
    public final ZIconFontTextView ivVolumeState;

    @NonNull
    public final ZTextView animationMessage;

    @NonNull
    public final View dummyAnimationView;

    @NonNull
    public final View touchView;

    @NonNull
    public final ZTextView storyText;

    @NonNull
    public final View storyOverlay;

    @NonNull
    public final View backgroundOverlay;

    /**
     * Private, so instances come only from bind, after every argument has been found.
     */
    private StoryBinding(@NonNull ConstraintLayout rootView, @NonNull ZRoundedImageView ivBg,
            @NonNull PlayerView playerView, @NonNull ProgressBar loadingProgressBar,
            @NonNull FrameLayout flStickerContainer, @NonNull ZProgressBar progressBar,
            @NonNull View bottomGradientContainer, @NonNull StoryBottomContainerBinding bottomContainer,
            @NonNull ZIconFontTextView bottomRightShare, @NonNull ZIconFontTextView bottomRightMore,
            @NonNull FrameLayout bookmarkContainer, @NonNull ZButton bottomRightBookmark,
            @NonNull ZIconFontTextView ivVolumeState, @NonNull ZTextView animationMessage,
            @NonNull View dummyAnimationView, @NonNull View touchView, @NonNull ZTextView storyText,
            @NonNull View storyOverlay, @NonNull View backgroundOverlay) {
        this.rootView = rootView;
        // main is never looked up by id; it is the root itself, so main and getRoot() return the
        // same ConstraintLayout.
        this.main = rootView;
        this.ivBg = ivBg;
        this.playerView = playerView;
        this.loadingProgressBar = loadingProgressBar;
        this.flStickerContainer = flStickerContainer;
        this.progressBar = progressBar;
        this.bottomGradientContainer = bottomGradientContainer;
        this.bottomContainer = bottomContainer;
        this.bottomRightShare = bottomRightShare;
        this.bottomRightMore = bottomRightMore;
        this.bookmarkContainer = bookmarkContainer;
        this.bottomRightBookmark = bottomRightBookmark;
        this.ivVolumeState = ivVolumeState;
        this.animationMessage = animationMessage;
        this.dummyAnimationView = dummyAnimationView;
        this.touchView = touchView;
        this.storyText = storyText;
        this.storyOverlay = storyOverlay;
        this.backgroundOverlay = backgroundOverlay;
    }

    /**
     * Narrowed to ConstraintLayout by a covariant override of ViewBinding.getRoot, so callers need
     * no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
     */
    @NonNull
    public static StoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build layout params for that
        // parent's type. When attachToParent is true, parent must not be null, because addView is
        // then called on it.
        View root = inflater.inflate(R.layout.story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has already been attached, so a missing id throws while the
        // root is in parent.
        return bind(root);
    }

    /**
     * Binds an inflated story layout; a missing view fails with the name of its id.
     */
    @NonNull
    public static StoryBinding bind(@NonNull View rootView) {
        // Set before each lookup, so on a break it names the first view not found. For example, if
        // touch_view and story_text are both missing, the message names touch_view, because it is
        // looked up first.
        int id;
        // A break out of this block skips the return and reaches the throw after it.
        missingId: {
            id = R.id.iv_bg;
            ZRoundedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) break missingId;
            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) break missingId;
            id = R.id.loading_progress_bar;
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) break missingId;
            id = R.id.fl_sticker_container;
            FrameLayout flStickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (flStickerContainer == null) break missingId;
            id = R.id.progress_bar;
            ZProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            id = R.id.bottom_gradient_container;
            View bottomGradientContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomGradientContainer == null) break missingId;
            id = R.id.bottom_container;
            // The included card is found by its include id as a plain View and only then bound.
            View bottomContainerView = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainerView == null) break missingId;
            // This nested bind does not break out to the throw here. It throws its own
            // NullPointerException, so the error can name a missing id from the card's layout
            // instead of one from this layout.
            StoryBottomContainerBinding bottomContainer = StoryBottomContainerBinding.bind(bottomContainerView);
            id = R.id.bottom_right_share;
            ZIconFontTextView bottomRightShare = ViewBindings.findChildViewById(rootView, id);
            if (bottomRightShare == null) break missingId;
            id = R.id.bottom_right_more;
            ZIconFontTextView bottomRightMore = ViewBindings.findChildViewById(rootView, id);
            if (bottomRightMore == null) break missingId;
            id = R.id.bookmark_container;
            FrameLayout bookmarkContainer = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkContainer == null) break missingId;
            id = R.id.bottom_right_bookmark;
            ZButton bottomRightBookmark = ViewBindings.findChildViewById(rootView, id);
            if (bottomRightBookmark == null) break missingId;
            id = R.id.iv_volume_state;
            ZIconFontTextView ivVolumeState = ViewBindings.findChildViewById(rootView, id);
            if (ivVolumeState == null) break missingId;
            id = R.id.animation_message;
            ZTextView animationMessage = ViewBindings.findChildViewById(rootView, id);
            if (animationMessage == null) break missingId;
            id = R.id.dummy_animation_view;
            View dummyAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (dummyAnimationView == null) break missingId;
            id = R.id.touch_view;
            View touchView = ViewBindings.findChildViewById(rootView, id);
            if (touchView == null) break missingId;

            id = R.id.story_text;
            ZTextView storyText = ViewBindings.findChildViewById(rootView, id);
            if (storyText == null) break missingId;
            id = R.id.story_overlay;
            View storyOverlay = ViewBindings.findChildViewById(rootView, id);
            if (storyOverlay == null) break missingId;
            id = R.id.background_overlay;
            View backgroundOverlay = ViewBindings.findChildViewById(rootView, id);
            if (backgroundOverlay == null) break missingId;
            // The cast throws ClassCastException if the root is not a ConstraintLayout, even after
            // every child was found. The views go to the constructor in the same order as the
            // lookups.
            return new StoryBinding((ConstraintLayout) rootView, ivBg, playerView, loadingProgressBar,
                    flStickerContainer, progressBar, bottomGradientContainer, bottomContainer,
                    bottomRightShare, bottomRightMore, bookmarkContainer, bottomRightBookmark,
                    ivVolumeState, animationMessage, dummyAnimationView, touchView, storyText,
                    storyOverlay, backgroundOverlay);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though nothing was dereferenced, so a caller that
        // handles missing views must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
