/*
 * Runs a ticket action callback when it is posted as a Runnable. Every type value ends in the same
 * single invoke() call.
 */
package com.zomato.ui.lib.utils;

import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketActionCallback;

public final class InvokeRunnable implements Runnable {
    public final TicketActionCallback callback;
    public final int type;

    public InvokeRunnable(TicketActionCallback ticketActionCallback, int type) {
        this.type = type;
        this.callback = ticketActionCallback;
    }

    @Override
    public final void run() {
        // The type only picks a branch; 0 and every other value call the stored callback once and
        // return, so any int is accepted.
        switch (this.type) {
            case 0:
                TicketActionCallback callback = this.callback;
                int value = LottiePopUp.DEFAULT_VALUE;
                callback.invoke();
                return;
            default:
                TicketActionCallback callback2 = this.callback;
                int defaultValue = LottiePopUp.DEFAULT_VALUE;
                callback2.invoke();
                return;
        }
    }
}
