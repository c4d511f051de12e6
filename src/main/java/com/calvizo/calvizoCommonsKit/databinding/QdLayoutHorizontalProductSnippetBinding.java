/*
 * Holds one inflated horizontal product snippet layout: its root, an image, a notify-me text, a
 * bottom button, a title and a subtitle. Each inflate overload funnels into the three-argument
 * one. That overload inflates detached, optionally adds the root to the parent, and then binds it.
 * bind searches the five ids in a fixed order and constructs the binding only when all are found;
 * otherwise the first missing id is named in a thrown NullPointerException.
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
import com.zomato.ui.atomiclib.atom.ZButton;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of the qd_layout_horizontal_product_snippet layout, with the views that HorizontalProductSnippetVH reads.
 */
public final class QdLayoutHorizontalProductSnippetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BShapeableImageView image;

  @NonNull
  public final ZTextView notifyMeText;

  @NonNull
  public final ZButton bottomButton;

  @NonNull
  public final ZTextView title;

  @NonNull
  public final ZTextView subtitle;

  /**
   * Stores the given views as they are, without checking them; bind is the path that ensures each
   * was found.
   */
  public QdLayoutHorizontalProductSnippetBinding(@NonNull View rootView,
      @NonNull BShapeableImageView image,
      @NonNull ZTextView notifyMeText,
      @NonNull ZButton bottomButton,
      @NonNull ZTextView title,
      @NonNull ZTextView subtitle) {
    this.rootView = rootView;
    this.image = image;
    this.notifyMeText = notifyMeText;
    this.bottomButton = bottomButton;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QdLayoutHorizontalProductSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static QdLayoutHorizontalProductSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static QdLayoutHorizontalProductSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_layout_horizontal_product_snippet, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null, since it is
      // dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static QdLayoutHorizontalProductSnippetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is image, notify_me_text, bottom_button, title, subtitle, and id always holds
      // the id just tried. Example: if bottom_button is absent, id stays R.id.bottom_button, and
      // title and subtitle are not searched.
      id = R.id.image;
      BShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.notify_me_text;
      ZTextView notifyMeText = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeText == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      // Typed lookup: a view with this id that is not a ZButton fails with a ClassCastException
      // here, instead of the missing-view error.
      ZButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      return new QdLayoutHorizontalProductSnippetBinding(rootView, image, notifyMeText, bottomButton, title, subtitle);
    }
    // Reached only through a break; converts the failed numeric id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
