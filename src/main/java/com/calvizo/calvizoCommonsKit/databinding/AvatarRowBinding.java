/*
 * Binds the avatar_row layout. inflate turns the layout into a view tree, optionally adds it to a
 * parent, and passes the root to bind, which resolves five children by id and wraps them with the
 * root in a holder of final fields. A failed lookup stops at the first missing id and throws
 * NullPointerException naming it, so a returned binding has no null field.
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

public final class AvatarRowBinding implements ViewBinding {

    @NonNull
    public final ZRoundedImageView avatarImage;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ZTextView detailText;
    @NonNull
    public final ZTextView nameText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Two arguments are plain Views (dividerView and bottomDivider) and two are ZTextViews
     * (nameText and detailText), and only their order tells them apart.
     */
    public AvatarRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull View dividerView, @NonNull ZRoundedImageView avatarImage, @NonNull ZTextView nameText, @NonNull ZTextView detailText, @NonNull View bottomDivider) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.detailText = detailText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static AvatarRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static AvatarRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static AvatarRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.avatar_row, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if asked to attach with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static AvatarRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was not found,
    // and the code after the block turns that id into the message.
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ZRoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      ZTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      ZTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; with any other type
      // ClassCastException is thrown here.
      return new AvatarRowBinding((ConstraintLayout) rootView, dividerView, avatarImage, nameText, detailText, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if name_text is absent, divider_view and avatar_image resolve and the third lookup
    // breaks. The message ends in id/name_text, and detail_text and bottom_divider are never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
