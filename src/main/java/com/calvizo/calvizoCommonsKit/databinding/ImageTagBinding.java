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
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTagView.ImageTagView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.OverlayBadgeViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;

/**
 * Holds an image plus two view stubs, so the badge and the text are inflated only when needed.
 */
public final class ImageTagBinding implements ViewBinding {
    @NonNull
    public final ImageTagView rootView;
    @NonNull
    public final BShapeableImageView image;
    @NonNull
    public final OverlayBadgeViewStub overlayBadge;
    @NonNull
    public final CalvizoTextViewStub text;

    /**
     * The overlay badge and text are stubs, so callers must inflate them before using their
     * content.
     */
    public ImageTagBinding(@NonNull ImageTagView rootView, @NonNull BShapeableImageView image, @NonNull OverlayBadgeViewStub overlayBadge, @NonNull CalvizoTextViewStub text) {
        this.rootView = rootView;
        this.image = image;
        this.overlayBadge = overlayBadge;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static ImageTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ImageTagBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the ImageTagView itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.image_tag, parent);
    return bind(parent);
  }

  /**
   * Makes a new ImageTagView, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static ImageTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = new ImageTagView(inflater.getContext());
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
  public static ImageTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      BShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.overlay_badge;
      OverlayBadgeViewStub overlayBadge = ViewBindings.findChildViewById(rootView, id);
      if (overlayBadge == null) {
        break missingId;
      }

      id = R.id.text;
      CalvizoTextViewStub text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      return new ImageTagBinding((ImageTagView) rootView, image, overlayBadge, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
