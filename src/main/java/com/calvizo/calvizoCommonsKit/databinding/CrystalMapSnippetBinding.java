/*
 * Binds the crystal_map_snippet layout, rooted at a ConstraintLayout, to seventeen final child
 * fields plus root. Two independent paths build the binding. inflate creates the layout, adds it
 * to the given parent, and then performs its own lookups with explicit casts. bind only performs
 * lookups on an existing root. The paths differ in one rule: inflate also requires a
 * bottom_barrier child, which bind does not check and neither path keeps. Both report the first
 * missing id with the same labeled-break pattern and NullPointerException message.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.BottomClipLottieImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ZButtonViewStub;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Keeps references only; it does not inflate footer or mapView, and it does not act on any view it
 * holds. The root field is named root here, and getRoot returns it.
 */
public final class CrystalMapSnippetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BottomClipLottieImageViewStub bgImageLottie;

  @NonNull
  public final ZButtonViewStub button;

  @NonNull
  public final ZTextView collapsedSubtitle;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ZIconFontTextView expandCollapseIcon;

  @NonNull
  public final ZTextView expandedSubtitle;

  /**
   * footer and mapView are platform ViewStub references. Once a ViewStub is inflated it removes
   * itself from its parent, so these fields keep pointing at the detached stub rather than at the
   * inflated view.
   */
  @NonNull
  public final ViewStub footer;

  @NonNull
  public final ZTextView header;

  @NonNull
  public final View headerBottomLine;

  @NonNull
  public final ZTextView headerOverMap;

  @NonNull
  public final ZTextView headerStrip;

  @NonNull
  public final View mapContainerClickView;

  @NonNull
  public final BMediaView mapImageLottieView;

  @NonNull
  public final ViewStub mapView;

  /**
   * motionLayout is a child MotionLayout inside the ConstraintLayout root, not the root itself.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ZTextView title;

  @NonNull
  public final View triangleView;

  /**
   * Parameters follow field order, and both call sites pass arguments in this order. There are six
   * ZTextView, three View and two ViewStub parameters, so argument positions must be kept exactly:
   * a swap within a type compiles but cross-wires the fields.
   */
  public CrystalMapSnippetBinding(@NonNull ConstraintLayout root,
      @NonNull BottomClipLottieImageViewStub bgImageLottie, @NonNull ZButtonViewStub button,
      @NonNull ZTextView collapsedSubtitle, @NonNull FrameLayout container,
      @NonNull ZIconFontTextView expandCollapseIcon, @NonNull ZTextView expandedSubtitle,
      @NonNull ViewStub footer, @NonNull ZTextView header, @NonNull View headerBottomLine,
      @NonNull ZTextView headerOverMap, @NonNull ZTextView headerStrip,
      @NonNull View mapContainerClickView, @NonNull BMediaView mapImageLottieView,
      @NonNull ViewStub mapView, @NonNull MotionLayout motionLayout, @NonNull ZTextView title,
      @NonNull View triangleView) {
    this.root = root;
    this.bgImageLottie = bgImageLottie;
    this.button = button;
    this.collapsedSubtitle = collapsedSubtitle;
    this.container = container;
    this.expandCollapseIcon = expandCollapseIcon;
    this.expandedSubtitle = expandedSubtitle;
    this.footer = footer;
    this.header = header;
    this.headerBottomLine = headerBottomLine;
    this.headerOverMap = headerOverMap;
    this.headerStrip = headerStrip;
    this.mapContainerClickView = mapContainerClickView;
    this.mapImageLottieView = mapImageLottieView;
    this.mapView = mapView;
    this.motionLayout = motionLayout;
    this.title = title;
    this.triangleView = triangleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * parent has no annotation but must not be null, because addView dereferences it before any
   * lookup. This method repeats bind's lookups instead of calling bind, so a new child must be
   * added to both lists and to the constructor.
   */
  @NonNull
  public static CrystalMapSnippetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.crystal_map_snippet, parent, false);
    // The root is attached before the lookups run, so if one fails, the exception is thrown with
    // the root already inside parent.
    parent.addView(rootView);
    int id;
    missingId: {
      // The explicit casts behave like bind's inferred ones: a view of the wrong class under an id
      // throws ClassCastException instead of the missing-view error.
      id = R.id.bg_image_lottie;
      BottomClipLottieImageViewStub bgImageLottie =
          (BottomClipLottieImageViewStub) ViewBindings.findChildViewById(rootView, id);
      if (bgImageLottie == null) {
        break missingId;
      }

      // The barrier is only required to be present; it is not kept in the binding.
      id = R.id.bottom_barrier;
      // bottom_barrier is the one id required only on this path. A layout without it binds through
      // bind but fails here.
      Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.button;
      ZButtonViewStub button = (ZButtonViewStub) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.collapsed_subtitle;
      ZTextView collapsedSubtitle = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (collapsedSubtitle == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.expand_collapse_icon;
      ZIconFontTextView expandCollapseIcon = (ZIconFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.expanded_subtitle;
      ZTextView expandedSubtitle = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (expandedSubtitle == null) {
        break missingId;
      }

      id = R.id.footer;
      ViewStub footer = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      ZTextView header = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_bottom_line;
      View headerBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (headerBottomLine == null) {
        break missingId;
      }

      id = R.id.header_over_map;
      ZTextView headerOverMap = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerOverMap == null) {
        break missingId;
      }

      id = R.id.header_strip;
      ZTextView headerStrip = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerStrip == null) {
        break missingId;
      }

      id = R.id.map_container_click_view;
      View mapContainerClickView = ViewBindings.findChildViewById(rootView, id);
      if (mapContainerClickView == null) {
        break missingId;
      }

      id = R.id.map_image_lottie_view;
      BMediaView mapImageLottieView = (BMediaView) ViewBindings.findChildViewById(rootView, id);
      if (mapImageLottieView == null) {
        break missingId;
      }

      id = R.id.map_view;
      ViewStub mapView = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.triangle_view;
      View triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      // Arguments are passed in constructor order; the barrier is left out because the constructor
      // has no slot for it.
      return new CrystalMapSnippetBinding((ConstraintLayout) rootView, bgImageLottie, button,
          collapsedSubtitle, container, expandCollapseIcon, expandedSubtitle, footer, header,
          headerBottomLine, headerOverMap, headerStrip, mapContainerClickView, mapImageLottieView,
          mapView, motionLayout, title, triangleView);
    }
    // Example: if the layout lacks R.id.header_strip, eleven lookups pass and the twelfth breaks
    // with id set to R.id.header_strip. That resource name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static CrystalMapSnippetBinding bind(@NonNull View rootView) {
    // Unlike inflate, this path never touches a parent and does not require bottom_barrier, so it
    // succeeds on a tree that inflate would reject.
    int id;
    missingId: {
      id = R.id.bg_image_lottie;
      // Lookups start with bg_image_lottie, as in inflate, and follow the same order. Both paths
      // therefore report the same missing id, unless the barrier is missing and inflate reaches it
      // first.
      BottomClipLottieImageViewStub bgImageLottie = ViewBindings.findChildViewById(rootView, id);
      if (bgImageLottie == null) {
        break missingId;
      }

      id = R.id.button;
      ZButtonViewStub button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.collapsed_subtitle;
      ZTextView collapsedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedSubtitle == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.expand_collapse_icon;
      ZIconFontTextView expandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.expanded_subtitle;
      ZTextView expandedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedSubtitle == null) {
        break missingId;
      }

      id = R.id.footer;
      // The ViewStub fields are found as ordinary children. Calling bind after footer has been
      // inflated fails: either as a missing id, or as a ClassCastException if the inflated view
      // took the stub's id.
      ViewStub footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      ZTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_bottom_line;
      View headerBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (headerBottomLine == null) {
        break missingId;
      }

      id = R.id.header_over_map;
      ZTextView headerOverMap = ViewBindings.findChildViewById(rootView, id);
      if (headerOverMap == null) {
        break missingId;
      }

      id = R.id.header_strip;
      ZTextView headerStrip = ViewBindings.findChildViewById(rootView, id);
      if (headerStrip == null) {
        break missingId;
      }

      id = R.id.map_container_click_view;
      View mapContainerClickView = ViewBindings.findChildViewById(rootView, id);
      if (mapContainerClickView == null) {
        break missingId;
      }

      id = R.id.map_image_lottie_view;
      BMediaView mapImageLottieView = ViewBindings.findChildViewById(rootView, id);
      if (mapImageLottieView == null) {
        break missingId;
      }

      id = R.id.map_view;
      ViewStub mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      // MotionLayout extends ConstraintLayout, so a MotionLayout root would also pass the final
      // cast. This lookup, however, needs a distinct child with id motion_layout.
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.triangle_view;
      View triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }
      // The cast requires rootView to be a ConstraintLayout; the lookups above ran only on its
      // descendants.
      return new CrystalMapSnippetBinding((ConstraintLayout) rootView, bgImageLottie, button, collapsedSubtitle, container, expandCollapseIcon, expandedSubtitle, footer, header, headerBottomLine, headerOverMap, headerStrip, mapContainerClickView, mapImageLottieView, mapView, motionLayout, title, triangleView);
    }
    // id holds whichever lookup broke out of the block, and getResourceName renders it as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
