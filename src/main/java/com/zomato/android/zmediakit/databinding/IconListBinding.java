/*
 * Holds the rows of the media source sheet, where pickFromCamera and pickFromGallery are the views
 * that a click listener is attached to. The nested layouts and the back icon are kept so the sheet
 * can style or hide them. The class only stores references, and getRoot returns the outer
 * LinearLayout.
 */
package com.zomato.android.zmediakit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for the media source sheet: camera and gallery option rows, the content layout, the
 * cross button in its container and the page title.
 */
public final class IconListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ZIconFontTextView backIcon;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZIconFontTextView pickFromCamera;

  @NonNull
  public final ZIconFontTextView pickFromGallery;

  /**
   * Parameters are matched by position. topLayout, bottomLayout and footerLayout are all
   * LinearLayout, and backIcon, pickFromCamera and pickFromGallery are all ZIconFontTextView, so
   * passing two of them in the wrong order compiles without error and swaps the widgets. For the
   * two pick rows, that would also swap which source a tap selects.
   */
  public IconListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout bottomLayout, @NonNull ZIconFontTextView backIcon,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout footerLayout,
      @NonNull ZTextView titleText, @NonNull ZIconFontTextView pickFromCamera,
      @NonNull ZIconFontTextView pickFromGallery) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.backIcon = backIcon;
    this.frameLayout = frameLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.pickFromCamera = pickFromCamera;
    this.pickFromGallery = pickFromGallery;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root LinearLayout contains every other view held here.
    return rootView;
  }
}
