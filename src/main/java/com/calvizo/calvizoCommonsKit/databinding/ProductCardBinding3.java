/*
 * Gives typed access to the product_card_3 layout: a ConstraintLayout root and twenty-three
 * children. Several children are typed as stub classes; the rest are text views, an image, plain
 * views, a LinearLayout and a Stepper. Callers either inflate, which builds the tree detached,
 * attaches it only when asked and then binds, or pass a prepared root straight to bind. bind looks
 * up every child in the constructor's parameter order and throws at the first absent id, so a
 * returned binding has all twenty-four references set. Each lookup is a subtree search, so reusing
 * a binding avoids repeating twenty-three searches.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.HorizontalGroupImageGridViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.OverlayBadgeViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ProgressInfoViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ZButtonWithLoaderViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating.RatingSnippetItemViewStub;

/**
 * Binding of product_card_3, the unbounded product card (ProductCardTypeUnbounded): the image and its background, name, variant, price texts, stepper and the optional-content stubs.
 */
public final class ProductCardBinding3 implements ViewBinding {

    /**
     * Private; getRoot returns the same object bind received, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Fields of the stub classes hold the object found under that id at bind time. Being final,
     * they are not updated if the tree later changes, for example if that object is replaced in
     * its parent.
     */
    @NonNull
    public final ZButtonWithLoaderViewStub customButton;

    @NonNull
    public final HorizontalGroupImageGridViewStub groupImageGrid;

    @NonNull
    public final CalvizoIconViewStub icVariantDropdown;

    @NonNull
    public final BShapeableImageView image;

    /**
     * Typed as plain View, so any view class under image_background satisfies the lookup.
     */
    @NonNull
    public final View imageBackground;

    @NonNull
    public final BShapeableImageViewStub notifyMeImage;

    @NonNull
    public final CalvizoTextViewStub notifyMeText;

    @NonNull
    public final OverlayBadgeViewStub overlayBadgeView;

    @NonNull
    public final ProgressInfoViewStub progressInfo;

    @NonNull
    public final RatingSnippetItemViewStub ratingStarView;

    /**
     * Typed as a text view stub, unlike ratingStarView, so the two ids must hold objects of these
     * different classes for the casts in bind to pass.
     */
    @NonNull
    public final CalvizoTextViewStub ratingStarViewFixedHeight;

    @NonNull
    public final Stepper stepper;

    @NonNull
    public final View stepperBottomFixView;

    @NonNull
    public final LinearLayout tagChipGroup;

    @NonNull
    public final CalvizoTextViewStub tvBrandName;

    @NonNull
    public final CalvizoTextView tvName;

    /**
     * tv_name and tv_name_fix_height are separate required ids; bind fails if either is missing
     * from the layout.
     */
    @NonNull
    public final CalvizoTextView tvNameFixHeight;

    @NonNull
    public final CalvizoTextView tvOfferTag;

    @NonNull
    public final CalvizoTextViewStub tvOutOfStockTag;

    @NonNull
    public final CalvizoTextViewStub tvProductOffer;

    @NonNull
    public final CalvizoTextView tvText1;

    @NonNull
    public final CalvizoTextView tvText2;

    @NonNull
    public final CalvizoTextView tvVariant;

