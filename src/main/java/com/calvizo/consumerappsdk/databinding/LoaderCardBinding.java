/*
 * Binds a card made of a loader button, a title, a subtitle and a location-off icon, looking each
 * child up under an existing view in bind(). The lookups run in a fixed order, and the first
 * missing view ends in an exception naming its id. Otherwise the found views go to the
 * constructor.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.consumerappsdk.R;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LoaderCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZButtonWithLoader button;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  public LoaderCardBinding(@NonNull ConstraintLayout rootView, @NonNull ZButtonWithLoader button,
      @NonNull ConstraintLayout layout, @NonNull ZTextView subtitleText,
      @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderCardBinding bind(@NonNull View rootView) {
    // Always set before its lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.button_view;
      ZButtonWithLoader button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Required in the layout, though the binding keeps no field for it
      id = R.id.location_off_icon;
      ZRoundedImageView locationOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationOffIcon == null) {
        break missingId;
      }

      // layout is the root itself, not a child, so both constructor arguments point to the same
      // ConstraintLayout. This cast runs before the title lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even when those views exist.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_subtitle;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LoaderCardBinding((ConstraintLayout) rootView, button, layout, subtitleText,
          titleText);
    }
    // Reached only through a break. For example, a missing tv_subtitle leaves id at
    // R.id.tv_subtitle, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
