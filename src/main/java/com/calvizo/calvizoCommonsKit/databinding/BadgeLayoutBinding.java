/*
 * Holds typed references to the views of the badge_layout resource, so callers can reach them
 * without their own findViewById calls. The inflate overloads all lead into the three-argument
 * form. That form inflates detached, optionally adds the root to a parent, and then calls bind.
 * bind checks the root's children one by one in a fixed order. It either builds the binding from
 * all four children or throws a NullPointerException naming the first id it could not find.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;

public final class BadgeLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * When built by bind, this holds the very same view object as rootLayout, cast to LinearLayout
   * in a separate step.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final BShapeableImageView badgeImage;

  @NonNull
  public final CalvizoTextView badgeText;

  @NonNull
  public final ZProgressView secondIconProgress;

  @NonNull
  public final Stepper stepperView;

  public BadgeLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout rootAlias,
      @NonNull BShapeableImageView badgeImage, @NonNull CalvizoTextView badgeText,
      @NonNull ZProgressView secondIconProgress,
      @NonNull Stepper stepperView) {
    this.rootLayout = rootLayout;
    this.rootAlias = rootAlias;
    this.badgeImage = badgeImage;
    this.badgeText = badgeText;
    this.secondIconProgress = secondIconProgress;
    this.stepperView = stepperView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BadgeLayoutBinding bind(@NonNull View rootView) {
    // The root is cast before any child is searched, so a root that is not a LinearLayout fails
    // here with ClassCastException rather than with the missing-view message.
    LinearLayout rootAlias = (LinearLayout) rootView;

    // Holds the id currently being searched; after a break out of the labelled block it still
    // names the view that was not found, which is what the error message reports.
    int id;
    missingId: {
      id = R.id.badge_image;
      BShapeableImageView badgeImage = (BShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.badge_text;
      CalvizoTextView badgeText = (CalvizoTextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }


      id = R.id.second_icon_progress;

      ZProgressView secondIconProgress = ViewBindings.findChildViewById(rootView, id);

      if (secondIconProgress == null) {

        break missingId;

      }


      id = R.id.stepper_view;

      Stepper stepperView = ViewBindings.findChildViewById(rootView, id);

      if (stepperView == null) {

        break missingId;

      }

      // Reached only when all four lookups returned non-null views; rootView is passed twice, once
      // cast here as rootLayout and once through the earlier cast as rootAlias.
      return new BadgeLayoutBinding((LinearLayout) rootView, rootAlias, badgeImage, badgeText, secondIconProgress, stepperView);
    }
    // For example, if second_icon_progress is absent, id still holds R.id.second_icon_progress and
    // getResourceName yields a name of the form package:id/second_icon_progress; stepper_view was
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static BadgeLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static BadgeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.badge_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
