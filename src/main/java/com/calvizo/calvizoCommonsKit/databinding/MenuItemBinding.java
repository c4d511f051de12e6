package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZSwitch;

/**
 * Large binding whose rows are themselves bindings: IconLabelBinding for seven rows,
 * SubtitleRowBinding for header, footer and action rows, and a PriceRowBinding footer.
 */
public final class MenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final IconLabelBinding rowSeven;

  @NonNull
  public final IconLabelBinding rowSix;

  @NonNull
  public final ZSwitch toggleSwitch;

  @NonNull
  public final SubtitleRowBinding footerRow;

  @NonNull
  public final SubtitleRowBinding headerRow;

  @NonNull
  public final IconLabelBinding rowThree;

  @NonNull
  public final IconLabelBinding rowFour;

  @NonNull
  public final IconLabelBinding rowOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final IconLabelBinding rowTwo;

  @NonNull
  public final ZTextView priceText;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final ZRoundedImageView imageTwo;

  @NonNull
  public final IconLabelBinding rowFive;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final PriceRowBinding includedFooter;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Group group;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZRoundedImageView imageOne;

  @NonNull
  public final ZSeparator separatorThree;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final ZSeparator separatorFour;

  @NonNull
  public final CalvizoTextView footerText;

  @NonNull
  public final ZSeparator separatorTwo;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final SubtitleRowBinding actionRow;

  @NonNull
  public final ZIconFontTextView iconText;

  @NonNull
  public final ZSeparator separatorOne;

  /**
   * Many adjacent parameters share a type: seven IconLabelBinding rows, four ZSeparator, three
   * divider Views, two Groups and two images. Misordering any of these compiles but binds the
   * wrong view; keep the positional order exactly.
   */
  public MenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull SubtitleRowBinding headerRow,
      @NonNull IconLabelBinding rowOne, @NonNull IconLabelBinding rowTwo,
      @NonNull IconLabelBinding rowThree, @NonNull IconLabelBinding rowFour,
      @NonNull IconLabelBinding rowFive, @NonNull IconLabelBinding rowSix,
      @NonNull IconLabelBinding rowSeven, @NonNull ZSeparator separatorOne,
      @NonNull ZSeparator separatorTwo, @NonNull ZSeparator separatorThree,
      @NonNull SubtitleRowBinding footerRow, @NonNull SubtitleRowBinding actionRow,
      @NonNull ZIconFontTextView iconText, @NonNull ZTextView titleText, @NonNull Group group,
      @NonNull ZRoundedImageView imageOne, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull View dividerThree, @NonNull ZSeparator separatorFour,
      @NonNull FrameLayout frameLayout, @NonNull ZRoundedImageView imageTwo,
      @NonNull PriceRowBinding includedFooter, @NonNull ZTextView subtitleText,
      @NonNull ZTextView priceText, @NonNull ZSwitch toggleSwitch, @NonNull Group secondGroup,
      @NonNull CalvizoTextView footerText) {
    // Fields are assigned in parameter order. The two Group references control visibility of sets
    // of views, so the stored group and secondGroup must refer to the intended groups.
    this.rootLayout = rootView;
    this.headerRow = headerRow;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.separatorThree = separatorThree;
    this.footerRow = footerRow;
    this.actionRow = actionRow;
    this.iconText = iconText;
    this.titleText = titleText;
    this.group = group;
    this.imageOne = imageOne;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.separatorFour = separatorFour;
    this.frameLayout = frameLayout;
    this.imageTwo = imageTwo;
    this.includedFooter = includedFooter;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.toggleSwitch = toggleSwitch;
    this.secondGroup = secondGroup;
    this.footerText = footerText;
  }

  /**
   * Nested row bindings have their own roots; only this ConstraintLayout is returned here.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
