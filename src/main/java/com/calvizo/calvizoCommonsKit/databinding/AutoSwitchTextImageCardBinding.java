/*
 * Holds direct references to the views of the auto_switch_text_image_card layout, so callers skip
 * repeated id lookups. An inflate overload builds the view tree, optionally adds it to a parent,
 * and hands the root to bind. bind finds each required child by id in a fixed order and either
 * returns a filled binding or throws, naming the first id it could not find. The binding keeps no
 * state beyond its final fields, and the constructor sets each of them once.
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
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchTextImageCard.AutoSwitchTextImageCardSnippetType;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;

public final class AutoSwitchTextImageCardBinding implements ViewBinding {

    @NonNull
    public final View firstDivider;
    @NonNull
    public final ZLottieAnimationView primaryAnimation;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ZLottieAnimationView secondaryAnimation;
    @NonNull
    public final AutoSwitchTextImageCardSnippetType snippetView;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final ConstraintLayout overlayLayout;

    /**
     * Arguments are positional: three are plain Views and two are ZLottieAnimationViews. Swapping
     * two of the same type still compiles but wires the wrong view to a field, and bind passes
     * them in exactly this order.
     */
    public AutoSwitchTextImageCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider, @NonNull AutoSwitchTextImageCardSnippetType snippetView, @NonNull ZLottieAnimationView primaryAnimation, @NonNull ZLottieAnimationView secondaryAnimation, @NonNull ConstraintLayout overlayLayout) {
        this.rootLayout = rootLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.snippetView = snippetView;
        this.primaryAnimation = primaryAnimation;
        this.secondaryAnimation = secondaryAnimation;
        this.overlayLayout = overlayLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static AutoSwitchTextImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root has no layout params from a parent and is in
    // no hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static AutoSwitchTextImageCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static AutoSwitchTextImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_switch_text_image_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null this throws NullPointerException, so a null
      // parent is only valid together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static AutoSwitchTextImageCardBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the last id
    // tried and the error names exactly that view.
    int id;
    missingId: {
      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.third_divider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.snippet_view;
      AutoSwitchTextImageCardSnippetType snippetView = ViewBindings.findChildViewById(rootView, id);
      if (snippetView == null) {
        break missingId;
      }

      id = R.id.primary_animation;
      ZLottieAnimationView primaryAnimation = ViewBindings.findChildViewById(rootView, id);
      if (primaryAnimation == null) {
        break missingId;
      }

      id = R.id.secondary_animation;
      ZLottieAnimationView secondaryAnimation = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAnimation == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout. A root of another type gets here only after every
      // child was found, and then fails with ClassCastException rather than the missing-view
      // message.
      return new AutoSwitchTextImageCardBinding((ConstraintLayout) rootView, firstDivider, secondDivider, thirdDivider, snippetView, primaryAnimation, secondaryAnimation, overlayLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree lacking secondary_animation breaks out after the first five lookups succeed.
    // The message then ends with the resource name for id/secondary_animation, in
    // package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
