/*
 * Inflates the qd_tooltip_item layout with no parent and binds its left and right headers under a
 * ConstraintLayout root, which also serves as infoItemContainer. The only factory is
 * inflate(inflater), which does its own lookups and throws a NullPointerException naming the first
 * missing id.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TooltipItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZTextView leftHeader;

  @NonNull
  public final ZTextView rightHeader;

  /** The item's container is its root layout. */
  @NonNull
  public final ConstraintLayout infoItemContainer;

  public TooltipItemBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextView leftHeader,
      @NonNull ZTextView rightHeader) {
    this.rootView = rootView;
    this.leftHeader = leftHeader;
    this.rightHeader = rightHeader;
    this.infoItemContainer = rootView;
  }

  @NonNull
  public static TooltipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is detached, and its layout_ attributes get no container params,
    // so the caller must add it.
    View rootView = inflater.inflate(R.layout.qd_tooltip_item, null, false);
    int id;
    missingId: {
      // The barrier must exist for inflate to succeed even though the binding keeps no field for
      // it, and it is checked first.
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.left_header;
      ZTextView leftHeader = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (leftHeader == null) {
        break missingId;
      }

      id = R.id.right_header;
      ZTextView rightHeader = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightHeader == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout.
      return new TooltipItemBinding((ConstraintLayout) rootView, leftHeader, rightHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
