/*
 * Lazily supplies data derived from one tooltip radio-button item. Variant 0 returns the item
 * itself. Any other variant returns the ButtonData carried as action data by the item's click
 * action, or null. Variant 1 and the default branch share the same code.
 */
package com.zomato.ui.lib.organisms.snippets.tooltipsnippets;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.tooltip.RadioButtonItems;

import kotlin.jvm.functions.Function0;

public final class TooltipRadioButtonProvider implements Function0 {
    /**
     * The radio-button item fixed for this provider; every variant reads from it.
     */
    public final RadioButtonItems items;

    // Selects which value this instance provides
    public final int variant;

    public TooltipRadioButtonProvider(RadioButtonItems radioButtonItems, int variant) {
        this.variant = variant;
        this.items = radioButtonItems;
    }

    @Override
    public final Object invoke() {
        RadioButtonItems items = this.items;
        return switch (variant) {
            case 0 -> {
                int defaultMode = TooltipType4Snippet.DEFAULT_MODE;
                yield items;
            }

            case 1 -> {
                int defaultMode2 = TooltipType4Snippet.DEFAULT_MODE;

                // A missing click action short-circuits to null action data, which the type check
                // below then turns into a null result.
                ActionItemData actionItemData = items.getClickAction();
                Object actionData = actionItemData != null
                        ? actionItemData.getActionData()
                        : null;

                // Yields null both when there is no click action and when the action data is some
                // other type, so callers cannot tell these two cases apart.
                yield actionData instanceof ButtonData
                        ? (ButtonData) actionData
                        : null;
            }

            default -> {
                int defaultMode3 = TooltipType4Snippet.DEFAULT_MODE;

                ActionItemData actionItemData2 = items.getClickAction();
                Object actionData2 = actionItemData2 != null
                        ? actionItemData2.getActionData()
                        : null;

                yield actionData2 instanceof ButtonData
                        ? (ButtonData) actionData2
                        : null;
            }
        };
    }
}
