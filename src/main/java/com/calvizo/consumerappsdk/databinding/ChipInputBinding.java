/*
 * Groups the views of a chip-with-input layout: the root, two nested constraint containers, a
 * chip, an icon, an edit field, an image, a progress bar and six text views. Callers find every
 * view elsewhere and hand them to the constructor, which only stores them. The class has no lookup
 * or inflation of its own.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet.ChipImageTextView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ChipInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ChipImageTextView chipText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ZIconFontTextView iconText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ZTextView textFive;

  @NonNull
  public final ZTextView textFour;

  @NonNull
  public final ZTextView textOne;

  @NonNull
  public final ZTextView textThree;

  @NonNull
  public final ZTextView textTwo;

  @NonNull
  public final ZTextView titleText;

  /**
   * Parameter order differs from field order. It takes six ZTextView and three ConstraintLayout
   * parameters, so swapping two arguments of the same type compiles. Pass them as root, textOne,
   * chip, icon, edit, container, image, textTwo, textThree, textFour, progress bar, inner
   * container, textFive, title.
   */
  public ChipInputBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextView textOne,
      @NonNull ChipImageTextView chipText, @NonNull ZIconFontTextView iconText,
      @NonNull EditText inputEdit, @NonNull ConstraintLayout container, @NonNull ImageView image,
      @NonNull ZTextView textTwo, @NonNull ZTextView textThree, @NonNull ZTextView textFour,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout innerContainer,
      @NonNull ZTextView textFive, @NonNull ZTextView titleText) {
    this.root = rootView;
    this.chipText = chipText;
    this.container = container;
    this.iconText = iconText;
    this.inputEdit = inputEdit;
    this.innerContainer = innerContainer;
    this.image = image;
    this.progressBar = progressBar;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
