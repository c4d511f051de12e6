package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.item.BulletPointItemView;

/**
 * Bullet row: an icon and its text inside the item view that is the root.
 */
public final class BulletPointBinding implements ViewBinding {
  @NonNull
  public final BulletPointItemView rootView;

  @NonNull
  public final CalvizoIconView bulletIcon;

  @NonNull
  public final CalvizoTextView bulletText;

  public BulletPointBinding(@NonNull BulletPointItemView rootView,
      @NonNull CalvizoIconView bulletIcon, @NonNull CalvizoTextView bulletText) {
    this.rootView = rootView;
    this.bulletIcon = bulletIcon;
    this.bulletText = bulletText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
