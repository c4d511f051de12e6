package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds the views of a scrolling settings screen, with a ScrollView as the root. It mixes platform
 * Switch and SwitchCompat controls.
 */
public final class SettingsScrollBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ZButton buttonFive;

  @NonNull
  public final ZButton buttonFour;

  @NonNull
  public final ZButton buttonOne;

  @NonNull
  public final ZButton buttonSix;

  @NonNull
  public final ZButton buttonThree;

  @NonNull
  public final ZButton buttonTwo;

  @NonNull
  public final ZTextView labelEight;

  @NonNull
  public final ZTextView labelFive;

  @NonNull
  public final ZTextView labelFour;

  @NonNull
  public final ZTextView labelOne;

  @NonNull
  public final ZTextView labelSeven;

  @NonNull
  public final ZTextView labelSix;

  @NonNull
  public final ZTextView labelThree;

  @NonNull
  public final ZTextView labelTwo;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final LinearLayout sectionFive;

  @NonNull
  public final LinearLayout sectionFour;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final Spinner spinnerOne;

  @NonNull
  public final Spinner spinnerTwo;

  /**
   * This is the only SwitchCompat. The toggle fields are all platform Switch, so they are not
   * interchangeable with it.
   */
  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final Switch toggleEight;

  @NonNull
  public final Switch toggleFive;

  @NonNull
  public final Switch toggleFour;

  @NonNull
  public final Switch toggleOne;

  @NonNull
  public final Switch togglePrimary;

  @NonNull
  public final Switch toggleSeven;

  @NonNull
  public final Switch toggleSix;

  @NonNull
  public final Switch toggleThree;

  @NonNull
  public final Switch toggleTwo;

  /**
   * The parameter order follows the layout, not the alphabetical field order. Many parameters
   * share a type (ZTextView, Switch, ZButton, LinearLayout, Spinner), so a misordered call still
   * compiles and assigns views to the wrong fields. Callers must match this exact sequence.
   */
  public SettingsScrollBinding(@NonNull ScrollView rootView, @NonNull ZTextView labelOne,
      @NonNull LinearLayout optionsContainer, @NonNull Switch togglePrimary,
      @NonNull Spinner spinnerOne, @NonNull ZTextView labelTwo, @NonNull LinearLayout sectionTwo,
      @NonNull Switch toggleOne, @NonNull ZTextView labelThree, @NonNull Switch toggleTwo,
      @NonNull ZButton buttonOne, @NonNull ZButton buttonTwo, @NonNull ZTextView labelFour,
      @NonNull ZButton buttonThree, @NonNull Switch toggleThree, @NonNull ZButton buttonFour,
      @NonNull Switch toggleFour, @NonNull LinearLayout sectionThree,
      @NonNull SwitchCompat switchCompat, @NonNull ZTextView labelFive,
      @NonNull ZTextView labelSix, @NonNull Switch toggleFive, @NonNull Spinner spinnerTwo,
      @NonNull Switch toggleSix, @NonNull ZButton buttonFive, @NonNull Switch toggleSeven,
      @NonNull ZTextView labelSeven, @NonNull LinearLayout sectionFour,
      @NonNull Switch toggleEight, @NonNull ZTextView labelEight, @NonNull ZButton buttonSix,
      @NonNull LinearLayout sectionFive, @NonNull ZTextView titleText) {
    // Fields are assigned by name, so a field's value depends only on the matching parameter, not
    // on its position in the list.
    this.rootView = rootView;
    this.buttonFive = buttonFive;
    this.buttonFour = buttonFour;
    this.buttonOne = buttonOne;
    this.buttonSix = buttonSix;
    this.buttonThree = buttonThree;
    this.buttonTwo = buttonTwo;
    this.labelEight = labelEight;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelSeven = labelSeven;
    this.labelSix = labelSix;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.optionsContainer = optionsContainer;
    this.sectionFive = sectionFive;
    this.sectionFour = sectionFour;
    this.sectionThree = sectionThree;
    this.sectionTwo = sectionTwo;
    this.spinnerOne = spinnerOne;
    this.spinnerTwo = spinnerTwo;
    this.switchCompat = switchCompat;
    this.titleText = titleText;
    this.toggleEight = toggleEight;
    this.toggleFive = toggleFive;
    this.toggleFour = toggleFour;
    this.toggleOne = toggleOne;
    this.togglePrimary = togglePrimary;
    this.toggleSeven = toggleSeven;
    this.toggleSix = toggleSix;
    this.toggleThree = toggleThree;
    this.toggleTwo = toggleTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
