/*
 * Binds the eleven children of the tag_snippet layout under a ConstraintLayout root, from a left
 * container with a drop image and a content block to a tag and a right container. The inflate
 * overloads converge on the three-argument form, which inflates detached, attaches to the parent
 * on request and calls bind. bind walks the ids in the same sequence as the constructor's
 * parameters, not in the alphabetical field order. It throws a NullPointerException naming the
 * first id absent from the layout.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TagSnippetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ZRoundedImageView dropImage;

  /**
   * A ConstraintLayout Guideline is a positioning helper that is also a View, so it is found like
   * any other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ZIconFontTextView icon;

  @NonNull
  public final CalvizoIconView iconText;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTag tag;

  @NonNull
  public final CalvizoTextViewStub text;

  @NonNull
  public final ZTextView title;

  /**
   * Parameter order differs from field order: leftContainer comes first and rightContainer last.
   * title and subtitle share ZTextView, and the two containers share LinearLayout, so swapped
   * arguments compile and bind the wrong views.
   */
  public TagSnippetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout leftContainer, @NonNull ZRoundedImageView dropImage,
      @NonNull ConstraintLayout content, @NonNull CalvizoIconView iconText,
      @NonNull ZTextView title, @NonNull Guideline guideline,
      @NonNull ZTextView subtitle, @NonNull CalvizoTextViewStub text,
      @NonNull ZIconFontTextView icon, @NonNull ZTag tag,
      @NonNull LinearLayout rightContainer) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.dropImage = dropImage;
    this.content = content;
    this.iconText = iconText;
    this.title = title;
    this.guideline = guideline;
    this.subtitle = subtitle;
    this.text = text;
    this.icon = icon;
    this.tag = tag;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TagSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    // null and false yield a detached root with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static TagSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static TagSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, since addView is invoked on it.
    View root = inflater.inflate(R.layout.tag_snippet, parent, false);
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
  public static TagSnippetBinding bind(@NonNull View rootView) {
    // Updated before each of the eleven lookups so the break carries the failing id out. If title
    // is missing, guideline through right_container are not searched and the message names title.
    int id;
    missingId: {
      id = R.id.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.drop_image;
      ZRoundedImageView dropImage = ViewBindings.findChildViewById(rootView, id);
      if (dropImage == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_text;
      CalvizoIconView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text;
      CalvizoTextViewStub text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.icon;
      ZIconFontTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // tag must be a ZTag; a view of another class with this id throws ClassCastException at the
      // assignment.
      id = R.id.tag;
      ZTag tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }
      // Arguments mirror the lookup order above; the root cast requires a ConstraintLayout.
      return new TagSnippetBinding((ConstraintLayout) rootView, leftContainer, dropImage, content, iconText, title, guideline, subtitle, text, icon, tag, rightContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
