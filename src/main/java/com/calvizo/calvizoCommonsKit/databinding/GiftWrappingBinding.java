/*
 * Gives typed access to the eleven views of gift_wrapping_snippet_layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout, which builds it detached, attaches it only
 * when asked and then binds, or call bind on a root they already hold. bind checks the ten
 * children in a fixed order and throws, naming the first absent id, before any binding exists, so
 * a returned binding has every view set. The root is private and reached only through getRoot.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTextTagStack.ImageTextTagStack;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer;

/**
 * Binds the gift wrapping snippet: the rounded frame with its media (still image and player), the header's title, subtitle, left image, right image stack and right button, and the bottom button.
 */
public final class GiftWrappingBinding implements ViewBinding {
  /**
   * Private; only getRoot exposes it, returning the same object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final ZRoundedImageView bottomImage;

  @NonNull
  public final ZPlayerViewContainer playerViewContainer;

  @NonNull
  public final ZRoundedImageView leftImage;

  @NonNull
  public final ZTextView title;

  @NonNull
  public final ZTextView subtitle1;

  @NonNull
  public final ImageTextTagStack rightImagesStack;

  @NonNull
  public final ZButton rightButton;

  @NonNull
  public final ZButton bottomButton;

  /**
   * Private, so bind is the only route to an instance, and the non-null state of every field rests
   * on its checks.
   */
  private GiftWrappingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout rootFrame, @NonNull FrameLayout mediaContainer, @NonNull ZRoundedImageView bottomImage, @NonNull ZPlayerViewContainer playerViewContainer, @NonNull ZRoundedImageView leftImage, @NonNull ZTextView title, @NonNull ZTextView subtitle1, @NonNull ImageTextTagStack rightImagesStack, @NonNull ZButton rightButton, @NonNull ZButton bottomButton) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.mediaContainer = mediaContainer;
    this.bottomImage = bottomImage;
    this.playerViewContainer = playerViewContainer;
    this.leftImage = leftImage;
    this.title = title;
    this.subtitle1 = subtitle1;
    this.rightImagesStack = rightImagesStack;
    this.rightButton = rightButton;
    this.bottomButton = bottomButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftWrappingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the parent is never used, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftWrappingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_wrapping_snippet_layout, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it without a check.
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
  public static GiftWrappingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here and skips the constructor, leaving id naming the absent
    // view.
    missingId: {
      // Each lookup searches the subtrees under the root's direct children, so a view is found at
      // any depth. If two descendants share an id, the one under the earlier direct child wins.
      id = R.id.root_frame;
      FrameLayout rootFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootFrame == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.bottom_image;
      ZRoundedImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.player_view_container;
      ZPlayerViewContainer playerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerViewContainer == null) {
        break missingId;
      }

      id = R.id.left_image;
      ZRoundedImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      ZTextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.right_images_stack;
      ImageTextTagStack rightImagesStack = ViewBindings.findChildViewById(rootView, id);
      if (rightImagesStack == null) {
        break missingId;
      }

      id = R.id.right_button;
      ZButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      ZButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new GiftWrappingBinding((ConstraintLayout) rootView, rootFrame, mediaContainer, bottomImage, playerViewContainer, leftImage, title, subtitle1, rightImagesStack, rightButton, bottomButton);
    }
    // For example, if root_frame through right_button are all found but bottom_button is not, id
    // is the bottom_button id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
