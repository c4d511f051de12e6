package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.video.PlayerViewContainerViewStub;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTextTagStack.ImageTextTagStack;
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetVH;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer;

/**
 * Binding for the gift wrapping snippet. Its root is the snippet view holder view, and there is no
 * separate rootView_ field.
 */
public final class GiftWrappingBinding implements ViewBinding {
    @NonNull
    public final ZButton actionButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final GiftWrappingSnippetVH giftSnippet;
    @NonNull
    public final ZRoundedImageView wrapImage;
    @NonNull
    public final ZPlayerViewContainer videoContainer;
    @NonNull
    public final ZTextView priceText;
    @NonNull
    public final ZRoundedImageView giftImage;
    @NonNull
    public final ZTextView messageText;
    @NonNull
    public final ImageTextTagStack tagStack;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final View dividerView;

  @NonNull
  public final PlayerViewContainerViewStub playerViewContainer;

  @NonNull
  public final ZTextView subtitle1;

  @NonNull
  public final ZTextView title;
    /**
     * The gift image and wrap image share a type and are passed gift first, then wrap; reversing
     * them compiles but swaps the pictures. The three text views come in title, message, price
     * order.
     */
    public GiftWrappingBinding(@NonNull final GiftWrappingSnippetVH giftSnippet, @NonNull final ZButton actionButton, @NonNull final ZRoundedImageView giftImage, @NonNull final ZRoundedImageView wrapImage, @NonNull final ConstraintLayout container, @NonNull final ZPlayerViewContainer videoContainer, @NonNull final ZTextView titleText, @NonNull final ImageTextTagStack tagStack, @NonNull final View dividerView, @NonNull final ZTextView messageText, @NonNull final ZTextView priceText,
      @NonNull PlayerViewContainerViewStub playerViewContainer,
      @NonNull ZTextView subtitle1) {
        this.giftSnippet = giftSnippet;
        this.actionButton = actionButton;
        this.giftImage = giftImage;
        this.wrapImage = wrapImage;
        this.container = container;
        this.videoContainer = videoContainer;
        this.titleText = titleText;
        this.tagStack = tagStack;
        this.dividerView = dividerView;
        this.messageText = messageText;
        this.priceText = priceText;
    this.playerViewContainer = playerViewContainer;
    this.subtitle1 = subtitle1;
    this.title = titleText;
    }
    /**
     * Returns giftSnippet, so that field serves as both a child reference and the root.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.giftSnippet;
    }

  @NonNull
  public static GiftWrappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static GiftWrappingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static GiftWrappingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_wrapping, parent, false);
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
    missingId: {
      id = R.id.action_button;
      ZButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.gift_image;
      ZRoundedImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.wrap_image;
      ZRoundedImageView wrapImage = ViewBindings.findChildViewById(rootView, id);
      if (wrapImage == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.video_container;
      ZPlayerViewContainer videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tag_stack;
      ImageTextTagStack tagStack = ViewBindings.findChildViewById(rootView, id);
      if (tagStack == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.message_text;
      ZTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.price_text;
      ZTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.player_view_container;
      PlayerViewContainerViewStub playerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerViewContainer == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      ZTextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }
      return new GiftWrappingBinding((GiftWrappingSnippetVH) rootView, actionButton, giftImage, wrapImage, container, videoContainer, titleText, tagStack, dividerView, messageText, priceText, playerViewContainer, subtitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
