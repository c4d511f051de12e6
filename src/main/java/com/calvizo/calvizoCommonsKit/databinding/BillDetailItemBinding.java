/*
 * Turns the bill_detail_item layout into typed references to seven child views. inflate builds the
 * view tree and passes its root to bind. bind looks up each child in a fixed order and builds the
 * binding only if every lookup succeeds; otherwise it throws with the id of the first lookup that
 * failed. Once bind has returned, callers read the views from the public fields.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binds the bill detail row layout: the header row (left header, info icon, drop-down arrow,
 * middle price, right header) and the container of its drop-down sub-rows.
 */
public final class BillDetailItemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed as LinearLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout billDetailItemRow;

  @NonNull
  public final ZTextView billDetailItemLeftHeader;

  @NonNull
  public final ImageView billDetailItemInfoIcon;

  @NonNull
  public final ImageView billDetailItemArrow;

  @NonNull
  public final CalvizoTextView billDetailItemMiddlePrice;

  @NonNull
  public final CalvizoTextView billDetailItemRightHeader;

  @NonNull
  public final LinearLayout billDetailItemDropDownContainer;

  /**
   * Private, so instances only come from bind, which has already found every argument.
   */
  private BillDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout billDetailItemRow, @NonNull ZTextView billDetailItemLeftHeader,
      @NonNull ImageView billDetailItemInfoIcon, @NonNull ImageView billDetailItemArrow,
      @NonNull CalvizoTextView billDetailItemMiddlePrice,
      @NonNull CalvizoTextView billDetailItemRightHeader,
      @NonNull LinearLayout billDetailItemDropDownContainer) {
    this.rootView = rootView;
    this.billDetailItemRow = billDetailItemRow;
    this.billDetailItemLeftHeader = billDetailItemLeftHeader;
    this.billDetailItemInfoIcon = billDetailItemInfoIcon;
    this.billDetailItemArrow = billDetailItemArrow;
    this.billDetailItemMiddlePrice = billDetailItemMiddlePrice;
    this.billDetailItemRightHeader = billDetailItemRightHeader;
    this.billDetailItemDropDownContainer = billDetailItemDropDownContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the root's layout params are built from
    // the parent without adding the root to it. When attachToParent is true the parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.bill_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child cannot be found the root stays attached to the
    // parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static BillDetailItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the one view
    // that was not found.
    int id;
    // Each failed lookup breaks out to the throw below, and reaching the return means all seven
    // views were found. For example, if the row and left header are found but the info icon is
    // not, id is bill_detail_item_info_icon at the break and the message names that resource.
    missingId: {
      id = R.id.bill_detail_item_row;
      // findChildViewById searches below the root; a view of another class under this id throws
      // ClassCastException at this assignment instead of the missing-view error.
      ConstraintLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }
      id = R.id.bill_detail_item_left_header;
      ZTextView leftHeader = ViewBindings.findChildViewById(rootView, id);
      if (leftHeader == null) {
        break missingId;
      }
      id = R.id.bill_detail_item_info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }
      id = R.id.bill_detail_item_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }
      id = R.id.bill_detail_item_middle_price;
      CalvizoTextView middlePrice = ViewBindings.findChildViewById(rootView, id);
      if (middlePrice == null) {
        break missingId;
      }
      id = R.id.bill_detail_item_right_header;
      CalvizoTextView rightHeader = ViewBindings.findChildViewById(rootView, id);
      if (rightHeader == null) {
        break missingId;
      }
      id = R.id.bill_detail_item_drop_down_container;
      LinearLayout dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }
      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new BillDetailItemBinding((LinearLayout) rootView, row, leftHeader, infoIcon, arrow,
          middlePrice, rightHeader, dropDown);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
