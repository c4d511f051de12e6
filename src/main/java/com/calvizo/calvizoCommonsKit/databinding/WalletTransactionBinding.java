/*
 * Binds the wallet_transaction layout, rooted at an ImageTextSnippeTransactionView, to fields for
 * an image container, an icon image, an amount, a title and a subtitle. The inflate overloads
 * inflate that root unattached, add it to a parent on request, and call bind. bind resolves the
 * five children in a fixed order and then either builds the binding or throws, naming the first id
 * it could not find.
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
import com.calvizo.calvizoCommonsKit.ui.snippets.walletTransaction.ImageTextSnippeTransactionView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class WalletTransactionBinding implements ViewBinding {
  /**
   * rootView is the custom ImageTextSnippeTransactionView, so bind's cast requires the layout root
   * to be that class.
   */
  @NonNull
  public final ImageTextSnippeTransactionView rootView;

  @NonNull
  public final ZTextView amountText;

  @NonNull
  public final ZRoundedImageView iconImage;

  /**
   * imageContainer and iconImage are each found from the root, whatever their nesting.
   */
  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  /**
   * The parameters follow bind's lookup order, imageContainer first, not the field order.
   */
  public WalletTransactionBinding(@NonNull ImageTextSnippeTransactionView rootView,
      @NonNull FrameLayout imageContainer, @NonNull ZRoundedImageView iconImage,
      @NonNull ZTextView amountText, @NonNull ZTextView subtitleText,
      @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.iconImage = iconImage;
    this.imageContainer = imageContainer;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static WalletTransactionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static WalletTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_transaction, parent, false);
    // parent must be non-null when attachToParent is true.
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
  public static WalletTransactionBinding bind(@NonNull View rootView) {
    // The order is image_container, icon_image, amount_text, subtitle_text, title_text; for
    // example, with amount_text and title_text both absent, amount_text is reported.
    int id;
    missingId: {
      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ZRoundedImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.amount_text;
      ZTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // All five lookups succeeded, yet the cast to ImageTextSnippeTransactionView can still throw
      // ClassCastException for a root of another type.
      return new WalletTransactionBinding((ImageTextSnippeTransactionView) rootView, imageContainer, iconImage, amountText, subtitleText, titleText);
    }
    // id is the id of the failed lookup, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
