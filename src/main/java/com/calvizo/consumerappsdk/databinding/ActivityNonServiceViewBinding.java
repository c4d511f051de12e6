/*
 * Inflates activity_non_service_view and binds its single required child, the container frame,
 * into a holder of final fields. Every inflate path goes through bind, which finds the frame by id
 * beneath the root and fails with NullPointerException naming that id if the frame is missing.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.consumerappsdk.R;

/**
 * Binds the non-serviceable-location screen: the container of its fragment.
 */
public final class ActivityNonServiceViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Keeps the views without checks; bind is what makes sure neither is null.
   */
  public ActivityNonServiceViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNonServiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout parameters are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static ActivityNonServiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but unattached still yields layout parameters that fit it; the
    // attaching happens only in the addView below.
    View root = inflater.inflate(R.layout.activity_non_service_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_non_service_view layout; a missing view fails with the name of its id.
   */
  @NonNull
  public static ActivityNonServiceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only descendants of rootView are searched, so a frame with this id elsewhere in the
      // activity does not count.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityNonServiceViewBinding((ConstraintLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
