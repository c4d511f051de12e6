package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1;

import android.view.View;

/**
 * One listener class serves several header views. caseId picks the handler, and any id other than
 * 0 to 4 reaches onSubtitleClicked.
 */
public final class ResTopHeaderClickListener implements View.OnClickListener {
    public final int caseId;
    public final ResTopHeaderVH viewHolder;

    public ResTopHeaderClickListener(ResTopHeaderVH resTopHeaderVH, int i) {
        this.caseId = i;
        this.viewHolder = resTopHeaderVH;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Cases 0 and the default both route to subtitle handlers but to different methods, so
        // keep the id passed at each view in step with this table.
        switch (this.caseId) {
            case 0:
                ResTopHeaderVH.onSubtitleTapped(this.viewHolder);
                return;
            case 1:
                ResTopHeaderVH.onSoundToggled(this.viewHolder);
                return;
            case 2:
                ResTopHeaderVH.onTitleClicked(this.viewHolder);
                return;
            case 3:
                ResTopHeaderVH.onBottomContainerClicked(this.viewHolder);
                return;
            case 4:
                ResTopHeaderVH.onBottomTapped(this.viewHolder);
                return;
            default:
                ResTopHeaderVH.onSubtitleClicked(this.viewHolder);
                return;
        }
    }
}
