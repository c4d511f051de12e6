/*
 * Binds the icon_with_text_separator layout, a ConstraintLayout root with three required children,
 * to final fields. All inflate overloads reach the three-argument one. That overload inflates
 * detached, attaches to the parent when asked, and calls bind. bind checks icon, separator and
 * text in that order and throws, naming the first id it cannot find.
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
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.snippets.ZIconWithTextView;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public final class IconWithTextSeparatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZIconWithTextView icon;

  @NonNull
  public final NitroZSeparator separator;

  @NonNull
  public final ZTextView text;

  /**
   * Parameter order matches both field order and bind's lookup order.
   */
  public IconWithTextSeparatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZIconWithTextView icon, @NonNull NitroZSeparator separator,
      @NonNull ZTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.separator = separator;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconWithTextSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static IconWithTextSeparatorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static IconWithTextSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached against parent; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.icon_with_text_separator, parent, false);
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
  public static IconWithTextSeparatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      // Example: if the icon view is present but the separator id is absent, the first lookup
      // passes and the second breaks with id set to R.id.separator. The message then names
      // separator.
      ZIconWithTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.separator;
      NitroZSeparator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text;
      ZTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new IconWithTextSeparatorBinding((ConstraintLayout) rootView, icon, separator, text);
    }
    // getResourceName resolves id against the root's resources, giving the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
