/*
 * Gives the login screen's phone card typed access to its ten child views. inflate inflates
 * layout_phone_card and passes the root to bind. bind looks up each child in alphabetical id order
 * and throws on the first one absent; otherwise the constructor stores them all in final fields.
 * Several of these ids, such as continue_button, ic_cross and input_phone, also appear in other
 * layouts of this package. Lookups are scoped to this root, so the same id elsewhere does not
 * interfere.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.consumerappsdk.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of layout_phone_card, the phone login card of the login screen: its title, the country code
 * and phone number field with the clear icon, the continue button, and the partner login row (the
 * "or" text, the login button on its background, its loader and the info text).
 */
public final class LayoutPhoneCardBinding implements ViewBinding {
  /**
   * The ConstraintLayout root given to bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A CalvizoTextView here, whereas the bottom sheet's continue_button is a ZTextView, so code
   * handling both cannot assume one type.
   */
  @NonNull
  public final CalvizoTextView continueButton;

  @NonNull
  public final ZIconFontTextView icCross;

  @NonNull
  public final CalvizoTextView infoText;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final CalvizoTextView loginButton;

  /**
   * A plain View, so bind only checks that it exists. It is separate from the loginButton text.
   */
  @NonNull
  public final View loginButtonBackground;

  @NonNull
  public final CalvizoTextView middleText;

  /**
   * Loader of the partner login button.
   */
  @NonNull
  public final ProgressBar pbLoginButton;

  @NonNull
  public final CalvizoTextView title;

  @NonNull
  public final ZTextView tvIsdInd;

  public LayoutPhoneCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalvizoTextView continueButton,
      @NonNull ZIconFontTextView icCross,
      @NonNull CalvizoTextView infoText,
      @NonNull EditText inputPhone,
      @NonNull CalvizoTextView loginButton,
      @NonNull View loginButtonBackground,
      @NonNull CalvizoTextView middleText,
      @NonNull ProgressBar pbLoginButton,
      @NonNull CalvizoTextView title,
      @NonNull ZTextView tvIsdInd) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.icCross = icCross;
    this.infoText = infoText;
    this.inputPhone = inputPhone;
    this.loginButton = loginButton;
    this.loginButtonBackground = loginButtonBackground;
    this.middleText = middleText;
    this.pbLoginButton = pbLoginButton;
    this.title = title;
    this.tvIsdInd = tvIsdInd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static LayoutPhoneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. Attaching waits for addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_phone_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated layout_phone_card layout; a missing view fails with the name of its id.
   */
  @NonNull
  public static LayoutPhoneCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. The checks run in
    // alphabetical order of the ids, which is also the order of the constructor's parameters.
    missingId: {
      id = R.id.continue_button;
      CalvizoTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.ic_cross;
      ZIconFontTextView icCross = ViewBindings.findChildViewById(rootView, id);
      if (icCross == null) {
        break missingId;
      }

      id = R.id.info_text;
      CalvizoTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.input_phone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.login_button;
      CalvizoTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_button_background;
      // A View-typed lookup has no type constraint, so any view with this id satisfies it.
      View loginButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonBackground == null) {
        break missingId;
      }

      id = R.id.middle_text;
      CalvizoTextView middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      id = R.id.pb_login_button;
      // If the view with this id is not a ProgressBar, the assignment throws ClassCastException
      // rather than the missing-view error.
      ProgressBar pbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (pbLoginButton == null) {
        break missingId;
      }

      id = R.id.title;
      CalvizoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_isd_ind;
      ZTextView tvIsdInd = ViewBindings.findChildViewById(rootView, id);
      if (tvIsdInd == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new LayoutPhoneCardBinding((ConstraintLayout) rootView, continueButton, icCross, infoText, inputPhone, loginButton, loginButtonBackground, middleText, pbLoginButton, title, tvIsdInd);
    }
    // Example: if every view up to middle_text is found but pb_login_button is missing, id is
    // R.id.pb_login_button. title and tv_isd_ind are then not searched, and the message names
    // pb_login_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
