/*
 * Turns one inflated receipt sheet into an object whose final fields point at its fourteen named
 * child views plus the root. Both inflate overloads funnel into bind, which resolves each id
 * against the root in the order the fields are declared and passes the results to the constructor
 * in one call. Every lookup runs from the root alike, with no nested binding, so the inputs, the
 * banner views and the scroll view are all found the same way. Any absent id stops bind before an
 * instance exists.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.consumerappsdk.R;
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.nocontentview.NoContentView;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

/**
 * Binds the Feeding India donation receipt sheet: header texts, the PAN and email inputs, the
 * submitted-details container, the submit button with its loader, and the loading and error views.
 */
public final class FeedingIndiaReceiptBottomSheetBinding implements ViewBinding {
  /**
   * Must be the layout's root; bind casts whatever view it receives to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZIconFontTextView crossIcon;

  @NonNull
  public final ZTextView pageHeader;

  @NonNull
  public final ZTextView subHeader;

  /**
   * One of two separate input widgets; nothing in this class ties them together or reads their
   * text.
   */
  @NonNull
  public final ZTextInputField etPanNo;

  @NonNull
  public final ZTextInputField etEmail;

  @NonNull
  public final LinearLayout detailsSubmittedContainer;

  @NonNull
  public final ZButtonWithLoader submitButton;

  /**
   * The loading view and the no-content view are bound alongside the form, so switching between
   * them is left entirely to whoever holds this binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NoContentView noContentView;

  /** The form's title above the inputs, shown while details are pending. */
  @NonNull
  public final ZTextView header;

  /** The line under the page header. */
  @NonNull
  public final View headerSeparator;

  /** The title inside the submitted-details banner. */
  @NonNull
  public final ZTextView submittedTitleText;

  /** The icon inside the submitted-details banner. */
  @NonNull
  public final ZIconFontTextView submittedClose;

  /** The scrolling body that holds the inputs. */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Only assigns. The arguments come in the same order bind collects them, and views from
   * different trees would go unnoticed here.
   */
  public FeedingIndiaReceiptBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZIconFontTextView crossIcon,
      @NonNull ZTextView pageHeader,
      @NonNull ZTextView subHeader,
      @NonNull ZTextInputField etPanNo,
      @NonNull ZTextInputField etEmail,
      @NonNull LinearLayout detailsSubmittedContainer,
      @NonNull ZButtonWithLoader submitButton,
      @NonNull ProgressBar progressBar,
      @NonNull NoContentView noContentView,
      @NonNull ZTextView header,
      @NonNull View headerSeparator,
      @NonNull ZTextView submittedTitleText,
      @NonNull ZIconFontTextView submittedClose,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.crossIcon = crossIcon;
    this.pageHeader = pageHeader;
    this.subHeader = subHeader;
    this.etPanNo = etPanNo;
    this.etEmail = etEmail;
    this.detailsSubmittedContainer = detailsSubmittedContainer;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
    this.noContentView = noContentView;
    this.header = header;
    this.headerSeparator = headerSeparator;
    this.submittedTitleText = submittedTitleText;
    this.submittedClose = submittedClose;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedingIndiaReceiptBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the inflated root has no container LayoutParams until
    // something adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static FeedingIndiaReceiptBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to generate the root's LayoutParams; attachment is decided
    // separately below.
    View root = inflater.inflate(R.layout.feeding_india_receipt_bottom_sheet, parent, false);
    // Attaching after inflation, rather than through inflate's own flag, keeps the inflated root
    // as the view passed to bind; with a true flag, LayoutInflater would return the parent
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated feeding_india_receipt_bottom_sheet layout; a missing view fails with the
   * name of its id.
   */
  @NonNull
  public static FeedingIndiaReceiptBottomSheetBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the failure path can report the id of the first view that
    // could not be found.
    int id;
    // A break from any check below jumps past the return to the exception at the end of the
    // method.
    missingId: {
      id = R.id.cross_icon;
      ZIconFontTextView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.page_header;
      ZTextView pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      id = R.id.sub_header;
      ZTextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.et_pan_no;
      ZTextInputField etPanNo = ViewBindings.findChildViewById(rootView, id);
      if (etPanNo == null) {
        break missingId;
      }

      id = R.id.et_email;
      ZTextInputField etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.details_submitted_container;
      LinearLayout detailsSubmittedContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsSubmittedContainer == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ZButtonWithLoader submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.no_content_view;
      NoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      // header and page_header are distinct ids and both must be present, so a layout that drops
      // either one fails to bind.
      id = R.id.header;
      ZTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_separator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.submitted_title_text;
      ZTextView submittedTitleText = ViewBindings.findChildViewById(rootView, id);
      if (submittedTitleText == null) {
        break missingId;
      }

      id = R.id.submitted_close;
      ZIconFontTextView submittedClose = ViewBindings.findChildViewById(rootView, id);
      if (submittedClose == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned a view; the cast on rootView throws
      // ClassCastException if the root is another layout type.
      return new FeedingIndiaReceiptBottomSheetBinding((ConstraintLayout) rootView, crossIcon,
          pageHeader, subHeader, etPanNo, etEmail, detailsSubmittedContainer, submitButton,
          progressBar, noContentView, header, headerSeparator, submittedTitleText, submittedClose,
          scrollView);
    }
    // If a layout lacked both et_email and scroll_view, the message would cite et_email, which is
    // looked up fifth, and scroll_view would never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
