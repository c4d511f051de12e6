/*
 * Binds the search_bar_switch layout: a search bar, a Switch, a constraint Layer, an inner
 * ConstraintLayout, a shaped image and the root. The root is kept as a plain View with no cast, so
 * bind accepts a root of any type. It fails only if one of the five ids is missing, and then names
 * the first such id.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;

public final class SearchBarSwitchBinding implements ViewBinding {
    @NonNull
    public final Layer layer;

    /**
     * Typed as View because bind stores the root uncast; getRoot returns this.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final BShapeableImageView shapeableImage;

    @NonNull
    public final VSearchBar searchBar;

    /**
     * Set from the view bind finds under R.id.toggle_switch, which the lookup holds in a local
     * named switchView.
     */
    @NonNull
    public final Switch toggleSwitch;

    /**
     * Argument order differs from field order: searchBar and toggleSwitch come before layer,
     * container and shapeableImage, and bind passes them that way.
     */
    public SearchBarSwitchBinding(@NonNull View rootView, @NonNull VSearchBar searchBar, @NonNull Switch toggleSwitch, @NonNull Layer layer, @NonNull ConstraintLayout container, @NonNull BShapeableImageView shapeableImage) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.toggleSwitch = toggleSwitch;
        this.layer = layer;
        this.container = container;
        this.shapeableImage = shapeableImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static SearchBarSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached result without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static SearchBarSwitchBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static SearchBarSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_bar_switch, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static SearchBarSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_bar;
      VSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toggle_switch;
      Switch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The Layer is a required child like the others; a tree without it fails here after the
      // search bar and switch were found.
      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.shapeable_image;
      BShapeableImageView shapeableImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImage == null) {
        break missingId;
      }
      // rootView goes in without a cast, so the root's type cannot throw here; only the children
      // are typed by their lookups.
      return new SearchBarSwitchBinding(rootView, searchBar, switchView, layer, container, shapeableImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if shapeable_image is missing, four lookups pass and the message ends in
    // id/shapeable_image.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
