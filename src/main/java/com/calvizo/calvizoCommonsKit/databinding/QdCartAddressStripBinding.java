/*
 * Inflates or wraps the qd_cart_address_strip view tree and holds typed references to its button,
 * address icon, three text views, a shadow view and four guidelines. The inflate overloads end in
 * bind, which looks up the ten ids in field order and throws on the first absent one, so any
 * binding it returns has all ten fields set.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of the qd_cart_address_strip layout, with the views that CartAddressStripSnippetVH reads.
 */
public final class QdCartAddressStripBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ZButton button;

  @NonNull
  public final ZRoundedImageView selectedAddressIcon;

  @NonNull
  public final ZTextView title;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView subtitle2;

  /**
   * This field is typed as plain View, so any view class that carries the shadow id satisfies the
   * lookup and cannot fail on a class mismatch.
   */
  @NonNull
  public final View shadow;

  /**
   * The four guidelines share one type, and each field is tied to its view only through its id.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineBottom;

  /**
   * Takes the views as given, without any lookup. The three ZTextView and four Guideline
   * parameters can be swapped and still compile, so the argument order in bind is what keeps them
   * matched.
   */
  public QdCartAddressStripBinding(@NonNull View rootView,
      @NonNull ZButton button,
      @NonNull ZRoundedImageView selectedAddressIcon,
      @NonNull ZTextView title,
      @NonNull ZTextView subtitle,
      @NonNull ZTextView subtitle2,
      @NonNull View shadow,
      @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineTop,
      @NonNull Guideline guidelineBottom) {
    this.rootView = rootView;
    this.button = button;
    this.selectedAddressIcon = selectedAddressIcon;
    this.title = title;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.shadow = shadow;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QdCartAddressStripBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static QdCartAddressStripBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must not be null, since this path always adds the root to it.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static QdCartAddressStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.qd_cart_address_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw; when attachToParent is true, the root is by then already
    // in the parent.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static QdCartAddressStripBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, which is read after the block to name the missing view.
    int id;
    // A break jumps past the return straight to the throw.
    missingId: {
      id = R.id.button;
      ZButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.selected_address_icon;
      ZRoundedImageView selectedAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedAddressIcon == null) {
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

      id = R.id.subtitle2;
      ZTextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      // If this id belongs to a view of another class, the Guideline lookup fails with
      // ClassCastException rather than with the missing-view error.
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // This is the last check; if guideline_top and guideline_bottom are both absent,
      // guideline_top is the one reported.
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }
      return new QdCartAddressStripBinding(rootView, button, selectedAddressIcon, title, subtitle, subtitle2, shadow, guidelineStart, guidelineEnd, guidelineTop, guidelineBottom);
    }
    // getResourceName gives the package:type/entry form, so the message ends with something like
    // id/guideline_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
