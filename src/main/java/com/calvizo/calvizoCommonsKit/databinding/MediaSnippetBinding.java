package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.ZLottieAnimationViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.video.PlayerViewContainerViewStub;

public final class MediaSnippetBinding implements ViewBinding {

    @NonNull
    public final BMediaView rootView;

    @NonNull
    public final BShapeableImageViewStub itemsShapeableStub;

    @NonNull
    public final PlayerViewContainerViewStub itemsVideoPlayerViewStub;

    @NonNull
    public final ZLottieAnimationViewStub zLottieAnimationViewStub;

    /** The image stub under the name BMediaView reads it by; the same view as itemsShapeableStub. */
    @NonNull
    public final BShapeableImageViewStub bCustomImageView;

    /** The animation stub under the name BMediaView reads it by; the same view as zLottieAnimationViewStub. */
    @NonNull
    public final ZLottieAnimationViewStub bCustomLottieView;

    /** The video stub under the name BMediaView reads it by; the same view as itemsVideoPlayerViewStub. */
    @NonNull
    public final PlayerViewContainerViewStub playerViewContainer;

    /**
     * The last two parameters are stored in the opposite order to their field declarations, so
     * callers must pass the Lottie stub third and the video player stub fourth.
     */
    public MediaSnippetBinding(@NonNull BMediaView rootView, @NonNull BShapeableImageViewStub bShapeableImageViewStub, @NonNull ZLottieAnimationViewStub zLottieAnimationViewStub, @NonNull PlayerViewContainerViewStub playerViewContainerViewStub) {
        this.rootView = rootView;
        this.itemsShapeableStub = bShapeableImageViewStub;
        this.zLottieAnimationViewStub = zLottieAnimationViewStub;
        this.itemsVideoPlayerViewStub = playerViewContainerViewStub;
        this.bCustomImageView = bShapeableImageViewStub;
        this.bCustomLottieView = zLottieAnimationViewStub;
        this.playerViewContainer = playerViewContainerViewStub;
    }

    /**
     * This returns the same BMediaView that was passed as the first constructor argument. It is
     * always non-null.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static MediaSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static MediaSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the BMediaView itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.media_snippet, parent);
    return bind(parent);
  }

  /**
   * Makes a new BMediaView, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static MediaSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = new BMediaView(inflater.getContext());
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
  public static MediaSnippetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.items_shapeable_stub;
      BShapeableImageViewStub itemsShapeableStub = ViewBindings.findChildViewById(rootView, id);
      if (itemsShapeableStub == null) {
        break missingId;
      }

      id = R.id.z_lottie_animation_view_stub;
      ZLottieAnimationViewStub zLottieAnimationViewStub = ViewBindings.findChildViewById(rootView, id);
      if (zLottieAnimationViewStub == null) {
        break missingId;
      }

      id = R.id.items_video_player_view_stub;
      PlayerViewContainerViewStub itemsVideoPlayerViewStub = ViewBindings.findChildViewById(rootView, id);
      if (itemsVideoPlayerViewStub == null) {
        break missingId;
      }
      return new MediaSnippetBinding((BMediaView) rootView, itemsShapeableStub, zLottieAnimationViewStub, itemsVideoPlayerViewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
