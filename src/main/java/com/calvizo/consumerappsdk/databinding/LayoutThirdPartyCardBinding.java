package com.calvizo.consumerappsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.consumerappsdk.R;

/**
 * Binding of layout_third_party_card, the partner login card of the login screen: its title and
 * subtitle, the login button background and the text that switches to phone number login.
 */
public final class LayoutThirdPartyCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View loginButtonBackground;

  @NonNull
  public final CalvizoTextViewStub subtitle;

  @NonNull
  public final CalvizoTextView textPhoneNumber;

  @NonNull
  public final CalvizoTextView title;

  /** The line between the card's user details and its login button. */
  @NonNull
  public final View divider;

  /** The spinner shown in place of the login button while a login runs. */
  @NonNull
  public final ProgressBar progressBar;

  /** The label of the login button. */
  @NonNull
  public final CalvizoTextView loginButton;

  /** The line under the login button that says what the login does. */
  @NonNull
  public final CalvizoTextView infoText;

  public LayoutThirdPartyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View loginButtonBackground,
      @NonNull CalvizoTextViewStub subtitle,
      @NonNull CalvizoTextView textPhoneNumber,
      @NonNull CalvizoTextView title,
      @NonNull View divider,
      @NonNull ProgressBar progressBar,
      @NonNull CalvizoTextView loginButton,
      @NonNull CalvizoTextView infoText) {
    this.rootView = rootView;
    this.loginButtonBackground = loginButtonBackground;
    this.subtitle = subtitle;
    this.textPhoneNumber = textPhoneNumber;
    this.title = title;
    this.divider = divider;
    this.progressBar = progressBar;
    this.loginButton = loginButton;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThirdPartyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static LayoutThirdPartyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_third_party_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated layout_third_party_card layout; a missing view fails with the name of its id.
   */
  @NonNull
  public static LayoutThirdPartyCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_button_background;
      View loginButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonBackground == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CalvizoTextViewStub subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_phone_number;
      CalvizoTextView textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      id = R.id.title;
      CalvizoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.login_button;
      CalvizoTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.info_text;
      CalvizoTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      return new LayoutThirdPartyCardBinding((ConstraintLayout) rootView, loginButtonBackground, subtitle, textPhoneNumber, title,
          divider, progressBar, loginButton, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
