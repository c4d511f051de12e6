/*
 * Binds the top_right_icon layout: a ConstraintLayout root with a rounded icon image and a
 * ZLottieAnimationView. bind looks up the two children with nested null checks and passes the root
 * twice, as rootView and as container. The inflate overloads inflate detached, attach on request
 * and call bind.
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
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public final class TopRightIconBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Same object as rootView: bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ZRoundedImageView topRightIcon;
    /**
     * Found under R.id.top_right_icon_animation_view.
     */
    @NonNull
    public final ZLottieAnimationView animationView;


    /**
     * The image parameter fills the topRightIcon field (R.id.top_right_icon), and container is passed last even though it is
     * declared second.
     */
    public TopRightIconBinding(@NonNull ConstraintLayout rootView, @NonNull ZRoundedImageView topRightIcon,@NonNull ZLottieAnimationView animationView, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.topRightIcon = topRightIcon;
        this.animationView = animationView;
        this.container = container;

    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TopRightIconBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup; if a check fails, control reaches the throw with
        // id naming that child.
        int id = R.id.top_right_icon;
        ZRoundedImageView image = (ZRoundedImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.top_right_icon_animation_view;
            ZLottieAnimationView animationView = (ZLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView != null) {
                // container is the root cast, not a lookup, because findChildViewById searches
                // only below the root.
                ConstraintLayout container = (ConstraintLayout) rootView;
                return new TopRightIconBinding((ConstraintLayout)  rootView, image, animationView, container);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @NonNull
  public static TopRightIconBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static TopRightIconBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null, since the delegate calls parent.addView.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static TopRightIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflate returns the layout root that bind casts; attached, it would return parent.
    View root = inflater.inflate(R.layout.top_right_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
