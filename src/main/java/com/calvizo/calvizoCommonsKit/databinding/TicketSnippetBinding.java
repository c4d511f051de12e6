/*
 * Binds the ticket_snippet layout, a ConstraintLayout root holding a title, a subtitle, an image
 * and a BTicketBackground, to typed fields. The one- and two-argument inflate overloads delegate
 * to the three-argument one, which inflates detached, attaches on request and calls bind. bind
 * looks up the four children in order and builds the binding, or throws a NullPointerException
 * naming the first missing id.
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
import com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.BTicketBackground;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * The fields are set once and never refreshed.
 */
public final class TicketSnippetBinding implements ViewBinding {
    @NonNull
    public final ZRoundedImageView imageView;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The custom BTicketBackground is found by id like the other children. bind does not configure
     * it.
     */
    @NonNull
    public final BTicketBackground ticketBackground;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final ZTextView subtitleText;

    /**
     * The arguments follow bind's lookup order. titleText and subtitleText are both ZTextView, so
     * swapping them would still compile.
     */
    public TicketSnippetBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextView titleText, @NonNull ZTextView subtitleText, @NonNull ZRoundedImageView imageView, @NonNull BTicketBackground ticketBackground) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.ticketBackground = ticketBackground;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static TicketSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static TicketSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static TicketSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so addView below is the only attachment step before bind.
    View root = inflater.inflate(R.layout.ticket_snippet, parent, false);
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
  public static TicketSnippetBinding bind(@NonNull View rootView) {
    // id always holds the resource being looked up, so a break leaves it naming the missing view.
    int id;
    missingId: {
      // title_text is checked first. For example, with title_text and ticket_background both
      // missing, only title_text is reported.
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

      id = R.id.image_view;
      ZRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ticket_background;
      BTicketBackground ticketBackground = ViewBindings.findChildViewById(rootView, id);
      if (ticketBackground == null) {
        break missingId;
      }
      // The ConstraintLayout cast happens only after all four children are found.
      return new TicketSnippetBinding((ConstraintLayout) rootView, titleText, subtitleText, imageView, ticketBackground);
    }
    // Reached only through a break, so the name is that of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
