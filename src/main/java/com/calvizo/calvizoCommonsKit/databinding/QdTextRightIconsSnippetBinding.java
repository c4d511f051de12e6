/*
 * Holds typed references to the five child views of the qd_text_right_icons_snippet layout, so
 * callers can reach them without repeated id lookups. Each inflate overload leads to the
 * three-argument one, which inflates the layout and hands the root to bind. bind resolves every
 * child by id and builds the binding only when all are found; otherwise it throws, naming the
 * first missing id. The root is kept as a plain View with no cast, and the public constructor lets
 * a caller build the binding from views it already holds.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating.RatingSnippetItemViewStub;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

/**
 * Binding of the qd_text_right_icons_snippet layout, with the views that TextRightIconsSnippet reads.
 */
public final class QdTextRightIconsSnippetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CalvizoTextView tvTitle;

  @NonNull
  public final ZIconFontTextView rightIcon;

  @NonNull
  public final CalvizoIconView rightIcon2;

  @NonNull
  public final ZLottieAnimationView rightIcon2AnimationView;

  @NonNull
  public final RatingSnippetItemViewStub ratingStarView;

  /**
   * Stores the given views as they are, with no checks; bind is the path that confirms each one is
   * present.
   */
  public QdTextRightIconsSnippetBinding(@NonNull View rootView,
      @NonNull CalvizoTextView tvTitle,
      @NonNull ZIconFontTextView rightIcon,
      @NonNull CalvizoIconView rightIcon2,
      @NonNull ZLottieAnimationView rightIcon2AnimationView,
      @NonNull RatingSnippetItemViewStub ratingStarView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rightIcon = rightIcon;
    this.rightIcon2 = rightIcon2;
    this.rightIcon2AnimationView = rightIcon2AnimationView;
    this.ratingStarView = ratingStarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QdTextRightIconsSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the layout's own
    // root size attributes are dropped until a container supplies params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static QdTextRightIconsSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static QdTextRightIconsSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_text_right_icons_snippet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static QdTextRightIconsSnippetBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id that was not
    // found; for example, if right_icon2 is absent, id stays R.id.right_icon2 and that name is
    // reported.
    int id;
    missingId: {
      id = R.id.tv_title;
      CalvizoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ZIconFontTextView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_icon2;
      CalvizoIconView rightIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon2 == null) {
        break missingId;
      }

      id = R.id.right_icon2_animation_view;
      ZLottieAnimationView rightIcon2AnimationView = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon2AnimationView == null) {
        break missingId;
      }

      id = R.id.rating_star_view;
      RatingSnippetItemViewStub ratingStarView = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarView == null) {
        break missingId;
      }
      // Reached only when all five lookups succeed, so every field of the binding is non-null.
      return new QdTextRightIconsSnippetBinding(rootView, tvTitle, rightIcon, rightIcon2, rightIcon2AnimationView, ratingStarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
