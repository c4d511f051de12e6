/*
 * Sends clicks on a type-6 timer snippet to its interaction, passing a click action chosen by
 * variant. Variant 0 takes the action from the tag currently shown, and any other variant takes it
 * from the snippet's bottom-container data.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6;

import android.view.View;

import com.zomato.ui.atomiclib.data.TagData;

public final class TimerSnippetType6ClickListener implements View.OnClickListener {
    // Selects which click action this instance performs
    public final int variant;

    public final TimerSnippetType6 snippet;

    public TimerSnippetType6ClickListener(TimerSnippetType6 timerSnippetType6, int variant) {
        this.variant = variant;
        this.snippet = timerSnippetType6;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0 -> {
                TimerSnippetType6 timerSnippetType6 = this.snippet;
                TimerInteraction interaction = timerSnippetType6.getInteraction();
                if (interaction != null) {
                    // Read at click time, so the action follows whichever tag is current then. A
                    // null tag yields a null action, which is still delivered.
                    TagData currentTagData = timerSnippetType6.getCurrentTagData();

                    interaction.onTimerType6TagClicked(currentTagData != null
                            ? currentTagData.getClickAction()
                            : null);
                }
            }
            default -> {
                TimerSnippetType6 timerSnippetType62 = this.snippet;
                // With no interaction set, the click is ignored.
                TimerInteraction interaction3 = timerSnippetType62.getInteraction();
                if (interaction3 != null) {
                    TimerType6BottomContainer data = timerSnippetType62.getData();

                    interaction3.onTimerType6Clicked(data != null
                            ? data.getClickAction()
                            : null);
                }
            }
        }
    }
}
