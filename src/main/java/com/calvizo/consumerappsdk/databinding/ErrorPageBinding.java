/*
 * Bundles the views of an error or form page: a scroll view, a linear container, two text input
 * fields, a loading button, a progress view, a no-content view, a separator, two icons and several
 * text labels. Everything is passed in already found. The constructor copies each argument into
 * the field of the same name, and getRoot returns the constraint root.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.base.BNitroSeparator;
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.nocontentview.NoContentView;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

public final class ErrorPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZButtonWithLoader loadingButton;

  @NonNull
  public final ZTextView footerText;

  @NonNull
  public final ZIconFontTextView iconText;

  @NonNull
  public final ZTextInputField inputField;

  @NonNull
  public final ZTextInputField secondInputField;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ZTextView label;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BNitroSeparator separator;

  @NonNull
  public final ZProgressView progressView;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final ZTextView textValue;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZIconFontTextView closeIcon;

  /**
   * Arguments follow the parameter list, not the field list: icon, linear container, footer, close
   * icon, input field, second input field, label, separator, no-content view, text value, progress
   * view, scroll view, title, loading button. iconText and closeIcon are both ZIconFontTextView,
   * the two input fields share a type, and four ZTextView parameters sit at scattered positions,
   * so a mix-up among them compiles silently.
   */
  public ErrorPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZIconFontTextView iconText, @NonNull LinearLayout linearContainer,
      @NonNull ZTextView footerText, @NonNull ZIconFontTextView closeIcon,
      @NonNull ZTextInputField inputField, @NonNull ZTextInputField secondInputField,
      @NonNull ZTextView label, @NonNull BNitroSeparator separator,
      @NonNull NoContentView noContentView, @NonNull ZTextView textValue,
      @NonNull ZProgressView progressView, @NonNull NestedScrollView scrollView,
      @NonNull ZTextView titleText, @NonNull ZButtonWithLoader loadingButton) {
    this.rootView = rootView;
    this.loadingButton = loadingButton;
    this.footerText = footerText;
    this.iconText = iconText;
    this.inputField = inputField;
    this.secondInputField = secondInputField;
    this.linearContainer = linearContainer;
    this.label = label;
    this.scrollView = scrollView;
    this.separator = separator;
    this.progressView = progressView;
    this.noContentView = noContentView;
    this.textValue = textValue;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
