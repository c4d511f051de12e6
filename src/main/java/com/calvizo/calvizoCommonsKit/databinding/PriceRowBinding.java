/*
 * Binds the price_row layout, under a ConstraintLayout root, to eight required children. All
 * inflate overloads reach the three-argument one. That overload inflates detached, attaches when
 * asked, then calls bind. bind checks the ids in a fixed order and either builds the binding or
 * throws with the resource name of the first id it could not find.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class PriceRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ZTextView leftAlignedText;

  @NonNull
  public final ZIconFontTextView leftIcon;

  @NonNull
  public final CalvizoTextView middleAlignedText;

  @NonNull
  public final ZIconFontTextView rightIcon;

  /**
   * rightIconGroup is a ConstraintLayout Group helper; bind finds it by id like any other child
   * view.
   */
  @NonNull
  public final Group rightIconGroup;

  @NonNull
  public final ZTextView rightTextView;

  /**
   * Parameter order follows bind's lookups. leftIcon and rightIcon are both ZIconFontTextView, and
   * container shares the ConstraintLayout type with rootView, so swapping either pair compiles but
   * cross-wires the fields.
   */
  public PriceRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ZIconFontTextView leftIcon, @NonNull Group rightIconGroup,
      @NonNull ZIconFontTextView rightIcon, @NonNull View divider,
      @NonNull ZTextView leftAlignedText, @NonNull CalvizoTextView middleAlignedText,
      @NonNull ZTextView rightTextView) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.leftAlignedText = leftAlignedText;
    this.leftIcon = leftIcon;
    this.middleAlignedText = middleAlignedText;
    this.rightIcon = rightIcon;
    this.rightIconGroup = rightIconGroup;
    this.rightTextView = rightTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root has no parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static PriceRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static PriceRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_row, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static PriceRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      // container is a ConstraintLayout inside the ConstraintLayout root. findChildViewById never
      // matches the root itself, so the root's own id cannot satisfy this lookup.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ZIconFontTextView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon_group;
      // The Group is checked before right_icon, so if both are absent the message names
      // right_icon_group.
      Group rightIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightIconGroup == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ZIconFontTextView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.left_aligned_text;
      ZTextView leftAlignedText = ViewBindings.findChildViewById(rootView, id);
      if (leftAlignedText == null) {
        break missingId;
      }

      id = R.id.middle_aligned_text;
      // middleAlignedText must be a CalvizoTextView, unlike the ZTextView lookups on either side;
      // a wrong class throws ClassCastException here.
      CalvizoTextView middleAlignedText = ViewBindings.findChildViewById(rootView, id);
      if (middleAlignedText == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      ZTextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout; the eight children are passed in
      // lookup order.
      return new PriceRowBinding((ConstraintLayout) rootView, container, leftIcon, rightIconGroup, rightIcon, divider, leftAlignedText, middleAlignedText, rightTextView);
    }
    // Example: with every id present except right_text_view, seven lookups pass and the eighth
    // breaks. The message then ends with right_text_view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
