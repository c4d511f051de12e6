/*
 * Binds the lottie_button layout: a ConstraintLayout root with a button, a ZLottieAnimationView
 * and title and subtitle texts. Inflation goes through the detached one-argument form, the
 * attaching two-argument form or the explicit three-argument form, each ending in bind. bind
 * resolves the children in the order button, animation_view, title_text, subtitle_text and throws
 * naming the first one missing.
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
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LottieButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZButton button;
    /**
     * Declared before animationView and titleText but passed last to the constructor.
     */
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final ZLottieAnimationView animationView;
    @NonNull
    public final ZTextView titleText;

    /**
     * Parameter order is button, animationView, titleText, subtitleText, which differs from the
     * field order; titleText and subtitleText are both ZTextView, so swapping them would compile
     * and bind the wrong text.
     */
    public LottieButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ZButton button, @NonNull ZLottieAnimationView animationView,@NonNull ZTextView titleText,  @NonNull ZTextView subtitleText ) {
        this.rootView = rootView;
        this.button = button;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static LottieButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes become no LayoutParams; the caller must
    // provide them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static LottieButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null, because the delegate adds the root to it.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static LottieButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflate returns the ConstraintLayout root that bind casts; attached, it would
    // return parent.
    View root = inflater.inflate(R.layout.lottie_button, parent, false);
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
  public static LottieButtonBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so a break leaves it naming the child that was absent.
    int id;
    missingId: {
      id = R.id.button;
      ZButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.animation_view;
      // A view under animation_view of any class other than ZLottieAnimationView or a subclass
      // throws ClassCastException here.
      ZLottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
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
      // Only reached with all four children found; the root cast is the only check of its class.
      return new LottieButtonBinding((ConstraintLayout) rootView, button, animationView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
