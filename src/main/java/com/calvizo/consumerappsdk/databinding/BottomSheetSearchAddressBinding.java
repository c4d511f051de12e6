/*
 * Wraps one inflated address-search sheet in a binding that holds each named view as a final
 * field, so callers reach them without their own id lookups. Both inflate overloads end in bind,
 * and callers that already have a view tree can call bind directly. bind walks the ids in a fixed
 * order and nests the error card in its own LoaderCardBinding before it builds the instance. A
 * failed lookup at any step aborts the whole bind with an exception, so a binding is never
 * returned with a missing field.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar;
import com.calvizo.consumerappsdk.R;
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of bottom_sheet_search_address, the address search sheet: the rounded background with
 * its full-screen image, the title row with the back icon, the cross button and the import button,
 * the search bar, the list of results, the loading overlay and the included error card whose
 * button retries location detection.
 */
public final class BottomSheetSearchAddressBinding implements ViewBinding {
  /**
   * The sheet's outermost view. bind casts the view it is given to ConstraintLayout, so that view
   * must be the layout root and not one of its children.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View cornerRoundBg;

  @NonNull
  public final View crossButtonContainer;

  /**
   * Holds the included card as a nested binding rather than a plain view, so its title, subtitle,
   * inner layout and button are reached as errorView's fields.
   */
  @NonNull
  public final LoaderCardBinding errorView;

  @NonNull
  public final ZButton importButton;

  @NonNull
  public final NitroOverlay nitroOverlay;

  @NonNull
  public final RecyclerView rvSearchAddress;

  @NonNull
  public final ImageView searchAddressBg;

  @NonNull
  public final ZTextView searchAddressTitle;

  @NonNull
  public final QdSearchBar searchBar;

  @NonNull
  public final ZIconFontTextView topLeftIcon;

  /**
   * Stores the views as given, with no lookup or check. bind is the path that fills it from a
   * single inflated layout.
   */
  public BottomSheetSearchAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cornerRoundBg, @NonNull View crossButtonContainer,
      @NonNull LoaderCardBinding errorView, @NonNull ZButton importButton,
      @NonNull NitroOverlay nitroOverlay, @NonNull RecyclerView rvSearchAddress,
      @NonNull ImageView searchAddressBg, @NonNull ZTextView searchAddressTitle,
      @NonNull QdSearchBar searchBar, @NonNull ZIconFontTextView topLeftIcon) {
    this.rootView = rootView;
    this.cornerRoundBg = cornerRoundBg;
    this.crossButtonContainer = crossButtonContainer;
    this.errorView = errorView;
    this.importButton = importButton;
    this.nitroOverlay = nitroOverlay;
    this.rvSearchAddress = rvSearchAddress;
    this.searchAddressBg = searchAddressBg;
    this.searchAddressTitle = searchAddressTitle;
    this.searchBar = searchBar;
    this.topLeftIcon = topLeftIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the root gets no layout params from a container; whatever adds it
    // later must supply them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static BottomSheetSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but never attaches here, so the root picks up LayoutParams
    // generated by that parent and can still be added, or not, in the next step.
    View root = inflater.inflate(R.layout.bottom_sheet_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated bottom_sheet_search_address layout; the error card's views are looked up
   * inside the included card, and a missing view fails with the name of its id.
   */
  @NonNull
  public static BottomSheetSearchAddressBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and the block is left, id still names
    // the view that was not found.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the error after
    // it; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.corner_round_bg;
      View cornerRoundBg = ViewBindings.findChildViewById(rootView, id);
      if (cornerRoundBg == null) {
        break missingId;
      }

      id = R.id.cross_button_container;
      View crossButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (crossButtonContainer == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.button;
      // Searched beneath the error card instead of the sheet root, so generic ids such as button
      // or title_text resolve to the card's own views.
      ZButtonWithLoader errorButton = ViewBindings.findChildViewById(errorView, id);
      if (errorButton == null) {
        break missingId;
      }
      id = R.id.layout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(errorView, id);
      if (errorLayout == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      ZTextView errorSubtitle = ViewBindings.findChildViewById(errorView, id);
      if (errorSubtitle == null) {
        break missingId;
      }
      id = R.id.title_text;
      ZTextView errorTitle = ViewBindings.findChildViewById(errorView, id);
      if (errorTitle == null) {
        break missingId;
      }
      // Built only after all four inner views were found; the cast requires the included card's
      // root to be a ConstraintLayout.
      LoaderCardBinding binding_errorView = new LoaderCardBinding((ConstraintLayout) errorView,
          errorButton, errorLayout, errorSubtitle, errorTitle);

      id = R.id.import_button;
      ZButton importButton = ViewBindings.findChildViewById(rootView, id);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.nitro_overlay;
      NitroOverlay nitroOverlay = ViewBindings.findChildViewById(rootView, id);
      if (nitroOverlay == null) {
        break missingId;
      }

      id = R.id.rv_search_address;
      RecyclerView rvSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchAddress == null) {
        break missingId;
      }

      id = R.id.search_address_bg;
      ImageView searchAddressBg = ViewBindings.findChildViewById(rootView, id);
      if (searchAddressBg == null) {
        break missingId;
      }

      id = R.id.search_address_title;
      ZTextView searchAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchAddressTitle == null) {
        break missingId;
      }

      id = R.id.search_bar;
      QdSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.top_left_icon;
      ZIconFontTextView topLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (topLeftIcon == null) {
        break missingId;
      }

      return new BottomSheetSearchAddressBinding((ConstraintLayout) rootView, cornerRoundBg,
          crossButtonContainer, binding_errorView, importButton, nitroOverlay, rvSearchAddress,
          searchAddressBg, searchAddressTitle, searchBar, topLeftIcon);
    }
    // The lookup order decides which id is reported. If search_bar and top_left_icon were both
    // absent, the message names only search_bar, because bind stops at the first gap.
    // getResourceName gives the package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
