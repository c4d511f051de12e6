/*
 * Holds typed references to the views of the checkable_item layout: a LinearLayout root with a
 * check box, the frame around it, an image and a title text. Callers inflate through one of the
 * inflate overloads, which all end in bind, or pass an already inflated root straight to bind.
 * bind finds each of the four children by id under the root and builds the binding only when all
 * of them exist; if one is absent it throws before any binding object is made.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class CheckableItemBinding implements ViewBinding {
    /**
     * Root of the layout and the value getRoot returns; bind casts the view it is given to
     * LinearLayout, so a root of any other class fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final FrameLayout checkContainer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ZTextView titleText;

    /**
     * bind is the caller within this class, and it passes the children in the same order it looks
     * them up, with the root given for both LinearLayout parameters.
     */
    public CheckableItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull FrameLayout checkContainer, @NonNull ImageView image, @NonNull ZTextView titleText, @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.checkContainer = checkContainer;
        this.image = image;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater cannot turn the root's layout_ attributes into
    // LayoutParams, so whoever adds the view later has to supply them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null here, because the delegate always calls parent.addView.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root; attached, it would
    // return parent, which bind could not cast to LinearLayout.
    View root = inflater.inflate(R.layout.checkable_item, parent, false);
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
  public static CheckableItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and outlives the labeled block, so after a break it
    // still holds the id that failed and the throw below reports that one.
    int id;
    missingId: {
      id = R.id.check_box;
      // findChildViewById searches below the root's children and the result is cast to the
      // declared type, so a view with this id but a different class throws ClassCastException
      // instead of giving null.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_container;
      FrameLayout checkContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Only reached when all four lookups succeed; the cast here is the only check of the root's
      // class.
      return new CheckableItemBinding((LinearLayout) rootView, checkBox, checkContainer, image, titleText, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
