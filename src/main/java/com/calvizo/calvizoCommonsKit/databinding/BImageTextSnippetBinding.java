package com.calvizo.calvizoCommonsKit.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType1.BImageTextSnippetType1VH;

/**
 * Binds the image and text snippet. The subtitle is held as a stub, so it may not be inflated yet
 * when the binding is created.
 */
public final class BImageTextSnippetBinding implements ViewBinding {
  @NonNull
  public final BImageTextSnippetType1VH rootView;

  @NonNull
  public final BShapeableImageView image;

  @NonNull
  public final CalvizoTextViewStub subtitleStub;

  @NonNull
  public final CalvizoTextView title;

  /**
   * The parameter order here is root, image, subtitle stub, title. Callers must pass them in this
   * order because all four share no common type check beyond the declared classes.
   */
  public BImageTextSnippetBinding(@NonNull BImageTextSnippetType1VH rootView,
      @NonNull BShapeableImageView image, @NonNull CalvizoTextViewStub subtitleStub,
      @NonNull CalvizoTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.subtitleStub = subtitleStub;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BImageTextSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static BImageTextSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the BImageTextSnippetType1VH itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.bimage_text_snippet, parent);
    return bind(parent);
  }

  /**
   * Makes a new BImageTextSnippetType1VH, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static BImageTextSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = new BImageTextSnippetType1VH(inflater.getContext());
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
  public static BImageTextSnippetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      BShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle_stub;
      CalvizoTextViewStub subtitleStub = ViewBindings.findChildViewById(rootView, id);
      if (subtitleStub == null) {
        break missingId;
      }

      id = R.id.title;
      CalvizoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new BImageTextSnippetBinding((BImageTextSnippetType1VH) rootView, image, subtitleStub, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
