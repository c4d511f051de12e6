package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.toggleview.BTextToggleView;
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.TextToggleSnippetView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding whose root is the toggle snippet view itself, holding its title and the toggle.
 */
public final class TextToggleSnippetBinding implements ViewBinding {
  @NonNull
  public final TextToggleSnippetView rootView;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final BTextToggleView toggleView;

  public TextToggleSnippetBinding(@NonNull TextToggleSnippetView rootView, @NonNull ZTextView titleText,
      @NonNull BTextToggleView toggleView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.toggleView = toggleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextToggleSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static TextToggleSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static TextToggleSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_toggle_snippet, parent, false);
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
  public static TextToggleSnippetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toggle_view;
      BTextToggleView toggleView = ViewBindings.findChildViewById(rootView, id);
      if (toggleView == null) {
        break missingId;
      }
      return new TextToggleSnippetBinding((TextToggleSnippetView) rootView, titleText, toggleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
