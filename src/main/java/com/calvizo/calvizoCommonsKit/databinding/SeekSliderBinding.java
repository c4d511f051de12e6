/*
 * Binds seek_slider, a ConstraintLayout holding eight children. A binding is created either
 * through inflate, whose one-argument form inflates with no parent and whose three-argument form
 * inflates detached, adds the root to the parent when asked and then binds, or through bind
 * directly, on a view inflated elsewhere. bind searches the ids in alphabetical order, requires
 * every one of them, and builds the binding with the root cast to ConstraintLayout.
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
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.views.SeekBarView;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.views.SliderView;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2VH;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of seek_slider, the custom slider card (CustomSliderCardVH): header texts, the lottie icon and confetti, the zig-zag separator, the slider, the item rows and the progress seek bar.
 */
public final class SeekSliderBinding implements ViewBinding {

    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZLottieAnimationView confetti;

    @NonNull
    public final ZTextView header;

    /**
     * icon and confetti share a type, so only their distinct ids, icon and confetti, keep bind
     * from mixing them up.
     */
    @NonNull
    public final ZLottieAnimationView icon;

    @NonNull
    public final LinearLayout items;

    @NonNull
    public final SeekBarView seekbar;

    @NonNull
    public final SliderView slider;

    @NonNull
    public final ZTextView subHeader;

    /**
     * The view under zig_zag_bar must be a SeparatorV2VH, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final SeparatorV2VH zigZagBar;

    /**
     * Takes the root and then every child in the alphabetical order of the field names.
     */
    public SeekSliderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ZLottieAnimationView confetti,
            @NonNull ZTextView header,
            @NonNull ZLottieAnimationView icon,
            @NonNull LinearLayout items,
            @NonNull SeekBarView seekbar,
            @NonNull SliderView slider,
            @NonNull ZTextView subHeader,
            @NonNull SeparatorV2VH zigZagBar) {
        this.rootView = rootView;
        this.confetti = confetti;
        this.header = header;
        this.icon = icon;
        this.items = items;
        this.seekbar = seekbar;
        this.slider = slider;
        this.subHeader = subHeader;
        this.zigZagBar = zigZagBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The covariant return type gives callers the ConstraintLayout without a cast.
        return this.rootView;
    }

    @NonNull
    public static SeekSliderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, which returns a root that is unattached and has
        // no layout params generated by a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching first, then adds the root to the parent when asked, so the
     * parent's layout params are still applied.
     */
    @NonNull
    public static SeekSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.seek_slider, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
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
    public static SeekSliderBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id in id, so after a break, id names the view that was not
        // found.
        int id;
        missingId: {
            // Worked order: if both header and slider are absent, header is named, because it is
            // checked second and slider sixth.
            id = R.id.confetti;
            ZLottieAnimationView confetti = ViewBindings.findChildViewById(rootView, id);
            if (confetti == null) {
                break missingId;
            }

            id = R.id.header;
            ZTextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.icon;
            ZLottieAnimationView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.items;
            LinearLayout items = ViewBindings.findChildViewById(rootView, id);
            if (items == null) {
                break missingId;
            }

            id = R.id.seekbar;
            SeekBarView seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.slider;
            SliderView slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.sub_header;
            ZTextView subHeader = ViewBindings.findChildViewById(rootView, id);
            if (subHeader == null) {
                break missingId;
            }

            id = R.id.zig_zag_bar;
            SeparatorV2VH zigZagBar = ViewBindings.findChildViewById(rootView, id);
            if (zigZagBar == null) {
                break missingId;
            }

            // The arguments follow the constructor's alphabetical parameter order, and the cast is
            // reached only when all eight lookups succeed.
            return new SeekSliderBinding((ConstraintLayout) rootView, confetti, header, icon, items, seekbar, slider, subHeader, zigZagBar);
        }
        // getResourceName turns the failing numeric id into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
