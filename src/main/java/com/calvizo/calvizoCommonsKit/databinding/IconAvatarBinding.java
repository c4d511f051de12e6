/*
 * Gives typed access to the icon_avatar layout: a LinearLayout root with a nested LinearLayout,
 * two icon-font views, a rounded image and an icon-with-text view. inflate creates the tree
 * without attaching it, adds it to a parent when asked and passes it to bind. bind finds the five
 * children by id in order and throws at the first missing one, so construction happens only when
 * all five are present.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.lib.snippets.ZIconWithTextView;

public final class IconAvatarBinding implements ViewBinding {
    @NonNull
    public final ZRoundedImageView avatarImage;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Public root field, also returned by getRoot as a View.
     */
    @NonNull
    public final LinearLayout rootView_;
    @NonNull
    public final ZIconFontTextView leadingIcon;
    @NonNull
    public final ZIconFontTextView trailingIcon;
    @NonNull
    public final ZIconWithTextView iconTextView;
    /**
     * Parameter order matches bind's lookup order, which differs from the field declaration order;
     * fields are assigned by name.
     */
    public IconAvatarBinding(@NonNull final LinearLayout rootView_, @NonNull final LinearLayout contentLayout, @NonNull final ZIconFontTextView leadingIcon, @NonNull final ZRoundedImageView avatarImage, @NonNull final ZIconFontTextView trailingIcon, @NonNull final ZIconWithTextView iconTextView) {
        this.rootView_ = rootView_;
        this.contentLayout = contentLayout;
        this.leadingIcon = leadingIcon;
        this.avatarImage = avatarImage;
        this.trailingIcon = trailingIcon;
        this.iconTextView = iconTextView;
    }
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }

  @NonNull
  public static IconAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent; with attachToParent false, that parent is never touched.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static IconAvatarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static IconAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_avatar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static IconAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ViewGroup has no children to search, so this first lookup already
      // fails and the message names content_layout.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.leading_icon;
      ZIconFontTextView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ZRoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.trailing_icon;
      ZIconFontTextView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.icon_text_view;
      ZIconWithTextView iconTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new IconAvatarBinding((LinearLayout) rootView, contentLayout, leadingIcon, avatarImage, trailingIcon, iconTextView);
    }
    // For example, with trailing_icon missing, content_layout, leading_icon and avatar_image have
    // passed, and the message names trailing_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
