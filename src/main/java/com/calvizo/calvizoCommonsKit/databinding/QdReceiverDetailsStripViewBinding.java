/*
 * Maps four children of the qd_receiver_details_strip_view layout to typed fields. inflate builds
 * the layout and calls bind, which finds each child by id in order. bind builds the binding only
 * if all four are present; otherwise it throws with the missing id's resource name.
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
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of the qd_receiver_details_strip_view layout, with the views that CustomStripView reads.
 */
public final class QdReceiverDetailsStripViewBinding implements ViewBinding {
  /**
   * Kept as a plain View and never cast, so bind accepts a root of any class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CalvizoTextView bottomStripTitle;

  @NonNull
  public final ZButton bottomStripRightCta;

  @NonNull
  public final ZTextView tvRighttext;

  /**
   * Typed as View, so bind checks only that a view with the scroll_view id exists, not what class
   * it is.
   */
  @NonNull
  public final View scrollView;

  /**
   * Public, and it performs no id checks, so references passed in directly are not verified the
   * way bind's lookups are.
   */
  public QdReceiverDetailsStripViewBinding(@NonNull View rootView,
      @NonNull CalvizoTextView bottomStripTitle,
      @NonNull ZButton bottomStripRightCta,
      @NonNull ZTextView tvRighttext,
      @NonNull View scrollView) {
    this.rootView = rootView;
    this.bottomStripTitle = bottomStripTitle;
    this.bottomStripRightCta = bottomStripRightCta;
    this.tvRighttext = tvRighttext;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QdReceiverDetailsStripViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static QdReceiverDetailsStripViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static QdReceiverDetailsStripViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_receiver_details_strip_view, parent, false);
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
  public static QdReceiverDetailsStripViewBinding bind(@NonNull View rootView) {
    // id keeps the id of the latest lookup, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run title, button, right text, scroll view; if several are absent, only the first
      // in this order is reported.
      id = R.id.bottom_strip_title;
      CalvizoTextView bottomStripTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomStripTitle == null) {
        break missingId;
      }

      id = R.id.bottom_strip_right_cta;
      ZButton bottomStripRightCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomStripRightCta == null) {
        break missingId;
      }

      id = R.id.tv_righttext;
      ZTextView tvRighttext = ViewBindings.findChildViewById(rootView, id);
      if (tvRighttext == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Assigned to View, so any class under scroll_view passes; the three typed lookups above
      // instead throw ClassCastException on a view of the wrong class.
      View scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      // Built only after all four lookups succeed; rootView is stored as given, with no cast.
      return new QdReceiverDetailsStripViewBinding(rootView, bottomStripTitle, bottomStripRightCta, tvRighttext, scrollView);
    }
    // Reached only by a break; getResourceName turns the stored id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
