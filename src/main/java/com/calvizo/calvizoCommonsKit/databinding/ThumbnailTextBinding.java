/*
 * Binds the thumbnail_text layout: a ConstraintLayout root with two ZRoundedImageView images,
 * avatar and thumbnail, and four ZTextView texts for title, subtitle, price and discount. Every
 * inflate overload goes through the three-argument form, which inflates detached, attaches on
 * request and calls bind. bind resolves the six children in declaration order and throws with the
 * first missing id.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ThumbnailTextBinding implements ViewBinding {
    /**
     * Root and value of getRoot, typed as ConstraintLayout because bind casts the root to it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * avatar and thumbnail share a type and take the first and last constructor positions.
     */
    @NonNull
    public final ZRoundedImageView avatar;
    /**
     * Four ZTextView fields follow in a row; only their constructor positions decide which view
     * each field gets.
     */
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final ZTextView priceText;
    @NonNull
    public final ZTextView discountText;
    @NonNull
    public final ZRoundedImageView thumbnail;

    /**
     * Parameter order matches the field order and bind's lookup order; swapping same-typed
     * arguments compiles and binds the wrong view.
     */
    public ThumbnailTextBinding(@NonNull ConstraintLayout rootView, @NonNull ZRoundedImageView avatar, @NonNull ZTextView titleText, @NonNull ZTextView subtitleText, @NonNull ZTextView priceText, @NonNull ZTextView discountText, @NonNull ZRoundedImageView thumbnail) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ThumbnailTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ThumbnailTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null, since the delegate calls parent.addView.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ThumbnailTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflate returns the layout root for bind; attached, the inflater would return
    // parent.
    View root = inflater.inflate(R.layout.thumbnail_text, parent, false);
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
  public static ThumbnailTextBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing child.
    int id;
    missingId: {
      // Lookups run avatar, title_text, subtitle_text, price_text, discount_text, thumbnail; with
      // price_text and thumbnail both absent, the message names price_text.
      id = R.id.avatar;
      ZRoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      id = R.id.price_text;
      ZTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      ZTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ZRoundedImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }
      // Only reached when all six children exist; the root cast is the only check of its class.
      return new ThumbnailTextBinding((ConstraintLayout) rootView, avatar, titleText, subtitleText, priceText, discountText, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
