/*
 * Binds the divided_stepper layout by finding sixteen child views under a ConstraintLayout root
 * and keeping them in final fields. The root field is private, and getRoot returns it typed as
 * ConstraintLayout, so callers get the concrete class without a cast. Views reach bind through the
 * detached single-argument inflate or the three-argument form, or a root inflated elsewhere is
 * passed to bind directly. bind is the single place where children are resolved: it stops at the
 * first missing id and throws a NullPointerException naming it.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of divided_stepper, one item row of the custom slider card: the dish image and tag, its name, unit and prices, the offer strip, the add button and the stepper.
 */
public final class DividedStepperBinding implements ViewBinding {

    /**
     * Private, so getRoot is the only way to reach it; its ConstraintLayout return type saves call
     * sites a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ZButton dishButton;

    @NonNull
    public final ZTextView dishFinalPrice;

    @NonNull
    public final ZTextView dishName;

    @NonNull
    public final ZTextView dishOriginalPrice;

    /**
     * Stepper is a project class; the lookup's implicit cast needs the view under dish_stepper to
     * be a Stepper or a subclass, otherwise bind throws ClassCastException.
     */
    @NonNull
    public final Stepper dishStepper;

    /**
     * A ConstraintLayout Layer helper bound like any child view, so the layout has to keep the
     * left_layer id on it for bind to succeed.
     */
    @NonNull
    public final Layer leftLayer;

    @NonNull
    public final ZRoundedImageView productImage;

    /**
     * A nested ConstraintLayout found by id below the root, a separate view from rootView even
     * though both share a class.
     */
    @NonNull
    public final ConstraintLayout productImageContainer;

    @NonNull
    public final LinearLayout productStripInformation;

    /**
     * Bound as a plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View productStripInformationIndicator;

    @NonNull
    public final ZRoundedImageView tagImage;

    @NonNull
    public final View topDivider;

    @NonNull
    public final ZTextView tvOfferTag;

    @NonNull
    public final ZTextView tvProductStripInformation;

    @NonNull
    public final ZTextView unit;

    /**
     * Takes the root and then every child in the alphabetical order of the field names.
     */
    public DividedStepperBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomDivider,
            @NonNull ZButton dishButton,
            @NonNull ZTextView dishFinalPrice,
            @NonNull ZTextView dishName,
            @NonNull ZTextView dishOriginalPrice,
            @NonNull Stepper dishStepper,
            @NonNull Layer leftLayer,
            @NonNull ZRoundedImageView productImage,
            @NonNull ConstraintLayout productImageContainer,
            @NonNull LinearLayout productStripInformation,
            @NonNull View productStripInformationIndicator,
            @NonNull ZRoundedImageView tagImage,
            @NonNull View topDivider,
            @NonNull ZTextView tvOfferTag,
            @NonNull ZTextView tvProductStripInformation,
            @NonNull ZTextView unit) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.dishButton = dishButton;
        this.dishFinalPrice = dishFinalPrice;
        this.dishName = dishName;
        this.dishOriginalPrice = dishOriginalPrice;
        this.dishStepper = dishStepper;
        this.leftLayer = leftLayer;
        this.productImage = productImage;
        this.productImageContainer = productImageContainer;
        this.productStripInformation = productStripInformation;
        this.productStripInformationIndicator = productStripInformationIndicator;
        this.tagImage = tagImage;
        this.topDivider = topDivider;
        this.tvOfferTag = tvOfferTag;
        this.tvProductStripInformation = tvProductStripInformation;
        this.unit = unit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DividedStepperBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into LayoutParams; the
        // caller supplies them when adding the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching first, then adds the root to the parent when asked, so the
     * parent's layout params are still applied.
     */
    @NonNull
    public static DividedStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached returns the layout root, which bind casts to ConstraintLayout;
        // attached, the inflater would return parent instead.
        View root = inflater.inflate(R.layout.divided_stepper, parent, false);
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
    public static DividedStepperBinding bind(@NonNull View rootView) {
        // id is set before each lookup and kept after the labeled block, so after a break it names
        // the child that was missing.
        int id;
        missingId: {
            // Lookups run in alphabetical order of the id names, so when several children are
            // absent only the alphabetically first is reported: with dish_name and unit both
            // missing, the message names dish_name.
            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.dish_button;
            ZButton dishButton = ViewBindings.findChildViewById(rootView, id);
            if (dishButton == null) {
                break missingId;
            }

            id = R.id.dish_final_price;
            ZTextView dishFinalPrice = ViewBindings.findChildViewById(rootView, id);
            if (dishFinalPrice == null) {
                break missingId;
            }

            id = R.id.dish_name;
            ZTextView dishName = ViewBindings.findChildViewById(rootView, id);
            if (dishName == null) {
                break missingId;
            }

            id = R.id.dish_original_price;
            ZTextView dishOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (dishOriginalPrice == null) {
                break missingId;
            }

            id = R.id.dish_stepper;
            Stepper dishStepper = ViewBindings.findChildViewById(rootView, id);
            if (dishStepper == null) {
                break missingId;
            }

            id = R.id.left_layer;
            Layer leftLayer = ViewBindings.findChildViewById(rootView, id);
            if (leftLayer == null) {
                break missingId;
            }

            id = R.id.product_image;
            ZRoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.product_image_container;
            ConstraintLayout productImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (productImageContainer == null) {
                break missingId;
            }

            id = R.id.product_strip_information;
            LinearLayout productStripInformation = ViewBindings.findChildViewById(rootView, id);
            if (productStripInformation == null) {
                break missingId;
            }

            id = R.id.product_strip_information_indicator;
            View productStripInformationIndicator = ViewBindings.findChildViewById(rootView, id);
            if (productStripInformationIndicator == null) {
                break missingId;
            }

            id = R.id.tag_image;
            ZRoundedImageView tagImage = ViewBindings.findChildViewById(rootView, id);
            if (tagImage == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.tv_offer_tag;
            ZTextView tvOfferTag = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferTag == null) {
                break missingId;
            }

            id = R.id.tv_product_strip_information;
            ZTextView tvProductStripInformation = ViewBindings.findChildViewById(rootView, id);
            if (tvProductStripInformation == null) {
                break missingId;
            }

            id = R.id.unit;
            ZTextView unit = ViewBindings.findChildViewById(rootView, id);
            if (unit == null) {
                break missingId;
            }

            // Arguments follow the constructor's alphabetical order; six ZTextViews, two
            // ZRoundedImageViews and three plain Views sit among them, so a swapped pair of the
            // same type would compile and bind the wrong view.
            return new DividedStepperBinding((ConstraintLayout) rootView, bottomDivider, dishButton, dishFinalPrice, dishName, dishOriginalPrice, dishStepper, leftLayer, productImage, productImageContainer, productStripInformation, productStripInformationIndicator, tagImage, topDivider, tvOfferTag, tvProductStripInformation, unit);
        }
        // getResourceName returns the id's package-qualified name, in the form package:id/entry,
        // which goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
