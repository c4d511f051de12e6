/*
 * Holds typed references to the price row inside a FoodAspirationalPriceView: the original price,
 * divider, price, savings, prefix text and mrp views. The inflate overloads either fill an
 * existing root or build a new one, and every path ends in bind. bind finds each child by id under
 * that root and passes them to the constructor in one fixed order. The fields are final, so a
 * binding stays tied to the views that were present when bind ran.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.FoodAspirationalPriceView;

public final class AspirationalPriceBinding implements ViewBinding {
    @NonNull
    public final FoodAspirationalPriceView rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final CalvizoTextView originalPrice;
    @NonNull
    public final CalvizoTextView price;
    @NonNull
    public final CalvizoTextView savings;
    @NonNull
    public final CalvizoTextView prefixText;
    @NonNull
    public final CalvizoTextView mrp;

    /**
     * Parameter order differs from field declaration order here, since originalPrice comes before
     * divider. Five of the six children are CalvizoTextView, so swapping any two of them still
     * compiles and puts text in the wrong view. bind passes its arguments in this same order.
     */
    public AspirationalPriceBinding(@NonNull FoodAspirationalPriceView rootView, @NonNull CalvizoTextView originalPrice, @NonNull View divider, @NonNull CalvizoTextView price, @NonNull CalvizoTextView savings, @NonNull CalvizoTextView prefixText, @NonNull CalvizoTextView mrp) {
        this.rootView = rootView;
        this.originalPrice = originalPrice;
        this.divider = divider;
        this.price = price;
        this.savings = savings;
        this.prefixText = prefixText;
        this.mrp = mrp;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static AspirationalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the three-argument overload returns a detached
    // FoodAspirationalPriceView, and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static AspirationalPriceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the FoodAspirationalPriceView itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.aspirational_price, parent);
    // bind casts its argument to FoodAspirationalPriceView, so this overload works only when the
    // parent is that view type. Any other ViewGroup fails with a ClassCastException, and only
    // after all six children have been found.
    return bind(parent);
  }

  /**
   * Makes a new FoodAspirationalPriceView, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static AspirationalPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = new FoodAspirationalPriceView(inflater.getContext());
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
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
  public static AspirationalPriceBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the child that was not
    // found. For example, if divider is absent, the message carries divider's resource name, not
    // that of original_price.
    int id;
    missingId: {
      id = R.id.original_price;
      // ViewBindings.findChildViewById searches the root's children and their descendants, never
      // the root itself. It returns null when the root is not a ViewGroup. The generic result is
      // cast on assignment, so a view of another type under this id throws a ClassCastException.
      CalvizoTextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.price;
      CalvizoTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.savings;
      CalvizoTextView savings = ViewBindings.findChildViewById(rootView, id);
      if (savings == null) {
        break missingId;
      }

      id = R.id.prefix_text;
      CalvizoTextView prefixText = ViewBindings.findChildViewById(rootView, id);
      if (prefixText == null) {
        break missingId;
      }

      id = R.id.mrp;
      CalvizoTextView mrp = ViewBindings.findChildViewById(rootView, id);
      if (mrp == null) {
        break missingId;
      }
      // Reached only when all six lookups returned a view. The root cast runs last.
      return new AspirationalPriceBinding((FoodAspirationalPriceView) rootView, originalPrice, divider, price, savings, prefixText, mrp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message points straight at
    // the layout id that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
