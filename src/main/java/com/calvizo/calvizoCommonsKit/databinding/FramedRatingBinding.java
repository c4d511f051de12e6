/*
 * Binds the framed_rating layout to typed fields. Plain views are looked up directly. Four
 * sub-layouts (a header, a divider and two button rows) are first found as plain views and then
 * wrapped by their own binding classes' bind methods. The one- and two-argument inflate overloads
 * delegate to the three-argument one, which inflates detached, attaches on request and calls bind.
 * bind walks the ids in a fixed order and either returns a fully populated binding or throws for
 * the first id it cannot find. Each nested binding is built from its view before the next id is
 * looked up.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItem;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * The fields mix views and nested bindings. Code that needs a header or divider child goes through
 * headerBinding or dividerBinding rather than through a field here.
 */
public final class FramedRatingBinding implements ViewBinding {
    @NonNull
    public final ZRoundedImageView bgImage;
    /**
     * This is a binding object, not a view. It is built by FramedRatingDividerBinding.bind over
     * the view found under divider_binding.
     */
    @NonNull
    public final FramedRatingDividerBinding dividerBinding;
    /**
     * This is built by FramedRatingHeaderBinding.bind over the view found under header_binding, in
     * the same way as dividerBinding.
     */
    @NonNull
    public final FramedRatingHeaderBinding headerBinding;
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final ZIconFontTextView overlayIcon;
    /**
     * Set from the view passed to bind, cast to FrameLayout only after every lookup and nested
     * bind has succeeded.
     */
    @NonNull
    public final FrameLayout rootView;
    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View buttonSeparator;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final FrameLayout leftImageContainer;
    @NonNull
    public final ConstraintLayout textLayout;
    @NonNull
    public final LinearLayout subtitleRatingContainer;
    @NonNull
    public final View imageGradient;
    /**
     * The rating item is a custom BRatingSnippetItem found by id like any other child. bind does
     * not configure it.
     */
    @NonNull
    public final BRatingSnippetItem ratingView;
    @NonNull
    public final ZRoundedImageView rightImage;
    @NonNull
    public final ZTextView subtitle2;
    @NonNull
    public final ZTextView title;
    @NonNull
    public final ZTextView subtitle;

  /**
   * buttonLayout1 and buttonLayout2 are both ButtonRowBinding and are filled from button_layout1
   * and button_layout2 respectively. Crossing them at the constructor call would still compile.
   */
  @NonNull
  public final ButtonRowBinding buttonLayout1;

  @NonNull
  public final ButtonRowBinding buttonLayout2;

    /**
     * Three ZRoundedImageView arguments (image, bgImage, rightImage) and three
     * ZTextView arguments are spread through this list. Swapping two of the same type still
     * compiles, so callers must follow this order exactly.
     */
    public FramedRatingBinding(@NonNull FrameLayout rootView, @NonNull ZRoundedImageView image, @NonNull FramedRatingHeaderBinding headerBinding, @NonNull FramedRatingDividerBinding dividerBinding, @NonNull View buttonSeparator, @NonNull ZRoundedImageView bgImage, @NonNull View imageGradient, @NonNull FrameLayout leftImageContainer, @NonNull ConstraintLayout textLayout, @NonNull ZIconFontTextView overlayIcon, @NonNull BRatingSnippetItem ratingView, @NonNull ZRoundedImageView rightImage, @NonNull ZTextView title, @NonNull ZTextView subtitle, @NonNull LinearLayout subtitleRatingContainer, @NonNull LinearLayout llContainer, @NonNull ZTextView subtitle2,
      @NonNull ButtonRowBinding buttonLayout1,
      @NonNull ButtonRowBinding buttonLayout2) {
        // Each argument is stored as is, with nothing copied or checked here. Non-null values rely
        // on bind having checked every lookup first.
        this.rootView = rootView;
        this.image = image;
        this.headerBinding = headerBinding;
        this.dividerBinding = dividerBinding;
        this.buttonSeparator = buttonSeparator;
        this.bgImage = bgImage;
        this.imageGradient = imageGradient;
        this.leftImageContainer = leftImageContainer;
        this.textLayout = textLayout;
        this.overlayIcon = overlayIcon;
        this.ratingView = ratingView;
        this.rightImage = rightImage;
        this.title = title;
        this.subtitle = subtitle;
        this.subtitleRatingContainer = subtitleRatingContainer;
        this.llContainer = llContainer;
        this.subtitle2 = subtitle2;
    // The two button-row bindings are the last two arguments, after subtitle2.
    this.buttonLayout1 = buttonLayout1;
    this.buttonLayout2 = buttonLayout2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the outer FrameLayout; leftImageContainer is a separate FrameLayout inside it.
        return this.rootView;
    }

