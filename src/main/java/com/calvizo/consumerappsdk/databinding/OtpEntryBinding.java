/*
 * Gathers the views of an OTP entry layout under a LinearLayout root: title, subtitle, the OTP
 * input, a progress bar, an action text, a label and a button container. The constructor only
 * stores the views handed in, and getRoot returns the root.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZOtpEditText;

public final class OtpEntryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ZTextView actionText;

  @NonNull
  public final CalvizoTextView subtitleText;

  @NonNull
  public final ZOtpEditText otpInput;

  @NonNull
  public final ZTextView textLabel;

  @NonNull
  public final CalvizoTextView titleText;

  @NonNull
  public final ZProgressBar progressBar;

  /**
   * subtitleText precedes titleText and both are CalvizoTextView, so swapping them compiles
   * unnoticed.
   */
  public OtpEntryBinding(@NonNull LinearLayout rootView, @NonNull CalvizoTextView subtitleText,
      @NonNull CalvizoTextView titleText, @NonNull ZOtpEditText otpInput,
      @NonNull ZProgressBar progressBar, @NonNull ZTextView actionText,
      @NonNull LinearLayout buttonContainer, @NonNull ZTextView textLabel) {
    // actionText and textLabel are both ZTextView, passed sixth and eighth, and rootView and
    // buttonContainer are both LinearLayout. Either pair can be swapped without a compile error.
    this.root = rootView;
    this.buttonContainer = buttonContainer;
    this.actionText = actionText;
    this.subtitleText = subtitleText;
    this.otpInput = otpInput;
    this.textLabel = textLabel;
    this.titleText = titleText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
