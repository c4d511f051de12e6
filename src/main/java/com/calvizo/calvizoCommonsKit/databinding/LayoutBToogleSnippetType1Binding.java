package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.CustomToggleButton;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;

/**
 * Binding of the layout_b_toogle_snippet_type1 layout, with the views that BToggleSnippetType1VH reads.
 */
public final class LayoutBToogleSnippetType1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomToggleButton rightToggle;

  @NonNull
  public final BMediaView bgLottieImageView;

  public LayoutBToogleSnippetType1Binding(@NonNull View rootView,
      @NonNull CustomToggleButton rightToggle,
      @NonNull BMediaView bgLottieImageView) {
    this.rootView = rootView;
    this.rightToggle = rightToggle;
    this.bgLottieImageView = bgLottieImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBToogleSnippetType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static LayoutBToogleSnippetType1Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static LayoutBToogleSnippetType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_b_toogle_snippet_type1, parent, false);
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
  public static LayoutBToogleSnippetType1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.right_toggle;
      CustomToggleButton rightToggle = ViewBindings.findChildViewById(rootView, id);
      if (rightToggle == null) {
        break missingId;
      }

      id = R.id.bg_lottie_image_view;
      BMediaView bgLottieImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgLottieImageView == null) {
        break missingId;
      }
      return new LayoutBToogleSnippetType1Binding(rootView, rightToggle, bgLottieImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
