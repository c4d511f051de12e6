/*
 * Binds icon_label_row_2, a LinearLayout root with a LinearLayout row that holds an icon ImageView
 * and a ZTextView title. inflate inflates the layout, attaches it when asked and passes the root
 * to bind, which finds the three children by id and builds the binding.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

public final class IconLabelRowBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * labelRow and rootView are both LinearLayout, but labelRow is found by findChildViewById,
     * which never matches the root, so they are different views.
     */
    @NonNull
    public final LinearLayout labelRow;
    @NonNull
    public final ImageView labelRowIcon;
    @NonNull
    public final ZTextView labelRowTitle;

    public IconLabelRowBinding2(
            @NonNull final LinearLayout rootView,
            @NonNull final LinearLayout labelRow,
            @NonNull final ImageView labelRowIcon,
            @NonNull final ZTextView labelRowTitle) {
        this.rootView = rootView;
        this.labelRow = labelRow;
        this.labelRowIcon = labelRowIcon;
        this.labelRowTitle = labelRowTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static IconLabelRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static IconLabelRowBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static IconLabelRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_label_row_2, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static IconLabelRowBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names do not follow the ids here: labelRow comes from linear_layout, labelRowIcon
      // from image_view and labelRowTitle from ztext_view, and an exception names the id, not the
      // field.
      id = R.id.linear_layout;
      LinearLayout labelRow = ViewBindings.findChildViewById(rootView, id);
      if (labelRow == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView labelRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelRowIcon == null) {
        break missingId;
      }

      id = R.id.ztext_view;
      ZTextView labelRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelRowTitle == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new IconLabelRowBinding2((LinearLayout) rootView, labelRow, labelRowIcon, labelRowTitle);
    }
    // For example, if image_view is missing, linear_layout was found, id holds image_view, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
