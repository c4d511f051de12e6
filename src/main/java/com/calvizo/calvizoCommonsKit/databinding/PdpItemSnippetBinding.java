package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpVariantSnippetView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding rooted in the variant snippet view; the name goes through a stub while the other texts
 * are direct views.
 */
public final class PdpItemSnippetBinding implements ViewBinding {
  @NonNull
  public final PdpVariantSnippetView rootView;

  @NonNull
  public final ZTextView descriptionText;

  @NonNull
  public final ZTextView discountText;

  @NonNull
  public final CalvizoTextViewStub nameStub;

  @NonNull
  public final ZTextView priceText;

  @NonNull
  public final ZTextView quantityText;

  @NonNull
  public final ZTag tagView;

  /**
   * Four ZTextView arguments sit in a row; their order sets which text each field gets.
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

}
