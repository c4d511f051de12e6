/*
 * Binds the image_text_snippet_type19 layout, whose root is a ZV3ImageTextSnippetType19 view. It
 * exposes eight children: a placeholder, three CalvizoTextViewStub texts, an image, a frame
 * container, an animation stub and a badge overlay stub. inflate builds the tree unattached,
 * optionally adds it to a parent, then calls bind. bind looks up each child by id in the
 * constructor's parameter order and throws NullPointerException with the first missing id's
 * resource name.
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
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.OverlayBadgeViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.ZLottieAnimationViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19;

public final class ImageTextSnippetType19Binding implements ViewBinding {
    @NonNull
    public final CalvizoTextViewStub subtitleText;

    /**
     * Typed as the root's own class, so callers can use that class's methods without a cast;
     * getRoot still returns it as View.
     */
    @NonNull
    public final ZV3ImageTextSnippetType19 rootLayout;

    @NonNull
    public final BShapeableImageView productImage;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ZLottieAnimationViewStub lottieAnimation;

    @NonNull
    public final CalvizoTextViewStub priceText;

    @NonNull
    public final View placeholderView;

    @NonNull
    public final CalvizoTextViewStub titleText;

    @NonNull
    public final OverlayBadgeViewStub badgeOverlay;

    /**
     * Parameter order matches bind's lookup order, not the field order above; subtitleText and
     * priceText are adjacent CalvizoTextViewStub parameters, so swapping them compiles but binds
     * each to the other's view.
     */
    public ImageTextSnippetType19Binding(@NonNull ZV3ImageTextSnippetType19 rootLayout, @NonNull View placeholderView, @NonNull CalvizoTextViewStub titleText, @NonNull BShapeableImageView productImage, @NonNull FrameLayout container, @NonNull ZLottieAnimationViewStub lottieAnimation, @NonNull OverlayBadgeViewStub badgeOverlay, @NonNull CalvizoTextViewStub subtitleText, @NonNull CalvizoTextViewStub priceText) {
        this.rootLayout = rootLayout;
        this.placeholderView = placeholderView;
        this.titleText = titleText;
        this.productImage = productImage;
        this.container = container;
        this.lottieAnimation = lottieAnimation;
        this.badgeOverlay = badgeOverlay;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ImageTextSnippetType19Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root keeps no LayoutParams from its XML and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ImageTextSnippetType19Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ImageTextSnippetType19Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the inflated root; with true, inflate would return parent and
    // the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.image_text_snippet_type19, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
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
  public static ImageTextSnippetType19Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if badge_overlay is absent, the five views before it were found, id names
      // badge_overlay, and subtitle_text and price_text are never searched.
      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.title_text;
      CalvizoTextViewStub titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.product_image;
      BShapeableImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      ZLottieAnimationViewStub lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.badge_overlay;
      OverlayBadgeViewStub badgeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (badgeOverlay == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      CalvizoTextViewStub subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      CalvizoTextViewStub priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      // The cast to ZV3ImageTextSnippetType19 runs only after all eight lookups succeed; a root of
      // another class throws ClassCastException here.
      return new ImageTextSnippetType19Binding((ZV3ImageTextSnippetType19) rootView, placeholderView, titleText, productImage, container, lottieAnimation, badgeOverlay, subtitleText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
