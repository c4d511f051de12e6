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
 * Binding for a framed rating card. The header and divider are nested bindings rather than plain
 * views, so their children are reached through those objects.
 */
public final class FramedRatingBinding implements ViewBinding {
    @NonNull
    public final ZRoundedImageView backgroundImage;
    /**
     * A child binding object, not a View; its own getRoot gives the divider view.
     */
    @NonNull
    public final FramedRatingDividerBinding dividerBinding;
    /**
     * A nested binding for the header, built separately and passed in whole.
     */
    @NonNull
    public final FramedRatingHeaderBinding headerBinding;
    @NonNull
    public final ZRoundedImageView imageView;
    @NonNull
    public final ZIconFontTextView iconText;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final View spacer;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout ratingContainer;
    @NonNull
    public final View overlay;
    @NonNull
    public final BRatingSnippetItem ratingSnippet;
    @NonNull
    public final ZRoundedImageView ratingImage;
    @NonNull
    public final ZTextView footerText;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final ZTextView subtitleText;

  @NonNull
  public final ConstraintLayout buttonLayout1;

  @NonNull
  public final ConstraintLayout buttonLayout2;

    /**
     * Three ZRoundedImageView arguments (imageView, backgroundImage, ratingImage) and three
     * ZTextView arguments are spread through this list. Swapping two of the same type still
     * compiles, so callers must follow this order exactly.
     */
    public FramedRatingBinding(@NonNull FrameLayout rootView, @NonNull ZRoundedImageView imageView, @NonNull FramedRatingHeaderBinding headerBinding, @NonNull FramedRatingDividerBinding dividerBinding, @NonNull View spacer, @NonNull ZRoundedImageView backgroundImage, @NonNull View overlay, @NonNull FrameLayout contentContainer, @NonNull ConstraintLayout contentLayout, @NonNull ZIconFontTextView iconText, @NonNull BRatingSnippetItem ratingSnippet, @NonNull ZRoundedImageView ratingImage, @NonNull ZTextView titleText, @NonNull ZTextView subtitleText, @NonNull LinearLayout ratingContainer, @NonNull LinearLayout footerContainer, @NonNull ZTextView footerText,
      @NonNull ConstraintLayout buttonLayout1,
      @NonNull ConstraintLayout buttonLayout2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.headerBinding = headerBinding;
        this.dividerBinding = dividerBinding;
        this.spacer = spacer;
        this.backgroundImage = backgroundImage;
        this.overlay = overlay;
        this.contentContainer = contentContainer;
        this.contentLayout = contentLayout;
        this.iconText = iconText;
        this.ratingSnippet = ratingSnippet;
        this.ratingImage = ratingImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ratingContainer = ratingContainer;
        this.footerContainer = footerContainer;
        this.footerText = footerText;
    this.buttonLayout1 = buttonLayout1;
    this.buttonLayout2 = buttonLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the outer FrameLayout; contentContainer is a separate FrameLayout inside it.
        return this.rootView;
    }

  @NonNull
  public static FramedRatingBinding inflate(@NonNull LayoutInflater inflater) {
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
    View root = inflater.inflate(R.layout.framed_rating, parent, false);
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
  public static FramedRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ZRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.header_binding;
      View headerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (headerBindingView == null) {
        break missingId;
      }
      FramedRatingHeaderBinding headerBinding = FramedRatingHeaderBinding.bind(headerBindingView);

      id = R.id.divider_binding;
      View dividerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (dividerBindingView == null) {
        break missingId;
      }
      FramedRatingDividerBinding dividerBinding = FramedRatingDividerBinding.bind(dividerBindingView);

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.background_image;
      ZRoundedImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon_text;
      ZIconFontTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.rating_snippet;
      BRatingSnippetItem ratingSnippet = ViewBindings.findChildViewById(rootView, id);
      if (ratingSnippet == null) {
        break missingId;
      }

      id = R.id.rating_image;
      ZRoundedImageView ratingImage = ViewBindings.findChildViewById(rootView, id);
      if (ratingImage == null) {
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

      id = R.id.rating_container;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.footer_container;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footer_text;
      ZTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.button_layout1;
      ConstraintLayout buttonLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout1 == null) {
        break missingId;
      }

      id = R.id.button_layout2;
      ConstraintLayout buttonLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout2 == null) {
        break missingId;
      }
      return new FramedRatingBinding((FrameLayout) rootView, imageView, headerBinding, dividerBinding, spacer, backgroundImage, overlay, contentContainer, contentLayout, iconText, ratingSnippet, ratingImage, titleText, subtitleText, ratingContainer, footerContainer, footerText, buttonLayout1, buttonLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
