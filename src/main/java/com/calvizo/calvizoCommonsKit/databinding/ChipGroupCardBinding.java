/*
 * Holds typed references to the twelve views of the chip_group_card layout, so callers do not look
 * them up again. Both shorter inflate overloads call the three-argument one. That one inflates the
 * layout detached, adds it to the parent when asked, and passes the root to bind. bind resolves
 * eleven children by id in a fixed order, then casts the root to ConstraintLayout and builds the
 * binding. If a child is missing, it throws a NullPointerException naming the first id it could
 * not find. Every field is final and set once by the constructor.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.google.android.material.chip.ChipGroup;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * The fields are resolved once and never refreshed. A view later removed from or replaced in the
 * hierarchy stays referenced here.
 */
public final class ChipGroupCardBinding implements ViewBinding {
    @NonNull
    public final ZButton actionButton;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final Space endSpace;
    @NonNull
    public final ZRoundedImageView imageView;
    @NonNull
    public final View leadingView;
    /**
     * This is the view that bind received, cast to ConstraintLayout. A root of another type fails
     * with ClassCastException, but only after all eleven children have been found.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BShapeableImageViewStub shapeableImage;
    @NonNull
    public final Space startSpace;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final ZTextView tagText;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final View trailingView;

    /**
     * The arguments follow bind's lookup order, not the field order. Several pairs share a type:
     * leadingView and trailingView are View, startSpace and endSpace are Space, and titleText,
     * subtitleText and tagText are ZTextView. A swap within those groups still compiles.
     */
    public ChipGroupCardBinding(@NonNull ConstraintLayout rootView, @NonNull View leadingView, @NonNull ChipGroup chipGroup, @NonNull View trailingView, @NonNull Space startSpace, @NonNull ZRoundedImageView imageView, @NonNull ZButton actionButton, @NonNull BShapeableImageViewStub shapeableImage, @NonNull Space endSpace, @NonNull ZTextView titleText, @NonNull ZTextView subtitleText, @NonNull ZTextView tagText) {
        this.rootView = rootView;
        this.leadingView = leadingView;
        this.chipGroup = chipGroup;
        this.trailingView = trailingView;
        this.startSpace = startSpace;
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.shapeableImage = shapeableImage;
        this.endSpace = endSpace;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same object bind cast and stored. When inflate was called without attaching,
        // this is the view to add to a container.
        return this.rootView;
    }

  @NonNull
  public static ChipGroupCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_* attributes from XML are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ChipGroupCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ChipGroupCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.chip_group_card, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent because addView
      // is called on it.
      parent.addView(root);
    }
    // bind runs after the optional addView. If a child is missing, the exception is thrown with
    // the root already in the parent.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ChipGroupCardBinding bind(@NonNull View rootView) {
    // id always holds the resource currently being looked up. When a lookup fails, it still names
    // that view for the message below.
    int id;
    // Labeled block: each break skips the return and lands on the throw, and completing every
    // lookup returns from inside the block.
    missingId: {
      // The lookups run in this order. For example, if leading_view and tag_text are both missing,
      // only leading_view is reported, because the first failure ends the chain.
      id = R.id.leading_view;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when the root is not a ViewGroup. In that case leading_view is the id
      // reported.
      View leadingView = ViewBindings.findChildViewById(rootView, id);
      if (leadingView == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.trailing_view;
      View trailingView = ViewBindings.findChildViewById(rootView, id);
      if (trailingView == null) {
        break missingId;
      }

      id = R.id.start_space;
      Space startSpace = ViewBindings.findChildViewById(rootView, id);
      if (startSpace == null) {
        break missingId;
      }

      id = R.id.image_view;
      ZRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.action_button;
      ZButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.shapeable_image;
      BShapeableImageViewStub shapeableImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImage == null) {
        break missingId;
      }

      id = R.id.end_space;
      Space endSpace = ViewBindings.findChildViewById(rootView, id);
      if (endSpace == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tag_text;
      ZTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }
      // The ConstraintLayout cast is the last step, after every child has been found.
      return new ChipGroupCardBinding((ConstraintLayout) rootView, leadingView, chipGroup, trailingView, startSpace, imageView, actionButton, shapeableImage, endSpace, titleText, subtitleText, tagText);
    }
    // getResourceName returns the full package:type/entry form of the id, which makes the message
    // readable where the raw integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception means callers need no try block, and the message carries the
    // resource name rather than the number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
