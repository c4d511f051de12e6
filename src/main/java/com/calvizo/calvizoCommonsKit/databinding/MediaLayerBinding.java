package com.calvizo.calvizoCommonsKit.databinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import android.widget.ProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.BProgressBarViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ZButtonWithLoaderViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds a main media view and a label group, whose parts are tied together by a constraint Layer.
 */
public final class MediaLayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZButtonWithLoaderViewStub button;
    @NonNull
    public final CalvizoIconViewStub icon;
    @NonNull
    public final CalvizoIconView labelIcon;
    @NonNull
    public final Layer labelLayer;
    @NonNull
    public final BMediaView labelMedia;
    @NonNull
    public final BProgressBarViewStub loader;
    @NonNull
    public final BMediaView media;
    @NonNull
    public final ZTextView subtitle;
    @NonNull
    public final ZTextView title;

  @NonNull
  public final ZRoundedImageView behindLeftImage;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ZRoundedImageView leftImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ZButton rightButton;

  @NonNull
  public final ZRoundedImageView rightIv;

    /**
     * The button, icon and loader are stubs that stay uninflated until a caller inflates them.
     */
    public MediaLayerBinding(@NonNull ConstraintLayout rootView, @NonNull BMediaView labelMedia, @NonNull Layer labelLayer, @NonNull CalvizoIconView labelIcon, @NonNull BMediaView media, @NonNull BProgressBarViewStub loader, @NonNull ZButtonWithLoaderViewStub button, @NonNull CalvizoIconViewStub icon, @NonNull ZTextView subtitle, @NonNull ZTextView title,
      @NonNull ZRoundedImageView behindLeftImage,
      @NonNull ConstraintLayout content,
      @NonNull ZRoundedImageView leftImage,
      @NonNull ProgressBar progressBar,
      @NonNull ZButton rightButton,
      @NonNull ZRoundedImageView rightIv) {
        this.rootView = rootView;
        this.labelMedia = labelMedia;
        // The Layer only groups the label views for shared transforms or visibility; it adds no
        // view of its own.
        this.labelLayer = labelLayer;
        this.labelIcon = labelIcon;
        this.media = media;
        this.loader = loader;
        this.button = button;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    this.behindLeftImage = behindLeftImage;
    this.content = content;
    this.leftImage = leftImage;
    this.progressBar = progressBar;
    this.rightButton = rightButton;
    this.rightIv = rightIv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static MediaLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static MediaLayerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static MediaLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_layer, parent, false);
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
  public static MediaLayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label_media;
      BMediaView labelMedia = ViewBindings.findChildViewById(rootView, id);
      if (labelMedia == null) {
        break missingId;
      }

      id = R.id.label_layer;
      Layer labelLayer = ViewBindings.findChildViewById(rootView, id);
      if (labelLayer == null) {
        break missingId;
      }

      id = R.id.label_icon;
      CalvizoIconView labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.media;
      BMediaView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.loader;
      BProgressBarViewStub loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.button;
      ZButtonWithLoaderViewStub button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      CalvizoIconViewStub icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.behind_left_image;
      ZRoundedImageView behindLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (behindLeftImage == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.left_image;
      ZRoundedImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_button;
      ZButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ZRoundedImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }
      return new MediaLayerBinding((ConstraintLayout) rootView, labelMedia, labelLayer, labelIcon, media, loader, button, icon, subtitle, title, behindLeftImage, content, leftImage, progressBar, rightButton, rightIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
