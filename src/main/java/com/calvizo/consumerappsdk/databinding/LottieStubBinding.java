/*
 * Binds a no-content view whose root is a LinearLayout. bind takes the root already typed as
 * LinearLayout, so no root cast is needed. It resolves nine ncv_ ids in a fixed order and throws
 * with the resource name of the first one that is missing. Field names differ from the ids they
 * come from, and the mapping is recorded only in bind.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.consumerappsdk.R;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BLottieAnimationViewStub;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LottieStubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from ncv_solid_button.
   */
  @NonNull
  public final ZButton button;

  /**
   * Filled from ncv_retry_later_text.
   */
  @NonNull
  public final ZTextView caption;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ZRoundedImageView image;

  /**
   * Filled from ncv_extra_info.
   */
  @NonNull
  public final ZTextView label;

  /**
   * Filled from ncv_text_button.
   */
  @NonNull
  public final ZButton secondaryButton;

  /**
   * Filled from ncv_lottie and typed as BLottieAnimationViewStub.
   */
  @NonNull
  public final BLottieAnimationViewStub lottieStub;

  @NonNull
  public final ZTextView subtitle;

  /**
   * Unlike subtitle, caption and label, this is a CalvizoTextView, so the view under ncv_title
   * must be one.
   */
  @NonNull
  public final CalvizoTextView title;

  /**
   * Parameters follow bind's lookup order rather than field order. button and secondaryButton
   * share a type, as do subtitle, caption and label, so swaps among them still compile.
   */
  public LottieStubBinding(@NonNull LinearLayout rootView, @NonNull CalvizoTextView title,
      @NonNull ZRoundedImageView image, @NonNull LinearLayout container,
      @NonNull BLottieAnimationViewStub lottieStub, @NonNull ZTextView subtitle,
      @NonNull ZButton button, @NonNull ZTextView caption, @NonNull ZButton secondaryButton,
      @NonNull ZTextView label) {
    this.rootView = rootView;
    this.button = button;
    this.caption = caption;
    this.container = container;
    this.image = image;
    this.label = label;
    this.secondaryButton = secondaryButton;
    this.lottieStub = lottieStub;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Binds an inflated calvizo_no_content_view layout (the no-content view's title, image or
   * lottie, subtitle, solid and text buttons, retry-later caption and extra info line); a missing
   * view fails with the name of its id.
   */
  @NonNull
  public static LottieStubBinding bind(@NonNull LinearLayout rootView) {
    // Records the id being tried so the throw after the block can name the first missing view.
    int id;
    missingId: {
      id = R.id.ncv_title;
      // The generic lookup casts on assignment, so anything other than a CalvizoTextView under
      // ncv_title throws ClassCastException instead of the missing-view error.
      CalvizoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ncv_image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ncv_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ncv_lottie;
      BLottieAnimationViewStub lottieStub = ViewBindings.findChildViewById(rootView, id);
      if (lottieStub == null) {
        break missingId;
      }

      id = R.id.ncv_subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.ncv_solid_button;
      ZButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ncv_retry_later_text;
      ZTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.ncv_text_button;
      ZButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.ncv_extra_info;
      ZTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is passed straight through, already a LinearLayout, once all nine lookups have
      // succeeded.
      return new LottieStubBinding(rootView, title, image, container, lottieStub, subtitle,
          button, caption, secondaryButton, label);
    }
    // Runs only after a break, with id set to the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
