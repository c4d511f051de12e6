package com.calvizo.calvizoCommonsKit.databinding;

import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetTypeHeaderLiteVH;

/**
 * The root here is the ImageTextSnippetTypeHeaderLiteVH view itself. Code holding the binding can
 * therefore reach that class's own methods through rootView.
 */
public final class ImageTextHeaderLiteBinding implements ViewBinding {
    @NonNull
    public final ImageTextSnippetTypeHeaderLiteVH rootView;
    @NonNull
    public final BShapeableImageView one;
    @NonNull
    public final Guideline five;
    @NonNull
    public final Guideline four;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final CalvizoTextView title;
    @NonNull
    public final CalvizoTextView two;
    @NonNull
    public final CalvizoTextView three;

  @NonNull
  public final ZButton tvRightCta;

  @NonNull
  public final ZTextView tvSubtitle;

    /**
     * Argument order must match the field order. Several arguments share the Guideline or
     * CalvizoTextView type, so a misordered call still compiles.
     */
    public ImageTextHeaderLiteBinding(
            @NonNull final ImageTextSnippetTypeHeaderLiteVH rootView,
            @NonNull final BShapeableImageView one,
            @NonNull final Guideline five,
            @NonNull final Guideline four,
            @NonNull final Guideline guidelineEnd,
            @NonNull final Guideline guidelineStart,
            @NonNull final CalvizoTextView title,
            @NonNull final CalvizoTextView two,
            @NonNull final CalvizoTextView three,
      @NonNull ZButton tvRightCta,
      @NonNull ZTextView tvSubtitle) {
        // The root is stored as the concrete view class. getRoot widens it to View only for the
        // ViewBinding contract.
        this.rootView = rootView;
        this.one = one;
        this.five = five;
        this.four = four;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.title = title;
        this.two = two;
        this.three = three;
    this.tvRightCta = tvRightCta;
    this.tvSubtitle = tvSubtitle;
    }

    /**
     * Returns the same object as rootView, typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ImageTextHeaderLiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ImageTextHeaderLiteBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the ImageTextSnippetTypeHeaderLiteVH itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.image_text_header_lite, parent);
    return bind(parent);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ImageTextHeaderLiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_text_header_lite, parent, false);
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
  public static ImageTextHeaderLiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.one;
      BShapeableImageView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.five;
      Guideline five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      Guideline four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.title;
      CalvizoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.two;
      CalvizoTextView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.three;
      CalvizoTextView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.tv_right_cta;
      ZButton tvRightCta = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCta == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      ZTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }
      return new ImageTextHeaderLiteBinding((ImageTextSnippetTypeHeaderLiteVH) rootView, one, five, four, guidelineEnd, guidelineStart, title, two, three, tvRightCta, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
