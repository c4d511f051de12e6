/*
 * Binds the pricing section inside a PricingView: the price and mrp texts, a buy-again text, a
 * flipper, a stepper, and stubs for an awareness footer, a customButtonCta view and two notify-me
 * views. The two-argument inflate fills an existing PricingView in place, while the three-argument
 * form builds a new PricingView. Both paths end in bind, which finds the nine children by id in
 * constructor order and fails on the first one absent.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.FlipperView;
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.PricingView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.NotifyMeViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;

public final class ProductCardPricingBinding implements ViewBinding {
    @NonNull
    public final PricingView rootView;
    @NonNull
    public final CalvizoTextViewStub awarenessFooter;
    @NonNull
    public final CalvizoTextView buyAgain;
    /**
     * notifyView and notifyMe are both NotifyMeViewStub but are found under different ids,
     * notify_view and notify_me, so each field must be fed from its own lookup.
     */
    @NonNull
    public final NotifyMeViewStub notifyView;
    @NonNull
    public final FlipperView pricingFlipper;
    @NonNull
    public final CalvizoTextView price;
    @NonNull
    public final Stepper stepper;

  /**
   * Declared after the first seven fields. These three are passed last to the constructor, in the
   * order customButtonCta, notifyMe, mrp, which differs from their declaration order here.
   */
  @NonNull
  public final CalvizoTextViewStub customButtonCta;

  @NonNull
  public final CalvizoTextView mrp;

  @NonNull
  public final NotifyMeViewStub notifyMe;

    /**
     * Several parameters share a type: buyAgain, price and mrp are CalvizoTextView;
     * awarenessFooter and customButtonCta are CalvizoTextViewStub; notifyView and notifyMe are
     * NotifyMeViewStub. A swap within any of these groups still compiles.
     */
    public ProductCardPricingBinding(@NonNull PricingView rootView, @NonNull CalvizoTextViewStub awarenessFooter, @NonNull CalvizoTextView buyAgain, @NonNull NotifyMeViewStub notifyView, @NonNull FlipperView pricingFlipper, @NonNull CalvizoTextView price, @NonNull Stepper stepper,
      @NonNull CalvizoTextViewStub customButtonCta,
      @NonNull NotifyMeViewStub notifyMe, @NonNull CalvizoTextView mrp) {
        this.rootView = rootView;
        this.awarenessFooter = awarenessFooter;
        this.buyAgain = buyAgain;
        this.notifyView = notifyView;
        this.pricingFlipper = pricingFlipper;
        this.price = price;
        this.stepper = stepper;
    this.customButtonCta = customButtonCta;
    this.notifyMe = notifyMe;
    this.mrp = mrp;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static ProductCardPricingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: a fresh PricingView is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ProductCardPricingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the PricingView itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.product_card_pricing, parent);
    // The cast inside bind requires parent to be a PricingView. Any other ViewGroup gives a
    // ClassCastException once all children are found.
    return bind(parent);
  }

  /**
   * Makes a new PricingView, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static ProductCardPricingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent's layout params play no part in creating this view. When attachToParent is true,
    // parent must be non-null, and addView gives the view default params if it carries none.
    View root = new PricingView(inflater.getContext());
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ProductCardPricingBinding bind(@NonNull View rootView) {
    // id keeps the id being looked up, so the error after a break names exactly that child.
    int id;
    missingId: {
      id = R.id.awareness_footer;
      // findChildViewById searches below the root only and casts the result on assignment. A view
      // of another type under this id throws a ClassCastException, not the missing-view error.
      CalvizoTextViewStub awarenessFooter = ViewBindings.findChildViewById(rootView, id);
      if (awarenessFooter == null) {
        break missingId;
      }

      id = R.id.buy_again;
      CalvizoTextView buyAgain = ViewBindings.findChildViewById(rootView, id);
      if (buyAgain == null) {
        break missingId;
      }

      id = R.id.notify_view;
      NotifyMeViewStub notifyView = ViewBindings.findChildViewById(rootView, id);
      if (notifyView == null) {
        break missingId;
      }

      id = R.id.pricing_flipper;
      FlipperView pricingFlipper = ViewBindings.findChildViewById(rootView, id);
      if (pricingFlipper == null) {
        break missingId;
      }

      id = R.id.price;
      CalvizoTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.stepper;
      Stepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.custom_button_cta;
      CalvizoTextViewStub customButtonCta = ViewBindings.findChildViewById(rootView, id);
      if (customButtonCta == null) {
        break missingId;
      }

      id = R.id.notify_me;
      NotifyMeViewStub notifyMe = ViewBindings.findChildViewById(rootView, id);
      if (notifyMe == null) {
        break missingId;
      }
      // mrp is looked up last even though it is declared before notifyMe in the fields. Only the
      // constructor's parameter order decides where it lands.
      id = R.id.mrp;
      CalvizoTextView mrp = ViewBindings.findChildViewById(rootView, id);
      if (mrp == null) {
        break missingId;
      }
      // The arguments line up with the constructor's parameters. Changing either side alone would
      // silently put same-typed views in the wrong fields.
      return new ProductCardPricingBinding((PricingView) rootView, awarenessFooter, buyAgain, notifyView, pricingFlipper, price, stepper, customButtonCta, notifyMe, mrp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
