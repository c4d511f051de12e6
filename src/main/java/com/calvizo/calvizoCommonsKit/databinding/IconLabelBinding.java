/*
 * Gives typed access to the icon_label layout: a ConstraintLayout root with a nested
 * ConstraintLayout, leading and trailing icon-font views, a text view and a FrameLayout. The
 * inflate overloads lead to one method that inflates, attaches on request and calls bind. bind
 * finds the five children in the constructor's parameter order and throws at the first absent id,
 * leaving no partly built binding.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class IconLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Public root field; getRoot returns it as a View.
     */
    @NonNull
    public final ConstraintLayout rootView_;
    @NonNull
    public final ZIconFontTextView leadingIcon;
    @NonNull
    public final ZIconFontTextView trailingIcon;
    @NonNull
    public final ZTextView labelText;
    @NonNull
    public final FrameLayout iconContainer;
    /**
     * Assignment is by name, so the differing field and parameter orders are harmless. Only the
     * parameter order must match the argument order in bind.
     */
    public IconLabelBinding(@NonNull final ConstraintLayout rootView_, @NonNull final ConstraintLayout contentLayout, @NonNull final ZIconFontTextView leadingIcon, @NonNull final ZTextView labelText, @NonNull final FrameLayout iconContainer, @NonNull final ZIconFontTextView trailingIcon) {
        this.rootView_ = rootView_;
        this.contentLayout = contentLayout;
        this.leadingIcon = leadingIcon;
        this.labelText = labelText;
        this.iconContainer = iconContainer;
        this.trailingIcon = trailingIcon;
    }
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }

  @NonNull
  public static IconLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root: the null parent is never used because attachToParent is false.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static IconLabelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static IconLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_label, parent, false);
    if (attachToParent) {
      // parent must be non-null here; there is no check before addView.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static IconLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a lookup fails it still names that view for
      // the throw below.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.leading_icon;
      ZIconFontTextView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.label_text;
      ZTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.icon_container;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.trailing_icon;
      ZIconFontTextView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }
      // Throws ClassCastException when the root is not a ConstraintLayout, even after all lookups
      // have succeeded.
      return new IconLabelBinding((ConstraintLayout) rootView, contentLayout, leadingIcon, labelText, iconContainer, trailingIcon);
    }
    // For example, if icon_container is missing, the three earlier lookups pass and the message
    // ends with the icon_container resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
