/*
 * Gives typed access to the children of the bv2_image_text_snippet_type53 layout, whose root is a
 * BV2ImageTextSnippetType53 rather than a plain container. Every inflate overload ends in bind,
 * which looks up nineteen required children by id in a fixed order. It either builds the binding
 * or throws, naming the first id it could not find. The overloads differ in what they bind: the
 * two-argument one inflates the layout into the given parent and binds that parent, while the
 * three-argument one constructs a new BV2ImageTextSnippetType53 and binds it.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetType53;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once by the constructor, so a binding never switches to other views
 * after bind returns it.
 */
public final class BV2ImageTextSnippetType53Binding implements ViewBinding {
    /**
     * Typed as the snippet view itself, so bind casts whatever root it receives to
     * BV2ImageTextSnippetType53, and any other view type fails with ClassCastException.
     */
    @NonNull
    public final BV2ImageTextSnippetType53 rootView;

    /**
     * The Barrier and the four Guideline fields are ConstraintLayout helpers, not drawn content,
     * yet bind requires them like every other child.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ZRoundedImageView image;

    @NonNull
    public final ZLottieAnimationView animation;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final ZIconFontTextView iconText;

    @NonNull
    public final ZTextView title;

    @NonNull
    public final ZRoundedImageView secondaryImage;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final ZLottieAnimationView secondaryAnimation;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZTextView footer;

    @NonNull
    public final ZTextView caption;

  @NonNull
  public final ZTextView buttonText;

  @NonNull
  public final ZTextView subtitle2;

  @NonNull
  public final ZIconFontTextView buttonIcon;

  @NonNull
  public final ZRoundedImageView bgImage;

  @NonNull
  public final ZLottieAnimationView bgLottieView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline bottomGuideline;

    public BV2ImageTextSnippetType53Binding(@NonNull BV2ImageTextSnippetType53 rootView, @NonNull Barrier barrier, @NonNull ZRoundedImageView image, @NonNull ZLottieAnimationView animation, @NonNull Guideline startGuideline, @NonNull ZIconFontTextView iconText, @NonNull ZTextView title, @NonNull ZRoundedImageView secondaryImage, @NonNull Guideline endGuideline, @NonNull ZLottieAnimationView secondaryAnimation, @NonNull ZTextView subtitle, @NonNull ZTextView footer, @NonNull ZTextView caption,
      @NonNull ZTextView buttonText, @NonNull ZTextView subtitle2, @NonNull ZIconFontTextView buttonIcon, @NonNull ZRoundedImageView bgImage, @NonNull ZLottieAnimationView bgLottieView, @NonNull Guideline leftGuideline, @NonNull Guideline bottomGuideline) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.image = image;
        this.animation = animation;
        this.startGuideline = startGuideline;
        this.iconText = iconText;
        this.title = title;
        this.secondaryImage = secondaryImage;
        this.endGuideline = endGuideline;
        this.secondaryAnimation = secondaryAnimation;
        this.subtitle = subtitle;
        this.footer = footer;
        this.caption = caption;
    this.buttonText = buttonText;
    this.subtitle2 = subtitle2;
    this.buttonIcon = buttonIcon;
    this.bgImage = bgImage;
    this.bgLottieView = bgLottieView;
    this.leftGuideline = leftGuideline;
    this.bottomGuideline = bottomGuideline;
    }

    /**
     * Returns the custom root widened to View, as the ViewBinding interface requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  /**
   * Yields a detached binding: it passes no parent and attachToParent false, so the three-argument
   * overload only builds and binds a new root.
   */
  @NonNull
  public static BV2ImageTextSnippetType53Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static BV2ImageTextSnippetType53Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the BV2ImageTextSnippetType53 itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.bv2_image_text_snippet_type53, parent);
    // Binds the parent itself, so the parent must be a BV2ImageTextSnippetType53 that now holds
    // the inflated children; a parent of another type fails the cast at the end of bind.
    return bind(parent);
  }

  /**
   * Makes a new BV2ImageTextSnippetType53, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static BV2ImageTextSnippetType53Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root comes from the view's constructor, not from inflating a layout resource here, so
    // bind can succeed only if that constructor leaves all nineteen children in place.
    View root = new BV2ImageTextSnippetType53(inflater.getContext());
    // With true, the parent must be non-null because addView is called on it directly; with false,
    // the parent is never used.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static BV2ImageTextSnippetType53Binding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Order decides what gets reported: if both image and title are absent, the block breaks at
      // R.id.image and the message names only image.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.animation;
      ZLottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.icon_text;
      ZIconFontTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.secondary_image;
      ZRoundedImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.secondary_animation;
      ZLottieAnimationView secondaryAnimation = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAnimation == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.footer;
      ZTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.caption;
      ZTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.button_text;
      ZTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }
      id = R.id.subtitle2;
      ZTextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.button_icon;
      ZIconFontTextView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ZRoundedImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.bg_lottie_view;
      ZLottieAnimationView bgLottieView = ViewBindings.findChildViewById(rootView, id);
      if (bgLottieView == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }
      // Reached only after all nineteen lookups succeed. The root cast comes last, so a wrong root
      // type surfaces only when every child was found.
      return new BV2ImageTextSnippetType53Binding((BV2ImageTextSnippetType53) rootView, barrier, image, animation, startGuideline, iconText, title, secondaryImage, endGuideline, secondaryAnimation, subtitle, footer, caption, buttonText, subtitle2, buttonIcon, bgImage, bgLottieView, leftGuideline, bottomGuideline);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message, which
    // is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
