/*
 * Gives typed, final references to the icon and text views of the bullet_point layout, whose root
 * is a BulletPointItemView. Every inflate overload ends in bind, which finds the two children by
 * id and then either builds the binding or throws, naming the first id it could not find.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.item.BulletPointItemView;

public final class BulletPointBinding implements ViewBinding {
  @NonNull
  public final BulletPointItemView rootView;

  @NonNull
  public final CalvizoIconView bulletIcon;

  @NonNull
  public final CalvizoTextView bulletText;

  @NonNull
  public final CalvizoIconView icon;

  @NonNull
  public final CalvizoTextView title;

  public BulletPointBinding(@NonNull BulletPointItemView rootView,
      @NonNull CalvizoIconView bulletIcon, @NonNull CalvizoTextView bulletText) {
    this.rootView = rootView;
    this.bulletIcon = bulletIcon;
    this.bulletText = bulletText;
    // icon and title are second names for the same two views as bulletIcon and bulletText, so a
    // change made through either field changes the one shared view.
    this.icon = bulletIcon;
    this.title = bulletText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the XML root's layout_ attributes into layout
    // params, so the root comes back without them and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static BulletPointBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static BulletPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bullet_point, parent, false);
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
  public static BulletPointBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so a break out of the labeled block reports exactly that
    // id; bullet_icon is checked first, so if both children are absent only bullet_icon is named.
    int id;
    missingId: {
      id = R.id.bullet_icon;
      CalvizoIconView bulletIcon = ViewBindings.findChildViewById(rootView, id);
      if (bulletIcon == null) {
        break missingId;
      }

      id = R.id.bullet_text;
      CalvizoTextView bulletText = ViewBindings.findChildViewById(rootView, id);
      if (bulletText == null) {
        break missingId;
      }
      // The cast needs the root to be a BulletPointItemView; a root of any other type throws
      // ClassCastException here even when both children were found.
      return new BulletPointBinding((BulletPointItemView) rootView, bulletIcon, bulletText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
