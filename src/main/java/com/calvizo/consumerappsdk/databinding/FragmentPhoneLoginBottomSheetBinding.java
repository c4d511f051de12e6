/*
 * Holds typed references to the views of the phone login bottom sheet so callers skip repeated id
 * lookups. A caller gets an instance from inflate, which inflates the layout and hands its root to
 * bind, or by calling bind on a root it already inflated. bind looks up each required child by id
 * and either builds the binding or throws. All fields are final and set once by the constructor,
 * so a binding stays tied to one view tree.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.consumerappsdk.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of fragment_phone_login_bottom_sheet: the sheet's rounded container with the sign-up
 * heading, the phone number field and its clear icon, the continue button and the terms text.
 */
public final class FragmentPhoneLoginBottomSheetBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ZTextView loginSignup;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final ZIconFontTextView icCross;

  @NonNull
  public final ZTextView continueButton;

  @NonNull
  public final ZTextView textMainTermsContainer;

  /**
   * Does no checks of its own; bind confirms that each view exists before calling it.
   */
  public FragmentPhoneLoginBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull ZTextView loginSignup,
      @NonNull EditText inputPhone,
      @NonNull ZIconFontTextView icCross,
      @NonNull ZTextView continueButton,
      @NonNull ZTextView textMainTermsContainer) {
    this.rootView = rootView;
    this.container = container;
    this.loginSignup = loginSignup;
    this.inputPhone = inputPhone;
    this.icCross = icCross;
    this.continueButton = continueButton;
    this.textMainTermsContainer = textMainTermsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static FragmentPhoneLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from the parent while leaving the add to the next step; a true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_phone_login_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_phone_login_bottom_sheet layout; a missing view fails with the name of its id.
   */
  @NonNull
  public static FragmentPhoneLoginBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and then looks it up, so a null result breaks out with id
    // still naming the absent view. The first missing view in this order is the one reported.
    missingId: {
      id = R.id.container;
      // findChildViewById searches the root's descendants, not the root itself.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.login_signup;
      ZTextView loginSignup = ViewBindings.findChildViewById(rootView, id);
      if (loginSignup == null) {
        break missingId;
      }

      id = R.id.input_phone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.ic_cross;
      ZIconFontTextView icCross = ViewBindings.findChildViewById(rootView, id);
      if (icCross == null) {
        break missingId;
      }

      id = R.id.continue_button;
      ZTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.text_main_terms_container;
      ZTextView textMainTermsContainer = ViewBindings.findChildViewById(rootView, id);
      if (textMainTermsContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPhoneLoginBottomSheetBinding((ConstraintLayout) rootView, container, loginSignup, inputPhone, icCross, continueButton, textMainTermsContainer);
    }
    // Example: if container and login_signup are found but input_phone is not, id is
    // R.id.input_phone here. The message then ends with its resource name, of the form
    // package:id/input_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
