/*
 * Bundles the views of a camera screen rooted at a ConstraintLayout: a PreviewView, three
 * shapeable images, two Groups, an icon text, and title and subtitle texts. The Group fields are
 * ConstraintLayout helpers that apply one visibility to every view they reference. Toggling
 * groupOne or groupTwo therefore hides or shows several views at once.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class QdCameraPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZIconFontTextView iconText;

  @NonNull
  public final CalvizoTextView titleText;

  @NonNull
  public final BShapeableImageView imageOne;

  @NonNull
  public final Group groupOne;

  @NonNull
  public final BShapeableImageView imageTwo;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final BShapeableImageView imageThree;

  /**
   * This is the androidx.camera PreviewView that a camera Preview use case draws frames into. This
   * class only holds it, and starts or binds no camera.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final CalvizoTextView subtitleText;

  public QdCameraPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZIconFontTextView iconText, @NonNull CalvizoTextView titleText,
      @NonNull BShapeableImageView imageOne, @NonNull Group groupOne,
      @NonNull BShapeableImageView imageTwo, @NonNull Group groupTwo,
      @NonNull BShapeableImageView imageThree, @NonNull PreviewView cameraPreview,
      @NonNull CalvizoTextView subtitleText) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.titleText = titleText;
    this.imageOne = imageOne;
    this.groupOne = groupOne;
    this.imageTwo = imageTwo;
    this.groupTwo = groupTwo;
    this.imageThree = imageThree;
    this.cameraPreview = cameraPreview;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
