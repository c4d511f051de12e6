/*
 * Binds tag_card_2, a ConstraintLayout root whose twelve children bind looks up by id, to typed
 * fields. tvTitle and tvSubtitle have no ids of their own: the constructor fills them from the
 * titleText and subtitleText arguments. So the fifteen view fields cover thirteen distinct views,
 * counting the root. The one- and two-argument inflate overloads delegate to the three-argument
 * one, which inflates detached, attaches only on request and then calls bind. A missing child
 * raises a NullPointerException naming the first id not found.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Two of the fields share objects with two others, so code reading either name of a pair sees the
 * same view.
 */
public final class TagCardBinding2 implements ViewBinding {
    @NonNull
    public final ZTextView bodyText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ZRoundedImageView leftImage;
    @NonNull
    public final ZRoundedImageView rightImage;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * This is a ZTag, while ztTag is a ZTextView. They are separate views found under tag and
     * zt_tag.
     */
    @NonNull
    public final ZTag tag;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final ZTextView titleText;

  /**
   * A second ConstraintLayout below the root, found under cl_container and distinct from
   * contentLayout.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ZRoundedImageView ivImage;

  @NonNull
  public final ZRoundedImageView ivImageTag;

  @NonNull
  public final ZTextView tvCenterText;

  /**
   * Not looked up by id: the constructor sets it to the subtitleText argument, so both fields name
   * one view.
   */
  @NonNull
  public final ZTextView tvSubtitle;

  /**
   * Likewise set from the titleText argument, with no lookup of its own.
   */
  @NonNull
  public final ZTextView tvTitle;

  @NonNull
  public final ZTextView ztTag;

    /**
     * There are thirteen parameters, in bind's lookup order after the root. tvSubtitle and tvTitle
     * have no parameter of their own.
     */
    public TagCardBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ZRoundedImageView leftImage, @NonNull ZRoundedImageView rightImage, @NonNull ZTextView titleText, @NonNull ZTextView subtitleText, @NonNull ZTextView bodyText, @NonNull ZTag tag,
      @NonNull ConstraintLayout clContainer,
      @NonNull ZRoundedImageView ivImage,
      @NonNull ZRoundedImageView ivImageTag,
      @NonNull ZTextView tvCenterText,
      @NonNull ZTextView ztTag) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.tag = tag;
    this.clContainer = clContainer;
    this.ivImage = ivImage;
    this.ivImageTag = ivImageTag;
    this.tvCenterText = tvCenterText;
    // If titleText and subtitleText arrive swapped, tvTitle and tvSubtitle swap with them, because
    // they copy those two arguments.
    this.tvSubtitle = subtitleText;
    this.tvTitle = titleText;
    this.ztTag = ztTag;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static TagCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching return a detached root whose XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static TagCardBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This overload always attaches, so parent must be non-null.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static TagCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so addView below is the only attachment step.
    View root = inflater.inflate(R.layout.tag_card_2, parent, false);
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
  public static TagCardBinding2 bind(@NonNull View rootView) {
    // id always holds the resource currently being looked up, so after a break it names the
    // missing view.
    int id;
    // A break jumps past the return to the throw, and a full run returns from inside the block.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.left_image;
      ZRoundedImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      ZRoundedImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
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

      id = R.id.body_text;
      ZTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.tag;
      ZTag tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The cl_container group starts here. Its four lookups follow the first seven, so a missing
      // cl_container is reported only if content_layout through tag all exist.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ZRoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_tag;
      ZRoundedImageView ivImageTag = ViewBindings.findChildViewById(rootView, id);
      if (ivImageTag == null) {
        break missingId;
      }

      id = R.id.tv_center_text;
      ZTextView tvCenterText = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterText == null) {
        break missingId;
      }

      // zt_tag is the last id checked. For example, if only it is missing, eleven lookups succeed
      // before the throw.
      id = R.id.zt_tag;
      ZTextView ztTag = ViewBindings.findChildViewById(rootView, id);
      if (ztTag == null) {
        break missingId;
      }
      // The ConstraintLayout cast happens only after all twelve children are found.
      return new TagCardBinding2((ConstraintLayout) rootView, contentLayout, leftImage, rightImage, titleText, subtitleText, bodyText, tag, clContainer, ivImage, ivImageTag, tvCenterText, ztTag);
    }
    // Builds the message from the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
