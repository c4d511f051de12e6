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

/**
 * Holds an auto-switching card snippet with two Lottie animations and three dividers.
 */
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
     * The three View arguments are assigned to first, second and third divider in that order. The
     * first animation is primary and the second is secondary. The second ConstraintLayout is the
     * overlay, while the first is the root.
     */
    public AutoSwitchTextImageCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull AutoSwitchTextImageCardSnippetType autoSwitchTextImageCardSnippetType, @NonNull ZLottieAnimationView zLottieAnimationView, @NonNull ZLottieAnimationView zLottieAnimationView2, @NonNull ConstraintLayout constraintLayout2) {
        this.rootLayout = constraintLayout;
        this.firstDivider = view;
        this.secondDivider = view2;
        this.thirdDivider = view3;
        this.snippetView = autoSwitchTextImageCardSnippetType;
        this.primaryAnimation = zLottieAnimationView;
        this.secondaryAnimation = zLottieAnimationView2;
        this.overlayLayout = constraintLayout2;
    }

    /**
     * Returns the first ConstraintLayout passed to the constructor, not the overlay layout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static AutoSwitchTextImageCardBinding inflate(@NonNull LayoutInflater inflater) {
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
    int id;
    missingId: {
      id = R.id.first_divider;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.third_divider;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.snippet_view;
      AutoSwitchTextImageCardSnippetType autoSwitchTextImageCardSnippetType = ViewBindings.findChildViewById(rootView, id);
      if (autoSwitchTextImageCardSnippetType == null) {
        break missingId;
      }

      id = R.id.primary_animation;
      ZLottieAnimationView zLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (zLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.secondary_animation;
      ZLottieAnimationView zLottieAnimationView2 = ViewBindings.findChildViewById(rootView, id);
      if (zLottieAnimationView2 == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }
      return new AutoSwitchTextImageCardBinding((ConstraintLayout) rootView, view, view2, view3, autoSwitchTextImageCardSnippetType, zLottieAnimationView, zLottieAnimationView2, constraintLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