    /**
     * Takes the root and then every child in the alphabetical order of the field names.
     */
    public ProductCardBinding3(@NonNull ConstraintLayout rootView,
            @NonNull ZButtonWithLoaderViewStub customButton,
            @NonNull HorizontalGroupImageGridViewStub groupImageGrid,
            @NonNull CalvizoIconViewStub icVariantDropdown,
            @NonNull BShapeableImageView image,
            @NonNull View imageBackground,
            @NonNull BShapeableImageViewStub notifyMeImage,
            @NonNull CalvizoTextViewStub notifyMeText,
            @NonNull OverlayBadgeViewStub overlayBadgeView,
            @NonNull ProgressInfoViewStub progressInfo,
            @NonNull RatingSnippetItemViewStub ratingStarView,
            @NonNull CalvizoTextViewStub ratingStarViewFixedHeight,
            @NonNull Stepper stepper,
            @NonNull View stepperBottomFixView,
            @NonNull LinearLayout tagChipGroup,
            @NonNull CalvizoTextViewStub tvBrandName,
            @NonNull CalvizoTextView tvName,
            @NonNull CalvizoTextView tvNameFixHeight,
            @NonNull CalvizoTextView tvOfferTag,
            @NonNull CalvizoTextViewStub tvOutOfStockTag,
            @NonNull CalvizoTextViewStub tvProductOffer,
            @NonNull CalvizoTextView tvText1,
            @NonNull CalvizoTextView tvText2,
            @NonNull CalvizoTextView tvVariant) {
        // @NonNull is not checked at run time here. Only bind guarantees non-null fields; a direct
        // caller of this constructor gets whatever it passes.
        this.rootView = rootView;
        this.customButton = customButton;
        this.groupImageGrid = groupImageGrid;
        this.icVariantDropdown = icVariantDropdown;
        this.image = image;
        this.imageBackground = imageBackground;
        this.notifyMeImage = notifyMeImage;
        this.notifyMeText = notifyMeText;
        this.overlayBadgeView = overlayBadgeView;
        this.progressInfo = progressInfo;
        this.ratingStarView = ratingStarView;
        this.ratingStarViewFixedHeight = ratingStarViewFixedHeight;
        this.stepper = stepper;
        this.stepperBottomFixView = stepperBottomFixView;
        this.tagChipGroup = tagChipGroup;
        this.tvBrandName = tvBrandName;
        this.tvName = tvName;
        this.tvNameFixHeight = tvNameFixHeight;
        this.tvOfferTag = tvOfferTag;
        this.tvOutOfStockTag = tvOutOfStockTag;
        this.tvProductOffer = tvProductOffer;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvVariant = tvVariant;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The covariant return lets callers get a ConstraintLayout without a cast.
        return this.rootView;
    }

