/*
 * Handles a tap on one suggestion pill of a type-6 text field snippet. It appends the pill's text
 * to the snippet as a numbered line and reports the pill's position and data to the interaction.
 * It then removes this pill's view from the pill container, and once the container is empty it
 * hides both the container and its scroll view. Each pill gets its own listener holding its text,
 * index, data and view.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type6;

import android.view.View;
import android.widget.LinearLayout;

import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;
import com.zomato.ui.atomiclib.data.text.TextData;

public final class TextFieldType6PillClickListener implements View.OnClickListener {
    public final ZTextFieldSnippetType6 snippet;
    public final TextData text;
    public final int position;
    public final TextFieldSnippetType6Data.PillData pillData;
    public final StaticTextView pillView;

    public TextFieldType6PillClickListener(ZTextFieldSnippetType6 zTextFieldSnippetType6, TextData textData, int position, TextFieldSnippetType6Data.PillData pillData, StaticTextView staticTextView) {
        this.snippet = zTextFieldSnippetType6;
        this.text = textData;
        this.position = position;
        this.pillData = pillData;
        this.pillView = staticTextView;
    }

    @Override
    public final void onClick(View view) {
        ZTextFieldSnippetType6 zTextFieldSnippetType6 = this.snippet;
        // The pill text is appended before the interaction is notified, so the callback already
        // sees the updated field; the text data must not be null here.
        zTextFieldSnippetType6.appendNumberedLine(this.text.getText());
        ZTextFieldType6Interaction zTextFieldType6Interaction = zTextFieldSnippetType6.getInteraction();
        if (zTextFieldType6Interaction != null) {
            // The position is the one captured when the listener was made; removing other pills
            // does not change it.
            zTextFieldType6Interaction.onZTextFieldType6PillClicked(this.position, this.pillData);
        }
        LinearLayout linearLayout = zTextFieldSnippetType6.getPillContainer();
        if (linearLayout != null) {
            // Removing the view means this pill can be used at most once; if the container is
            // missing, the pill stays and the area is never hidden.
            linearLayout.removeView(this.pillView);
        }
        // Hide the pill area once the last pill has been used
        if (linearLayout != null && linearLayout.getChildCount() == 0) {
            View scrollView = zTextFieldSnippetType6.getScrollView();
            if (scrollView != null) {
                // GONE, so the hidden area also takes no layout space.
                scrollView.setVisibility(View.GONE);
            }
            // The container is hidden too, not only its scroll view, so the empty pill row also
            // takes no space.
            linearLayout.setVisibility(View.GONE);
        }
    }
}
