/*
 * Binds the qd_layout_product_card_with_overlapping_stepper layout to eleven typed child fields
 * under a ConstraintLayout root. inflate(inflater) delegates to the three-argument inflate, which
 * inflates detached, adds the root to the parent on request, and calls bind. bind looks up the
 * children in the alphabetical order of their field names, matching the constructor, and throws a
 * NullPointerException naming the first missing id. The root field is private and is reached
 * through getRoot, which returns it as a ConstraintLayout.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of qd_layout_product_card_with_overlapping_stepper (ProductCardWithOverlappingStepperView): the media container with its image and badge background, the overlapping stepper, the texts and the badge stub.
 */
public final class StepperSnippetBinding implements ViewBinding {

    /**
     * Private, so the root is reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZTextView badge;

    /**
     * An androidx Group, which applies visibility to the views it references rather than laying
     * out children of its own.
     */
    @NonNull
    public final Group badgeGroup;

    @NonNull
    public final BShapeableImageView image;

    @NonNull
    public final ZTextView label;

    @NonNull
    public final FrameLayout mediaContainer;

    @NonNull
    public final View mediaContainerBackground;

    @NonNull
    public final ZTextView mrp;

    @NonNull
    public final ZTextView price;

    @NonNull
    public final Stepper stepper;

    /**
     * A plain android.view.ViewStub. Once inflated, a ViewStub removes itself from its parent, so
     * bind needs the stub still in place; calling it after the stub has inflated fails unless
     * another view carries R.id.stub.
     */
    @NonNull
    public final ViewStub stub;

    @NonNull
    public final ZTextView title;

    /**
     * Takes the root and then every child in the alphabetical order of the field names.
     */
    public StepperSnippetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ZTextView badge,
            @NonNull Group badgeGroup,
            @NonNull BShapeableImageView image,
            @NonNull ZTextView label,
            @NonNull FrameLayout mediaContainer,
            @NonNull View mediaContainerBackground,
            @NonNull ZTextView mrp,
            @NonNull ZTextView price,
            @NonNull Stepper stepper,
            @NonNull ViewStub stub,
            @NonNull ZTextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.badgeGroup = badgeGroup;
        this.image = image;
        this.label = label;
        this.mediaContainer = mediaContainer;
        this.mediaContainerBackground = mediaContainerBackground;
        this.mrp = mrp;
        this.price = price;
        this.stepper = stepper;
        this.stub = stub;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StepperSnippetBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching first, then adds the root to the parent when asked, so the
     * parent's layout params are still applied.
     */
    @NonNull
    public static StepperSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.qd_layout_product_card_with_overlapping_stepper, parent, false);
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
    public static StepperSnippetBinding bind(@NonNull View rootView) {
        // Holds the current lookup's id so the throw names the failing one. With badge and
        // badge_group found but image missing, label and every later id are skipped and image is
        // reported.
        int id;
        missingId: {
            id = R.id.badge;
            ZTextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.badge_group;
            Group badgeGroup = ViewBindings.findChildViewById(rootView, id);
            if (badgeGroup == null) {
                break missingId;
            }

            id = R.id.image;
            BShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.label;
            ZTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.media_container;
            // mediaContainer must be a FrameLayout; a view of a different class under this id
            // throws ClassCastException at the assignment.
            FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
            if (mediaContainer == null) {
                break missingId;
            }

            id = R.id.media_container_background;
            View mediaContainerBackground = ViewBindings.findChildViewById(rootView, id);
            if (mediaContainerBackground == null) {
                break missingId;
            }

            id = R.id.mrp;
            ZTextView mrp = ViewBindings.findChildViewById(rootView, id);
            if (mrp == null) {
                break missingId;
            }

            id = R.id.price;
            ZTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.stepper;
            Stepper stepper = ViewBindings.findChildViewById(rootView, id);
            if (stepper == null) {
                break missingId;
            }

            id = R.id.stub;
            ViewStub stub = ViewBindings.findChildViewById(rootView, id);
            if (stub == null) {
                break missingId;
            }

            id = R.id.title;
            ZTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Arguments follow the alphabetical constructor order. badge, label, mrp, price and
            // title are all ZTextView, so a misplaced one still compiles. The root cast needs a
            // ConstraintLayout.
            return new StepperSnippetBinding((ConstraintLayout) rootView, badge, badgeGroup, image, label, mediaContainer, mediaContainerBackground, mrp, price, stepper, stub, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
