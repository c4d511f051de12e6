/*
 * Binds the image_text_category_grid layout, whose root must be an
 * ImageTextSnippetTypeCategoryGrid, to typed fields for its image, text, text stub and two plain
 * line views. Inflation goes through the three-argument inflate, which hands the new root to bind.
 * bind finds the five children in order, and only when all exist does it cast the root and call
 * the constructor.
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
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetTypeCategoryGrid;

public final class ImageTextCategoryGridBinding implements ViewBinding {
  @NonNull
  public final ImageTextSnippetTypeCategoryGrid rootView;

  @NonNull
  public final CalvizoTextViewStub calvizoTextStub;

  @NonNull
  public final View divider;

  @NonNull
  public final BShapeableImageView imageView;

  @NonNull
  public final View separator;

  @NonNull
  public final CalvizoTextView textView;

  /**
   * The constructor takes imageView before divider and calvizoTextStub, unlike the field order.
   * divider and separator are both plain View, so passing them swapped would compile and exchange
   * the two fields.
   */
  public ImageTextCategoryGridBinding(@NonNull ImageTextSnippetTypeCategoryGrid rootView,
      @NonNull BShapeableImageView imageView, @NonNull View divider,
      @NonNull CalvizoTextViewStub calvizoTextStub, @NonNull View separator,
      @NonNull CalvizoTextView textView) {
    this.rootView = rootView;
    this.calvizoTextStub = calvizoTextStub;
    this.divider = divider;
    this.imageView = imageView;
    this.separator = separator;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextCategoryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ImageTextCategoryGridBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The root is already in parent when bind checks the five children, so a missing one throws
    // after the attachment.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ImageTextCategoryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent serves here only to build layout params. A null parent combined with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.image_text_category_grid, parent, false);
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
  public static ImageTextCategoryGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      BShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.calvizo_text_stub;
      CalvizoTextViewStub calvizoTextStub = ViewBindings.findChildViewById(rootView, id);
      if (calvizoTextStub == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_view;
      CalvizoTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      // The root cast comes after all five lookups, so a layout whose root is a different class
      // passes the id checks and fails here with ClassCastException.
      return new ImageTextCategoryGridBinding((ImageTextSnippetTypeCategoryGrid) rootView, imageView, divider, calvizoTextStub, separator, textView);
    }
    // id still holds the id of the lookup that broke out. For example, it is calvizo_text_stub if
    // image_view and divider were found but the stub was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
