/*
 * Wraps one inflated shipment layout and gives typed access to its shadow, image, tag, texts and
 * two containers. The inflate overloads end in the three-argument one, which inflates and then
 * calls bind; bind can also be called on a tree inflated elsewhere. The root is kept as a plain
 * View, and the constructor is public, so an instance can also be assembled from views found by
 * other code.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of the qd_cart_shipment layout, with the views that CartShipmentVH reads.
 */
public final class QdCartShipmentBinding implements ViewBinding {
  /**
   * Kept as a View with no cast, so bind accepts a root of any class as long as it holds the
   * required children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View shadow;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final ZTag tvTag;

  @NonNull
  public final CalvizoTextView title;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Public and check-free: each argument is stored as given, so a caller using this instead of
   * bind must pass views from one tree for getRoot and the fields to agree.
   */
  public QdCartShipmentBinding(@NonNull View rootView,
      @NonNull View shadow,
      @NonNull ZRoundedImageView image,
      @NonNull ZTag tvTag,
      @NonNull CalvizoTextView title,
      @NonNull ZTextView subtitle,
      @NonNull ConstraintLayout container,
      @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.shadow = shadow;
    this.image = image;
    this.tvTag = tvTag;
    this.title = title;
    this.subtitle = subtitle;
    this.container = container;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QdCartShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static QdCartShipmentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static QdCartShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_cart_shipment, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the one-argument overload passes false and never reaches
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static QdCartShipmentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      ZTag tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.title;
      CalvizoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }
      // Reached only when each of the seven lookups found its view, so no field is left null.
      return new QdCartShipmentBinding(rootView, shadow, image, tvTag, title, subtitle, container, textContainer);
    }
    // Example: with shadow, image and tv_tag present but title absent, id equals R.id.title and
    // the message ends with that resource's full name, such as package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