    @NonNull
    public static ProductCardBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment, so the parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching first, then adds the root to the parent when asked, so the
     * parent's layout params are still applied.
     */
    @NonNull
    public static ProductCardBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_card_3, parent, false);
        // A true attachToParent requires a non-null parent; addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing child throws with the root already
        // added to the parent.
        return bind(root);
    }

    /**
     * Looks up each child by id; the first one missing ends the lookup and its resource name is
     * reported.
     */
    @NonNull
    public static ProductCardBinding3 bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves this labeled block with id still naming the view that was just
        // sought.
        missingId: {
            // Lookups search the subtrees under the root's direct children, not the root itself.
            // When two descendants share an id, the one under the earlier direct child is taken.
            id = R.id.custom_button;
            // findChildViewById returns the view under an unchecked type, so this assignment
            // throws ClassCastException when the view under custom_button is of another class.
            ZButtonWithLoaderViewStub customButton = ViewBindings.findChildViewById(rootView, id);
            if (customButton == null) {
                break missingId;
            }

            id = R.id.group_image_grid;
            HorizontalGroupImageGridViewStub groupImageGrid = ViewBindings.findChildViewById(rootView, id);
            if (groupImageGrid == null) {
                break missingId;
            }

            id = R.id.ic_variant_dropdown;
            CalvizoIconViewStub icVariantDropdown = ViewBindings.findChildViewById(rootView, id);
            if (icVariantDropdown == null) {
                break missingId;
            }

            // image is bound as a BShapeableImageView itself, not a stub, so the layout must hold
            // that class under this id.
            id = R.id.image;
            BShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_background;
            View imageBackground = ViewBindings.findChildViewById(rootView, id);
            if (imageBackground == null) {
                break missingId;
            }

            id = R.id.notify_me_image;
            BShapeableImageViewStub notifyMeImage = ViewBindings.findChildViewById(rootView, id);
            if (notifyMeImage == null) {
                break missingId;
            }

            // notify_me_text, rating_star_view_fixed_height, tv_brand_name, tv_out_of_stock_tag
            // and tv_product_offer share the CalvizoTextViewStub class. Swapping their ids in the
            // layout causes no cast failure; only the ids tell them apart.
            id = R.id.notify_me_text;
            CalvizoTextViewStub notifyMeText = ViewBindings.findChildViewById(rootView, id);
            if (notifyMeText == null) {
                break missingId;
            }

            id = R.id.overlay_badge_view;
            OverlayBadgeViewStub overlayBadgeView = ViewBindings.findChildViewById(rootView, id);
            if (overlayBadgeView == null) {
                break missingId;
            }

            id = R.id.progress_info;
            ProgressInfoViewStub progressInfo = ViewBindings.findChildViewById(rootView, id);
            if (progressInfo == null) {
                break missingId;
            }

            id = R.id.rating_star_view;
            RatingSnippetItemViewStub ratingStarView = ViewBindings.findChildViewById(rootView, id);
            if (ratingStarView == null) {
                break missingId;
            }

            id = R.id.rating_star_view_fixed_height;
            CalvizoTextViewStub ratingStarViewFixedHeight = ViewBindings.findChildViewById(rootView, id);
            if (ratingStarViewFixedHeight == null) {
                break missingId;
            }

            id = R.id.stepper;
            Stepper stepper = ViewBindings.findChildViewById(rootView, id);
            if (stepper == null) {
                break missingId;
            }

            id = R.id.stepper_bottom_fix_view;
            View stepperBottomFixView = ViewBindings.findChildViewById(rootView, id);
            if (stepperBottomFixView == null) {
                break missingId;
            }

            // The LinearLayout itself is bound; children added to it later are not tracked by the
            // binding.
            id = R.id.tag_chip_group;
            LinearLayout tagChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (tagChipGroup == null) {
                break missingId;
            }

            id = R.id.tv_brand_name;
            CalvizoTextViewStub tvBrandName = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandName == null) {
                break missingId;
            }

            id = R.id.tv_name;
            CalvizoTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_fix_height;
            CalvizoTextView tvNameFixHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvNameFixHeight == null) {
                break missingId;
            }

            id = R.id.tv_offer_tag;
            CalvizoTextView tvOfferTag = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferTag == null) {
                break missingId;
            }

            id = R.id.tv_out_of_stock_tag;
            CalvizoTextViewStub tvOutOfStockTag = ViewBindings.findChildViewById(rootView, id);
            if (tvOutOfStockTag == null) {
                break missingId;
            }

            id = R.id.tv_product_offer;
            CalvizoTextViewStub tvProductOffer = ViewBindings.findChildViewById(rootView, id);
            if (tvProductOffer == null) {
                break missingId;
            }

            id = R.id.tv_text1;
            CalvizoTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.tv_text2;
            CalvizoTextView tvText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvText2 == null) {
                break missingId;
            }

            id = R.id.tv_variant;
            CalvizoTextView tvVariant = ViewBindings.findChildViewById(rootView, id);
            if (tvVariant == null) {
                break missingId;
            }

            // Twenty-three children are passed in parameter order. The root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ProductCardBinding3((ConstraintLayout) rootView, customButton, groupImageGrid, icVariantDropdown, image, imageBackground, notifyMeImage, notifyMeText, overlayBadgeView, progressInfo, ratingStarView, ratingStarViewFixedHeight, stepper, stepperBottomFixView, tagChipGroup, tvBrandName, tvName, tvNameFixHeight, tvOfferTag, tvOutOfStockTag, tvProductOffer, tvText1, tvText2, tvVariant);
        }
        // For example, a layout missing only tv_variant passes all twenty-two earlier lookups, and
        // the message ends with the tv_variant resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
