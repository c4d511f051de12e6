/*
 * Binds the tag_card layout: a LinearLayout root with an inner ConstraintLayout card, an image, a
 * divider, a title, a LinearLayout of tags, a subtitle and a ZTag. inflate creates the tree
 * unattached, optionally adds it to a parent, and calls bind. bind searches the seven ids in a
 * fixed order and builds the binding only when all are found; otherwise it throws with the first
 * missing id's name.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TagCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ZTag tag;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final View divider;

  /**
   * Parameters follow bind's order, not field order; the constructor does no lookups itself, so a
   * caller using it directly must supply each view for its matching id.
   */
  public TagCardBinding(@NonNull LinearLayout rootLayout, @NonNull ConstraintLayout cardContainer,
      @NonNull ZRoundedImageView image, @NonNull View divider, @NonNull ZTextView titleText,
      @NonNull LinearLayout tagsLayout, @NonNull ZTextView subtitleText, @NonNull ZTag tag) {
    this.rootLayout = rootLayout;
    this.cardContainer = cardContainer;
    this.image = image;
    this.divider = divider;
    this.titleText = titleText;
    this.tagsLayout = tagsLayout;
    this.subtitleText = subtitleText;
    this.tag = tag;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TagCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout attributes give no LayoutParams and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static TagCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static TagCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false ensures inflate returns the card's root instead of parent.
    View root = inflater.inflate(R.layout.tag_card, parent, false);
    // attachToParent true with no parent throws NullPointerException at addView.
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
  public static TagCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // divider is typed as plain View, so any view class with this id passes; the other lookups
      // cast to their declared classes and throw ClassCastException on a mismatch.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // tag is the last id searched: a missing card_container stops the lookups at once, while a
      // missing tag comes after six successful lookups.
      id = R.id.tag;
      ZTag tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only here, after all seven children exist.
      return new TagCardBinding((LinearLayout) rootView, cardContainer, image, divider, titleText, tagsLayout, subtitleText, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
