/*
 * Binds the product_tile_detail layout, whose root is a ConstraintLayout. inflate builds the tree
 * and calls bind, which fetches eighteen children by id in a fixed order and throws with the
 * resource name of the first it cannot find. The children mix platform views, views from an
 * imported UI library and several stub classes, including one plain android.view.ViewStub. All are
 * kept in public final fields that callers read and change directly.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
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

public final class ProductTileDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZButton blueyButton;

  /**
   * cornerImage and discountViewImg are both ZRoundedImageView, told apart only by their
   * corner_image and discount_view_img ids.
   */
  @NonNull
  public final ZRoundedImageView cornerImage;

  /**
   * countdownTimerStub and stripStub each have their own stub class,
   * CircularCountdownTimerViewStub and CustomStripViewStub, so a swap between them would not
   * compile.
   */
  @NonNull
  public final CircularCountdownTimerViewStub countdownTimerStub;

  /**
   * One of two ConstraintLayout children, the other being horizontalTagContainer.
   */
  @NonNull
  public final ConstraintLayout discountViewContainer;

  @NonNull
  public final ZRoundedImageView discountViewImg;

  @NonNull
  public final ConstraintLayout horizontalTagContainer;

  @NonNull
  public final ZIconFontTextView iconFont;

  /**
   * A framework ViewStub: once inflated it removes itself from the tree, so bind must run before
   * this stub is inflated or the rating_image_view_stub lookup fails.
   */
  @NonNull
  public final ViewStub ratingImageViewStub;

  /**
   * ratingTextViewStub and trackProductSnippetSubtitle share the ZTextViewStub class.
   */
  @NonNull
  public final ZTextViewStub ratingTextViewStub;

  @NonNull
  public final ImageTextTagStack snippetImgTextStub;

  @NonNull
  public final CustomStripViewStub stripStub;

  @NonNull
  public final ZTag tasty1;

  /**
   * text and the three trackProductSnippet name, order time and price fields are all ZTextView, so
   * nothing but id and position keeps them apart.
   */
  @NonNull
  public final ZTextView text;

  /**
   * A BShapeableImageViewStub, a different stub class from the ZTextViewStub fields.
   */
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
   * Parameters follow bind's lookup order, starting with stripStub, not field order. There are
   * four ZTextView, two ZRoundedImageView, two ConstraintLayout and two ZTextViewStub arguments,
   * so a misplaced same-typed argument compiles and binds the wrong child.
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

  @NonNull
  public static ProductTileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes yield no layout params and the root stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ProductTileDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ProductTileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below when requested.
    View root = inflater.inflate(R.layout.product_tile_detail, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the root is attached before bind, so it
      // remains in parent if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ProductTileDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so the message after a break names the one that failed.
    int id;
    missingId: {
      // Checked first, so with strip_stub and text both absent the exception reports strip_stub.
      id = R.id.strip_stub;
      CustomStripViewStub stripStub = ViewBindings.findChildViewById(rootView, id);
      if (stripStub == null) {
        break missingId;
      }

      id = R.id.bluey_button;
      ZButton blueyButton = ViewBindings.findChildViewById(rootView, id);
      if (blueyButton == null) {
        break missingId;
      }

      id = R.id.discount_view_container;
      ConstraintLayout discountViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountViewContainer == null) {
        break missingId;
      }

      id = R.id.corner_image;
      ZRoundedImageView cornerImage = ViewBindings.findChildViewById(rootView, id);
      if (cornerImage == null) {
        break missingId;
      }

      id = R.id.horizontal_tag_container;
      ConstraintLayout horizontalTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTagContainer == null) {
        break missingId;
      }

      id = R.id.discount_view_img;
      ZRoundedImageView discountViewImg = ViewBindings.findChildViewById(rootView, id);
      if (discountViewImg == null) {
        break missingId;
      }

      id = R.id.track_product_snippet_image_stub;
      BShapeableImageViewStub trackProductSnippetImageStub = ViewBindings.findChildViewById(rootView, id);
      if (trackProductSnippetImageStub == null) {
        break missingId;
      }

      id = R.id.icon_font;
      ZIconFontTextView iconFont = ViewBindings.findChildViewById(rootView, id);
      if (iconFont == null) {
        break missingId;
      }

      id = R.id.rating_text_view_stub;
      ZTextViewStub ratingTextViewStub = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextViewStub == null) {
        break missingId;
      }

      id = R.id.snippet_img_text_stub;
      ImageTextTagStack snippetImgTextStub = ViewBindings.findChildViewById(rootView, id);
      if (snippetImgTextStub == null) {
        break missingId;
      }

      id = R.id.track_product_snippet_name_text;
      ZTextView trackProductSnippetNameText = ViewBindings.findChildViewById(rootView, id);
      if (trackProductSnippetNameText == null) {
        break missingId;
      }

      id = R.id.track_product_snippet_order_time;
      ZTextView trackProductSnippetOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (trackProductSnippetOrderTime == null) {
        break missingId;
      }

      id = R.id.track_product_snippet_price_text;
      ZTextView trackProductSnippetPriceText = ViewBindings.findChildViewById(rootView, id);
      if (trackProductSnippetPriceText == null) {
        break missingId;
      }

      id = R.id.tasty1;
      // Cast to ZTag on assignment; a view with id tasty1 of another class throws
      // ClassCastException instead of failing the null check.
      ZTag tasty1 = ViewBindings.findChildViewById(rootView, id);
      if (tasty1 == null) {
        break missingId;
      }

      id = R.id.countdown_timer_stub;
      CircularCountdownTimerViewStub countdownTimerStub = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerStub == null) {
        break missingId;
      }

      id = R.id.text;
      ZTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.rating_image_view_stub;
      // Returns null if rating_image_view_stub was inflated before bind, and the exception then
      // names that id.
      ViewStub ratingImageViewStub = ViewBindings.findChildViewById(rootView, id);
      if (ratingImageViewStub == null) {
        break missingId;
      }

      id = R.id.track_product_snippet_subtitle;
      ZTextViewStub trackProductSnippetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (trackProductSnippetSubtitle == null) {
        break missingId;
      }
      // The ConstraintLayout cast follows all eighteen lookups, and a root of another class throws
      // ClassCastException here. Arguments match the constructor's parameter order.
      return new ProductTileDetailBinding((ConstraintLayout) rootView, stripStub, blueyButton, discountViewContainer, cornerImage, horizontalTagContainer, discountViewImg, trackProductSnippetImageStub, iconFont, ratingTextViewStub, snippetImgTextStub, trackProductSnippetNameText, trackProductSnippetOrderTime, trackProductSnippetPriceText, tasty1, countdownTimerStub, text, ratingImageViewStub, trackProductSnippetSubtitle);
    }
    // getResourceName gives package:type/entry text, e.g. ending in
    // id/track_product_snippet_subtitle when the final lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child always surfaces as this exception; bind never returns a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
