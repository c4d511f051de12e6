/*
 * Binds the view_pager layout, whose FrameLayout root holds media, a ViewPager2, title and
 * subtitle texts, a label with its layer, two three-dot indicator stubs, overlays, a divider, a
 * space, an inner FrameLayout and a container. The inflate overloads inflate without attaching,
 * optionally add the root to a parent, and then call bind. bind finds all fourteen children by id
 * in constructor order and passes them in. The first missing id ends binding with an exception
 * that names it.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ThreeDotIndicatorViewStub;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ViewPagerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final BMediaView media;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    /**
     * indicator1 and indicator2 share a type and differ only by id, so each must come from its own
     * lookup.
     */
    @NonNull
    public final ThreeDotIndicatorViewStub indicator1;
    @NonNull
    public final ThreeDotIndicatorViewStub indicator2;
    /**
     * labelLayer is a ConstraintLayout Layer, a helper that applies transforms and a background to
     * the views it references. It is a separate view from label.
     */
    @NonNull
    public final Layer labelLayer;
    @NonNull
    public final LinearLayout label;
    @NonNull
    public final View overlay;
    @NonNull
    public final ViewPager2 pager;
    /**
     * root is a FrameLayout child found under the id root. It is distinct from rootView, which is
     * what getRoot returns.
     */
    @NonNull
    public final FrameLayout root;
    /**
     * space is an android.widget.Space, which takes up room in the layout but draws nothing.
     */
    @NonNull
    public final Space space;
    @NonNull
    public final View topGradientOverlay;
    @NonNull
    public final ZTextView subtitle;
    @NonNull
    public final ZTextView title;

    /**
     * Same-typed groups make argument order critical. divider, overlay and topGradientOverlay are
     * plain Views; subtitle and title are ZTextView; indicator1 and indicator2 match; rootView and
     * root are both FrameLayout. Any swap within a group compiles silently.
     */
    public ViewPagerBinding(@NonNull FrameLayout rootView, @NonNull BMediaView media, @NonNull View divider, @NonNull ThreeDotIndicatorViewStub indicator1, @NonNull ThreeDotIndicatorViewStub indicator2, @NonNull ZTextView subtitle, @NonNull ZTextView title, @NonNull LinearLayout label, @NonNull Layer labelLayer, @NonNull View overlay, @NonNull Space space, @NonNull FrameLayout root, @NonNull ConstraintLayout container, @NonNull View topGradientOverlay, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.media = media;
        this.divider = divider;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.subtitle = subtitle;
        this.title = title;
        this.label = label;
        this.labelLayer = labelLayer;
        this.overlay = overlay;
        this.space = space;
        this.root = root;
        this.container = container;
        this.topGradientOverlay = topGradientOverlay;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Delegates with attach true, so the parent must be non-null or addView throws a
    // NullPointerException.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout params only, and the inflater is told not to add the root.
    View root = inflater.inflate(R.layout.view_pager, parent, false);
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
  public static ViewPagerBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, and a break leaves it on the missing child. For example, if
    // title is absent, the error names title even though media through subtitle were found.
    int id;
    missingId: {
      id = R.id.media;
      BMediaView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indicator1;
      ThreeDotIndicatorViewStub indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      ThreeDotIndicatorViewStub indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.label;
      LinearLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_layer;
      Layer labelLayer = ViewBindings.findChildViewById(rootView, id);
      if (labelLayer == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.root;
      // findChildViewById never returns rootView itself. This lookup succeeds only when a
      // descendant has the id root, not the outer FrameLayout.
      FrameLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.top_gradient_overlay;
      View topGradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topGradientOverlay == null) {
        break missingId;
      }

      id = R.id.pager;
      // pager is looked up last, so a missing pager fails only after the other thirteen checks
      // pass.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      // The root cast to FrameLayout runs after all fourteen lookups, so a wrong root type
      // surfaces as a ClassCastException, not the missing-view error.
      return new ViewPagerBinding((FrameLayout) rootView, media, divider, indicator1, indicator2, subtitle, title, label, labelLayer, overlay, space, root, container, topGradientOverlay, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
