/*
 * Gives typed access to the video_banner views, whose root is a VideoBannerSnippet holding a
 * caption text view, a player container and a button. The two-argument inflate puts the layout's
 * views straight into a parent that must itself be a VideoBannerSnippet. The three-argument
 * inflate builds a new VideoBannerSnippet and binds that. bind throws at the first absent child,
 * so a returned binding has all its fields set.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippet;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer;

public final class VideoBannerBinding implements ViewBinding {
    @NonNull
    public final VideoBannerSnippet bannerSnippet;
    @NonNull
    public final ZTextView captionText;
    @NonNull
    public final ZPlayerViewContainer playerContainer;

  @NonNull
  public final ZButton bottomButton;

  /**
   * Not looked up on its own: the constructor sets it to the same object as playerContainer.
   */
  @NonNull
  public final ZPlayerViewContainer playerViewContainer;
    public VideoBannerBinding(@NonNull final VideoBannerSnippet bannerSnippet, @NonNull final ZTextView captionText, @NonNull final ZPlayerViewContainer playerContainer,
      @NonNull ZButton bottomButton) {
        this.bannerSnippet = bannerSnippet;
        this.captionText = captionText;
        this.playerContainer = playerContainer;
    this.bottomButton = bottomButton;
    this.playerViewContainer = playerContainer;
    }
    @NonNull
    @Override
    public View getRoot() {
        // The root is the bannerSnippet field itself.
        return this.bannerSnippet;
    }

  @NonNull
  public static VideoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, this creates a detached VideoBannerSnippet.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout's views into the given parent, the view itself, and binds them.
   */
  @NonNull
  public static VideoBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.video_banner, parent);
    // bind casts the parent to VideoBannerSnippet, so any other ViewGroup throws
    // ClassCastException after the views were already added to it.
    return bind(parent);
  }

  /**
   * Makes a new VideoBannerSnippet, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static VideoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = new VideoBannerSnippet(inflater.getContext());
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // If the new VideoBannerSnippet holds no child with these ids, bind throws and names
    // caption_text first.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static VideoBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.caption_text;
      ZTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.player_container;
      ZPlayerViewContainer playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      ZButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      return new VideoBannerBinding((VideoBannerSnippet) rootView, captionText, playerContainer, bottomButton);
    }
    // For example, if caption_text and player_container are found but bottom_button is not, the
    // message ends with the bottom_button resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
