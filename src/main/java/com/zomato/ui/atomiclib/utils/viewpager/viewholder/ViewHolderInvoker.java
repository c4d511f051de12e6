/*
 * Packs many small lambdas into one Function0 class: the constructor fixes a kind and a target,
 * and invoke switches on the kind to decide how to treat the target. Most kinds cast the target to
 * a snippet, view holder or data type and walk a null-checked chain of getters, returning the
 * value found or null. Some kinds build a new adapter or read a dimension, and some only run a
 * side effect on a view and return Unit.INSTANCE. Kinds 0 to 28 each have their own case, and
 * every other value falls through to the last type. A target that does not match its kind's type
 * throws a ClassCastException.
 */
package com.zomato.ui.atomiclib.utils.viewpager.viewholder;

import com.zomato.ui.lib.R;
import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.utils.rv.adapter.InfiniteUniversalAdapter;
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter;
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer;
import com.zomato.ui.lib.data.connectingLink.ConnectingLinkSnippetType1Data;
import com.zomato.ui.lib.data.connectingLink.ZConnectingLinkSnippetType1;
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet;
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData;
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetDataType11;
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetDataType14;
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetType14;
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetType15VH;
import com.zomato.ui.lib.organisms.snippets.cart.cartItem.CartItemSnippetDataType1;
import com.zomato.ui.lib.organisms.snippets.cart.cartItem.CartItemSnippetType1;
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.CatalogueRecommendationSnippetType1VH;
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.ZCatalogueRecommendationSnippetType1;
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.ZCheckboxType6Snippet;
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseData;
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardType1VH;
import com.zomato.ui.lib.organisms.snippets.crystal.type10.CrystalSnippetType10;
import com.zomato.ui.lib.organisms.snippets.crystal.type10.CrystalSnippetType10Data;
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5;
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5;
import com.zomato.ui.lib.organisms.snippets.filters.FilterType1View;
import com.zomato.ui.lib.organisms.snippets.filters.pill.FilterPillVH;
import com.zomato.ui.lib.organisms.snippets.filters.pill.FilterPillVR;
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterType6VH;
import com.zomato.ui.lib.organisms.snippets.headers.ImageTextData;
import com.zomato.ui.lib.organisms.snippets.headers.ZSectionHeaderType5;
import com.zomato.ui.lib.organisms.snippets.image.type1.ImageSnippetType1;
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType4.InteractiveSnippetDataType4;
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType4.InteractiveSnippetType4;
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5;
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5;
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6;
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.ZTagLayout6;
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13;
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13;
import com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetDataType47;
import com.zomato.ui.lib.organisms.snippets.imagetext.type47.ZImageTextSnippetType47;
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5;
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ZImageTextSnippetType5;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetType13;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ZV2ImageTextSnippetType32;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type43.ZV2ImageTextSnippetType43;
import com.zomato.ui.lib.utils.ImageUtils;
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Both fields are final and nothing is cached, so each call to invoke reads the target afresh and
 * reflects its data at that moment.
 */
