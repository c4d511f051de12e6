/*
 * Resolves and holds the eight child views of the layout_b_footer_snippet_v2 layout, including
 * three image views and two stub-typed views, behind typed fields. Each inflate overload funnels
 * into the three-argument one, and that one into bind, so every binding built from an inflated
 * layout passes the same ordered id checks. bind throws for the first missing child instead of
 * returning a partial binding.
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
import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;

/**
 * Binding of the layout_b_footer_snippet_v2 layout, with the views that BFooterSnippetV2VH reads.
 */
public final class LayoutBFooterSnippetV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CalvizoIconView centerIcon;

  @NonNull
  public final CalvizoTextView tvTitle;

  @NonNull
  public final BShapeableImageView image1;

  @NonNull
  public final BShapeableImageView image2;

  @NonNull
  public final BShapeableImageView image3;

  @NonNull
  public final ZTextViewStub tvClickableTitleSuffix;

  @NonNull
  public final BShapeableImageViewStub tvClickableImageSuffix;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Arguments are positional and three share BShapeableImageView, so keep this order identical to
   * the call in bind.
   */
  public LayoutBFooterSnippetV2Binding(@NonNull View rootView,
      @NonNull CalvizoIconView centerIcon,
      @NonNull CalvizoTextView tvTitle,
      @NonNull BShapeableImageView image1,
      @NonNull BShapeableImageView image2,
      @NonNull BShapeableImageView image3,
      @NonNull ZTextViewStub tvClickableTitleSuffix,
      @NonNull BShapeableImageViewStub tvClickableImageSuffix,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.centerIcon = centerIcon;
    this.tvTitle = tvTitle;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.tvClickableTitleSuffix = tvClickableTitleSuffix;
    this.tvClickableImageSuffix = tvClickableImageSuffix;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBFooterSnippetV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root gets no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static LayoutBFooterSnippetV2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static LayoutBFooterSnippetV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_b_footer_snippet_v2, parent, false);
    if (attachToParent) {
      // Only for true; a null parent here throws NullPointerException, so callers passing true
      // must supply a parent, as the two-argument overload does.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static LayoutBFooterSnippetV2Binding bind(@NonNull View rootView) {
    int id;
    // Each check below assigns id before its lookup, so when a break leaves the block, id names
    // the view that was not found.
    missingId: {
      id = R.id.center_icon;
      CalvizoIconView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CalvizoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // image1, image2 and image3 share one type, so only their ids keep them apart; swapping two
      // ids would still compile and bind.
      id = R.id.image1;
      BShapeableImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      BShapeableImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      BShapeableImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.tv_clickable_title_suffix;
      ZTextViewStub tvClickableTitleSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvClickableTitleSuffix == null) {
        break missingId;
      }

      id = R.id.tv_clickable_image_suffix;
      BShapeableImageViewStub tvClickableImageSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvClickableImageSuffix == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // All eight views are non-null here; the root itself is passed through unchanged and never
      // looked up.
      return new LayoutBFooterSnippetV2Binding(rootView, centerIcon, tvTitle, image1, image2, image3, tvClickableTitleSuffix, tvClickableImageSuffix, container);
    }
    // Example: if center_icon and tv_title exist but image1 does not, id is R.id.image1, the
    // message names that resource, and image2 onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
