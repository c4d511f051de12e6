/*
 * Turns the media_button_text layout into one object that holds a typed reference to each view,
 * plus four nested row bindings for the included rows. inflate inflates the layout without
 * attaching, adds the root to the parent only when asked, and hands it to bind. bind looks up
 * twelve ids in a fixed order, wraps the four row views with QdMediaTextRowBinding.bind, and
 * throws, naming the first id it cannot find.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.zomato.ui.atomiclib.atom.ZButton;

/**
 * Binds the upload file card: the media with its top overlay text between two curves, title, subtitle, three property rows, the bottom text row and the select button.
 */
public final class MediaButtonTextBinding implements ViewBinding {
  /**
   * rootView is private, unlike the other fields; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BMediaView image;

  @NonNull
  public final LinearLayout overlayTextViewGroup;

  @NonNull
  public final View overlayTextLeftView;

  @NonNull
  public final CalvizoTextView topCenterOverlayText;

  @NonNull
  public final View overlayTextRightView;

  @NonNull
  public final CalvizoTextView title;

  @NonNull
  public final CalvizoTextView subtitle;

  /**
   * Each row field is a nested binding, not a view; its own root and children come from
   * QdMediaTextRowBinding.
   */
  @NonNull
  public final QdMediaTextRowBinding tvText1;

  @NonNull
  public final QdMediaTextRowBinding tvText2;

  @NonNull
  public final QdMediaTextRowBinding tvText3;

  @NonNull
  public final QdMediaTextRowBinding imageTv;

  @NonNull
  public final ZButton selectBtn;

  /**
   * The constructor is private and only bind calls it, so every instance has passed the id checks.
   */
  private MediaButtonTextBinding(@NonNull ConstraintLayout rootView, @NonNull BMediaView image, @NonNull LinearLayout overlayTextViewGroup, @NonNull View overlayTextLeftView, @NonNull CalvizoTextView topCenterOverlayText, @NonNull View overlayTextRightView, @NonNull CalvizoTextView title, @NonNull CalvizoTextView subtitle, @NonNull QdMediaTextRowBinding tvText1, @NonNull QdMediaTextRowBinding tvText2, @NonNull QdMediaTextRowBinding tvText3, @NonNull QdMediaTextRowBinding imageTv, @NonNull ZButton selectBtn) {
    this.rootView = rootView;
    this.image = image;
    this.overlayTextViewGroup = overlayTextViewGroup;
    this.overlayTextLeftView = overlayTextLeftView;
    this.topCenterOverlayText = topCenterOverlayText;
    this.overlayTextRightView = overlayTextRightView;
    this.title = title;
    this.subtitle = subtitle;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.imageTv = imageTv;
    this.selectBtn = selectBtn;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Only this overload and the three-argument one exist, so attaching the root to a parent means
    // passing true explicitly.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // the view bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.media_button_text, parent, false);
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
  public static MediaButtonTextBinding bind(@NonNull View rootView) {
    // Twelve lookups run in order, and a missing view at any step, including one of the four row
    // ids, stops the search and reports that id.
    int id;
    missingId: {
      id = R.id.image;
      BMediaView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.overlay_text_view_group;
      LinearLayout overlayTextViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (overlayTextViewGroup == null) {
        break missingId;
      }

      id = R.id.overlay_text_left_view;
      View overlayTextLeftView = ViewBindings.findChildViewById(rootView, id);
      if (overlayTextLeftView == null) {
        break missingId;
      }

      id = R.id.top_center_overlay_text;
      CalvizoTextView topCenterOverlayText = ViewBindings.findChildViewById(rootView, id);
      if (topCenterOverlayText == null) {
        break missingId;
      }

      id = R.id.overlay_text_right_view;
      View overlayTextRightView = ViewBindings.findChildViewById(rootView, id);
      if (overlayTextRightView == null) {
        break missingId;
      }

      id = R.id.title;
      CalvizoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CalvizoTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      View tvText1View = ViewBindings.findChildViewById(rootView, id);
      if (tvText1View == null) {
        break missingId;
      }
      // The row is wrapped only after its view is found, so a missing tv_text1 is reported by this
      // method, while anything inside the row is left to QdMediaTextRowBinding.bind.
      QdMediaTextRowBinding tvText1 = QdMediaTextRowBinding.bind(tvText1View);

      id = R.id.tv_text2;
      View tvText2View = ViewBindings.findChildViewById(rootView, id);
      if (tvText2View == null) {
        break missingId;
      }
      QdMediaTextRowBinding tvText2 = QdMediaTextRowBinding.bind(tvText2View);

      id = R.id.tv_text3;
      View tvText3View = ViewBindings.findChildViewById(rootView, id);
      if (tvText3View == null) {
        break missingId;
      }
      QdMediaTextRowBinding tvText3 = QdMediaTextRowBinding.bind(tvText3View);

      // image_tv is wrapped with the same row binding type as the three text rows.
      id = R.id.image_tv;
      View imageTvView = ViewBindings.findChildViewById(rootView, id);
      if (imageTvView == null) {
        break missingId;
      }
      QdMediaTextRowBinding imageTv = QdMediaTextRowBinding.bind(imageTvView);

      id = R.id.select_btn;
      ZButton selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, matching the type getRoot returns.
      return new MediaButtonTextBinding((ConstraintLayout) rootView, image, overlayTextViewGroup, overlayTextLeftView, topCenterOverlayText, overlayTextRightView, title, subtitle, tvText1, tvText2, tvText3, imageTv, selectBtn);
    }
    // id here is whichever lookup returned null, so its resource name identifies the first view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
