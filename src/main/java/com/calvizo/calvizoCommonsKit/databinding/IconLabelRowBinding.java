/*
 * Resolves the icon_label_row layout into a LinearLayout root, an icon, a label and an inner
 * LinearLayout row. The inflate overloads build the tree and feed its root to bind. bind finds the
 * three children by id and builds the binding, or throws for the first one it cannot find.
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
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class IconLabelRowBinding implements ViewBinding {

    @NonNull
    public final ZRoundedImageView iconImage;
    @NonNull
    public final ZTextView labelText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout innerRow;

    /**
     * rootLayout and innerRow are both LinearLayouts; the root is the first argument and the inner
     * row the last.
     */
    public IconLabelRowBinding(@NonNull LinearLayout rootLayout, @NonNull ZRoundedImageView iconImage, @NonNull ZTextView labelText, @NonNull LinearLayout innerRow) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.innerRow = innerRow;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static IconLabelRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree without parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static IconLabelRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static IconLabelRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_label_row, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static IconLabelRowBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only beneath rootView, so inner_row must be a descendant; a root
    // that carries that id itself does not count.
    missingId: {
      id = R.id.icon_image;
      ZRoundedImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.label_text;
      ZTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.inner_row;
      LinearLayout innerRow = ViewBindings.findChildViewById(rootView, id);
      if (innerRow == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new IconLabelRowBinding((LinearLayout) rootView, iconImage, labelText, innerRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with label_text absent, icon_image is found and the second lookup breaks, so the
    // message ends in id/label_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
