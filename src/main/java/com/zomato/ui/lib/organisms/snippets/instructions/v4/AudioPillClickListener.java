/*
 * Routes a click on the audio pill view to one behaviour, chosen by a mode integer fixed at
 * construction, so one class can serve several click targets. Modes 0 and 2 call refreshState and
 * then togglePlayback, and mode 1 calls only refreshState. Any other mode builds a confirmation
 * dialog whose answer goes to an AudioPillDialogListener.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4;

import android.view.View;

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;
import com.zomato.ui.lib.R;

public final class AudioPillClickListener implements View.OnClickListener {
    public final int mode;
    public final V2AudioInstructionPillView pill;

    public AudioPillClickListener(V2AudioInstructionPillView pill, int mode) {
        this.mode = mode;
        this.pill = pill;
    }

    @Override
    public final void onClick(View view) {
        V2AudioInstructionPillView pillView = this.pill;
        switch (this.mode) {
            case 0: {
                pillView.refreshState();
                pillView.togglePlayback();
                return;
            }
            case 1: {
                pillView.refreshState();
                return;
            }
            case 2: {
                pillView.refreshState();
                pillView.togglePlayback();
                return;
            }
            default: {
                // Modes outside 0 to 2, for example 3 or -1, land here. The dialog is built with
                // the pill's context, and its listener is given the pill itself.
                CustomDialog.Builder builder = new CustomDialog.Builder(pillView.getContext());
                builder.message = pillView.getResources().getString(R.string.audio_delete_confirmation);
                builder.positiveText = pillView.getResources().getString(R.string.yes);
                builder.negativeText = pillView.getResources().getString(R.string.no);
                builder.listener = new AudioPillDialogListener(pillView);
                builder.build();
                return;
            }
        }
    }
}
