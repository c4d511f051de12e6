/*
 * Routes taps on a type 50 video image-text snippet to its interaction, and the integer kind set
 * at construction selects the target. Kind 0 reports a tap on the whole snippet, and kind 1
 * reports the button's click action. Any other kind changes the sound state and then reports the
 * mute button. Interactions are looked up per click, and a missing one drops the event, though in
 * the mute path the sound change has already been applied.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences;

public final class ImageTextType50ClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoV3ImageTextSnippet snippet;

    public ImageTextType50ClickListener(VideoV3ImageTextSnippet snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        ActionItemData actionItemData;
        switch (this.kind) {
            case 0:
                VideoV3ImageTextSnippet videoV3ImageTextSnippet = this.snippet;
                VideoV3ImageTextSnippet.SnippetInteraction snippetInteraction = videoV3ImageTextSnippet.getInteraction();
                if (snippetInteraction != null) {
                    snippetInteraction.onV3Type50Clicked(videoV3ImageTextSnippet.getSnippetData());
                    return;
                }
                return;
            case 1:
                VideoV3ImageTextSnippet videoV3ImageTextSnippet2 = this.snippet;
                VideoV3ImageTextSnippet.SnippetInteraction snippetInteraction2 = videoV3ImageTextSnippet2.getInteraction();
                if (snippetInteraction2 != null) {
                    V3ImageTextSnippetDataType50 snippetData = videoV3ImageTextSnippet2.getSnippetData();
                    ButtonData buttonData;
                    // A missing snippet data or button resolves to a null action, and that null is
                    // still passed on so the interaction learns the button was tapped.
                    if (snippetData != null && (buttonData = snippetData.getButtonData()) != null) {
                        actionItemData = buttonData.getClickAction();
                    } else {
                        actionItemData = null;
                    }
                    snippetInteraction2.onV3Type50ButtonClicked(actionItemData);
                    return;
                }
                return;
            default:
                VideoV3ImageTextSnippet videoV3ImageTextSnippet3 = this.snippet;
                // Toggles the sound state relative to the stored preference
                boolean mute = !VideoPreferences.defaultEnabled;
                // The sound state is set before the listener is looked up and whether or not one
                // exists. With defaultEnabled true, false is passed here and to the listener.
                videoV3ImageTextSnippet3.setSoundState(mute);
                VideoV3ImageTextSnippet.SnippetInteraction snippetInteraction3 = videoV3ImageTextSnippet3.getInteraction();
                if (snippetInteraction3 != null) {
                    // The listener receives the same flag the view was given, keeping the reported
                    // state in step with the applied one.
                    snippetInteraction3.onMuteButtonClicked(videoV3ImageTextSnippet3.getSnippetData(), mute);
                    return;
                }
                return;
        }
    }
}
