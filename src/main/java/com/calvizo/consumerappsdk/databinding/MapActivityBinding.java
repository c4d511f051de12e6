/*
 * Builds the binding for the map_activity layout. inflate creates the view tree and passes its
 * root to bind, which finds the one required child, the map fragment container, and stores both.
 * bind can also be used on its own for a tree inflated elsewhere. If the child is missing, bind
 * throws with the id's name.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.consumerappsdk.R;

/**
 * Binds the map screen: the container of the map fragment.
 */
public final class MapActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentMapContainer;

  public MapActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentMapContainer) {
    this.rootView = rootView;
    this.fragmentMapContainer = fragmentMapContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static MapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies the root's layout params and addView does the
    // attaching. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated map_activity layout; a missing view fails with the name of its id.
   */
  @NonNull
  public static MapActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw, with id still holding the id that was not found.
    missingId: {
      id = R.id.fragment_map_container;
      FrameLayout fragmentMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapContainer == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MapActivityBinding((ConstraintLayout) rootView, fragmentMapContainer);
    }
    // getResourceName gives the full resource name, ending in id/fragment_map_container, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
