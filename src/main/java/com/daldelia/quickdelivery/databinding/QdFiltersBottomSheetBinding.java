/*
 * Binds the views of the qd_filters_bottom_sheet layout resource: inflate parses the layout, and
 * bind finds each required child by id and hands them all to the constructor. bind walks the ids
 * in a fixed order inside a labelled block. The first lookup that comes back null leaves the
 * block, and the id variable, still holding that lookup's id, names the view in the exception.
 * Every field is therefore non-null once bind returns, and the root must be a ConstraintLayout,
 * since bind casts it.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar;
import com.daldelia.quickdelivery.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;

/**
 * Binding of qd_filters_bottom_sheet, the product listing's filters sheet: the close icon above
 * the sheet, the title, a search bar over the left list of filter categories (with the selected
 * category indicator and its dividers), the main list of filter options, the no-results text,
 * the clear-all and apply buttons, and a full-screen loading and error overlay.
 */
public final class QdFiltersBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalvizoIconView outerIcon;

  @NonNull
  public final ZTextView titleTv;

  @NonNull
  public final ZTextView titleText;

  /**
   * Looked up under a different id and type from searchBar below, and both must exist in the
   * layout.
   */
  @NonNull
  public final VSearchBar qdSearchBar;

  @NonNull
  public final QdSearchBar searchBar;

  @NonNull
  public final ZTextView noContentView;

  @NonNull
  public final RecyclerView rvLeftWidgetized;

  @NonNull
  public final RecyclerView rvMainWidgetized;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final View selectedIndicator;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final ZButton applyFilterButton;

  @NonNull
  public final ZButton clearAllFilterButton;

  @NonNull
  public final ZButton secondaryButton;

  @NonNull
  public final LoadingErrorOverlay nitroOverlayFullScreen;

  /**
   * Stores the views as given without checking them; bind is the path that proves each one is
   * present.
   */
  public QdFiltersBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalvizoIconView outerIcon,
      @NonNull ZTextView titleTv,
      @NonNull ZTextView titleText,
      @NonNull VSearchBar qdSearchBar,
      @NonNull QdSearchBar searchBar,
      @NonNull ZTextView noContentView,
      @NonNull RecyclerView rvLeftWidgetized,
      @NonNull RecyclerView rvMainWidgetized,
      @NonNull RecyclerView recyclerOne,
      @NonNull View selectedIndicator,
      @NonNull View dividerTwo,
      @NonNull View dividerThree,
      @NonNull View dividerFour,
      @NonNull ZButton applyFilterButton,
      @NonNull ZButton clearAllFilterButton,
      @NonNull ZButton secondaryButton,
      @NonNull LoadingErrorOverlay nitroOverlayFullScreen) {
    this.rootView = rootView;
    this.outerIcon = outerIcon;
    this.titleTv = titleTv;
    this.titleText = titleText;
    this.qdSearchBar = qdSearchBar;
    this.searchBar = searchBar;
    this.noContentView = noContentView;
    this.rvLeftWidgetized = rvLeftWidgetized;
    this.rvMainWidgetized = rvMainWidgetized;
    this.recyclerOne = recyclerOne;
    this.selectedIndicator = selectedIndicator;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.applyFilterButton = applyFilterButton;
    this.clearAllFilterButton = clearAllFilterButton;
    this.secondaryButton = secondaryButton;
    this.nitroOverlayFullScreen = nitroOverlayFullScreen;
  }

  /**
   * Declared final and typed as View, so callers that need the ConstraintLayout API use the
   * rootView field instead.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QdFiltersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes in the XML are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static QdFiltersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the inflater build layout params
    // suited to the parent's type without adding the view yet.
    View root = inflater.inflate(R.layout.qd_filters_bottom_sheet, parent, false);
    // The parent is dereferenced directly here, so a caller passing true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks every view up by id; the first one missing is named in the exception.
   */
  @NonNull
  public static QdFiltersBottomSheetBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on leaving the block, it holds the id that failed.
    int id;
    // The labelled block replaces nested ifs: break missingId jumps past the return to the
    // exception code, and only a full run reaches the constructor.
    missingId:
    {
      // Lookups run in field order; findChildViewById searches the root's descendants and returns
      // null rather than throwing when the id is absent.
      id = R.id.outer_icon;
      CalvizoIconView outerIcon = ViewBindings.findChildViewById(rootView, id);
      if (outerIcon == null) break missingId;
      id = R.id.title_tv;
      ZTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) break missingId;
      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.qd_search_bar;
      VSearchBar qdSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (qdSearchBar == null) break missingId;
      id = R.id.search_bar;
      QdSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) break missingId;
      id = R.id.no_content_view;
      ZTextView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) break missingId;
      id = R.id.rv_left_widgetized;
      RecyclerView rvLeftWidgetized = ViewBindings.findChildViewById(rootView, id);
      if (rvLeftWidgetized == null) break missingId;
      id = R.id.rv_main_widgetized;
      RecyclerView rvMainWidgetized = ViewBindings.findChildViewById(rootView, id);
      if (rvMainWidgetized == null) break missingId;
      id = R.id.recycler_one;
      RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOne == null) break missingId;
      id = R.id.selected_indicator;
      View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) break missingId;
      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) break missingId;
      id = R.id.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) break missingId;
      id = R.id.divider_four;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) break missingId;
      id = R.id.apply_filter_button;
      ZButton applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) break missingId;
      id = R.id.clear_all_filter_button;
      ZButton clearAllFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllFilterButton == null) break missingId;
      id = R.id.secondary_button;
      ZButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) break missingId;
      id = R.id.nitro_overlay_full_screen;
      LoadingErrorOverlay nitroOverlayFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (nitroOverlayFullScreen == null) break missingId;
      // The cast throws ClassCastException when the root is not a ConstraintLayout, even though
      // every child was found.
      return new QdFiltersBottomSheetBinding((ConstraintLayout) rootView, outerIcon, titleTv,
          titleText, qdSearchBar, searchBar, noContentView, rvLeftWidgetized, rvMainWidgetized,
          recyclerOne, selectedIndicator, dividerTwo, dividerThree, dividerFour, applyFilterButton,
          clearAllFilterButton, secondaryButton, nitroOverlayFullScreen);
    }
    // getResourceName gives the full package:type/entry form, so if title_text were the first
    // missing view the message would end in id/title_text after the package name.
    String missingIdName = rootView.getResources().getResourceName(id);
    // NullPointerException marks the absent view, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}

