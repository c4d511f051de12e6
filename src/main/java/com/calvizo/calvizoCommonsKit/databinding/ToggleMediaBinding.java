package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.CustomToggleButton;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;

/**
 * Binding for a toggle that shows either media or a plain image; the root is the toggle button
 * itself, not a generic layout.
 */
public final class ToggleMediaBinding implements ViewBinding {
    @NonNull
    public final BShapeableImageView imageView;
    @NonNull
    public final BMediaView mediaView;
    @NonNull
    public final CustomToggleButton rootView_;
    /**
     * The root comes first, then the media view and the image view, in that order.
     */
    public ToggleMediaBinding(@NonNull final CustomToggleButton rootView_, @NonNull final BMediaView mediaView, @NonNull final BShapeableImageView imageView) {
        this.rootView_ = rootView_;
        this.mediaView = mediaView;
        this.imageView = imageView;
    }
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }

  @NonNull
  public static ToggleMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout's views into the given parent, the view itself, and binds them.
   */
  @NonNull
  public static ToggleMediaBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.toggle_media, parent);
    return bind(parent);
  }

  /**
   * Makes a new CustomToggleButton, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static ToggleMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = new CustomToggleButton(inflater.getContext());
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
  public static ToggleMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.media_view;
      BMediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.image_view;
      BShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      return new ToggleMediaBinding((CustomToggleButton) rootView, mediaView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
