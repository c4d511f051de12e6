package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for a tag and button card. root, container and footer are all ConstraintLayouts. Two
 * ZButtons, two ZTags and two LinearLayouts are stored as fields.
 */
public final class TagButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZButton buttonOne;

  @NonNull
  public final ZButton buttonTwo;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ZTextView description;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ZIconFontTextView icon;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final LinearLayout leftButtons;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTag tagOne;

  @NonNull
  public final ZTag tagTwo;

  @NonNull
  public final ZTextView title;

  /**
   * Argument order differs from field order. Same-typed slots (the three ConstraintLayouts,
   * buttonOne and buttonTwo, tagOne and tagTwo, leftButtons and rightLayout, and the three
   * ZTextViews) can be swapped without a compile error.
   */
  public TagButtonBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout leftButtons,
      @NonNull ZButton buttonOne, @NonNull LinearLayout rightLayout,
      @NonNull ConstraintLayout container, @NonNull ZIconFontTextView icon,
      @NonNull ZRoundedImageView image, @NonNull ZButton buttonTwo,
      @NonNull ZTextView description, @NonNull ZTag tagOne, @NonNull ZTextView subtitle,
      @NonNull ZTextView title, @NonNull ConstraintLayout footer, @NonNull ZTag tagTwo) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.container = container;
    this.description = description;
    this.footer = footer;
    this.icon = icon;
    this.image = image;
    this.leftButtons = leftButtons;
    this.rightLayout = rightLayout;
    this.subtitle = subtitle;
    this.tagOne = tagOne;
    this.tagTwo = tagTwo;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
