/*
 * Binds one profile action item, whose icon is an included tag frame. There is no inflate here, so
 * callers inflate the layout themselves and pass its root to bind. bind finds the icon frame,
 * looks up its three inner views inside that frame and builds the TagFrameBinding directly. It
 * then finds the action text, throwing on the first id that is missing.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.consumerappsdk.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of layout_profile_action_item: a LinearLayout root with the included icon frame
 * (action_icon: icon font, tag and notification dot) and the action's text.
 */
public final class LayoutProfileActionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built in bind from the action_icon frame and the three children found inside it.
   */
  @NonNull
  public final TagFrameBinding actionIcon;

  @NonNull
  public final ZTextView actionText;

  public LayoutProfileActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TagFrameBinding actionIcon, @NonNull ZTextView actionText) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Binds an inflated layout_profile_action_item; a missing view fails with the name of its id.
   */
  @NonNull
  public static LayoutProfileActionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_icon;
      View actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }
      // Searched inside actionIcon, not the root, so an icon_font elsewhere in the item cannot
      // satisfy it.
      id = R.id.icon_font;
      ZIconFontTextView iconFont = ViewBindings.findChildViewById(actionIcon, id);
      if (iconFont == null) {
        break missingId;
      }
      id = R.id.icon_tag;
      ZTag iconTag = ViewBindings.findChildViewById(actionIcon, id);
      if (iconTag == null) {
        break missingId;
      }
      id = R.id.notification_dot;
      View notificationDot = ViewBindings.findChildViewById(actionIcon, id);
      if (notificationDot == null) {
        break missingId;
      }
      // The frame must be a FrameLayout for this cast. The TagFrameBinding is made by its
      // constructor, so its only lookups are the three above.
      TagFrameBinding actionIconBinding =
          new TagFrameBinding((FrameLayout) actionIcon, iconFont, iconTag, notificationDot);

      // Checked only after the icon frame is complete, so a missing icon view is reported even if
      // action_text is also absent.
      id = R.id.action_text;
      ZTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      return new LayoutProfileActionItemBinding((LinearLayout) rootView, actionIconBinding,
          actionText);
    }
    // Example: with action_icon and icon_font found but icon_tag absent, id is R.id.icon_tag and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
