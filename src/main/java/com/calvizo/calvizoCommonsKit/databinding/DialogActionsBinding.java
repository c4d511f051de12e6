/*
 * Gives typed access to the dialog_actions layout's two buttons, icon, title and message, all
 * under a LinearLayout root. A binding comes from an inflate overload that ends in bind, or from
 * bind called directly on a tree the caller already has. bind checks the children in a fixed order
 * and either returns the binding or throws for the first id it cannot resolve.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class DialogActionsBinding implements ViewBinding {
    @NonNull
    public final ZButton negativeButton;

    @NonNull
    public final ZButton positiveButton;

    @NonNull
    public final ZTextView messageText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ZTextView titleText;

    /**
     * positiveButton and negativeButton are both ZButtons, and titleText and messageText are both
     * ZTextViews. Passing either pair in the wrong order compiles but swaps their roles.
     */
    public DialogActionsBinding(@NonNull LinearLayout rootLayout, @NonNull ZButton positiveButton, @NonNull ZButton negativeButton, @NonNull ImageView iconImage, @NonNull ZTextView titleText, @NonNull ZTextView messageText) {
        this.rootLayout = rootLayout;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, and the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_actions, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true needs a non-null parent or
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static DialogActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.positive_button;
      // ViewBindings.findChildViewById searches only below rootView, so the root's own id never
      // satisfies these lookups. A rootView that is not a ViewGroup has no children, so the first
      // lookup fails and the error names positive_button.
      ZButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negative_button;
      ZButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      ZTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      // Casting to LinearLayout means a root of any other type throws ClassCastException after all
      // five children were found.
      return new DialogActionsBinding((LinearLayout) rootView, positiveButton, negativeButton, iconImage, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree without icon_image fails on the third lookup, after both buttons are found,
    // and the message reports id/icon_image.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
