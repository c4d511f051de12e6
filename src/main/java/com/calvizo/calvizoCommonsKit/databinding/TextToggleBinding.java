/*
 * Binds the text_toggle layout, rooted at a BTextToggleView, to fields for a title, a subtitle and
 * a divider. The inflate overloads inflate the root unattached, add it to a parent only when
 * asked, and call bind. bind finds the three children in order and throws, naming the first absent
 * id.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.toggleview.BTextToggleView;

public final class TextToggleBinding implements ViewBinding {
  /**
   * rootView is typed as BTextToggleView, so the layout's root tag has to produce that class for
   * bind's cast to pass.
   */
  @NonNull
  public final BTextToggleView rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CalvizoTextView subtitleText;

  @NonNull
  public final CalvizoTextView titleText;

  /**
   * The parameters take subtitleText before titleText, the order in which bind finds them.
   */
  public TextToggleBinding(@NonNull BTextToggleView rootView,
      @NonNull CalvizoTextView subtitleText, @NonNull CalvizoTextView titleText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static TextToggleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static TextToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent; the one-argument inflate passes null only
    // together with false.
    View root = inflater.inflate(R.layout.text_toggle, parent, false);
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
  public static TextToggleBinding bind(@NonNull View rootView) {
    // The lookups run subtitle_text, title_text, divider_view, so with subtitle_text and
    // divider_view both absent the message names subtitle_text.
    int id;
    missingId: {
      id = R.id.subtitle_text;
      CalvizoTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      CalvizoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      // All three views were found, and the root is cast without a check.
      return new TextToggleBinding((BTextToggleView) rootView, subtitleText, titleText, dividerView);
    }
    // Example: a layout with both texts but no divider_view reports divider_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
