/*
 * Holds a search bar's views under a ConstraintLayout root: a back icon, an EditText input, title,
 * subtitle, label, hint and caption text, an action text, a divider and a ProgressBar. The caller
 * supplies every view to the constructor, and nothing here searches the hierarchy or checks for
 * null at runtime.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed SushiIconTextView, not the ZIconFontTextView used for icons in the other bindings.
   */
  @NonNull
  public final SushiIconTextView backIcon;

  /**
   * action is the only ZTextView here; the other five text fields are CalvizoTextView.
   */
  @NonNull
  public final ZTextView action;

  @NonNull
  public final CalvizoTextView caption;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText input;

  @NonNull
  public final CalvizoTextView label;

  @NonNull
  public final CalvizoTextView subtitle;

  @NonNull
  public final CalvizoTextView hint;

  @NonNull
  public final CalvizoTextView title;

  /**
   * A framework ProgressBar, so it is driven through the standard ProgressBar API.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * The parameter order differs from the field order. Five CalvizoTextView parameters sit among
   * the others, so a positional mix-up among them goes unnoticed by the compiler.
   */
  public SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull CalvizoTextView title,
      @NonNull SushiIconTextView backIcon, @NonNull CalvizoTextView subtitle,
      @NonNull EditText input, @NonNull CalvizoTextView label, @NonNull View divider,
      @NonNull CalvizoTextView hint, @NonNull ProgressBar progress, @NonNull CalvizoTextView caption,
      @NonNull ZTextView action) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.action = action;
    this.caption = caption;
    this.divider = divider;
    this.input = input;
    this.label = label;
    this.subtitle = subtitle;
    this.hint = hint;
    this.title = title;
    this.progress = progress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
