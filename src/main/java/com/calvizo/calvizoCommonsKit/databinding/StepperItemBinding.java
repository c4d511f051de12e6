/*
 * Binds the stepper_item layout's ConstraintLayout root and thirteen children to typed fields.
 * inflate(inflater) and the three-argument inflate build the view tree, the latter attaching it on
 * request. Both end in bind, which looks the thirteen ids up in field order, throws naming the
 * first one absent, and otherwise casts the root and calls the constructor. There is no
 * two-argument inflate(inflater, parent) overload here, so attaching goes through the
 * three-argument form.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.CustomStripViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.NotifyMeViewStub;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of stepper_item, the horizontal product card (ProductCardHorizontalView): the body, image, titles, prices and tags, the stepper, the notify-me stub and the bottom strip.
 */
public final class StepperItemBinding implements ViewBinding {

    /**
     * rootView is private, unlike the other fields; it is reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomStripViewStub bottomStrip;

    @NonNull
    public final ZRoundedImageView image;

    @NonNull
    public final View mainBody;

    /**
     * mrp, offerText, price, secondaryTitle, title, tvOfferTag, tvOutOfStockTag and unitPrice are
     * all ZTextView, so each is tied to its id only by bind's argument order.
     */
    @NonNull
    public final ZTextView mrp;

    @NonNull
    public final NotifyMeViewStub notifyMe;

    @NonNull
    public final ZTextView offerText;

    @NonNull
    public final ZTextView price;

    @NonNull
    public final ZTextView secondaryTitle;

    @NonNull
    public final Stepper stepper;

    @NonNull
    public final ZTextView title;

    @NonNull
    public final ZTextView tvOfferTag;

    @NonNull
    public final ZTextView tvOutOfStockTag;

    @NonNull
    public final ZTextView unitPrice;

    /**
     * Takes the root and then every child in the alphabetical order of the field names.
     */
    public StepperItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomStripViewStub bottomStrip,
            @NonNull ZRoundedImageView image,
            @NonNull View mainBody,
            @NonNull ZTextView mrp,
            @NonNull NotifyMeViewStub notifyMe,
            @NonNull ZTextView offerText,
            @NonNull ZTextView price,
            @NonNull ZTextView secondaryTitle,
            @NonNull Stepper stepper,
            @NonNull ZTextView title,
            @NonNull ZTextView tvOfferTag,
            @NonNull ZTextView tvOutOfStockTag,
            @NonNull ZTextView unitPrice) {
        // Eight ZTextView parameters sit among the other types, so swapping two of them, for
        // example price and mrp, compiles and puts each view in the other's field.
        this.rootView = rootView;
        this.bottomStrip = bottomStrip;
        this.image = image;
        this.mainBody = mainBody;
        this.mrp = mrp;
        this.notifyMe = notifyMe;
        this.offerText = offerText;
        this.price = price;
        this.secondaryTitle = secondaryTitle;
        this.stepper = stepper;
        this.title = title;
        this.tvOfferTag = tvOfferTag;
        this.tvOutOfStockTag = tvOutOfStockTag;
        this.unitPrice = unitPrice;
    }

    /**
     * The ConstraintLayout return type narrows ViewBinding's View, so callers get the layout type
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StepperItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout attributes unapplied; the caller adds it to a
        // parent later with its own params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching first, then adds the root to the parent when asked, so the
     * parent's layout params are still applied.
     */
    @NonNull
    public static StepperItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToParent true with a null parent throws NullPointerException at addView,
        // before bind. Otherwise the root is attached before any child is checked.
        View root = inflater.inflate(R.layout.stepper_item, parent, false);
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
    public static StepperItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the thirteen lookups, so after a break it names the
        // child that was missing.
        int id;
        missingId: {
            // A new child has to be added at the same position here, in the constructor's
            // parameters, and in the return call below.
            id = R.id.bottom_strip;
            CustomStripViewStub bottomStrip = ViewBindings.findChildViewById(rootView, id);
            if (bottomStrip == null) {
                break missingId;
            }

            id = R.id.image;
            ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.main_body;
            View mainBody = ViewBindings.findChildViewById(rootView, id);
            if (mainBody == null) {
                break missingId;
            }

            id = R.id.mrp;
            ZTextView mrp = ViewBindings.findChildViewById(rootView, id);
            if (mrp == null) {
                break missingId;
            }

            id = R.id.notify_me;
            NotifyMeViewStub notifyMe = ViewBindings.findChildViewById(rootView, id);
            if (notifyMe == null) {
                break missingId;
            }

            id = R.id.offer_text;
            ZTextView offerText = ViewBindings.findChildViewById(rootView, id);
            if (offerText == null) {
                break missingId;
            }

            id = R.id.price;
            ZTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.secondary_title;
            ZTextView secondaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondaryTitle == null) {
                break missingId;
            }

            id = R.id.stepper;
            Stepper stepper = ViewBindings.findChildViewById(rootView, id);
            if (stepper == null) {
                break missingId;
            }

            id = R.id.title;
            ZTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_offer_tag;
            ZTextView tvOfferTag = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferTag == null) {
                break missingId;
            }

            id = R.id.tv_out_of_stock_tag;
            ZTextView tvOutOfStockTag = ViewBindings.findChildViewById(rootView, id);
            if (tvOutOfStockTag == null) {
                break missingId;
            }

            id = R.id.unit_price;
            ZTextView unitPrice = ViewBindings.findChildViewById(rootView, id);
            if (unitPrice == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes only after all thirteen ids were found, so a layout
            // with a different root type fails with ClassCastException here.
            return new StepperItemBinding((ConstraintLayout) rootView, bottomStrip, image, mainBody, mrp, notifyMe, offerText, price, secondaryTitle, stepper, title, tvOfferTag, tvOutOfStockTag, unitPrice);
        }
        // For example, if image is found but main_body is not, id is main_body's id and the
        // message carries its resource name. mrp and the rest are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
