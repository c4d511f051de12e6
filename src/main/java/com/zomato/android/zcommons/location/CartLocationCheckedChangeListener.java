/*
 * Handles check-box toggles for four kinds of snippet in one listener, picking the behaviour by
 * variant. Variants 0 and 1 store the new state in the check box and send analytics for the cart
 * location info container (V3 for 0, V2 for 1), but only when the box has a click action and a UI
 * delegate is set; they then pass that click action to the view holder's listener. Variant 2
 * updates a type-5 snippet's top check box, tracks either the box or the top container, and tells
 * the snippet's interaction. Any other variant updates the box and tells a timeline's listener.
 */
package com.zomato.android.zcommons.location;

import android.widget.CompoundButton;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData;
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.lib.init.UiLibBridge;
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data;
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.ZCheckboxType5Snippet;
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData;
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineDataType3;
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3;

public final class CartLocationCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which of the bundled listeners runs; data and owner are cast per variant.
    public final int variant;
    /**
     * Its type depends on the variant: an InfoContainerV3 for 0, an InfoContainerV2 for 1, the
     * type-5 snippet data for 2 and a TimelineType3 otherwise. A mismatch throws
     * ClassCastException on the first toggle.
     */
    public final Object data;
    public final CheckBoxData checkBoxData;
    /**
     * A CartLocationViewHolder for variants 0 and 1, the ZCheckboxType5Snippet for 2 and the
     * TimelineData otherwise.
     */
    public final Object owner;

    /**
     * Fixes the variant at 2, so the fields are already of the types that branch casts to.
     */
    public CartLocationCheckedChangeListener(CheckBoxSnippetType5Data checkBoxSnippetType5Data, CheckBoxData checkBoxData, ZCheckboxType5Snippet zCheckboxType5Snippet) {
        this.variant = 2;
        this.data = checkBoxSnippetType5Data;
        this.checkBoxData = checkBoxData;
        this.owner = zCheckboxType5Snippet;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.variant) {
            case 0:
                CheckBoxData checkBox = this.checkBoxData;
                int defaultInt = CartLocationViewHolder.DEFAULT_INT;
                checkBox.setChecked(isChecked);
                if (checkBox.getClickActionData() != null) {
                    UiLibBridge.INSTANCE.getClass();
                    if (UiLibBridge.INSTANCE.currentDelegate() != null) {
                        new AnalyticsTrackingProvider().trackWithDataProvider((BottomStickySnippetData.InfoContainerV3) this.data);
                    }
                }
                // The listener receives the click action even when it is null and no analytics
                // were sent.
                if (((CartLocationViewHolder) this.owner).getListener() != null) {
                    ((CartLocationViewHolder) this.owner).getListener().onItemAction(checkBox.getClickActionData());
                }
                return;
            case 1:
                CheckBoxData checkBox2 = this.checkBoxData;
                int defaultInt2 = CartLocationViewHolder.DEFAULT_INT;
                checkBox2.setChecked(isChecked);
                if (checkBox2.getClickActionData() != null) {
                    UiLibBridge.INSTANCE.getClass();
                    if (UiLibBridge.INSTANCE.currentDelegate() != null) {
                        new AnalyticsTrackingProvider().trackWithDataProvider((BottomStickySnippetData.InfoContainerV2) this.data);
                    }
                }
                if (((CartLocationViewHolder) this.owner).getListener() != null) {
                    ((CartLocationViewHolder) this.owner).getListener().onItemAction(checkBox2.getClickActionData());
                }
                return;
            // Unlike the other branches, the new state is written only to the top container's
            // check box, and only when both the container and its box exist. The checkBoxData
            // field is used here just to choose and send analytics.
            case 2:
                CheckBoxData checkBox3 = this.checkBoxData;
                int defaultInt3 = ZCheckboxType5Snippet.INITIAL_INDEX;
                CheckBoxSnippetType5Data snippetData = (CheckBoxSnippetType5Data) this.data;
                CheckBoxSnippetType5Data.TopContainerData topContainerData = snippetData.getTopContainerData();
                if (topContainerData != null) {
                    CheckBoxData topCheckBoxData = topContainerData.getCheckBoxData();
                    if (topCheckBoxData != null) {
                        topCheckBoxData.setChecked(isChecked);
                    }
                }
                // With a click action the check box itself is tracked; without one the top
                // container is tracked instead. In both cases tracking happens only when the
                // atomic library has a host.
                if (checkBox3.getClickActionData() != null) {
                    AtomicLibInit.INSTANCE.getClass();
                    if (AtomicLibInit.INSTANCE.getHost() != null) {
                        new AnalyticsTrackingProvider().trackWithDataProvider(checkBox3);
                    }
                } else {
                    AtomicLibInit.INSTANCE.getClass();
                    if (AtomicLibInit.INSTANCE.getHost() != null) {
                        new AnalyticsTrackingProvider().trackWithDataProvider(snippetData.getTopContainerData());
                    }
                }
                ZCheckboxType5Snippet.Interaction interaction = ((ZCheckboxType5Snippet) this.owner).getInteraction();
                if (interaction != null) {
                    interaction.onZCheckBoxType5CheckboxToggled(snippetData);
                }
                return;
            // Here data holds the timeline and owner holds the item, the reverse of variants 0 and
            // 1. The listener gets the item together with the timeline's data.
            default:
                CheckBoxData checkBox4 = this.checkBoxData;
                int zero = TimelineType3.zero;
                checkBox4.setChecked(isChecked);
                TimelineType3 timelineType3 = (TimelineType3) this.data;
                TimelineType3.TimelineType3Listener timelineType3Listener = timelineType3.listener;
                if (timelineType3Listener != null) {
                    TimelineDataType3 timelineDataType3 = timelineType3.data;
                    timelineType3Listener.onTimelineType3CheckBoxClicked((TimelineData) this.owner, timelineDataType3);
                }
                return;
        }
    }

    /**
     * The caller must pass data and owner of the types that the chosen variant's branch casts to.
     */
    public CartLocationCheckedChangeListener(CheckBoxData checkBoxData, Object data, Object owner, int variant) {
        this.variant = variant;
        this.checkBoxData = checkBoxData;
        this.data = data;
        this.owner = owner;
    }
}
