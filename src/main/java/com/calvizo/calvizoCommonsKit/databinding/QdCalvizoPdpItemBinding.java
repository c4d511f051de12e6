/*
 * Inflates or wraps the qd_calvizo_pdp_item view tree and holds typed references to its
 * productUnit, productMrp and productPrice text views, a pricePerUnit stub and two tags. The
 * inflate overloads lead to bind, which looks up the six ids in field order and throws on the
 * first absent one, so a binding it returns has every field set.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZTag;

/**
 * Binding of the qd_calvizo_pdp_item layout, with the views that PdpVariantSnippetView reads.
 */
public final class QdCalvizoPdpItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CalvizoTextView productUnit;

  @NonNull
  public final CalvizoTextView productMrp;

  @NonNull
  public final CalvizoTextView productPrice;

  @NonNull
  public final CalvizoTextViewStub pricePerUnit;

  /**
   * tag and tagView share the ZTag type; only their ids, tag and tag_view, keep them apart.
   */
  @NonNull
  public final ZTag tag;

  @NonNull
  public final ZTag tagView;

  /**
   * With three CalvizoTextView and two ZTag parameters, swapped arguments still compile; bind
   * passes them in field order.
   */
  public QdCalvizoPdpItemBinding(@NonNull View rootView,
      @NonNull CalvizoTextView productUnit,
      @NonNull CalvizoTextView productMrp,
      @NonNull CalvizoTextView productPrice,
      @NonNull CalvizoTextViewStub pricePerUnit,
      @NonNull ZTag tag,
      @NonNull ZTag tagView) {
    this.rootView = rootView;
    this.productUnit = productUnit;
    this.productMrp = productMrp;
    this.productPrice = productPrice;
    this.pricePerUnit = pricePerUnit;
    this.tag = tag;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QdCalvizoPdpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static QdCalvizoPdpItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static QdCalvizoPdpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Using false keeps the return value as the layout root rather than the parent, and bind needs
    // the layout root.
    View root = inflater.inflate(R.layout.qd_calvizo_pdp_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static QdCalvizoPdpItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.product_unit;
      CalvizoTextView productUnit = ViewBindings.findChildViewById(rootView, id);
      if (productUnit == null) {
        break missingId;
      }

      id = R.id.product_mrp;
      CalvizoTextView productMrp = ViewBindings.findChildViewById(rootView, id);
      if (productMrp == null) {
        break missingId;
      }

      id = R.id.product_price;
      CalvizoTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.price_per_unit;
      // A view with this id but of another class fails with ClassCastException at this assignment,
      // not with the missing-view error.
      CalvizoTextViewStub pricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (pricePerUnit == null) {
        break missingId;
      }

      // If both tag and tag_view are absent, the message names tag, since its check runs first.
      id = R.id.tag;
      ZTag tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tag_view;
      ZTag tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }
      return new QdCalvizoPdpItemBinding(rootView, productUnit, productMrp, productPrice, pricePerUnit, tag, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the package:type/entry name, for example one ending in
    // id/price_per_unit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
