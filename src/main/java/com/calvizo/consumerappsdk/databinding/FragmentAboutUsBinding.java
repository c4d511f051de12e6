/*
 * Maps an inflated about-us page onto a binding with its five named child views and the root.
 * inflate delegates to bind, which checks the ids one after another and constructs the object only
 * when all five exist. Otherwise it throws, naming the first absent id.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.consumerappsdk.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binds the about-us page: its title, the app version line, the description and the privacy
 * policy and terms rows.
 */
public final class FragmentAboutUsBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so callers must pass the page's root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZTextView titleAboutUs;

  @NonNull
  public final ZTextView aboutUsVersion;

  @NonNull
  public final ZTextView descAboutUs;

  @NonNull
  public final RelativeLayout relativePrivacyPolicy;

  @NonNull
  public final RelativeLayout relativeTermsConditions;

  /**
   * Plain field assignment with no checks; bind is the entry point that fills it from a real view
   * tree.
   */
  public FragmentAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextView titleAboutUs, @NonNull ZTextView aboutUsVersion, @NonNull ZTextView descAboutUs, @NonNull RelativeLayout relativePrivacyPolicy, @NonNull RelativeLayout relativeTermsConditions) {
    this.rootView = rootView;
    this.titleAboutUs = titleAboutUs;
    this.aboutUsVersion = aboutUsVersion;
    this.descAboutUs = descAboutUs;
    this.relativePrivacyPolicy = relativePrivacyPolicy;
    this.relativeTermsConditions = relativeTermsConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag false still lets a non-null parent supply LayoutParams for
    // the root.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_about_us layout; a missing view fails with the name of its id.
   */
  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after an early break it identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.title_about_us;
      ZTextView titleAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (titleAboutUs == null) {
        break missingId;
      }

      id = R.id.about_us_version;
      ZTextView aboutUsVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsVersion == null) {
        break missingId;
      }

      id = R.id.desc_about_us;
      ZTextView descAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (descAboutUs == null) {
        break missingId;
      }

      // The found view is assigned to a RelativeLayout variable, so an id that resolves to another
      // widget type fails with a ClassCastException rather than the missing-view error.
      id = R.id.relative_privacy_policy;
      RelativeLayout relativePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (relativePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.relative_terms_conditions;
      RelativeLayout relativeTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (relativeTermsConditions == null) {
        break missingId;
      }

      return new FragmentAboutUsBinding((ConstraintLayout) rootView, titleAboutUs, aboutUsVersion, descAboutUs, relativePrivacyPolicy, relativeTermsConditions);
    }
    // Only reached through a break. For example, a layout without desc_about_us reports that id,
    // and the two row lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
