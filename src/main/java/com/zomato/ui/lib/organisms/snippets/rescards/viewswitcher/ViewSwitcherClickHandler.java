/*
 * Forwards a click to the ActionFirer held by an ActionHolder, firing the click action of the
 * given ResBottomContainer with a null second argument. Kind 0, kind 1 and any other kind take
 * identical steps.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher;

import android.view.View;

import com.zomato.ui.atomiclib.data.interfaces.ActionFirer;
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer;

public final class ViewSwitcherClickHandler implements View.OnClickListener {
    public final int kind;
    public final ActionHolder source;
    public final ResBottomContainer container;

    public ViewSwitcherClickHandler(ActionHolder source, ResBottomContainer container, int kind) {
        this.kind = kind;
        this.source = source;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            default: {
                // The firer is read from source at click time, so one set on the holder after this
                // listener was built is still used. When it is null, the click does nothing.
                ActionFirer actionFirer = this.source.actionFirer;
                if (actionFirer != null) {
                    actionFirer.fireAction(this.container.getClickAction(), null);
                    return;
                }
                return;
            }
            case 1: {
                ActionFirer actionFirer = this.source.actionFirer;
                if (actionFirer != null) {
                    actionFirer.fireAction(this.container.getClickAction(), null);
                    return;
                }
                return;
            }
        }
    }
}
