/*
 * Binds the item_line_card layout, a CardView root holding three item views and a right item, to
 * fields typed only as View. bind checks seven ids in a fixed order, the last three only for
 * presence. The inflate overloads all reach bind through the three-argument form, after inflating
 * the card and optionally attaching it.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;

public final class ItemLineCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final View item1;

  @NonNull
  public final View itemLine2;

  @NonNull
  public final View itemLine3;

  @NonNull
  public final View rightItem;

  /**
   * Every argument after the root is a View, so their order is the only thing tying each id to its
   * field. bind passes them as item1, itemLine2, itemLine3, rightItem.
   */
  public ItemLineCardBinding(@NonNull CardView rootView, @NonNull View item1,
      @NonNull View itemLine2, @NonNull View itemLine3, @NonNull View rightItem) {
    this.rootView = rootView;
    this.item1 = item1;
    this.itemLine2 = itemLine2;
    this.itemLine3 = itemLine3;
    this.rightItem = rightItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Walks the seven ids in order; the first null breaks out of the labeled block with id still set
   * to that id. For example, a card lacking only section_guideline_2 passes five lookups and then
   * fails with a message naming that guideline.
   */
  @NonNull
  public static ItemLineCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.itemLine2;
      View itemLine2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLine2 == null) {
        break missingId;
      }

      id = R.id.itemLine3;
      View itemLine3 = ViewBindings.findChildViewById(rootView, id);
      if (itemLine3 == null) {
        break missingId;
      }

      id = R.id.right_item;
      View rightItem = ViewBindings.findChildViewById(rootView, id);
      if (rightItem == null) {
        break missingId;
      }

      // The guidelines must be present but are not kept in the binding.
      id = R.id.section_guideline_1;
      Guideline sectionGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionGuideline1 == null) {
        break missingId;
      }

      id = R.id.section_guideline_2;
      Guideline sectionGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionGuideline2 == null) {
        break missingId;
      }

      id = R.id.section_guideline_3;
      Guideline sectionGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (sectionGuideline3 == null) {
        break missingId;
      }

      // The CardView cast happens only once every id was found, so a root of another class fails
      // here with ClassCastException.
      return new ItemLineCardBinding((CardView) rootView, item1, itemLine2, itemLine3, rightItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static ItemLineCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout attributes on the card's root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ItemLineCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ItemLineCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_line_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
