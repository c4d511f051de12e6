package com.calvizo.consumerappsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.consumerappsdk.R;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;

/**
 * Binds the nitro overlay, a merge layout inflated straight into the NitroOverlay frame: the
 * progress bar, the loader animation and the stubs of the no-content view and of the shimmer,
 * which are inflated on first use. The root is the frame the layout was merged into.
 */
public final class NitroOverlayBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ZLottieAnimationView lottie;

  @NonNull
  public final ViewStub viewStubNcv;

  @NonNull
  public final ViewStub viewStubShimmer;

  public NitroOverlayBinding(@NonNull ViewGroup rootView, @NonNull ProgressBar progressBar,
      @NonNull ZLottieAnimationView lottie, @NonNull ViewStub viewStubNcv,
      @NonNull ViewStub viewStubShimmer) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.lottie = lottie;
    this.viewStubNcv = viewStubNcv;
    this.viewStubShimmer = viewStubShimmer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Merges the layout into parent, which must not be null, and binds its views.
   */
  @NonNull
  public static NitroOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.nitro_overlay, parent);
    return bind(parent);
  }

  /**
   * Binds the views of a nitro_overlay layout merged into rootView; a missing view fails with the
   * name of its id.
   */
  @NonNull
  public static NitroOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.lottie;
      ZLottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.view_stub_ncv;
      ViewStub viewStubNcv = ViewBindings.findChildViewById(rootView, id);
      if (viewStubNcv == null) {
        break missingId;
      }

      id = R.id.view_stub_shimmer;
      ViewStub viewStubShimmer = ViewBindings.findChildViewById(rootView, id);
      if (viewStubShimmer == null) {
        break missingId;
      }

      return new NitroOverlayBinding((ViewGroup) rootView, progressBar, lottie, viewStubNcv,
          viewStubShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
