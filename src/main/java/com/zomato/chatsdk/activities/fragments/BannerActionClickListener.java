/*
 * Turns a tap on a closed chat banner into a tracked event followed by running the banner's action
 * through the main chat fragment. On each click the listener logs CLOSED_BANNER_CLICK_ACTION with
 * the action's parameters. It then hands that same action, wrapped in a one-element list, to the
 * fragment with the NO_PROGRESS origin.
 */
package com.zomato.chatsdk.activities.fragments;

import android.view.View;

import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction;
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker;
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils;
import com.zomato.chatsdk.repositories.data.ActionOrigin;

import kotlin.collections.CollectionsKt;

public final class BannerActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; every value, 0 included, leads to the same tracking
     * and the same action dispatch.
     */
    public final int kind;
    public final ChatBaseAction action;
    public final ChatMainWindowFragment fragment;

    public BannerActionClickListener(ChatBaseAction chatBaseAction, ChatMainWindowFragment chatMainWindowFragment, int kind) {
        this.kind = kind;
        this.action = chatBaseAction;
        this.fragment = chatMainWindowFragment;
    }

    @Override
    public final void onClick(View view) {
        ChatMainWindowFragment fragment = this.fragment;
        ChatBaseAction action = this.action;
        switch (this.kind) {
            case 0:
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ChatEventTracker.INSTANCE.trackCustomEvent("CLOSED_BANNER_CLICK_ACTION", ChatSdkJsonUtils.actionToParams(action));
                // Tracking runs before the action, so the event is already recorded even if
                // performActions throws.
                fragment.performActions(CollectionsKt.listOf(action), ActionOrigin.NO_PROGRESS);
                return;
            default:
                ChatMainWindowFragment.Companion companion2 = ChatMainWindowFragment.Companion;
                ChatEventTracker.INSTANCE.trackCustomEvent("CLOSED_BANNER_CLICK_ACTION", ChatSdkJsonUtils.actionToParams(action));
                fragment.performActions(CollectionsKt.listOf(action), ActionOrigin.NO_PROGRESS);
                return;
        }
    }
}
