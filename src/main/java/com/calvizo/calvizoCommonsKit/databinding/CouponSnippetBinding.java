/*
 * Gives typed access to the coupon_snippet layout, whose root is a CouponSnippetType1VH view,
 * through seven child fields: three text views, a media view, two plain divider views and a
 * separator. inflate builds the tree detached, adds it to a parent on request and hands it to
 * bind. bind looks up the children in the constructor's parameter order and throws at the first
 * one that is absent. Fields are final and set once, so the binding keeps pointing at the views
 * found at bind time.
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
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1.CouponSnippetType1VH;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class CouponSnippetBinding implements ViewBinding {
    @NonNull
    public final ZTextView codeText;
    @NonNull
    public final BMediaView mediaView;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final ZSeparator separator;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final ZTextView descriptionText;
    /**
     * Typed as the custom root class; getRoot returns it widened to View.
     */
    @NonNull
    public final CouponSnippetType1VH rootView_;
    /**
     * Parameters follow lookup order, not field order. The body assigns by name, so reordering
     * fields is harmless, but reordering parameters must be matched in bind.
     */
    public CouponSnippetBinding(@NonNull final CouponSnippetType1VH rootView_, @NonNull final ZTextView codeText, @NonNull final View dividerTop, @NonNull final BMediaView mediaView, @NonNull final View dividerBottom, @NonNull final ZSeparator separator, @NonNull final ZTextView titleText, @NonNull final ZTextView descriptionText) {
        this.rootView_ = rootView_;
        this.codeText = codeText;
        this.dividerTop = dividerTop;
        this.mediaView = mediaView;
        this.dividerBottom = dividerBottom;
        this.separator = separator;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }

  @NonNull
  public static CouponSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static CouponSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static CouponSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_snippet, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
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
  public static CouponSnippetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Typed lookups like this one throw ClassCastException if the id names a view of another
      // class, while the plain View dividers accept any view class.
      id = R.id.code_text;
      ZTextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.media_view;
      BMediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.separator;
      ZSeparator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      ZTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a CouponSnippetType1VH, even when all seven
      // children were found.
      return new CouponSnippetBinding((CouponSnippetType1VH) rootView, codeText, dividerTop, mediaView, dividerBottom, separator, titleText, descriptionText);
    }
    // For example, if only description_text is missing, the six earlier lookups pass and the
    // message names description_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
