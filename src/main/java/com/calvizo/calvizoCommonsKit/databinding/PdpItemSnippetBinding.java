/*
 * Holds typed references to the pdp_item_snippet layout, rooted at a PdpVariantSnippetView,
 * covering a name stub, four text views and a tag. Every inflate overload inflates without
 * attaching, adds the root to the parent only on request, and passes it to bind. bind resolves the
 * six children in order and then either builds the binding or throws, naming the first absent id.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpVariantSnippetView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class PdpItemSnippetBinding implements ViewBinding {
  @NonNull
  public final PdpVariantSnippetView rootView;

  @NonNull
  public final ZTextView descriptionText;

  @NonNull
  public final ZTextView discountText;

  /**
   * nameStub is the stub view itself; the binding holds it as found and does not inflate it.
   */
  @NonNull
  public final CalvizoTextViewStub nameStub;

  @NonNull
  public final ZTextView priceText;

  @NonNull
  public final ZTextView quantityText;

  @NonNull
  public final ZTag tagView;

  /**
   * The constructor parameters follow bind's lookup order, not the field declaration order, so
   * positional arguments must be matched by name and type.
   */
  public PdpItemSnippetBinding(@NonNull PdpVariantSnippetView rootView,
      @NonNull CalvizoTextViewStub nameStub, @NonNull ZTextView descriptionText,
      @NonNull ZTextView discountText, @NonNull ZTextView priceText,
      @NonNull ZTag tagView, @NonNull ZTextView quantityText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.discountText = discountText;
    this.nameStub = nameStub;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpItemSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated standalone and not added anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static PdpItemSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static PdpItemSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root inflated here must be a PdpVariantSnippetView because bind casts it, and the
    // layout's root tag decides that type.
    View root = inflater.inflate(R.layout.pdp_item_snippet, parent, false);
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
  public static PdpItemSnippetBinding bind(@NonNull View rootView) {
    // The order is name_stub, description_text, discount_text, price_text, tag_view,
    // quantity_text; for example, if only price_text and quantity_text are missing, the message
    // names price_text.
    int id;
    missingId: {
      id = R.id.name_stub;
      CalvizoTextViewStub nameStub = ViewBindings.findChildViewById(rootView, id);
      if (nameStub == null) {
        break missingId;
      }

      id = R.id.description_text;
      ZTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      ZTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.price_text;
      ZTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tag_view;
      ZTag tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      ZTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }
      // Reaching this line means all six lookups returned non-null views.
      return new PdpItemSnippetBinding((PdpVariantSnippetView) rootView, nameStub, descriptionText, discountText, priceText, tagView, quantityText);
    }
    // getResourceName gives the package-qualified name for id, which is what the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
