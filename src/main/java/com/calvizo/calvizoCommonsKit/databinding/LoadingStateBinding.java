/*
 * Binds the loading_state layout, a ConstraintLayout holding progress, animation, image, icon,
 * text and button views plus a ViewStub, to twenty-three typed fields. The one- and two-argument
 * inflate overloads delegate to the three-argument one, which inflates detached, attaches on
 * request and calls bind. bind resolves twenty-two children by id in a fixed order, starting at
 * icon_text and ending at footer_icon. It then casts the root and builds the binding, or throws a
 * NullPointerException naming the first id it could not find. Fields are final and set only by the
 * constructor.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Field declaration order differs from both the lookup order and the constructor order, so only
 * the constructor signature shows which argument fills which field.
 */
public final class LoadingStateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout animationContainer;
    @NonNull
    public final ZLottieAnimationView animationView;
    @NonNull
    public final ZTextView actionText;
    /**
     * backgroundView, loadingView, overlayView and footerView are plain Views. Only View methods
     * are available on them without a cast.
     */
    @NonNull
    public final View backgroundView;
    @NonNull
    public final ZTextView footerSubtitle;
    @NonNull
    public final ZTextView footerText;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * This field keeps the ViewStub object itself. Inflating a ViewStub removes it from its
     * parent, as standard for ViewStub, but this field still holds the stub.
     */
    @NonNull
    public final ViewStub errorStub;
    @NonNull
    public final ZRoundedImageView errorImage;
    @NonNull
    public final ZIconFontTextView footerIcon;
    @NonNull
    public final ZTextView headerText;
    @NonNull
    public final ZIconFontTextView headerIcon;
    @NonNull
    public final ZRoundedImageView imageView;
    @NonNull
    public final ZIconFontTextView iconText;
    @NonNull
    public final View loadingView;
    @NonNull
    public final ZTextView messageText;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final ZTextView secondaryText;
    @NonNull
    public final ZButton retryButton;
    @NonNull
    public final ZProgressBar progressBar;
    @NonNull
    public final View overlayView;
    @NonNull
    public final View footerView;

    /**
     * The arguments follow bind's lookup order, from iconText to footerIcon, not the field order.
     * Eight ZTextView, three ZIconFontTextView, two ZRoundedImageView and four plain View
     * parameters mean a swap within a type still compiles.
     */
    public LoadingStateBinding(@NonNull ConstraintLayout rootView, @NonNull ZIconFontTextView iconText, @NonNull ZTextView titleText, @NonNull ZTextView subtitleText, @NonNull View overlayView, @NonNull ZButton retryButton, @NonNull ViewStub errorStub, @NonNull View loadingView, @NonNull View backgroundView, @NonNull ZRoundedImageView imageView, @NonNull ZTextView messageText, @NonNull ZTextView actionText, @NonNull ZTextView secondaryText, @NonNull ZProgressBar progressBar, @NonNull ZRoundedImageView errorImage, @NonNull ZLottieAnimationView animationView, @NonNull FrameLayout animationContainer, @NonNull ZTextView headerText, @NonNull ZIconFontTextView headerIcon, @NonNull ZTextView footerText, @NonNull View footerView, @NonNull ZTextView footerSubtitle, @NonNull ZIconFontTextView footerIcon) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.overlayView = overlayView;
        this.retryButton = retryButton;
        this.errorStub = errorStub;
        this.loadingView = loadingView;
        this.backgroundView = backgroundView;
        this.imageView = imageView;
        this.messageText = messageText;
        this.actionText = actionText;
        this.secondaryText = secondaryText;
        this.progressBar = progressBar;
        this.errorImage = errorImage;
        this.animationView = animationView;
        this.animationContainer = animationContainer;
        this.headerText = headerText;
        this.headerIcon = headerIcon;
        this.footerText = footerText;
        this.footerView = footerView;
        this.footerSubtitle = footerSubtitle;
        this.footerIcon = footerIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root ConstraintLayout that bind cast, which is the view to place in a
        // container.
        return this.rootView;
    }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching return a detached root whose XML layout params are dropped by
    // the inflater.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This overload always attaches, so parent must be non-null.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so addView below is the only attachment step when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws with the root already
    // attached.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static LoadingStateBinding bind(@NonNull View rootView) {
    // id always holds the resource currently being looked up. When a lookup fails and the block is
    // left, it names the failing view.
    int id;
    // A break jumps past the return to the throw, and a full run returns from inside the block.
    missingId: {
      // If the root is not a ViewGroup, findChildViewById returns null at once, so the message
      // names icon_text, the first id.
      id = R.id.icon_text;
      ZIconFontTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      ZButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The stub must still be in the tree under error_stub when bind runs, or the chain stops
      // here.
      id = R.id.error_stub;
      ViewStub errorStub = ViewBindings.findChildViewById(rootView, id);
      if (errorStub == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ZRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.message_text;
      ZTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.action_text;
      ZTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      ZTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // progress_bar is looked up by id only. bind does not start, stop or configure it.
      id = R.id.progress_bar;
      ZProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.error_image;
      ZRoundedImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      // animation_view is checked before animation_container. For example, if both are missing,
      // the message names animation_view.
      id = R.id.animation_view;
      ZLottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animation_container;
      FrameLayout animationContainer = ViewBindings.findChildViewById(rootView, id);
      if (animationContainer == null) {
        break missingId;
      }

      id = R.id.header_text;
      ZTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ZIconFontTextView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      // The footer group runs from footer_text to footer_icon, and footer_view sits between them
      // in the lookup order.
      id = R.id.footer_text;
      ZTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.footer_subtitle;
      ZTextView footerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtitle == null) {
        break missingId;
      }

      id = R.id.footer_icon;
      ZIconFontTextView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }
      // The ConstraintLayout cast runs only after all twenty-two children are found. A root of
      // another ViewGroup type fails here with ClassCastException.
      return new LoadingStateBinding((ConstraintLayout) rootView, iconText, titleText, subtitleText, overlayView, retryButton, errorStub, loadingView, backgroundView, imageView, messageText, actionText, secondaryText, progressBar, errorImage, animationView, animationContainer, headerText, headerIcon, footerText, footerView, footerSubtitle, footerIcon);
    }
    // Reached only by a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
