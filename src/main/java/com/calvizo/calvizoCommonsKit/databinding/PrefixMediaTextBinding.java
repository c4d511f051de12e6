/*
 * Inflates the qd_prefix_media_text layout into a ViewGroup the caller supplies, then binds the
 * prefix and suffix image and lottie stubs and a title found there. Its only factory is
 * inflate(inflater, parent), which both inflates and does the lookups itself. The parent, not a
 * newly created view, is stored as the root. A missing id ends the lookup with a
 * NullPointerException naming it.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.ZLottieAnimationViewStub;

public final class PrefixMediaTextBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final BShapeableImageViewStub prefixImage;

  @NonNull
  public final ZLottieAnimationViewStub prefixLottie;

  @NonNull
  public final BShapeableImageViewStub suffixImage;

  @NonNull
  public final ZLottieAnimationViewStub suffixLottie;

  @NonNull
  public final CalvizoTextView title;

  public PrefixMediaTextBinding(@NonNull ViewGroup rootView,
      @NonNull BShapeableImageViewStub prefixImage,
      @NonNull ZLottieAnimationViewStub prefixLottie,
      @NonNull BShapeableImageViewStub suffixImage,
      @NonNull ZLottieAnimationViewStub suffixLottie,
      @NonNull CalvizoTextView title) {
    this.rootView = rootView;
    this.prefixImage = prefixImage;
    this.prefixLottie = prefixLottie;
    this.suffixImage = suffixImage;
    this.suffixLottie = suffixLottie;
    this.title = title;
  }

  @NonNull
  public static PrefixMediaTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked here so a null parent fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached directly to the given parent, which becomes the root.
    inflater.inflate(R.layout.qd_prefix_media_text, parent);
    // The lookups run over the whole parent, so they also see views it held before this call.
    // Calling inflate twice on one parent adds a second copy of the layout.
    int id;
    missingId: {
      id = R.id.prefix_image;
      // The explicit casts throw ClassCastException if a view with this id has another type.
      BShapeableImageViewStub prefixImage = (BShapeableImageViewStub) ViewBindings.findChildViewById(parent, id);
      if (prefixImage == null) {
        break missingId;
      }

      id = R.id.prefix_lottie;
      ZLottieAnimationViewStub prefixLottie = (ZLottieAnimationViewStub) ViewBindings.findChildViewById(parent, id);
      if (prefixLottie == null) {
        break missingId;
      }

      id = R.id.suffix_image;
      BShapeableImageViewStub suffixImage = (BShapeableImageViewStub) ViewBindings.findChildViewById(parent, id);
      if (suffixImage == null) {
        break missingId;
      }

      id = R.id.suffix_lottie;
      ZLottieAnimationViewStub suffixLottie = (ZLottieAnimationViewStub) ViewBindings.findChildViewById(parent, id);
      if (suffixLottie == null) {
        break missingId;
      }

      id = R.id.title;
      CalvizoTextView title = (CalvizoTextView) ViewBindings.findChildViewById(parent, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five ids resolve. The parent itself becomes rootView, so getRoot
      // returns the caller's ViewGroup.
      return new PrefixMediaTextBinding(parent, prefixImage, prefixLottie, suffixImage,
          suffixLottie, title);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
