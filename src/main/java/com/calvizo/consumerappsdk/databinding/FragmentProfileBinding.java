/*
 * Gives the profile screen typed access to its views. The header and toolbar come as nested
 * bindings of included layouts, and the rest as plain views. inflate inflates the layout and
 * passes its root to bind. bind finds each required child by id in a fixed order and throws on the
 * first one absent, naming it. All fields are final and set once by the constructor.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.databinding.ToolbarBinding;
import com.calvizo.consumerappsdk.R;
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.NitroOverlay;

/**
 * Binding of fragment_profile: a FrameLayout root with the included header (title, subtitle and
 * log-in button), the included toolbar, the list container with its RecyclerView and the nitro
 * overlay for the loading and error states.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The FrameLayout root handed to bind; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Binding of the included header layout, built by ButtonTextLayoutBinding.bind from the view
   * with id header.
   */
  @NonNull
  public final ButtonTextLayoutBinding header;

  @NonNull
  public final ToolbarBinding includeToolbarSearch;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final NitroOverlay nitroOverlay;

  @NonNull
  public final RecyclerView rv;

  public FragmentProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonTextLayoutBinding header,
      @NonNull ToolbarBinding includeToolbarSearch,
      @NonNull LinearLayout listContainer,
      @NonNull NitroOverlay nitroOverlay,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.header = header;
    this.includeToolbarSearch = includeToolbarSearch;
    this.listContainer = listContainer;
    this.nitroOverlay = nitroOverlay;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_profile layout; a missing view fails with the name of its id.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view and the throw
    // below reports that view.
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Only the include's root is checked here; checks on its inner views are left to
      // ButtonTextLayoutBinding.bind. If that call throws, the lookups after it do not run.
      ButtonTextLayoutBinding header = ButtonTextLayoutBinding.bind(headerView);

      id = R.id.include_toolbar_search;
      View includeToolbarSearchView = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarSearchView == null) {
        break missingId;
      }
      // Same pattern for the toolbar include, bound by the shared ToolbarBinding class.
      ToolbarBinding includeToolbarSearch = ToolbarBinding.bind(includeToolbarSearchView);

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.nitro_overlay;
      NitroOverlay nitroOverlay = ViewBindings.findChildViewById(rootView, id);
      if (nitroOverlay == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new FragmentProfileBinding((FrameLayout) rootView, header, includeToolbarSearch, listContainer, nitroOverlay, rv);
    }
    // Example: with header and the toolbar found but nitro_overlay absent, id equals
    // R.id.nitro_overlay here. The message ends in its name, of the form package:id/nitro_overlay,
    // and rv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
