/*
 * Binds the tag_button layout, under a ConstraintLayout root, to fourteen required children. Each
 * inflate overload ends in the three-argument one. That overload inflates detached, attaches to
 * the parent when asked, then calls bind. bind checks the ids in a fixed order. It builds the
 * binding only when every id is found and the root is a ConstraintLayout, and otherwise throws,
 * naming the first missing id.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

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

  @NonNull
  public final CheckBox checkBox;

  /**
   * Argument order follows bind's lookups, not field order. Same-typed groups must keep their
   * positions: buttonOne and buttonTwo, tagOne and tagTwo, and description, subtitle and title.
   * Swapping them still compiles.
   */
  public TagButtonBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout leftButtons,
      @NonNull ZButton buttonOne, @NonNull LinearLayout rightLayout,
      @NonNull ConstraintLayout container, @NonNull ZIconFontTextView icon,
      @NonNull ZRoundedImageView image, @NonNull ZButton buttonTwo,
      @NonNull ZTextView description, @NonNull ZTag tagOne, @NonNull ZTextView subtitle,
      @NonNull ZTextView title, @NonNull ConstraintLayout footer, @NonNull ZTag tagTwo,
      @NonNull CheckBox checkBox) {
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
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TagButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is fine here, because attachToParent is false and addView is skipped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static TagButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static TagButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_button, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after attachment, so a failed lookup throws with the root already in parent.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static TagButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_buttons;
      // Lookups start with left_buttons; if several ids are absent, only the first in this
      // sequence is reported.
      LinearLayout leftButtons = ViewBindings.findChildViewById(rootView, id);
      if (leftButtons == null) {
        break missingId;
      }

      id = R.id.button_one;
      // button_one and button_two are checked far apart in the sequence. A layout missing only
      // button_two passes six lookups and fails at the seventh.
      ZButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.container;
      // container and footer must both be ConstraintLayout children distinct from the root, since
      // findChildViewById never matches the root itself.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      // icon must be a ZIconFontTextView and image a ZRoundedImageView; the two ids are separate
      // and both required.
      ZIconFontTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.button_two;
      ZButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.description;
      ZTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tag_one;
      // tag_one and tag_two must be ZTag; another class under either id throws ClassCastException
      // at the assignment.
      ZTag tagOne = ViewBindings.findChildViewById(rootView, id);
      if (tagOne == null) {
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

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.tag_two;
      ZTag tagTwo = ViewBindings.findChildViewById(rootView, id);
      if (tagTwo == null) {
        break missingId;
      }

      id = R.id.check_box;
      // check_box is checked last, so its absence is reported only after the other thirteen
      // lookups succeed.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      // The final cast requires a ConstraintLayout root; all fourteen children are passed in
      // lookup order.
      return new TagButtonBinding((ConstraintLayout) rootView, leftButtons, buttonOne, rightLayout, container, icon, image, buttonTwo, description, tagOne, subtitle, title, footer, tagTwo, checkBox);
    }
    // id holds the failing lookup's id, and getResourceName renders it in package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
