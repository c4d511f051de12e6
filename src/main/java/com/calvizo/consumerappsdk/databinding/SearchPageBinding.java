/*
 * Binds the search_page layout into one object. Views are found once by id under the inflated
 * ConstraintLayout and kept as public final fields, and nested layouts are wrapped in their own
 * binding types. inflate turns the layout resource into a view tree and passes it to bind. bind
 * builds the card, button and container bindings inline, delegates two others to their own bind
 * methods, and hands every result to the constructor. All lookups go through child, so an id
 * absent from the tree stops binding with an exception and no partial binding is returned.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar;
import com.calvizo.consumerappsdk.R;
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class SearchPageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View anchorView;

    /**
     * This is a nested binding rather than a view; its own fields reach the views inside the
     * search_bar_layout subtree.
     */
    @NonNull
    public final LoaderCardBinding searchBarLayout;

    @NonNull
    public final ProductCardBinding cardLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final NitroOverlay nitroOverlay;

    @NonNull
    public final DualButtonBinding buttonsLayout;

    @NonNull
    public final ZRoundedImageView logoImage;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final LinearLayout progressContainer;

    @NonNull
    public final ZTextView titleText;

    @NonNull
    public final ZTextView subtitleText;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final View dividerView;

    /**
     * emptyStateLayout and nonServiceableLayout share ContainerBinding, so each exposes only its
     * root ConstraintLayout.
     */
    @NonNull
    public final ContainerBinding emptyStateLayout;

    @NonNull
    public final QdSearchBar searchBar;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final LinearLayout actionsContainer;

    /** The bottom card area; the map is padded by its height so the pin stays centred above it. */
    @NonNull
    public final LinearLayout promptLayout;

    /** Holds the centre pin over the map. */
    @NonNull
    public final FrameLayout pinContainer;

    /** The card shown when the pin's address is serviceable. */
    @NonNull
    public final MapConfirmLocationBinding confirmLocationLayout;

    /** The card shown when the pin's address is not serviceable. */
    @NonNull
    public final ContainerBinding nonServiceableLayout;

    /**
     * Stores all 24 references without checks. bind is the path that guarantees each one was
     * found, so code calling this directly takes on that guarantee.
     */
    public SearchPageBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView,
            @NonNull LoaderCardBinding searchBarLayout, @NonNull ProductCardBinding cardLayout,
            @NonNull FrameLayout frameContainer, @NonNull NitroOverlay nitroOverlay,
            @NonNull DualButtonBinding buttonsLayout, @NonNull ZRoundedImageView logoImage,
            @NonNull ConstraintLayout contentContainer, @NonNull LinearLayout progressContainer,
            @NonNull ZTextView titleText, @NonNull ZTextView subtitleText,
            @NonNull FrameLayout bottomFrame, @NonNull LinearLayout footerContainer,
            @NonNull View dividerView, @NonNull ContainerBinding emptyStateLayout,
            @NonNull QdSearchBar searchBar, @NonNull View topDivider,
            @NonNull View bottomDivider, @NonNull LinearLayout actionsContainer,
            @NonNull LinearLayout promptLayout, @NonNull FrameLayout pinContainer,
            @NonNull MapConfirmLocationBinding confirmLocationLayout,
            @NonNull ContainerBinding nonServiceableLayout) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.searchBarLayout = searchBarLayout;
        this.cardLayout = cardLayout;
        this.frameContainer = frameContainer;
        this.nitroOverlay = nitroOverlay;
        this.buttonsLayout = buttonsLayout;
        this.logoImage = logoImage;
        this.contentContainer = contentContainer;
        this.progressContainer = progressContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomFrame = bottomFrame;
        this.footerContainer = footerContainer;
        this.dividerView = dividerView;
        this.emptyStateLayout = emptyStateLayout;
        this.searchBar = searchBar;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.actionsContainer = actionsContainer;
        this.promptLayout = promptLayout;
        this.pinContainer = pinContainer;
        this.confirmLocationLayout = confirmLocationLayout;
        this.nonServiceableLayout = nonServiceableLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_width and layout_height attributes are not turned into
     * LayoutParams, and nothing is attached.
     */
    @NonNull
    public static SearchPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
     */
    @NonNull
    public static SearchPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams
        // from parent while leaving the add to the next step.
        View root = inflater.inflate(R.layout.search_page, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing id fails after the root is already in parent.
        return bind(root);
    }

    /**
     * Binds an inflated search_page layout; a missing view fails with the name of its id.
     */
    @NonNull
    public static SearchPageBinding bind(@NonNull View rootView) {
        // The card and button roots are found first so that their inner views are looked up within
        // them rather than across the page. top_divider and bottom_divider are used both inside
        // the card and at page level, and this scoping keeps the card's lookups on the card.
        View productCard = child(rootView, R.id.card_layout);
        View dualButton = child(rootView, R.id.buttons_layout);
        // Each child call's type is inferred from the constructor parameter it fills, and the
        // compiler casts the result there. A view of the wrong class therefore fails with
        // ClassCastException, not the NullPointerException thrown for a missing id, and the
        // explicit casts behave the same way. Arguments are evaluated left to right, so the first
        // missing or mistyped view in this list is the one reported.
        return new SearchPageBinding((ConstraintLayout) rootView,
                child(rootView, R.id.anchor_view),
                LoaderCardBinding.bind(child(rootView, R.id.search_bar_layout)),
                new ProductCardBinding((ConstraintLayout) productCard,
                        child(productCard, R.id.name_text), child(productCard, R.id.price_text),
                        child(productCard, R.id.top_divider), child(productCard, R.id.bottom_divider),
                        child(productCard, R.id.badge_text), child(productCard, R.id.left_divider),
                        child(productCard, R.id.product_image), child(productCard, R.id.right_divider),
                        child(productCard, R.id.discount_text), child(productCard, R.id.unit_text),
                        child(productCard, R.id.rating_text)),
                child(rootView, R.id.frame_container),
                child(rootView, R.id.nitro_overlay),
                new DualButtonBinding((LinearLayout) dualButton,
                        child(dualButton, R.id.inner_layout), child(dualButton, R.id.primary_button),
                        child(dualButton, R.id.secondary_button)),
                child(rootView, R.id.logo_image),
                child(rootView, R.id.content_container),
                child(rootView, R.id.progress_container),
                child(rootView, R.id.title_text),
                child(rootView, R.id.subtitle_text),
                child(rootView, R.id.bottom_frame),
                child(rootView, R.id.footer_container),
                child(rootView, R.id.divider_view),
                new ContainerBinding(child(rootView, R.id.empty_state_layout)),
                child(rootView, R.id.search_bar),
                child(rootView, R.id.top_divider),
                child(rootView, R.id.bottom_divider),
                child(rootView, R.id.actions_container),
                child(rootView, R.id.prompt_layout),
                child(rootView, R.id.pin_container),
                MapConfirmLocationBinding.bind(child(rootView, R.id.confirm_location_layout)),
                new ContainerBinding(child(rootView, R.id.non_serviceable_layout)));
    }

    /**
     * The view under id inside parent; a missing one throws with the id's name.
     */
    @NonNull
    private static <T extends View> T child(@NonNull View parent, int id) {
        // findChildViewById searches the parent's descendants, not the parent itself, and returns
        // null when nothing matches.
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            // getResourceName yields the qualified package:id/name form, so the message names the
            // exact layout id that failed.
            String missingId = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
