/*
 * Click handler for HomeListGenericHeaderFragment, chosen by type code: 0 and 1 both act as back
 * navigation through the host activity. Any other value handles the bottom button by resolving its
 * click action and then sending an analytics event for the button's data.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.android.zcommons.clickAction.FLOW_TYPE;
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.init.UiLibBridge;

public final class HeaderClickListener implements View.OnClickListener {

    public final int type;
    public final HomeListGenericHeaderFragment fragment;

    public HeaderClickListener(HomeListGenericHeaderFragment homeListGenericHeaderFragment, int type) {
        this.type = type;
        this.fragment = homeListGenericHeaderFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        HomeListGenericHeaderFragment homeListGenericHeaderFragment = this.fragment;
        switch (i) {
            case 0:
                HomeListGenericHeaderFragment.Companion companion = HomeListGenericHeaderFragment.Companion;
                ComponentActivity activity = homeListGenericHeaderFragment.getActivity();
                // getActivity returns null once the fragment is detached, so a late click does
                // nothing.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 1:
                HomeListGenericHeaderFragment.Companion companion2 = HomeListGenericHeaderFragment.Companion;
                ComponentActivity activity2 = homeListGenericHeaderFragment.getActivity();
                if (activity2 != null) {
                    activity2.onBackPressed();
                    return;
                }
                return;
            default:
                // Each link of the chain from button to data to click action may be null. Any null
                // ends the action step, but control still reaches the analytics step below.
                ZButton zButton = homeListGenericHeaderFragment.getBottomButton();
                if (zButton != null) {
                    ButtonData currentData = zButton.getCurrentData();
                    if (currentData != null) {
                        ActionItemData clickAction = currentData.getClickAction();
                        if (clickAction != null) {
                            // The isAdded check gates the action, so it is never performed for a
                            // fragment that has left its host.
                            Fragment addedFragment = homeListGenericHeaderFragment.isAdded() ? homeListGenericHeaderFragment : null;
                            if (addedFragment != null) {
                                Activity activity3 = addedFragment.getActivity();
                                // only resolve the action while the host activity is still alive
                                if (activity3 != null && !activity3.isFinishing() && !activity3.isDestroyed()) {
                                    // The action is resolved with the action-item resolver flow
                                    // type, and the fragment itself is passed as the context of
                                    // the click.
                                    BaseCommonsKitLazyStubFragment.performClickAction(homeListGenericHeaderFragment, clickAction, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER);
                                }
                            }
                        }
                    }
                }
                // Analytics runs whenever the UiLibBridge delegate exists, whether or not the
                // click action was performed. It re-reads the button's current data, so a missing
                // button sends null.
                UiLibBridge.INSTANCE.getClass();
                if (UiLibBridge.INSTANCE.currentDelegate() != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider = new AnalyticsTrackingProvider();
                    ZButton zButton2 = homeListGenericHeaderFragment.getBottomButton();
                    analyticsTrackingProvider.trackWithDataProvider(zButton2 != null ? zButton2.getCurrentData() : null);
                    return;
                }
                return;
        }
    }
}
