/*
 * Binds a settings screen whose root is a ScrollView: a title, eight labels, six buttons, nine
 * framework Switch toggles, one SwitchCompat, two spinners, an options container and four section
 * containers. bind resolves all 32 children in one fixed order, which the constructor's parameters
 * mirror, and breaks out at the first id it cannot find, throwing with that id's resource name. It
 * casts the root to ScrollView only after every lookup succeeds. Fields are declared
 * alphabetically, so their order says nothing about the lookup order.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.consumerappsdk.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class SettingsScrollBinding implements ViewBinding {
  /**
   * Typed ScrollView, so bind's final cast requires the layout root to be a ScrollView.
   */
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
   * The only androidx SwitchCompat. SwitchCompat does not extend android.widget.Switch, so this id
   * and the toggle ids cannot trade widget types without a ClassCastException in bind.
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

  /**
   * A framework android.widget.Switch like the other toggles; bind finds it third, right after
   * options_container.
   */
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
   * Thirty-two views follow the root, in exactly bind's lookup order. The six ZButtons, nine
   * ZTextViews and nine Switches each share a type, so swapping two same-typed arguments compiles
   * and puts the wrong view in a field.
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
    // Assignments run in field order, not parameter order; each one pairs matching names, so
    // reordering either list on its own changes nothing.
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

  /**
   * Looks up every view of the settings_scroll layout under the given root, which must be the
   * layout's ScrollView; a missing view throws with its resource name.
   */
  @NonNull
  public static SettingsScrollBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, after a break, the code below still sees which id
    // was being tried.
    int id;
    missingId: {
      id = R.id.label_one;
      // findChildViewById searches below the root only. If the root is not a ViewGroup, this first
      // lookup already returns null and bind throws naming label_one.
      ZTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.options_container;
      // Each lookup is a fresh search of the whole tree under the root, so bind walks the
      // hierarchy 32 times; binding once and keeping the result avoids repeating that work.
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.toggle_primary;
      // The generic return is cast on assignment. If toggle_primary is a SwitchCompat instead of a
      // Switch, this throws ClassCastException rather than the missing-view error.
      Switch togglePrimary = ViewBindings.findChildViewById(rootView, id);
      if (togglePrimary == null) {
        break missingId;
      }

      id = R.id.spinner_one;
      // spinner_one must be a framework Spinner or a subclass of it, such as AppCompatSpinner.
      Spinner spinnerOne = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      ZTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.section_two;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.toggle_one;
      Switch toggleOne = ViewBindings.findChildViewById(rootView, id);
      if (toggleOne == null) {
        break missingId;
      }

      id = R.id.label_three;
      ZTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.toggle_two;
      // For example, if toggle_two and button_one are both absent, the break here leaves id at
      // toggle_two and the exception names only that view. The missing button_one shows up only
      // once the layout is fixed and bind runs again.
      Switch toggleTwo = ViewBindings.findChildViewById(rootView, id);
      if (toggleTwo == null) {
        break missingId;
      }

      id = R.id.button_one;
      ZButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.button_two;
      ZButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.label_four;
      ZTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.button_three;
      ZButton buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = R.id.toggle_three;
      Switch toggleThree = ViewBindings.findChildViewById(rootView, id);
      if (toggleThree == null) {
        break missingId;
      }

      id = R.id.button_four;
      ZButton buttonFour = ViewBindings.findChildViewById(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = R.id.toggle_four;
      Switch toggleFour = ViewBindings.findChildViewById(rootView, id);
      if (toggleFour == null) {
        break missingId;
      }

      id = R.id.section_three;
      LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      // switch_compat is the one lookup typed SwitchCompat, so a framework Switch under this id
      // fails the cast.
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.label_five;
      ZTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_six;
      ZTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.toggle_five;
      Switch toggleFive = ViewBindings.findChildViewById(rootView, id);
      if (toggleFive == null) {
        break missingId;
      }

      id = R.id.spinner_two;
      // spinnerTwo is found after toggle_five and before toggle_six, matching its place among the
      // constructor arguments.
      Spinner spinnerTwo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTwo == null) {
        break missingId;
      }

      id = R.id.toggle_six;
      Switch toggleSix = ViewBindings.findChildViewById(rootView, id);
      if (toggleSix == null) {
        break missingId;
      }

      id = R.id.button_five;
      ZButton buttonFive = ViewBindings.findChildViewById(rootView, id);
      if (buttonFive == null) {
        break missingId;
      }

      id = R.id.toggle_seven;
      Switch toggleSeven = ViewBindings.findChildViewById(rootView, id);
      if (toggleSeven == null) {
        break missingId;
      }

      id = R.id.label_seven;
      ZTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.section_four;
      LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.toggle_eight;
      Switch toggleEight = ViewBindings.findChildViewById(rootView, id);
      if (toggleEight == null) {
        break missingId;
      }

      id = R.id.label_eight;
      ZTextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.button_six;
      ZButton buttonSix = ViewBindings.findChildViewById(rootView, id);
      if (buttonSix == null) {
        break missingId;
      }

      id = R.id.section_five;
      LinearLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }

      id = R.id.title_text;
      // title_text is the last lookup, so a missing title surfaces only after the 31 earlier views
      // have all been found.
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only when no break fired. The ScrollView cast happens here, so a root of another type
      // fails only after all 32 lookups have succeeded.
      return new SettingsScrollBinding((ScrollView) rootView, labelOne, optionsContainer,
          togglePrimary, spinnerOne, labelTwo, sectionTwo, toggleOne, labelThree, toggleTwo,
          buttonOne, buttonTwo, labelFour, buttonThree, toggleThree, buttonFour, toggleFour,
          sectionThree, switchCompat, labelFive, labelSix, toggleFive, spinnerTwo,
          toggleSix, buttonFive, toggleSeven, labelSeven, sectionFour, toggleEight,
          labelEight, buttonSix, sectionFive, titleText);
    }
    // Reached only by a break; getResourceName turns the failing int id into its full
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException with a message, so callers need
    // no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
