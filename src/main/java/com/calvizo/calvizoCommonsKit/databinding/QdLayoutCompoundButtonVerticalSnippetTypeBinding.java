/*
 * Holds one inflated vertical compound-button snippet layout: its root and eight children. Among
 * them are a media view, a title, a check box, an overlay badge, and the stepper, subtitle and
 * notify-me fields. Any inflate overload ends in the three-argument one, which inflates detached,
 * optionally adds the root to the parent, and calls bind. bind resolves the eight children in
 * field order and builds the binding only when all exist, so its fields are never null. The first
 * absent id stops the lookup and is reported in a NullPointerException.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.NotifyMe3DViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.Stepper3DViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of the qd_layout_compound_button_vertical_snippet_type layout, with the views that CompoundButtonTypeVerticalImageText reads.
 */
public final class QdLayoutCompoundButtonVerticalSnippetTypeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Stepper3DViewStub stepper;

  @NonNull
  public final BMediaView media;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CalvizoTextView title;

  /**
   * Typed as CalvizoTextViewStub, unlike title, so the subtitle id must resolve to that class or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CalvizoTextViewStub subtitle;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final OverlayBadgeView overlayView;

  @NonNull
  public final NotifyMe3DViewStub notifyMe;

  /**
   * Public and free of checks: it stores whatever it is given, so only bind guarantees that each
   * view was found under the root.
   */
  public QdLayoutCompoundButtonVerticalSnippetTypeBinding(@NonNull View rootView,
      @NonNull Stepper3DViewStub stepper,
      @NonNull BMediaView media,
      @NonNull ConstraintLayout container,
      @NonNull CalvizoTextView title,
      @NonNull CalvizoTextViewStub subtitle,
      @NonNull CheckBox checkBox,
      @NonNull OverlayBadgeView overlayView,
      @NonNull NotifyMe3DViewStub notifyMe) {
    this.rootView = rootView;
    this.stepper = stepper;
    this.media = media;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.checkBox = checkBox;
    this.overlayView = overlayView;
    this.notifyMe = notifyMe;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QdLayoutCompoundButtonVerticalSnippetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static QdLayoutCompoundButtonVerticalSnippetTypeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static QdLayoutCompoundButtonVerticalSnippetTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_layout_compound_button_vertical_snippet_type, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent is dereferenced here, so it must be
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
  public static QdLayoutCompoundButtonVerticalSnippetTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it at the failed id. Example: if the
      // first five views are found but check_box is absent, id stays R.id.check_box, overlay_view
      // and notify_me are skipped, and the message names check_box.
      id = R.id.stepper;
      Stepper3DViewStub stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.media;
      BMediaView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      CalvizoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CalvizoTextViewStub subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.check_box;
      // A plain android.widget.CheckBox is expected under check_box; a view of another class there
      // fails the cast at this assignment.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      OverlayBadgeView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.notify_me;
      NotifyMe3DViewStub notifyMe = ViewBindings.findChildViewById(rootView, id);
      if (notifyMe == null) {
        break missingId;
      }
      // All eight lookups succeeded, so every argument here is non-null.
      return new QdLayoutCompoundButtonVerticalSnippetTypeBinding(rootView, stepper, media, container, title, subtitle, checkBox, overlayView, notifyMe);
    }
    // Only a break reaches this; getResourceName gives the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