  @NonNull
  public static FramedRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached root whose XML layout params are dropped by
    // the inflater.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static FramedRatingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static FramedRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached even when attaching is requested, so addView below is the
    // only place the root joins the parent.
    View root = inflater.inflate(R.layout.framed_rating, parent, false);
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
  public static FramedRatingBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, including the views behind the nested bindings, so the
    // message names whichever id failed first.
    int id;
    // A break jumps past the return to the throw, and a full run returns from inside the block.
    missingId: {
      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The header is found as a plain View first, and only a non-null view is passed to
      // FramedRatingHeaderBinding.bind.
      id = R.id.header_binding;
      View headerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (headerBindingView == null) {
        break missingId;
      }
      // The nested binding is built immediately, before divider_binding is looked up. Any
      // exception from this call leaves the method without reaching the missing-id message.
      FramedRatingHeaderBinding headerBinding = FramedRatingHeaderBinding.bind(headerBindingView);

      id = R.id.divider_binding;
      View dividerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (dividerBindingView == null) {
        break missingId;
      }
      // Same pattern as the header: the divider binding is made as soon as its view is found.
      FramedRatingDividerBinding dividerBinding = FramedRatingDividerBinding.bind(dividerBindingView);

      id = R.id.button_separator;
      View buttonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeparator == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ZRoundedImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.image_gradient;
      View imageGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageGradient == null) {
        break missingId;
      }

      // Found under the root by id, so this is never the root FrameLayout itself, because
      // findChildViewById does not match the root.
      id = R.id.left_image_container;
      FrameLayout leftImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftImageContainer == null) {
        break missingId;
      }

      id = R.id.text_layout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.overlay_icon;
      ZIconFontTextView overlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (overlayIcon == null) {
        break missingId;
      }

      id = R.id.rating_view;
      BRatingSnippetItem ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.right_image;
      ZRoundedImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // title, subtitle and subtitle2 are all ZTextView. Their lookup order here matches their
      // positions in the constructor call.
      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_rating_container;
      LinearLayout subtitleRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleRatingContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      ZTextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      // The two button rows are the last lookups. For example, if both are missing, only
      // button_layout1 is reported.
      id = R.id.button_layout1;
      View buttonLayout1View = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout1View == null) {
        break missingId;
      }
      // Each row gets its own ButtonRowBinding instance over its own view.
      ButtonRowBinding buttonLayout1 = ButtonRowBinding.bind(buttonLayout1View);

      id = R.id.button_layout2;
      View buttonLayout2View = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout2View == null) {
        break missingId;
      }
      ButtonRowBinding buttonLayout2 = ButtonRowBinding.bind(buttonLayout2View);
      // Arguments are passed in lookup order, which matches the constructor's order. The
      // FrameLayout cast happens only here.
      return new FramedRatingBinding((FrameLayout) rootView, image, headerBinding, dividerBinding, buttonSeparator, bgImage, imageGradient, leftImageContainer, textLayout, overlayIcon, ratingView, rightImage, title, subtitle, subtitleRatingContainer, llContainer, subtitle2, buttonLayout1, buttonLayout2);
    }
    // This line is reached only through a break, so id holds the failing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
