/*
 * Gives the login screen one binding whose fields reach its plain views, its two stub widgets and
 * its three included cards. Both inflate overloads go through bind, which looks up each id against
 * the root. For the phone card and the third-party card, bind hands the found view to that card's
 * own binding class; the shimmer card has no named children and is wrapped in a binding that holds
 * only its root. The instance is built only once all nine lookups succeed, and the first missing
 * id ends bind with an exception.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.consumerappsdk.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of fragment_login_v2, the second login screen: the background media and header image,
 * the back and skip buttons (view stubs inflated on first use), the terms text, and the three
 * included cards of which one shows at a time (phone input, partner login, loading shimmer).
 */
public final class FragmentLoginV2Binding implements ViewBinding {
  /**
   * Must be the root view itself; bind casts it to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalvizoIconViewStub backButton;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final BMediaView media;

  @NonNull
  public final LayoutPhoneCardBinding phoneCard;

  /**
   * Wrapped as a root-only binding because bind reads no child ids from the shimmer card.
   */
  @NonNull
  public final RootOnlyBinding shimmerCard;

  @NonNull
  public final CalvizoTextViewStub skipLogin;

  @NonNull
  public final ZTextView textMainTermsContainer;

  @NonNull
  public final LayoutThirdPartyCardBinding thirdPartyCard;

  public FragmentLoginV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CalvizoIconViewStub backButton, @NonNull View bgView,
      @NonNull ImageView headerImage, @NonNull BMediaView media,
      @NonNull LayoutPhoneCardBinding phoneCard, @NonNull RootOnlyBinding shimmerCard,
      @NonNull CalvizoTextViewStub skipLogin, @NonNull ZTextView textMainTermsContainer,
      @NonNull LayoutThirdPartyCardBinding thirdPartyCard) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bgView = bgView;
    this.headerImage = headerImage;
    this.media = media;
    this.phoneCard = phoneCard;
    this.shimmerCard = shimmerCard;
    this.skipLogin = skipLogin;
    this.textMainTermsContainer = textMainTermsContainer;
    this.thirdPartyCard = thirdPartyCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static FragmentLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams; adding it is done separately so
    // that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_login_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_login_v2 layout; the included cards are bound through their own
   * bindings, and a missing view fails with the name of its id.
   */
  @NonNull
  public static FragmentLoginV2Binding bind(@NonNull View rootView) {
    // Reassigned before every lookup, including those of the included cards, so the thrown message
    // always names the id that was being sought.
    int id;
    missingId: {
      id = R.id.back_button;
      CalvizoIconViewStub backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.media;
      BMediaView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.phone_card;
      View phoneCard = ViewBindings.findChildViewById(rootView, id);
      if (phoneCard == null) {
        break missingId;
      }
      // Delegates the card's inner lookups to LayoutPhoneCardBinding.bind, so this method checks
      // only that the card itself is present.
      LayoutPhoneCardBinding binding_phoneCard = LayoutPhoneCardBinding.bind(phoneCard);

      id = R.id.shimmer_card;
      View shimmerCard = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCard == null) {
        break missingId;
      }
      // Built directly instead of through a bind call, after casting the card's root to
      // ConstraintLayout; a card with a different root type throws ClassCastException here.
      RootOnlyBinding binding_shimmerCard = new RootOnlyBinding((ConstraintLayout) shimmerCard);

      id = R.id.skip_login;
      CalvizoTextViewStub skipLogin = ViewBindings.findChildViewById(rootView, id);
      if (skipLogin == null) {
        break missingId;
      }

      id = R.id.text_main_terms_container;
      ZTextView textMainTermsContainer = ViewBindings.findChildViewById(rootView, id);
      if (textMainTermsContainer == null) {
        break missingId;
      }

      id = R.id.third_party_card;
      View thirdPartyCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyCard == null) {
        break missingId;
      }
      // As with the phone card, the card's own binding class resolves its inner views.
      LayoutThirdPartyCardBinding binding_thirdPartyCard = LayoutThirdPartyCardBinding.bind(thirdPartyCard);

      return new FragmentLoginV2Binding((ConstraintLayout) rootView, backButton, bgView,
          headerImage, media, binding_phoneCard, binding_shimmerCard, skipLogin,
          textMainTermsContainer, binding_thirdPartyCard);
    }
    // Example: if shimmer_card is absent, the phone card has already been bound, then bind stops
    // and the message names shimmer_card; skip_login and the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
