/*
 * Binds the menu_item layout, a ConstraintLayout root with twenty-nine children. Eleven of these
 * are included sub-layouts wrapped in their own bindings: three SubtitleRowBinding, seven
 * IconLabelBinding and one PriceRowBinding. inflate builds the tree unattached, optionally adds it
 * to a parent, then calls bind. bind walks the children in a fixed order. For an included layout
 * it first finds the view by id and then immediately passes it to that layout's own bind, so any
 * failure there surfaces before later ids are searched. If a lookup returns null, a
 * NullPointerException names the missing id.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZSwitch;

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nested binding over an included layout; its views are reached through its own fields, not
   * directly from this class.
   */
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

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view; setting its visibility changes
   * the visibility of the views it references.
   */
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

  /**
   * Same Group behaviour as secondGroup; which views it controls comes from its referenced ids,
   * which this class does not touch.
   */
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
   * Thirty parameters in bind's lookup order, which differs from the field order above. Runs of
   * the same type make a swapped argument compile and bind the wrong view: seven IconLabelBinding,
   * three ZSeparator, two SubtitleRowBinding, three View dividers and two ZTextView.
   */
  public MenuItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull SubtitleRowBinding headerRow,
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
    this.rootLayout = rootLayout;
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from its XML attributes and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value the inflated root; with true, LayoutInflater would return
    // parent.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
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
  public static MenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Included layouts are found as plain View first; this null check covers only the include's
      // root, and any checks on its inner views belong to the nested bind.
      id = R.id.header_row;
      View headerRowView = ViewBindings.findChildViewById(rootView, id);
      if (headerRowView == null) {
        break missingId;
      }
      // Called only once headerRowView is known non-null; an exception thrown from
      // SubtitleRowBinding.bind propagates straight out of this method, skipping the missing-id
      // message below, and no later lookup runs.
      SubtitleRowBinding headerRow = SubtitleRowBinding.bind(headerRowView);

      id = R.id.row_one;
      View rowOneView = ViewBindings.findChildViewById(rootView, id);
      if (rowOneView == null) {
        break missingId;
      }
      // Each of the seven rows follows the same find-then-bind pair; for example, a missing
      // row_four leaves rowOne through rowThree already bound but discarded, and id names
      // row_four.
      IconLabelBinding rowOne = IconLabelBinding.bind(rowOneView);

      id = R.id.row_two;
      View rowTwoView = ViewBindings.findChildViewById(rootView, id);
      if (rowTwoView == null) {
        break missingId;
      }
      IconLabelBinding rowTwo = IconLabelBinding.bind(rowTwoView);

      id = R.id.row_three;
      View rowThreeView = ViewBindings.findChildViewById(rootView, id);
      if (rowThreeView == null) {
        break missingId;
      }
      IconLabelBinding rowThree = IconLabelBinding.bind(rowThreeView);

      id = R.id.row_four;
      View rowFourView = ViewBindings.findChildViewById(rootView, id);
      if (rowFourView == null) {
        break missingId;
      }
      IconLabelBinding rowFour = IconLabelBinding.bind(rowFourView);

      id = R.id.row_five;
      View rowFiveView = ViewBindings.findChildViewById(rootView, id);
      if (rowFiveView == null) {
        break missingId;
      }
      IconLabelBinding rowFive = IconLabelBinding.bind(rowFiveView);

      id = R.id.row_six;
      View rowSixView = ViewBindings.findChildViewById(rootView, id);
      if (rowSixView == null) {
        break missingId;
      }
      IconLabelBinding rowSix = IconLabelBinding.bind(rowSixView);

      id = R.id.row_seven;
      View rowSevenView = ViewBindings.findChildViewById(rootView, id);
      if (rowSevenView == null) {
        break missingId;
      }
      IconLabelBinding rowSeven = IconLabelBinding.bind(rowSevenView);

      // Separators are looked up only after the header and all seven rows are bound, so a missing
      // row stops the method before any separator is searched.
      id = R.id.separator_one;
      ZSeparator separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.separator_two;
      ZSeparator separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.separator_three;
      ZSeparator separatorThree = ViewBindings.findChildViewById(rootView, id);
      if (separatorThree == null) {
        break missingId;
      }

      id = R.id.footer_row;
      View footerRowView = ViewBindings.findChildViewById(rootView, id);
      if (footerRowView == null) {
        break missingId;
      }
      SubtitleRowBinding footerRow = SubtitleRowBinding.bind(footerRowView);

      id = R.id.action_row;
      View actionRowView = ViewBindings.findChildViewById(rootView, id);
      if (actionRowView == null) {
        break missingId;
      }
      SubtitleRowBinding actionRow = SubtitleRowBinding.bind(actionRowView);

      id = R.id.icon_text;
      ZIconFontTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Group is a View subclass, which is why the generic lookup can return it like any other
      // child.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.image_one;
      ZRoundedImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.separator_four;
      ZSeparator separatorFour = ViewBindings.findChildViewById(rootView, id);
      if (separatorFour == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_two;
      ZRoundedImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // included_footer is the one PriceRowBinding; like the other includes, it is bound as soon
      // as it is found.
      id = R.id.included_footer;
      View includedFooterView = ViewBindings.findChildViewById(rootView, id);
      if (includedFooterView == null) {
        break missingId;
      }
      PriceRowBinding includedFooter = PriceRowBinding.bind(includedFooterView);

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      ZTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The result is cast to ZSwitch, so a view with this id that is not a ZSwitch or subclass
      // throws ClassCastException rather than the missing-view error.
      id = R.id.toggle_switch;
      ZSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.second_group;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      // Typed CalvizoTextView while the other texts are ZTextView; changing either class in the
      // layout must be matched here.
      id = R.id.footer_text;
      CalvizoTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      // Reached only after all twenty-nine lookups and eleven nested binds succeed; the root cast
      // to ConstraintLayout is the final step.
      return new MenuItemBinding((ConstraintLayout) rootView, headerRow, rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix, rowSeven, separatorOne, separatorTwo, separatorThree, footerRow, actionRow, iconText, titleText, group, imageOne, dividerOne, dividerTwo, dividerThree, separatorFour, frameLayout, imageTwo, includedFooter, subtitleText, priceText, toggleSwitch, secondGroup, footerText);
    }
    // id still holds the last id attempted; for a null top-level lookup that is the missing view's
    // id, for example R.id.toggle_switch if that switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
