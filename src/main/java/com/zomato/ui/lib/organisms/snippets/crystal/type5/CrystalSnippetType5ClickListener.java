/*
 * Routes clicks on a type-5 crystal snippet to one of several behaviours, picked by an integer
 * fixed when the listener is built. Codes 0 and 1 read a click action from the snippet's data and
 * pass it to the snippet's interaction callback. Codes 2 and 5 re-dispatch the click through the
 * snippet view itself. Codes 3 and 4 collapse the snippet; 6 and every other value expand it. Both
 * collapse and expand write the expanded flag into the snippet's data, call updateRows, and then
 * notify the interaction with the same flag.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5;

import android.view.View;

import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.text.TextData;

/**
 * One instance handles one action kind, so each clickable part of the snippet gets its own
 * listener built with a different code.
 */
public final class CrystalSnippetType5ClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the main click, 1 the title icon, 2 and 5 re-dispatch, 3
     * and 4 collapse, and 6 or any other value, including negatives, expands.
     */
    public final int actionType;
    public final CrystalSnippetType5 snippet;

    public CrystalSnippetType5ClickListener(CrystalSnippetType5 crystalSnippetType5, int actionType) {
        this.actionType = actionType;
        this.snippet = crystalSnippetType5;
    }

    /**
     * Reads the interaction and data from the snippet on every click rather than caching them, so
     * it always sees the snippet's current state. Each branch does nothing further once it finds
     * the interaction null.
     */
    @Override
    public final void onClick(View view) {
        // Stays null unless a branch finds an action, so callbacks can receive null when the data
        // or its action is missing.
        ActionItemData actionItemData = null;
        CrystalSnippetType5 crystalSnippetType5 = this.snippet;
        switch (this.actionType) {
            // The callback still fires when the snippet data is null; it then receives a null
            // action.
            case 0:
                CrystalSnippetInteraction crystalSnippetInteraction = crystalSnippetType5.getInteraction();
                if (crystalSnippetInteraction != null) {
                    CrystalSnippetDataType5 crystalSnippetDataType5 = crystalSnippetType5.getSnippetData();
                    if (crystalSnippetDataType5 != null) {
                        actionItemData = crystalSnippetDataType5.getClickAction();
                    }
                    crystalSnippetInteraction.onCrystalSnippetType5Clicked(actionItemData);
                    return;
                }
                return;
            // If the title has a prefix icon with no click action but a suffix icon with one, the
            // suffix icon's action is passed. If neither icon has an action, the callback receives
            // null.
            case 1:
                CrystalSnippetInteraction crystalSnippetInteraction2 = crystalSnippetType5.getInteraction();
                if (crystalSnippetInteraction2 != null) {
                    CrystalSnippetDataType5 titleData = crystalSnippetType5.getSnippetData();
                    TextData title;
                    IconData prefixIcon;
                    ActionItemData clickAction;
                    // Prefer the prefix icon's action, fall back to the suffix icon's
                    if (titleData != null && (title = titleData.getTitle()) != null
                            && (prefixIcon = title.getPrefixIcon()) != null
                            && (clickAction = prefixIcon.getClickAction()) != null) {
                        actionItemData = clickAction;
                    } else {
                        // The snippet data is read again here rather than reused, so this path
                        // also covers the case where the first read stopped at a missing title or
                        // icon.
                        CrystalSnippetDataType5 fallbackData = crystalSnippetType5.getSnippetData();
                        if (fallbackData != null) {
                            TextData title2 = fallbackData.getTitle();
                            if (title2 != null) {
                                IconData suffixIcon = title2.getSuffixIcon();
                                if (suffixIcon != null) {
                                    actionItemData = suffixIcon.getClickAction();
                                }
                            }
                        }
                    }
                    crystalSnippetInteraction2.onCrystalSnippetType5TitleClicked(actionItemData);
                    return;
                }
                return;
            // performClick runs whatever OnClickListener is registered on the snippet view itself.
            case 2:
                int i = CrystalSnippetType5.DEFAULT_VALUE;
                crystalSnippetType5.performClick();
                return;
            // Collapse: the flag is set before updateRows and before the interaction is told, so
            // both see the new value. With null data no flag is stored, yet updateRows and the
            // callback still run, and the callback receives the null data.
            case 3:
                CrystalSnippetDataType5 crystalSnippetDataType52 = crystalSnippetType5.getSnippetData();
                if (crystalSnippetDataType52 != null) {
                    crystalSnippetDataType52.setExpanded(Boolean.FALSE);
                }
                crystalSnippetType5.updateRows();
                CrystalSnippetInteraction crystalSnippetInteraction3 = crystalSnippetType5.getInteraction();
                if (crystalSnippetInteraction3 != null) {
                    crystalSnippetInteraction3.onCrystalSnippetType5ExpandCollapseClick(crystalSnippetType5.getSnippetData(), Boolean.FALSE);
                    return;
                }
                return;
            // Same collapse steps as code 3.
            case 4:
                CrystalSnippetDataType5 crystalSnippetDataType53 = crystalSnippetType5.getSnippetData();
                if (crystalSnippetDataType53 != null) {
                    crystalSnippetDataType53.setExpanded(Boolean.FALSE);
                }
                crystalSnippetType5.updateRows();
                CrystalSnippetInteraction crystalSnippetInteraction4 = crystalSnippetType5.getInteraction();
                if (crystalSnippetInteraction4 != null) {
                    crystalSnippetInteraction4.onCrystalSnippetType5ExpandCollapseClick(crystalSnippetType5.getSnippetData(), Boolean.FALSE);
                    return;
                }
                return;
            // Same as code 2.
            case 5:
                int i2 = CrystalSnippetType5.DEFAULT_VALUE;
                crystalSnippetType5.performClick();
                return;
            // Expand: mirrors the collapse branch with TRUE, in the same order of flag,
            // updateRows, then callback.
            case 6:
                CrystalSnippetDataType5 crystalSnippetDataType54 = crystalSnippetType5.getSnippetData();
                if (crystalSnippetDataType54 != null) {
                    crystalSnippetDataType54.setExpanded(Boolean.TRUE);
                }
                crystalSnippetType5.updateRows();
                CrystalSnippetInteraction crystalSnippetInteraction5 = crystalSnippetType5.getInteraction();
                if (crystalSnippetInteraction5 != null) {
                    crystalSnippetInteraction5.onCrystalSnippetType5ExpandCollapseClick(crystalSnippetType5.getSnippetData(), Boolean.TRUE);
                    return;
                }
                return;
            // Any code not listed above expands the snippet, exactly as code 6 does.
            default:
                CrystalSnippetDataType5 crystalSnippetDataType55 = crystalSnippetType5.getSnippetData();
                if (crystalSnippetDataType55 != null) {
                    crystalSnippetDataType55.setExpanded(Boolean.TRUE);
                }
                crystalSnippetType5.updateRows();
                CrystalSnippetInteraction crystalSnippetInteraction6 = crystalSnippetType5.getInteraction();
                if (crystalSnippetInteraction6 != null) {
                    crystalSnippetInteraction6.onCrystalSnippetType5ExpandCollapseClick(crystalSnippetType5.getSnippetData(), Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
