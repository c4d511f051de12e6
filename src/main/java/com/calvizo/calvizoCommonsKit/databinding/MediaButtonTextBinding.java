package com.calvizo.calvizoCommonsKit.databinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for a layout that mixes direct views with four nested IncludeLayoutBinding objects for
 * the badge, header, icon and tag.
 */
public final class MediaButtonTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZButton actionButton;

  @NonNull
  public final IncludeLayoutBinding badgeView;

  @NonNull
  public final Group group;

  @NonNull
  public final IncludeLayoutBinding headerView;

  @NonNull
  public final IncludeLayoutBinding iconView;

  @NonNull
  public final BMediaView mediaView;

  @NonNull
  public final CalvizoTextView priceText;

  @NonNull
  public final CalvizoTextView subtitleText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  @NonNull
  public final IncludeLayoutBinding tagView;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final ZRoundedImageView imageTv;

  @NonNull
  public final ZButton selectBtn;

  @NonNull
  public final CalvizoTextView subtitle;

  @NonNull
  public final ZTextView title;

  @NonNull
  public final ZTextView tvText1;

  @NonNull
  public final ZTextView tvText2;

  @NonNull
  public final ZTextView tvText3;

  /**
   * Thirteen arguments of repeated types; two View dividers and four IncludeLayoutBinding values
   * sit in different places than the fields, so swapping any pair still compiles.
   */
  public MediaButtonTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull BMediaView mediaView, @NonNull IncludeLayoutBinding badgeView,
      @NonNull View bottomDivider, @NonNull View topDivider, @NonNull Group group,
      @NonNull ZButton actionButton, @NonNull ZTextView titleText,
      @NonNull CalvizoTextView priceText, @NonNull CalvizoTextView subtitleText,
      @NonNull IncludeLayoutBinding headerView, @NonNull IncludeLayoutBinding iconView,
      @NonNull IncludeLayoutBinding tagView,
      @NonNull ZRoundedImageView image,
      @NonNull ZRoundedImageView imageTv,
      @NonNull ZButton selectBtn,
      @NonNull ZTextView tvText1,
      @NonNull ZTextView tvText2,
      @NonNull ZTextView tvText3) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.badgeView = badgeView;
    // Group is a ConstraintLayout helper that changes visibility of its referenced views together;
    // it draws nothing itself.
    this.group = group;
    this.headerView = headerView;
    this.iconView = iconView;
    this.mediaView = mediaView;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.tagView = tagView;
    this.titleText = titleText;
    this.image = image;
    this.imageTv = imageTv;
    this.selectBtn = selectBtn;
    this.subtitle = subtitleText;
    this.title = titleText;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static MediaButtonTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static MediaButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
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
    int id;
    missingId: {
      id = R.id.media_view;
      BMediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.badge_view;
      View badgeViewView = ViewBindings.findChildViewById(rootView, id);
      if (badgeViewView == null) {
        break missingId;
      }
      IncludeLayoutBinding badgeView = IncludeLayoutBinding.bind(badgeViewView);

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.action_button;
      ZButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      CalvizoTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      CalvizoTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerViewView = ViewBindings.findChildViewById(rootView, id);
      if (headerViewView == null) {
        break missingId;
      }
      IncludeLayoutBinding headerView = IncludeLayoutBinding.bind(headerViewView);

      id = R.id.icon_view;
      View iconViewView = ViewBindings.findChildViewById(rootView, id);
      if (iconViewView == null) {
        break missingId;
      }
      IncludeLayoutBinding iconView = IncludeLayoutBinding.bind(iconViewView);

      id = R.id.tag_view;
      View tagViewView = ViewBindings.findChildViewById(rootView, id);
      if (tagViewView == null) {
        break missingId;
      }
      IncludeLayoutBinding tagView = IncludeLayoutBinding.bind(tagViewView);

      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_tv;
      ZRoundedImageView imageTv = ViewBindings.findChildViewById(rootView, id);
      if (imageTv == null) {
        break missingId;
      }

      id = R.id.select_btn;
      ZButton selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      ZTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      ZTextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      ZTextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }
      return new MediaButtonTextBinding((ConstraintLayout) rootView, mediaView, badgeView, bottomDivider, topDivider, group, actionButton, titleText, priceText, subtitleText, headerView, iconView, tagView, image, imageTv, selectBtn, tvText1, tvText2, tvText3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
