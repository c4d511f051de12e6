/*
 * Binds the text_right_icons layout, whose root must be a TextRightIconsSnippet, and its five
 * children: a rating stub, an icon-font text view, a rounded image, a Lottie animation view and a
 * text view. Both shorter inflate overloads call the three-argument one. That one inflates the
 * layout detached, attaches the root if asked, then calls bind. bind finds the children in a fixed
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating.RatingSnippetItemViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippet;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TextRightIconsBinding implements ViewBinding {

    @NonNull
    public final ZIconFontTextView iconText;

    @NonNull
    public final ZLottieAnimationView lottie;

    @NonNull
    public final ZRoundedImageView roundedImage;

    /**
     * The root cast to TextRightIconsSnippet, so the layout's top-level view has to be that class
     * for bind to succeed.
     */
    @NonNull
    public final TextRightIconsSnippet rootView;

    @NonNull
    public final RatingSnippetItemViewStub ratingStub;

    @NonNull
    public final ZTextView text;

    /**
     * The arguments come in bind's lookup order (ratingStub, iconText, roundedImage, lottie,
     * text), not in the order the fields are declared.
     */
    public TextRightIconsBinding(@NonNull TextRightIconsSnippet rootView, @NonNull RatingSnippetItemViewStub ratingStub, @NonNull ZIconFontTextView iconText, @NonNull ZRoundedImageView roundedImage, @NonNull ZLottieAnimationView lottie, @NonNull ZTextView text) {
        this.rootView = rootView;
        this.ratingStub = ratingStub;
        this.iconText = iconText;
        this.roundedImage = roundedImage;
        this.lottie = lottie;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static TextRightIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static TextRightIconsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static TextRightIconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_right_icons, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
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
  public static TextRightIconsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.rating_stub;
      RatingSnippetItemViewStub ratingStub = ViewBindings.findChildViewById(rootView, id);
      if (ratingStub == null) {
        break missingId;
      }

      id = R.id.icon_text;
      ZIconFontTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.rounded_image;
      ZRoundedImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage == null) {
        break missingId;
      }

      id = R.id.lottie;
      ZLottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.text;
      ZTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // The cast runs only once all five children are found. A root of another class fails here
      // with a ClassCastException, not with the missing-id message.
      return new TextRightIconsBinding((TextRightIconsSnippet) rootView, ratingStub, iconText, roundedImage, lottie, text);
    }
    // Example: if lottie and text are both missing, lottie is checked fourth and is the one named
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
