/*
 * Binds the tag_stack_snippet layout: a ConstraintLayout root with a content container, footer,
 * subtitle and title texts, an icon font view and an ImageTextTagStack. All three inflate
 * overloads end in the three-argument one, which inflates detached, attaches on request and calls
 * bind. bind looks up the six children in constructor order and throws a NullPointerException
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
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTextTagStack.ImageTextTagStack;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TagStackSnippetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ZTextView footerText;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZIconFontTextView icon;

  @NonNull
  public final ImageTextTagStack tagStack;

  /**
   * footerText, subtitleText and titleText share ZTextView, so their argument order matters and a
   * swap compiles silently.
   */
  public TagStackSnippetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ZTextView footerText,
      @NonNull ZTextView subtitleText, @NonNull ZTextView titleText,
      @NonNull ZIconFontTextView icon, @NonNull ImageTextTagStack tagStack) {
    this.rootView = rootView;
    this.content = content;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.icon = icon;
    this.tagStack = tagStack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TagStackSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static TagStackSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static TagStackSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent must be non-null when attachToParent is true, as addView is called on it.
    View root = inflater.inflate(R.layout.tag_stack_snippet, parent, false);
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
  public static TagStackSnippetBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the throw names the failed one. If content and footer_text
    // resolve but subtitle_text does not, the remaining three ids are skipped and subtitle_text is
    // reported.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer_text;
      ZTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon;
      ZIconFontTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tag_stack;
      // Requires an ImageTextTagStack under this id; another class throws ClassCastException.
      ImageTextTagStack tagStack = ViewBindings.findChildViewById(rootView, id);
      if (tagStack == null) {
        break missingId;
      }
      // Built only when all six lookups succeed; the root must be a ConstraintLayout.
      return new TagStackSnippetBinding((ConstraintLayout) rootView, content, footerText, subtitleText, titleText, icon, tagStack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
