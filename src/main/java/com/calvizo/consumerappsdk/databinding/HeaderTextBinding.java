/*
 * Holds a header block's views: title, subtitle and footer text, a call-to-action text, an error
 * text stub, a progress bar, and two plain View lines (divider and separator). The constructor
 * stores what it is given and getRoot returns the constraint root; no lookup happens here.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class HeaderTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ZTextView ctaText;

  @NonNull
  public final View divider;

  @NonNull
  public final CalvizoTextView footerText;

  @NonNull
  public final CalvizoTextViewStub errorStub;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View separator;

  @NonNull
  public final CalvizoTextView subtitleText;

  @NonNull
  public final CalvizoTextView titleText;

  /**
   * Three CalvizoTextView parameters share a type, so mixing up footerText, subtitleText and
   * titleText still compiles; follow this order exactly.
   */
  public HeaderTextBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull CalvizoTextView footerText, @NonNull CalvizoTextView subtitleText,
      @NonNull View separator, @NonNull ProgressBar progressBar,
      @NonNull CalvizoTextViewStub errorStub, @NonNull ZTextView ctaText,
      @NonNull CalvizoTextView titleText) {
    // divider and separator are both plain View parameters, passed second and fifth. Swapping them
    // compiles too, and nothing checks which line ends up in which field.
    this.root = rootView;
    this.ctaText = ctaText;
    this.divider = divider;
    this.footerText = footerText;
    this.errorStub = errorStub;
    this.progressBar = progressBar;
    this.separator = separator;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
