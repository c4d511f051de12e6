/*
 * Gives typed access to the twenty-one children of the expanded_snippet layout and to its
 * ConstraintLayout root. inflate creates the tree without attaching it, optionally adds it to a
 * parent, and passes the root to bind. bind looks up each child by id and either constructs the
 * binding with all of them or throws NullPointerException naming the first missing id. The root is
 * kept in a private field and is reached only through getRoot, which returns it typed as
 * ConstraintLayout.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating.RatingSnippetItemViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of expanded_snippet, the bounded horizontal product card: its image, name, variant and
 * price texts with their fixed-height copies, the rating views, the stepper and custom button, and
 * the stubs for the prefix animation, the unavailable image, the top-right icon and notify-me.
 */
public final class ExpandedSnippetBinding implements ViewBinding {

    /**
     * Private, unlike the child fields; callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZLottieAnimationView bgLottieImageView;

    /**
     * A ViewStub removes itself from the hierarchy when inflated, so after that this reference no
     * longer points at a view in the tree; the inflated content has to be reached through the view
     * that inflate() returns or through its inflated id.
     */
    @NonNull
    public final ViewStub bottomRightViewStub;

    @NonNull
    public final ZButton customButtonCta;

    @NonNull
    public final ZTextView highlightedText;

    @NonNull
    public final BShapeableImageView image;

    /**
     * Another plain ViewStub, as are notifyMe and topRightViewStub; the same detach-on-inflate
     * rule applies to all three.
     */
    @NonNull
    public final ViewStub lottieView;

    @NonNull
    public final ViewStub notifyMe;

    @NonNull
    public final LinearLayout pricingBlock;

    /**
     * RatingSnippetItemViewStub and ZTextViewStub are project types; the lookup in bind casts to
     * these types, so changing the view class in the layout without changing these fields fails
     * with ClassCastException.
     */
    @NonNull
    public final RatingSnippetItemViewStub ratingStarView;

    @NonNull
    public final ZTextViewStub ratingStarViewFixedHeight;

    @NonNull
    public final Stepper stepper;

    @NonNull
    public final ViewStub topRightViewStub;

    @NonNull
    public final ZTextView tvMrp;

    @NonNull
    public final ZTextView tvName;

    @NonNull
    public final ZTextView tvNameFixedHeight;

    @NonNull
    public final ZTextView tvOfferTag;

    @NonNull
    public final ZTextView tvOutOfStockTag;

    @NonNull
    public final ZTextView tvPrice;

    @NonNull
    public final ZTextView tvText1FixedHeight;

    @NonNull
    public final ZTextView tvVariant;

    @NonNull
    public final ZTextView tvVariantFixedHeight;

