/*
 * Binds a layout whose root is a HorizontalTextListSnippet to three PrefixMediaTextView fields and
 * two ZIconFontTextView fields. inflate inflates against an optional parent without attaching,
 * adds the root when asked and passes it to bind. bind finds the five ids in a fixed order and
 * either builds the binding or throws naming the first absent one.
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
import com.calvizo.calvizoCommonsKit.ui.customviews.PrefixMediaTextView;
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet.HorizontalTextListSnippet;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class TextListSnippetBinding implements ViewBinding {
  @NonNull
  public final HorizontalTextListSnippet rootView;

  /**
   * firstTextId, secondTextId and thirdTextId share one type, so swapping their ids in the layout
   * binds without error but puts each text in another's field.
   */
  @NonNull
  public final PrefixMediaTextView firstTextId;

  @NonNull
  public final PrefixMediaTextView secondTextId;

  @NonNull
  public final PrefixMediaTextView thirdTextId;

  /**
   * icon and separatorIcon are both ZIconFontTextView, at R.id.icon and R.id.separator_icon.
   */
  @NonNull
  public final ZIconFontTextView icon;

  @NonNull
  public final ZIconFontTextView separatorIcon;

  public TextListSnippetBinding(@NonNull HorizontalTextListSnippet rootView,
      @NonNull PrefixMediaTextView firstTextId, @NonNull PrefixMediaTextView secondTextId,
      @NonNull PrefixMediaTextView thirdTextId, @NonNull ZIconFontTextView icon,
      @NonNull ZIconFontTextView separatorIcon) {
    this.rootView = rootView;
    this.firstTextId = firstTextId;
    this.secondTextId = secondTextId;
    this.thirdTextId = thirdTextId;
    this.icon = icon;
    this.separatorIcon = separatorIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextListSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached; the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static TextListSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static TextListSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_list_snippet, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after addView, so a missing-id exception leaves the root already attached.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static TextListSnippetBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the missing child.
    int id;
    missingId: {
      id = R.id.first_text_id;
      // A view at this id that is not a PrefixMediaTextView throws ClassCastException rather than
      // being reported as missing.
      PrefixMediaTextView firstTextId = ViewBindings.findChildViewById(rootView, id);
      if (firstTextId == null) {
        break missingId;
      }

      id = R.id.second_text_id;
      PrefixMediaTextView secondTextId = ViewBindings.findChildViewById(rootView, id);
      if (secondTextId == null) {
        break missingId;
      }

      id = R.id.third_text_id;
      PrefixMediaTextView thirdTextId = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextId == null) {
        break missingId;
      }

      id = R.id.icon;
      ZIconFontTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.separator_icon;
      ZIconFontTextView separatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (separatorIcon == null) {
        break missingId;
      }
      // The cast requires the layout's top element to be a HorizontalTextListSnippet and runs only
      // after all five lookups pass.
      return new TextListSnippetBinding((HorizontalTextListSnippet) rootView, firstTextId, secondTextId, thirdTextId, icon, separatorIcon);
    }
    // Example: if only separator_icon is missing, four lookups pass and the fifth breaks out, so
    // the message names separator_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
