/*
 * Inflates the qd_tooltip_wrapper layout, adds it to a given LinearLayout, and binds the arrows
 * and tooltip container under it. The single inflate method does the lookups itself with nested
 * null checks and builds the binding. The wrapper and tooltipWrapper fields both hold the inflated
 * root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.calvizoCommonsKit.R;

public final class TooltipWrapperBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * arrow is a LinearLayout, while leftArrow and topArrow are FrameLayouts.
     */
    @NonNull
    public final LinearLayout arrow;

    @NonNull
    public final FrameLayout leftArrow;

    @NonNull
    public final LinearLayout tooltipContainer;

    @NonNull
    public final LinearLayout wrapper;

    @NonNull
    public final FrameLayout topArrow;

  /** The same layout as wrapper: the root that holds the arrows and the tooltip. */
  @NonNull
  public final LinearLayout tooltipWrapper;

    /**
     * Only inflate calls this; wrapper is the root itself, and it is stored both in wrapper and in
     * tooltipWrapper.
     */
    public TooltipWrapperBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout arrow, @NonNull FrameLayout leftArrow, @NonNull LinearLayout tooltipContainer, @NonNull LinearLayout wrapper, @NonNull FrameLayout topArrow) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.leftArrow = leftArrow;
        this.tooltipContainer = tooltipContainer;
        this.wrapper = wrapper;
        this.topArrow = topArrow;
    this.tooltipWrapper = wrapper;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * parent is needed, because the root is always added to it.
     */
    @NonNull
    public static TooltipWrapperBinding inflate(@NonNull LayoutInflater inflater, LinearLayout parent) {
        // Inflating against parent but detached gives the layout root LayoutParams from parent
        // while returning the root itself.
        View root = inflater.inflate(R.layout.qd_tooltip_wrapper, parent, false);
        // addView runs before the lookups, so if a child is missing the exception comes with the
        // new view already inside parent.
        parent.addView(root);
        // id is overwritten before each lookup and used by the throw when a check fails.
        int id = R.id.arrow;
        LinearLayout arrow = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (arrow != null) {
            id = R.id.left_arrow;
            FrameLayout leftArrow = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (leftArrow != null) {
                id = R.id.tooltip_container;
                LinearLayout tooltipContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
                if (tooltipContainer != null) {
                    // wrapper is the root, taken by cast rather than lookup, since
                    // findChildViewById searches only below the root.
                    LinearLayout wrapper = (LinearLayout) root;
                    id = R.id.top_arrow;
                    FrameLayout topArrow = (FrameLayout) ViewBindings.findChildViewById(root, id);
                    if (topArrow != null) {
                        return new TooltipWrapperBinding((LinearLayout) root, arrow, leftArrow, tooltipContainer, wrapper, topArrow);
                    }
                }
            }
        }
        // getResourceName gives the failing id's package-qualified name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
