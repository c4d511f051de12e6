package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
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
      @NonNull IncludeLayoutBinding tagView) {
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
