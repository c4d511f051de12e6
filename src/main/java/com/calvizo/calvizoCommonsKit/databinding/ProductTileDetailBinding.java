package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.imageTextTagStack.ImageTextTagStack;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.CircularCountdownTimerViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.CustomStripViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binds a product tile detail layout with many optional parts held as view stubs, plus text, tag,
 * image and button views.
 */
public final class ProductTileDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZButton blueyButton;

  @NonNull
  public final ZRoundedImageView cornerImage;

  @NonNull
  public final CircularCountdownTimerViewStub countdownTimerStub;

  @NonNull
  public final ConstraintLayout discountViewContainer;

  @NonNull
  public final ZRoundedImageView discountViewImg;

  @NonNull
  public final ConstraintLayout horizontalTagContainer;

  @NonNull
  public final ZIconFontTextView iconFont;

  /**
   * A platform ViewStub: it inflates only when asked, and the stub itself is gone from the
   * hierarchy afterwards, so this reference does not track the inflated view.
   */
  @NonNull
  public final ViewStub ratingImageViewStub;

  /**
   * A typed stub wrapper, unlike the plain ViewStub above.
   */
  @NonNull
  public final ZTextViewStub ratingTextViewStub;

  @NonNull
  public final ImageTextTagStack snippetImgTextStub;

  @NonNull
  public final CustomStripViewStub stripStub;

  @NonNull
  public final ZTag tasty1;

  @NonNull
  public final ZTextView text;

  @NonNull
  public final BShapeableImageViewStub trackProductSnippetImageStub;

  @NonNull
  public final ZTextView trackProductSnippetNameText;

  @NonNull
  public final ZTextView trackProductSnippetOrderTime;

  @NonNull
  public final ZTextView trackProductSnippetPriceText;

  @NonNull
  public final ZTextViewStub trackProductSnippetSubtitle;

  /**
   * The parameter order does not match the field order; every argument is stored under its own
   * name, so swapping two same-typed arguments, such as the ZTextView ones, compiles but binds the
   * wrong views.
   */
  public ProductTileDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomStripViewStub stripStub, @NonNull ZButton blueyButton,
      @NonNull ConstraintLayout discountViewContainer, @NonNull ZRoundedImageView cornerImage,
      @NonNull ConstraintLayout horizontalTagContainer, @NonNull ZRoundedImageView discountViewImg,
      @NonNull BShapeableImageViewStub trackProductSnippetImageStub,
      @NonNull ZIconFontTextView iconFont, @NonNull ZTextViewStub ratingTextViewStub,
      @NonNull ImageTextTagStack snippetImgTextStub,
      @NonNull ZTextView trackProductSnippetNameText,
      @NonNull ZTextView trackProductSnippetOrderTime,
      @NonNull ZTextView trackProductSnippetPriceText, @NonNull ZTag tasty1,
      @NonNull CircularCountdownTimerViewStub countdownTimerStub, @NonNull ZTextView text,
      @NonNull ViewStub ratingImageViewStub,
      @NonNull ZTextViewStub trackProductSnippetSubtitle) {
    this.rootView = rootView;
    this.blueyButton = blueyButton;
    this.cornerImage = cornerImage;
    this.countdownTimerStub = countdownTimerStub;
    this.discountViewContainer = discountViewContainer;
    this.discountViewImg = discountViewImg;
    this.horizontalTagContainer = horizontalTagContainer;
    this.iconFont = iconFont;
    this.ratingImageViewStub = ratingImageViewStub;
    this.ratingTextViewStub = ratingTextViewStub;
    this.snippetImgTextStub = snippetImgTextStub;
    this.stripStub = stripStub;
    this.tasty1 = tasty1;
    this.text = text;
    this.trackProductSnippetImageStub = trackProductSnippetImageStub;
    this.trackProductSnippetNameText = trackProductSnippetNameText;
    this.trackProductSnippetOrderTime = trackProductSnippetOrderTime;
    this.trackProductSnippetPriceText = trackProductSnippetPriceText;
    this.trackProductSnippetSubtitle = trackProductSnippetSubtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
