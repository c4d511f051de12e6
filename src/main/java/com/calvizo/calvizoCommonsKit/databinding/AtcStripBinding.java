/*
 * Binds the views that the atc_strip merge layout adds into a ProductAtcStripView. The only
 * inflate overload inflates into a given parent and then binds that same parent, so the parent
 * must already be a ProductAtcStripView. bind can also be called on its own, for such a view whose
 * children are already in place. bind requires all twelve ids, checks them in the alphabetical
 * order of the field names, and throws naming the first one missing.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper3D;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.CustomStripViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.NotifyMe3DViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of atc_strip, a merge layout whose parent is the ProductAtcStripView itself: titles, prices and info texts, the offer tag, the stepper, the notify-me and custom buttons, the shimmer group and the bottom strip.
 */
public final class AtcStripBinding implements ViewBinding {

    /**
     * Private, unlike the child fields, so it is reached only through getRoot, which returns it
     * with its own type rather than as a plain View.
     */
    @NonNull
    private final ProductAtcStripView rootView;

    @NonNull
    public final CustomStripViewStub bottomStrip;

    @NonNull
    public final ZButton customButton;

    @NonNull
    public final ZTextView infoText;

    @NonNull
    public final ZTextView infoText2;

    @NonNull
    public final NotifyMe3DViewStub notifyMe;

    @NonNull
    public final View shadowBg;

    /**
     * Typed here as a ConstraintLayout Group, whereas AtcStrip3DBinding types the same id as a
     * FrameLayout; the field type decides what the view under shimmer_group must be, or bind
     * throws ClassCastException.
     */
    @NonNull
    public final Group shimmerGroup;

    @NonNull
    public final Stepper3D stepper;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZTextView tvOfferTag;

    @NonNull
    public final ZTextView tvTitle;

    @NonNull
    public final ZTextView tvTitle2;

    /**
     * Takes the root and then every child in the alphabetical order of the field names.
     */
    public AtcStripBinding(@NonNull ProductAtcStripView rootView,
            @NonNull CustomStripViewStub bottomStrip,
            @NonNull ZButton customButton,
            @NonNull ZTextView infoText,
            @NonNull ZTextView infoText2,
            @NonNull NotifyMe3DViewStub notifyMe,
            @NonNull View shadowBg,
            @NonNull Group shimmerGroup,
            @NonNull Stepper3D stepper,
            @NonNull ZTextView subtitle,
            @NonNull ZTextView tvOfferTag,
            @NonNull ZTextView tvTitle,
            @NonNull ZTextView tvTitle2) {
        this.rootView = rootView;
        this.bottomStrip = bottomStrip;
        this.customButton = customButton;
        this.infoText = infoText;
        this.infoText2 = infoText2;
        this.notifyMe = notifyMe;
        this.shadowBg = shadowBg;
        this.shimmerGroup = shimmerGroup;
        this.stepper = stepper;
        this.subtitle = subtitle;
        this.tvOfferTag = tvOfferTag;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public ProductAtcStripView getRoot() {
        // The covariant return type lets callers use the ProductAtcStripView without casting the
        // result of getRoot.
        return this.rootView;
    }

    /**
     * The layout is a merge whose parent is the ProductAtcStripView itself: its views are added to
     * the parent, which is the binding's root.
     */
    @NonNull
    public static AtcStripBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches to a non-null root, which a merge layout requires; its
        // return value, the parent itself, is dropped, and bind is called on parent directly.
        inflater.inflate(R.layout.atc_strip, parent);
        // Throws ClassCastException if parent is a ViewGroup other than a ProductAtcStripView, but
        // only after all twelve children have been found in it.
        return bind(parent);
    }

    /**
     * Looks up each child by id; the first one missing ends the lookup and its resource name is
     * reported.
     */
    @NonNull
    public static AtcStripBinding bind(@NonNull View rootView) {
        // Each step sets id before the search, so after a break, id identifies the view whose
        // lookup returned null.
        int id;
        missingId: {
            // Worked order: if only notify_me and tv_title are absent, the message names
            // notify_me, because it comes first in this alphabetical sequence.
            id = R.id.bottom_strip;
            CustomStripViewStub bottomStrip = ViewBindings.findChildViewById(rootView, id);
            if (bottomStrip == null) {
                break missingId;
            }

            id = R.id.custom_button;
            ZButton customButton = ViewBindings.findChildViewById(rootView, id);
            if (customButton == null) {
                break missingId;
            }

            id = R.id.info_text;
            ZTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.info_text2;
            ZTextView infoText2 = ViewBindings.findChildViewById(rootView, id);
            if (infoText2 == null) {
                break missingId;
            }

            id = R.id.notify_me;
            NotifyMe3DViewStub notifyMe = ViewBindings.findChildViewById(rootView, id);
            if (notifyMe == null) {
                break missingId;
            }

            id = R.id.shadow_bg;
            View shadowBg = ViewBindings.findChildViewById(rootView, id);
            if (shadowBg == null) {
                break missingId;
            }

            id = R.id.shimmer_group;
            Group shimmerGroup = ViewBindings.findChildViewById(rootView, id);
            if (shimmerGroup == null) {
                break missingId;
            }

            id = R.id.stepper;
            Stepper3D stepper = ViewBindings.findChildViewById(rootView, id);
            if (stepper == null) {
                break missingId;
            }

            id = R.id.subtitle;
            ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tv_offer_tag;
            ZTextView tvOfferTag = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferTag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            ZTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            ZTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            // The cast comes last, so a missing child is reported before a wrong root type.
            return new AtcStripBinding((ProductAtcStripView) rootView, bottomStrip, customButton, infoText, infoText2, notifyMe, shadowBg, shimmerGroup, stepper, subtitle, tvOfferTag, tvTitle, tvTitle2);
        }
        // getResourceName gives the package:type/name form of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
