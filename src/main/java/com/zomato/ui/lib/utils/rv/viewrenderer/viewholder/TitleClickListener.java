/*
 * Handles clicks on a title row in a list. Type 0 reports the title to the holder's interaction
 * listener, while 1, 2 and any other value hand it to the holder's own handleButtonClick. Every
 * branch reads the holder's current data at click time and does nothing when none is bound.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder;

import android.view.View;

import com.zomato.ui.lib.organisms.snippets.interactions.InteractionListener;
import com.zomato.ui.lib.utils.rv.data.TitleRvData;

public final class TitleClickListener implements View.OnClickListener {
    public final TitleVH viewHolder;
    public final int type;

    public TitleClickListener(TitleVH titleVH, int type) {
        this.type = type;
        this.viewHolder = titleVH;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TitleVH titleVH = this.viewHolder;
                TitleRvData titleData = titleVH.getCurrentData();
                // Data is checked before the listener, so an unbound row never reaches the
                // listener, even when one is set.
                if (titleData != null) {
                    InteractionListener callback = titleVH.getInteractionListener();
                    if (callback != null) {
                        callback.titleButtonClicked(titleData);
                        return;
                    }
                }
                return;
            case 1:
                TitleVH titleVH2 = this.viewHolder;
                TitleRvData titleRvData = titleVH2.getCurrentData();
                // Types 1, 2 and the default all take these same steps: current data, if present,
                // goes to handleButtonClick.
                if (titleRvData != null) {
                    titleVH2.handleButtonClick(titleRvData);
                    return;
                }
                return;
            case 2:
                TitleVH titleVH3 = this.viewHolder;
                TitleRvData titleRvData2 = titleVH3.getCurrentData();
                if (titleRvData2 != null) {
                    titleVH3.handleButtonClick(titleRvData2);
                    return;
                }
                return;
            default:
                TitleVH titleVH4 = this.viewHolder;
                TitleRvData titleRvData3 = titleVH4.getCurrentData();
                if (titleRvData3 != null) {
                    titleVH4.handleButtonClick(titleRvData3);
                    return;
                }
                return;
        }
    }
}
