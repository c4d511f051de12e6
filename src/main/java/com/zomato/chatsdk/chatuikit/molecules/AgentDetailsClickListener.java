/*
 * Sends a click on an AgentDetailsView to its Interaction, chosen by the mode given at
 * construction: modes 0 and 1 both call onChatClicked, and mode 2 and any other value call
 * onCallClicked.
 */
package com.zomato.chatsdk.chatuikit.molecules;

import android.view.View;

public final class AgentDetailsClickListener implements View.OnClickListener {

    public final AgentDetailsView view;
    public final int mode;

    public AgentDetailsClickListener(AgentDetailsView agentDetailsView, int mode) {
        this.mode = mode;
        this.view = agentDetailsView;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // The interaction is looked up on every click, so a listener attached after this
                // object is built is used, and a click with none attached is ignored.
                AgentDetailsView.Interaction interaction = this.view.getInteraction();
                if (interaction != null) {
                    interaction.onChatClicked();
                    break;
                }
                break;
            case 1:
                AgentDetailsView.Interaction interaction2 = this.view.getInteraction();
                if (interaction2 != null) {
                    interaction2.onChatClicked();
                    break;
                }
                break;
            case 2:
                AgentDetailsView.Interaction interaction3 = this.view.getInteraction();
                if (interaction3 != null) {
                    interaction3.onCallClicked();
                    break;
                }
                break;
            // Values outside 0 to 2 land here and behave like mode 2.
            default:
                AgentDetailsView.Interaction interaction4 = this.view.getInteraction();
                if (interaction4 != null) {
                    interaction4.onCallClicked();
                    break;
                }
                break;
        }
    }
}
