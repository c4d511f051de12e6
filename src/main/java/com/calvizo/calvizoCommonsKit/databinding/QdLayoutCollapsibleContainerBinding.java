/*
 * Holds one inflated collapsible container layout: its root, a state icon, a header title, a
 * constraint layout for children and a header section. The inflate overloads all reach the
 * three-argument one. That overload inflates without attaching, optionally adds the root to the
 * parent, then hands it to bind. bind looks up the four children in order and constructs the
 * binding only if every one is present; a single absent view stops the lookup and throws.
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

/**
 * Binding of the qd_layout_collapsible_container layout, with the views that BCollapsibleContainer reads.
 */
public final class QdLayoutCollapsibleContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CalvizoIconView stateIcon;

  @NonNull
  public final CalvizoTextView headerTitle;

  @NonNull
  public final ConstraintLayout childLayout;

  /**
   * Declared as a plain View, so bind accepts any view class under this id; the other three fields
   * are typed and need a matching class.
   */
  @NonNull
  public final View headerSection;

  public QdLayoutCollapsibleContainerBinding(@NonNull View rootView,
      @NonNull CalvizoIconView stateIcon,
      @NonNull CalvizoTextView headerTitle,
      @NonNull ConstraintLayout childLayout,
      @NonNull View headerSection) {
    this.rootView = rootView;
    this.stateIcon = stateIcon;
    this.headerTitle = headerTitle;
    this.childLayout = childLayout;
    this.headerSection = headerSection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QdLayoutCollapsibleContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static QdLayoutCollapsibleContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static QdLayoutCollapsibleContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_layout_collapsible_container, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent is used directly here, so it must be
      // non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static QdLayoutCollapsibleContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go state_icon, header_title, child_layout, header_section, and id keeps the last
      // one tried. Example: if child_layout is absent, id stays R.id.child_layout, header_section
      // is never searched, and the exception names child_layout.
      id = R.id.state_icon;
      CalvizoIconView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.header_title;
      CalvizoTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.child_layout;
      ConstraintLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.header_section;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      return new QdLayoutCollapsibleContainerBinding(rootView, stateIcon, headerTitle, childLayout, headerSection);
    }
    // Reached only through a break, so id here is the failed lookup's id; it is turned into a full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
