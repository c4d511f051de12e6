package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.NitroOverlay;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binds the b_fragment_login layout: the back button, the background, the included phone-input
 * layout (cl_phone), the logo, header and lottie, the nitro overlay, the skip and terms texts and
 * the included Zomato login card (zomato_login_card). It is built by inflateFragmentLogin, which
 * looks every view up by id.
 */
public final class BFragmentLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZIconFontTextView backButton;

  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final ChipInputBinding clPhone;

  @NonNull
  public final View gr1;

  @NonNull
  public final ZRoundedImageView ivLogo;

  @NonNull
  public final ZLottieAnimationView lottie;

  @NonNull
  public final NitroOverlay nitroOverlay;

  @NonNull
  public final ZTextView skipLogin;

  @NonNull
  public final ZTextView textMainTermsContainer;

  @NonNull
  public final ZTextView tvHeader;

  @NonNull
  public final ProgressFrameBinding zomatoLoginCard;

  public BFragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZIconFontTextView backButton, @NonNull ConstraintLayout bgView,
      @NonNull ChipInputBinding clPhone, @NonNull View gr1, @NonNull ZRoundedImageView ivLogo,
      @NonNull ZLottieAnimationView lottie, @NonNull NitroOverlay nitroOverlay,
      @NonNull ZTextView skipLogin, @NonNull ZTextView textMainTermsContainer,
      @NonNull ZTextView tvHeader, @NonNull ProgressFrameBinding zomatoLoginCard) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bgView = bgView;
    this.clPhone = clPhone;
    this.gr1 = gr1;
    this.ivLogo = ivLogo;
    this.lottie = lottie;
    this.nitroOverlay = nitroOverlay;
    this.skipLogin = skipLogin;
    this.textMainTermsContainer = textMainTermsContainer;
    this.tvHeader = tvHeader;
    this.zomatoLoginCard = zomatoLoginCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
