/*
 * Binds horizontal_scroll, whose root is a HorizontalScrollViewWithScrollListener that holds an
 * image view, another scroll view and a FrameLayout. inflate inflates the layout, attaches it when
 * asked and hands the root to bind, which looks up the three children by id and casts the root
 * before it builds the binding.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.lib.utils.HorizontalScrollViewWithScrollListener;

public final class HorizontalScrollBinding implements ViewBinding {
    @NonNull
    public final HorizontalScrollViewWithScrollListener rootView;
    @NonNull
    public final ZRoundedImageView ivTopView;
    /**
     * Although it shares rootView's type, scrollView comes from findChildViewById, which searches
     * only below the root's children and never returns the root, so the two fields refer to
     * different views.
     */
    @NonNull
    public final HorizontalScrollViewWithScrollListener scrollView;
    @NonNull
    public final FrameLayout zStar;

    public HorizontalScrollBinding(
            @NonNull final HorizontalScrollViewWithScrollListener rootView,
            @NonNull final ZRoundedImageView ivTopView,
            @NonNull final HorizontalScrollViewWithScrollListener scrollView,
            @NonNull final FrameLayout zStar) {
        this.rootView = rootView;
        this.ivTopView = ivTopView;
        this.scrollView = scrollView;
        this.zStar = zStar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static HorizontalScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static HorizontalScrollBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static HorizontalScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_scroll, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static HorizontalScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_top_view;
      ZRoundedImageView ivTopView = ViewBindings.findChildViewById(rootView, id);
      if (ivTopView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollViewWithScrollListener scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.z_star;
      FrameLayout zStar = ViewBindings.findChildViewById(rootView, id);
      if (zStar == null) {
        break missingId;
      }
      // The root must be a HorizontalScrollViewWithScrollListener; another root type throws
      // ClassCastException here after all three children were found.
      return new HorizontalScrollBinding((HorizontalScrollViewWithScrollListener) rootView, ivTopView, scrollView, zStar);
    }
    // For example, if z_star is missing, iv_top_view and scroll_view were found, id still holds
    // z_star, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
