/*
 * Gives typed access to the views of the icon_text_item layout so callers need no id lookups of
 * their own. Every inflate overload ends in the three-argument one, which inflates, optionally
 * attaches, and passes the root to bind. bind resolves seven children by id in a fixed order and
 * then builds the binding; the root itself is never looked up, only cast to ConstraintLayout at
 * the end.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class IconTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BShapeableImageView imageView;

  @NonNull
  public final ZTextView priceText;

  @NonNull
  public final ZIconFontTextView leftIcon;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZIconFontTextView rightIcon;

  /**
   * Parameter order differs from field order: leftIcon comes before container, and rightIcon
   * before imageView, and bind must pass its locals in exactly this order. Swapping two arguments
   * of the same type, such as subtitleText and titleText, still compiles but puts each view in the
   * other's field.
   */
  public IconTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull ZIconFontTextView leftIcon,
                              @NonNull ConstraintLayout container,
                              @NonNull ZIconFontTextView rightIcon,
                              @NonNull BShapeableImageView imageView, @NonNull ZTextView priceText,
                              @NonNull ZTextView subtitleText, @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.priceText = priceText;
    this.rightIcon = rightIcon;
    this.leftIcon = leftIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes are not turned into layout params, so
    // the caller supplies params when it adds the view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException
    // before bind runs. Otherwise the root is attached before bind, so a missing child throws with
    // the root already in parent.
    View root = inflater.inflate(R.layout.icon_text_item, parent, false);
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
  public static IconTextItemBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it holds the missing child's id.
    int id;
    missingId: {
      id = R.id.left_icon;
      ZIconFontTextView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ZIconFontTextView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.image_view;
      BShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.price_text;
      ZTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The cast runs only after all seven children were found, so a root of another class fails
      // here with ClassCastException rather than the missing-view exception.
      return new IconTextItemBinding((ConstraintLayout) rootView, leftIcon, container, rightIcon, imageView, priceText, subtitleText, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // left_icon and container are found but right_icon is not, the message names right_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
