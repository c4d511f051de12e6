/*
 * Binds the circular_icon_pair layout: a ConstraintLayout root holding a rounded image, an overlay
 * view and two circular icons, one left and one right. The inflate overloads inflate the layout
 * unattached, add it to a parent on request and hand the root to bind. bind finds the four
 * children by id in a fixed order and throws with the name of the first one it cannot find.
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
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public final class CircularIconPairBinding implements ViewBinding {
    /**
     * Root of the layout and the value of getRoot, typed as ConstraintLayout because bind casts
     * the root to that class.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZRoundedImageView image;

    @NonNull
    public final ZCircularImageView leftIcon;

    @NonNull
    public final View overlay;

    @NonNull
    public final ZCircularImageView rightIcon;

    /**
     * Arguments go image, overlay, leftIcon, rightIcon, which is not the field order; leftIcon and
     * rightIcon share a type, so swapping them still compiles and binds the wrong view.
     */
    public CircularIconPairBinding(@NonNull ConstraintLayout rootView, @NonNull ZRoundedImageView image, @NonNull View overlay, @NonNull ZCircularImageView leftIcon, @NonNull ZCircularImageView rightIcon) {
        this.rootView = rootView;
        this.image = image;
        this.overlay = overlay;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static CircularIconPairBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied, so the caller must give
    // LayoutParams when adding the view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static CircularIconPairBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null, since the delegate adds the root to it.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static CircularIconPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which is what bind needs; an attached
    // inflate would return parent instead.
    View root = inflater.inflate(R.layout.circular_icon_pair, parent, false);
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
  public static CircularIconPairBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so a break out of the block leaves it naming the
    // missing child for the message below.
    int id;
    missingId: {
      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.overlay;
      // overlay is bound as a plain View, so a view of any class under this id passes the lookup.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ZCircularImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ZCircularImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }
      // Reached only when every lookup found a view; casting the root here is the only check that
      // it is a ConstraintLayout.
      return new CircularIconPairBinding((ConstraintLayout) rootView, image, overlay, leftIcon, rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
