/*
 * Turns the brand_header layout into typed references to eight child views. Each inflate overload
 * ends in the three-argument form, which inflates the tree and passes its root to bind. bind looks
 * up the children in a fixed order and returns a binding holding all of them, or it throws with
 * the first id it could not find. The root is kept as a plain View, so bind places no requirement
 * on the root's class.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.video.PlayerViewContainerViewStub;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of the brand_header layout, with the views that BrandHeaderSnippet reads.
 */
public final class BrandHeaderBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as plain View, so bind stores whatever root it
   * is given without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PlayerViewContainerViewStub playerViewContainer;

  @NonNull
  public final ZButton bottomButton;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final ZRoundedImageView bgImage;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final ZTextView title;

  @NonNull
  public final ZTextView subtitle;

  /**
   * Public and unchecked: it only stores its arguments, so the non-null promise on the fields
   * holds for instances built by bind, which finds each view first.
   */
  public BrandHeaderBinding(@NonNull View rootView,
      @NonNull PlayerViewContainerViewStub playerViewContainer,
      @NonNull ZButton bottomButton,
      @NonNull FrameLayout imageContainer,
      @NonNull ZRoundedImageView image,
      @NonNull ZRoundedImageView bgImage,
      @NonNull FrameLayout mediaContainer,
      @NonNull ZTextView title,
      @NonNull ZTextView subtitle) {
    this.rootView = rootView;
    this.playerViewContainer = playerViewContainer;
    this.bottomButton = bottomButton;
    this.imageContainer = imageContainer;
    this.image = image;
    this.bgImage = bgImage;
    this.mediaContainer = mediaContainer;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to build params from
    // and are dropped, and the root stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static BrandHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static BrandHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.brand_header, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child cannot be found the root stays in the parent when
    // the exception propagates.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static BrandHeaderBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that failed.
    int id;
    missingId: {
      id = R.id.player_view_container;
      // findChildViewById searches below the root; a view of a different class under this id
      // throws ClassCastException at this assignment rather than the missing-view error.
      PlayerViewContainerViewStub playerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerViewContainer == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      ZButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // Example: if image_container is found but image is not, id is R.id.image when the break
      // runs, and the message names that resource.
      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ZRoundedImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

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
      // Reached only when all eight lookups succeed; the root is passed as it is, with no cast.
      return new BrandHeaderBinding(rootView, playerViewContainer, bottomButton, imageContainer, image, bgImage, mediaContainer, title, subtitle);
    }
    // getResourceName gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
