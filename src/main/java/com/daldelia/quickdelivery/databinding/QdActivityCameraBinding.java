/*
 * Inflates the qd_activity_camera resource and wraps it. Both inflate overloads end in bind, which
 * looks up nine required child views by id. It stops at the first missing view with a
 * NullPointerException naming its id; otherwise it passes the views, with the root cast to
 * ConstraintLayout, to the constructor, which only stores them. The two Group fields let a caller
 * show or hide the capture controls and the captured-photo controls as sets.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.daldelia.quickdelivery.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

/**
 * Binding of qd_activity_camera, the in-app camera: the live preview with an overlay image, the
 * capture and camera switch buttons (the capture group), and the captured photo with its use and
 * cancel buttons (the preview group).
 */
public final class QdActivityCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView imageOverlay;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final ZIconFontTextView cameraSwitcher;

  /**
   * A ConstraintLayout Group, so its visibility applies to all the views it references at once;
   * previewGroup works the same way for the captured photo's views.
   */
  @NonNull
  public final Group captureGroup;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final CalvizoTextView proceedButton;

  @NonNull
  public final CalvizoTextView cancelButton;

  @NonNull
  public final Group previewGroup;

  /**
   * Stores the views as given and checks nothing; only bind verifies that each one was found.
   */
  public QdActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView previewView, @NonNull ImageView imageOverlay,
      @NonNull ImageView captureButton, @NonNull ZIconFontTextView cameraSwitcher,
      @NonNull Group captureGroup, @NonNull ImageView previewImageView,
      @NonNull CalvizoTextView proceedButton, @NonNull CalvizoTextView cancelButton,
      @NonNull Group previewGroup) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.imageOverlay = imageOverlay;
    this.captureButton = captureButton;
    this.cameraSwitcher = cameraSwitcher;
    this.captureGroup = captureGroup;
    this.previewImageView = previewImageView;
    this.proceedButton = proceedButton;
    this.cancelButton = cancelButton;
    this.previewGroup = previewGroup;
  }

  /**
   * Declared to return View, though rootView is a ConstraintLayout. Callers who need
   * ConstraintLayout methods read the field instead.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QdActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static QdActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching happens on
    // the next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qd_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks every view up by id; the first one missing is named in the exception.
   */
  @NonNull
  public static QdActivityCameraBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the exception can name it after a break.
    int id;
    missingId:
    {
      id = R.id.preview_view;
      // Lookups run in field order and the first null ends the block, so only the first missing
      // view is reported even if several are absent. A found view of the wrong type fails its cast
      // here with ClassCastException.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) break missingId;
      id = R.id.image_overlay;
      ImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) break missingId;
      id = R.id.capture_button;
      ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) break missingId;
      id = R.id.camera_switcher;
      ZIconFontTextView cameraSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitcher == null) break missingId;
      id = R.id.capture_group;
      Group captureGroup = ViewBindings.findChildViewById(rootView, id);
      if (captureGroup == null) break missingId;
      id = R.id.preview_image_view;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) break missingId;
      id = R.id.proceed_button;
      CalvizoTextView proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) break missingId;
      id = R.id.cancel_button;
      CalvizoTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) break missingId;
      id = R.id.preview_group;
      Group previewGroup = ViewBindings.findChildViewById(rootView, id);
      if (previewGroup == null) break missingId;
      // Reached only after all nine views were found. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new QdActivityCameraBinding((ConstraintLayout) rootView, previewView, imageOverlay,
          captureButton, cameraSwitcher, captureGroup, previewImageView, proceedButton,
          cancelButton, previewGroup);
    }
    // Turns the numeric id into its resource name. For example, the name ends in
    // ":id/preview_view" when the preview is the first view missing.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
