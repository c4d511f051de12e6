/*
 * Gives typed access to the views of the auto_size_edit_text_snippet layout: an AutoSizeEditTextVH
 * root holding an image, an edit text and a title. Each inflate overload ends in the
 * three-argument form, which inflates the layout without attaching it, adds it to the parent on
 * request, and hands the root to bind. bind finds the three children by id and builds the binding
 * from them, or throws a NullPointerException naming the first id it cannot find.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditText;
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextVH;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class AutoSizeEditTextSnippetBinding implements ViewBinding {
  @NonNull
  public final AutoSizeEditTextVH rootView;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final AutoSizeEditText editText;

  @NonNull
  public final ZTextView title;

  public AutoSizeEditTextSnippetBinding(@NonNull AutoSizeEditTextVH rootView,
      @NonNull ZRoundedImageView image, @NonNull AutoSizeEditText editText,
      @NonNull ZTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.editText = editText;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoSizeEditTextSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached, so the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static AutoSizeEditTextSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static AutoSizeEditTextSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.auto_size_edit_text_snippet, parent, false);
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
  public static AutoSizeEditTextSnippetBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a break out of the labelled block carries the id
    // that failed to the throw: with image found and edit_text absent, the message names
    // edit_text's resource and title is never searched.
    int id;
    missingId: {
      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AutoSizeEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Reached only when all three children exist; the cast throws ClassCastException if the
      // layout's root is not an AutoSizeEditTextVH.
      return new AutoSizeEditTextSnippetBinding((AutoSizeEditTextVH) rootView, image, editText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
