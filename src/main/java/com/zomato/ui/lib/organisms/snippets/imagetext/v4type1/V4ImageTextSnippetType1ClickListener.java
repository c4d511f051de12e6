/*
 * Turns clicks on a type-1 image-text view holder into interaction callbacks, picking the callback
 * and its arguments by the constructor id. Values are read from the holder when the click happens.
 * The button branch combines the button widget's current data with the rating from the snippet
 * data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type1;

import android.view.View;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistoryType2RatingContainer;

public final class V4ImageTextSnippetType1ClickListener implements View.OnClickListener {
    // Selects which click handler runs
    public final int id;
    public final ZV4ImageTextSnippetType1VH viewHolder;

    public V4ImageTextSnippetType1ClickListener(ZV4ImageTextSnippetType1VH viewHolder, int id) {
        this.id = id;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 sends the data's click action, id 1 sends the right icon, and any other id sends
        // the button click together with its rating.
        switch (this.id) {
            case 0: {
                ZV4ImageTextSnippetType1VH viewHolder = this.viewHolder;
                ZV4ImageTextSnippetType1VH.Interaction interaction = viewHolder.getInteraction();
                // If no interaction is set, the click is ignored.
                if (interaction != null) {
                    V4ImageTextSnippetDataType1 snippetData = viewHolder.getData();
                    interaction.onZV4ImageTextSnippetType1Click(snippetData != null ? snippetData.getClickAction() : null);
                    return;
                }
                return;
            }
            case 1: {
                ZV4ImageTextSnippetType1VH viewHolder = this.viewHolder;
                ZV4ImageTextSnippetType1VH.Interaction interaction = viewHolder.getInteraction();
                if (interaction != null) {
                    V4ImageTextSnippetDataType1 snippetData = viewHolder.getData();
                    interaction.onRightIconClicked(snippetData != null ? snippetData.getRightIcon() : null);
                    return;
                }
                return;
            }
            default: {
                ZV4ImageTextSnippetType1VH viewHolder = this.viewHolder;
                ZV4ImageTextSnippetType1VH.Interaction interaction = viewHolder.getInteraction();
                if (interaction != null) {
                    // The button data comes from the ZButton widget's current state, not from the
                    // snippet data.
                    ZButton zButton = viewHolder.getButton();
                    ButtonData currentData = zButton != null ? zButton.getCurrentData() : null;
                    V4ImageTextSnippetDataType1 snippetData = viewHolder.getData();
                    OrderHistoryType2RatingContainer ratingContainer = snippetData != null ? snippetData.getRatingContainer() : null;
                    // Either argument can be null. A missing button gives null button data, and
                    // missing data or a missing rating container gives a null rating, but the
                    // callback still fires.
                    interaction.onZV4ImageTextSnippetType1ButtonClick(currentData, ratingContainer != null ? ratingContainer.getRating() : null);
                    return;
                }
                return;
            }
        }
    }
}
