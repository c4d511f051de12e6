/*
 * Binds the product_bundle_preview layout to a ProductBundlePreviewVH root: four divider views, a
 * content LinearLayout, a title stub and title text, a background shadow view, an item preview
 * container and a subtitle. The two-argument inflate inflates the layout into an existing
 * ProductBundlePreviewVH and binds that parent. bind finds ten children in a fixed order and casts
 * the root to ProductBundlePreviewVH last. The title field has no lookup of its own and is the
 * same view as titleText.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.zomato.ui.atomiclib.atom.ZTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewVH;

public final class ProductBundlePreviewBinding implements ViewBinding {
    /**
     * Typed as ProductBundlePreviewVH; bind casts whatever view it receives to this class.
     */
    @NonNull
    public final ProductBundlePreviewVH rootView;

    /**
     * The four dividers are plain Views, so any view class under their ids satisfies the lookups.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final View leftDivider;

    @NonNull
    public final View rightDivider;

    /**
     * The stub and the text are different classes, CalvizoTextViewStub and CalvizoTextView, under
     * title_stub and title_text.
     */
    @NonNull
    public final CalvizoTextViewStub titleStub;

    @NonNull
    public final CalvizoTextView titleText;

    @NonNull
    public final View topDivider;

  @NonNull
  public final View bgShadow;

  @NonNull
  public final ConstraintLayout itemPreviewContainer;

  /**
   * subtitle is a ZTextView while title and titleText are CalvizoTextView.
   */
  @NonNull
  public final ZTextView subtitle;

  /**
   * Set from the titleText argument in the constructor, so title and titleText refer to the same
   * view found under title_text; no separate id is looked up for it.
   */
  @NonNull
  public final CalvizoTextView title;

    /**
     * Eleven parameters: the root, then the ten looked-up views in bind's order, which puts
     * leftDivider before content unlike the field order; the four plain View dividers can be
     * swapped without a compile error.
     */
    public ProductBundlePreviewBinding(@NonNull ProductBundlePreviewVH rootView, @NonNull View bottomDivider, @NonNull View leftDivider, @NonNull LinearLayout content, @NonNull View rightDivider, @NonNull View topDivider, @NonNull CalvizoTextViewStub titleStub, @NonNull CalvizoTextView titleText,
      @NonNull View bgShadow,
      @NonNull ConstraintLayout itemPreviewContainer,
      @NonNull ZTextView subtitle) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.content = content;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.titleStub = titleStub;
        this.titleText = titleText;
        this.topDivider = topDivider;
    this.bgShadow = bgShadow;
    this.itemPreviewContainer = itemPreviewContainer;
    this.subtitle = subtitle;
    this.title = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ProductBundlePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ProductBundlePreviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the ProductBundlePreviewVH itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.product_bundle_preview, parent);
    // The attached inflate returns the parent with the layout's views placed under it, so the
    // parent is what bind receives and casts.
    return bind(parent);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ProductBundlePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_bundle_preview, parent, false);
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
  public static ProductBundlePreviewBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so a break leaves it naming the missing child.
    int id;
    missingId: {
      // Lookup order is bottom_divider, left_divider, content, right_divider, top_divider,
      // title_stub, title_text, bg_shadow, item_preview_container, subtitle; with content and
      // subtitle both absent, the message names content.
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.left_divider;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.right_divider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.title_stub;
      CalvizoTextViewStub titleStub = ViewBindings.findChildViewById(rootView, id);
      if (titleStub == null) {
        break missingId;
      }

      id = R.id.title_text;
      CalvizoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bg_shadow;
      View bgShadow = ViewBindings.findChildViewById(rootView, id);
      if (bgShadow == null) {
        break missingId;
      }

      id = R.id.item_preview_container;
      ConstraintLayout itemPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemPreviewContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      // Reached only when all ten lookups succeed; the root cast is the only check of its class.
      return new ProductBundlePreviewBinding((ProductBundlePreviewVH) rootView, bottomDivider, leftDivider, content, rightDivider, topDivider, titleStub, titleText, bgShadow, itemPreviewContainer, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