    /**
     * Takes the root and then every child in the alphabetical order of the field names.
     */
    public ExpandedSnippetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ZLottieAnimationView bgLottieImageView,
            @NonNull ViewStub bottomRightViewStub,
            @NonNull ZButton customButtonCta,
            @NonNull ZTextView highlightedText,
            @NonNull BShapeableImageView image,
            @NonNull ViewStub lottieView,
            @NonNull ViewStub notifyMe,
            @NonNull LinearLayout pricingBlock,
            @NonNull RatingSnippetItemViewStub ratingStarView,
            @NonNull ZTextViewStub ratingStarViewFixedHeight,
            @NonNull Stepper stepper,
            @NonNull ViewStub topRightViewStub,
            @NonNull ZTextView tvMrp,
            @NonNull ZTextView tvName,
            @NonNull ZTextView tvNameFixedHeight,
            @NonNull ZTextView tvOfferTag,
            @NonNull ZTextView tvOutOfStockTag,
            @NonNull ZTextView tvPrice,
            @NonNull ZTextView tvText1FixedHeight,
            @NonNull ZTextView tvVariant,
            @NonNull ZTextView tvVariantFixedHeight) {
        // Each field gets its own parameter; ten parameters are ZTextView and four are ViewStub,
        // so a swap between same-typed neighbours compiles silently and binds the wrong views.
        this.rootView = rootView;
        this.bgLottieImageView = bgLottieImageView;
        this.bottomRightViewStub = bottomRightViewStub;
        this.customButtonCta = customButtonCta;
        this.highlightedText = highlightedText;
        this.image = image;
        this.lottieView = lottieView;
        this.notifyMe = notifyMe;
        this.pricingBlock = pricingBlock;
        this.ratingStarView = ratingStarView;
        this.ratingStarViewFixedHeight = ratingStarViewFixedHeight;
        this.stepper = stepper;
        this.topRightViewStub = topRightViewStub;
        this.tvMrp = tvMrp;
        this.tvName = tvName;
        this.tvNameFixedHeight = tvNameFixedHeight;
        this.tvOfferTag = tvOfferTag;
        this.tvOutOfStockTag = tvOutOfStockTag;
        this.tvPrice = tvPrice;
        this.tvText1FixedHeight = tvText1FixedHeight;
        this.tvVariant = tvVariant;
        this.tvVariantFixedHeight = tvVariantFixedHeight;
    }

    /**
     * Covariant return: callers get the ConstraintLayout type without a cast, while code that sees
     * only ViewBinding still gets a View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandedSnippetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes produce no LayoutParams and the
        // view comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpandedSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes LayoutInflater return the inflated root rather than the parent, which is
        // what bind needs; any attaching is left to addView.
        View root = inflater.inflate(R.layout.expanded_snippet, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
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
    public static ExpandedSnippetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Worked case: if rating_star_view is missing, the eight lookups before it succeed, id
            // is left at R.id.rating_star_view, and the remaining twelve ids are never searched.
            id = R.id.bg_lottie_image_view;
            ZLottieAnimationView bgLottieImageView = ViewBindings.findChildViewById(rootView, id);
            if (bgLottieImageView == null) {
                break missingId;
            }

            id = R.id.bottom_right_view_stub;
            ViewStub bottomRightViewStub = ViewBindings.findChildViewById(rootView, id);
            if (bottomRightViewStub == null) {
                break missingId;
            }

            id = R.id.custom_button_cta;
            ZButton customButtonCta = ViewBindings.findChildViewById(rootView, id);
            if (customButtonCta == null) {
                break missingId;
            }

            id = R.id.highlighted_text;
            ZTextView highlightedText = ViewBindings.findChildViewById(rootView, id);
            if (highlightedText == null) {
                break missingId;
            }

            // The lookup returns the first match found while walking the root's children in order,
            // so if more than one descendant carries the image id, only the first one reached is
            // bound.
            id = R.id.image;
            BShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            ViewStub lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.notify_me;
            ViewStub notifyMe = ViewBindings.findChildViewById(rootView, id);
            if (notifyMe == null) {
                break missingId;
            }

            id = R.id.pricing_block;
            LinearLayout pricingBlock = ViewBindings.findChildViewById(rootView, id);
            if (pricingBlock == null) {
                break missingId;
            }

            id = R.id.rating_star_view;
            RatingSnippetItemViewStub ratingStarView = ViewBindings.findChildViewById(rootView, id);
            if (ratingStarView == null) {
                break missingId;
            }

            id = R.id.rating_star_view_fixed_height;
            ZTextViewStub ratingStarViewFixedHeight = ViewBindings.findChildViewById(rootView, id);
            if (ratingStarViewFixedHeight == null) {
                break missingId;
            }

            id = R.id.stepper;
            Stepper stepper = ViewBindings.findChildViewById(rootView, id);
            if (stepper == null) {
                break missingId;
            }

            id = R.id.top_right_view_stub;
            ViewStub topRightViewStub = ViewBindings.findChildViewById(rootView, id);
            if (topRightViewStub == null) {
                break missingId;
            }

            id = R.id.tv_mrp;
            ZTextView tvMrp = ViewBindings.findChildViewById(rootView, id);
            if (tvMrp == null) {
                break missingId;
            }

            id = R.id.tv_name;
            ZTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_fixed_height;
            ZTextView tvNameFixedHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvNameFixedHeight == null) {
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

            id = R.id.tv_price;
            ZTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_text1_fixed_height;
            ZTextView tvText1FixedHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvText1FixedHeight == null) {
                break missingId;
            }

            id = R.id.tv_variant;
            ZTextView tvVariant = ViewBindings.findChildViewById(rootView, id);
            if (tvVariant == null) {
                break missingId;
            }

            id = R.id.tv_variant_fixed_height;
            ZTextView tvVariantFixedHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvVariantFixedHeight == null) {
                break missingId;
            }

            // Every child is non-null at this point; the root cast comes last, so a root that is
            // not a ConstraintLayout passes all lookups and only then throws ClassCastException.
            return new ExpandedSnippetBinding((ConstraintLayout) rootView, bgLottieImageView, bottomRightViewStub, customButtonCta, highlightedText, image, lottieView, notifyMe, pricingBlock, ratingStarView, ratingStarViewFixedHeight, stepper, topRightViewStub, tvMrp, tvName, tvNameFixedHeight, tvOfferTag, tvOutOfStockTag, tvPrice, tvText1FixedHeight, tvVariant, tvVariantFixedHeight);
        }
        // getResourceName turns the int id into a package:id/name string for the message; the
        // exception type is NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
