/*
 * Holds the views of the camera picker screen: the header with title, subtitle, count and close
 * icon, the camera preview inside its containers, the flash and capture controls, a done button, a
 * no-content view and a recycler list. The class only keeps references. Whoever constructs it has
 * to supply every view, because nothing here looks views up or checks them.
 */
package com.zomato.android.zmediakit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class CameraPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZIconFontTextView closeIcon;

  @NonNull
  public final LinearLayout controlsContainer;

  @NonNull
  public final ZIconFontTextView flashIcon;

  @NonNull
  public final ZButton captureButton;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ZButton doneButton;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ZTextView countText;

  public CameraPickerBinding(@NonNull LinearLayout rootView, @NonNull ZTextView titleText,
      @NonNull ZIconFontTextView closeIcon, @NonNull LinearLayout controlsContainer,
      @NonNull ZIconFontTextView flashIcon, @NonNull ZButton captureButton,
      @NonNull PreviewView previewView, @NonNull FrameLayout previewContainer,
      @NonNull FrameLayout cameraContainer, @NonNull LinearLayout headerContainer,
      @NonNull ZButton doneButton, @NonNull NoContentView noContentView,
      @NonNull LinearLayout bottomContainer, @NonNull ZTextView subtitleText,
      @NonNull RecyclerView recyclerView, @NonNull ZTextView countText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.controlsContainer = controlsContainer;
    this.flashIcon = flashIcon;
    this.captureButton = captureButton;
    this.previewView = previewView;
    this.previewContainer = previewContainer;
    this.cameraContainer = cameraContainer;
    this.headerContainer = headerContainer;
    this.doneButton = doneButton;
    this.noContentView = noContentView;
    this.bottomContainer = bottomContainer;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.countText = countText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root LinearLayout is the view to attach or inflate into, and every other field sits
    // somewhere beneath it.
    return rootView;
  }
}