public final class ViewHolderInvoker implements Function0 {
    /**
     * Picks the branch in invoke. Any value outside 0 to 28, negative ones included, takes the
     * default branch.
     */
    public final int kind;
    /**
     * Must be an instance of the type that this kind's case casts to; the cast happens only when
     * invoke runs, not at construction.
     */
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Builds a new InfiniteUniversalAdapter on every call, from whatever list the
                // carousel holder returns at that moment.
                return new InfiniteUniversalAdapter(((Cyclic3DCarouselViewHolder) this.target).getList());
            case 1:
                ConnectingLinkSnippetType1Data data = ((ZConnectingLinkSnippetType1) this.target).getData();
                // Null when the snippet has no data bound yet; otherwise it is the right button
                // data, which may itself be null.
                return data != null ? data.getRightButtonData() : null;
            case 2:
                // Casting a null target succeeds in Java, so a null bottom sheet reaches the check
                // below and the case just returns Unit.INSTANCE.
                VoiceListeningBottomsheet bottomsheet = (VoiceListeningBottomsheet) this.target;
                // Only act while the sheet is added and its activity is still alive
                if (bottomsheet != null) {
                    // A sheet that is not added yields no fragment, so no activity is looked up
                    // for it.
                    Fragment fragment = bottomsheet.isAdded() ? bottomsheet : null;
                    if (fragment != null) {
                        Activity activity = fragment.getActivity();
                        // Dismissal is skipped while the activity is finishing or after it is
                        // destroyed; in every path the case returns Unit.INSTANCE.
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            VoiceListeningBottomsheet.dismissIfAttached(bottomsheet);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // Returns the target itself. The cast only checks its type, so a mismatched target
                // throws here instead of being passed on.
                return (AccordionSnippetDataType10ExpandedContainerItemData) this.target;
            case 4:
                return (AccordionSnippetDataType11.TopContainerExpandedData) this.target;
            case 5:
                // Kinds 5, 7, 8, 10, 11, 16, 18 and 20 to 27 share one shape: get the bound data,
                // and return one field of it, or null if there is no data.
                AccordionSnippetDataType14 data2 = ((AccordionSnippetType14) this.target).getData();
                return data2 != null ? data2.getSubtitle2Button() : null;
            case 6:
                return ((AccordionSnippetType15VH) this.target).getSnippetData();
            case 7:
                CartItemSnippetDataType1 currentData = ((CartItemSnippetType1) this.target).getCurrentData();
                return currentData != null ? currentData.getButtonData() : null;
            case 8:
                ZCatalogueRecommendationSnippetType1 zCatalogueRecommendationSnippetType1 = ((CatalogueRecommendationSnippetType1VH) this.target).getSnippetData();
                return zCatalogueRecommendationSnippetType1 != null ? zCatalogueRecommendationSnippetType1.getBottomButton() : null;
            case 9:
                return ((ZCheckboxType6Snippet) this.target).getSnippetData();
            case 10:
                MastHeadBaseData currentData2 = ((MastHeadScratchCardType1VH) this.target).getCurrentData();
                return currentData2 != null ? currentData2.getButtonData() : null;
            case 11:
                CrystalSnippetType10Data currentData3 = ((CrystalSnippetType10) this.target).getCurrentData();
                return currentData3 != null ? currentData3.getImageData() : null;
            case 12:
                CrystalSnippetDataType5 crystalSnippetDataType5 = ((CrystalSnippetType5) this.target).getSnippetData();
                // Prefers the title's prefix icon over its suffix icon. For example, a title with
                // no prefix icon and a suffix icon S returns S; with no snippet data or no title,
                // the result is null.
                Object prefixIcon = null;
                if (crystalSnippetDataType5 != null) {
                    TextData title = crystalSnippetDataType5.getTitle();
                    if (title != null) {
                        prefixIcon = title.getPrefixIcon();
                    }
                }
                if (prefixIcon != null) {
                    return prefixIcon;
                }
                // Reads the snippet data a second time rather than reusing the value above, so
                // both reads see the target's current data.
                CrystalSnippetDataType5 crystalSnippetDataType52 = ((CrystalSnippetType5) this.target).getSnippetData();
                if (crystalSnippetDataType52 != null) {
                    TextData title2 = crystalSnippetDataType52.getTitle();
                    if (title2 != null) {
                        return title2.getSuffixIcon();
                    }
                }
                return null;
            case 13:
                View view = ((FilterType1View) this.target).getRightButton();
                // A missing right button is skipped silently; the case still returns
                // Unit.INSTANCE.
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            case 14:
                FilterPillVH filterPillVH = (FilterPillVH) this.target;
                // Passes the holder as both receiver and argument, together with the data it
                // currently holds.
                filterPillVH.updateShimmer(filterPillVH, filterPillVH.data);
                return Unit.INSTANCE;
            case 15:
                // Each call creates a new UniversalAdapter whose renderer list has exactly one
                // FilterPillVR, built from the holder's current interaction.
                return new UniversalAdapter(CollectionsKt.arrayListOf(new BaseRenderer[]{new FilterPillVR(((FilterType6VH) this.target).getInteraction(), 2)}), false);
            case 16:
                SectionHeaderType5Data sectionHeaderType5Data = ((ZSectionHeaderType5) this.target).getHeaderData();
                return sectionHeaderType5Data != null ? sectionHeaderType5Data.getRightButton() : null;
            case 17:
                // getDimensionPixelOffset turns the size_64 dimension into whole pixels by
                // dropping any fraction. The result is boxed because invoke returns Object.
                return Integer.valueOf(((ImageSnippetType1) this.target).getResources().getDimensionPixelOffset(R.dimen.size_64));
            case 18:
                InteractiveSnippetDataType4 interactiveSnippetDataType4 = ((InteractiveSnippetType4) this.target).getData();
                return interactiveSnippetDataType4 != null ? interactiveSnippetDataType4.getRightContainer() : null;
            case 19:
                // Another pass-through like kinds 3 and 4; only the type of the target is checked.
                return (ImageTextData) this.target;
            case 20:
                TagLayoutDataType5 tagLayoutDataType5 = ((ZTagLayout5) this.target).getTagLayoutData();
                return tagLayoutDataType5 != null ? tagLayoutDataType5.getTagData() : null;
            case 21:
                TagLayoutDataType6 tagLayoutDataType6 = ((ZTagLayout6) this.target).getTagLayoutData();
                return tagLayoutDataType6 != null ? tagLayoutDataType6.getTagData() : null;
            case 22:
                // For this kind the target is the snippet's state object, not the snippet view
                // itself.
                ImageTextSnippetDataType13 imageTextSnippetDataType13 = ((ZImageTextSnippetType13.ZImageTextSnippetType13State) this.target).getSnippetData();
                return imageTextSnippetDataType13 != null ? imageTextSnippetDataType13.getTopRightIcon() : null;
            case 23:
                ImageTextSnippetDataType47 imageTextSnippetDataType47 = ((ZImageTextSnippetType47) this.target).getSnippetData();
                return imageTextSnippetDataType47 != null ? imageTextSnippetDataType47.getButtonData() : null;
            case 24:
                ImageTextSnippetDataType5 imageTextSnippetDataType5 = ((ZImageTextSnippetType5) this.target).getSnippetData();
                return imageTextSnippetDataType5 != null ? imageTextSnippetDataType5.getTopRightIcon() : null;
            case 25:
                // Each call builds a shimmer on the right shimmer container with the size_8
                // dimension and sushi_grey_200 colour, then starts animating it straight away.
                ImageUtils.createShimmer(((ZV2ImageTextSnippetType10) this.target).getRightShimmerContainer(), R.dimen.size_8, R.color.sushi_grey_200).startShimmerAnimation();
                return Unit.INSTANCE;
            case 26:
                V2ImageTextSnippetDataType13 v2ImageTextSnippetDataType13 = ((ZV2ImageTextSnippetType13) this.target).getSnippetData();
                return v2ImageTextSnippetDataType13 != null ? v2ImageTextSnippetDataType13.getRightButton() : null;
            case 27:
                V2ImageTextSnippetDataType32 v2ImageTextSnippetDataType32 = ((ZV2ImageTextSnippetType32) this.target).getData();
                return v2ImageTextSnippetDataType32 != null ? v2ImageTextSnippetDataType32.getImageData2() : null;
            case 28:
                V2ImageTextSnippetDataType40 v2ImageTextSnippetDataType40 = ((ZV2ImageTextSnippetType40) this.target).getSnippetData();
                if (v2ImageTextSnippetDataType40 != null) {
                    // Two levels are checked for null: missing snippet data or a missing bottom
                    // container both give null.
                    V2ImageTextSnippetDataType40.BottomContainerData bottomContainer = v2ImageTextSnippetDataType40.getBottomContainer();
                    if (bottomContainer != null) {
                        return bottomContainer.getButtonData();
                    }
                }
                return null;
            default:
                // Kind 29 and any other unmatched value land here, so the target must be a
                // ZV2ImageTextSnippetType43 or the cast throws.
                return ((ZV2ImageTextSnippetType43) this.target).getData();
        }
    }

    /**
     * The parameters come as target first and kind second, the reverse of the field order, so
     * callers must pass them in that order.
     */
    public ViewHolderInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
