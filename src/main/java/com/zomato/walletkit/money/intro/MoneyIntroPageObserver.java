/*
 * Applies observed values to the intro page fragment, with one class serving five streams chosen
 * by kind. Kind 0 replaces the list adapter's items. Kind 1 wires up the first right header
 * button. Kind 2 shows or hides the bottom button container. Kind 3 closes the host activity with
 * RESULT_OK, and any other kind asks the view model to show a refresh. Each branch fetches the
 * adapter, views, activity or view model from the fragment when the value arrives, and skips its
 * work if that is null.
 */
package com.zomato.walletkit.money.intro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zomato.android.zcommons.tabbed.data.NavigationHeaderData;
import com.zomato.commons.events.Event;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.lifecycle.ValueObserver;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.utils.CommonUtilsKt;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter;
import com.zomato.ui.lib.data.action.GenericRefreshData;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.ClickDispatcher;
import com.zomato.walletkit.R;

import java.util.List;

public final class MoneyIntroPageObserver implements ValueObserver {
    // Selects which of the fragment's observers this instance stands for
    public final int kind;
    /**
     * All kinds share this fragment; it is dereferenced in every branch, so it must be non-null.
     */
    public final ZomatoMoneyIntroPageFragment fragment;

    /**
     * The kind is stored without a range check, so any value other than 0 to 3 goes to the default
     * branch, which expects an Event.
     */
    public MoneyIntroPageObserver(ZomatoMoneyIntroPageFragment zomatoMoneyIntroPageFragment, int kind) {
        this.kind = kind;
        this.fragment = zomatoMoneyIntroPageFragment;
    }

    @Override
    public final void onChanged(Object value) {
        ZomatoMoneyIntroPageFragment zomatoMoneyIntroPageFragment = this.fragment;
        switch (this.kind) {
            case 0:
                List list = (List) value;
                // A null list leaves the current items on screen instead of clearing the adapter.
                if (list != null) {
                    final HelperAdapter helperAdapter = zomatoMoneyIntroPageFragment.getAdapter();
                    if (helperAdapter == null) {
                        return;
                    }
                    helperAdapter.replaceItems(list);
                    return;
                }
                ZomatoMoneyIntroPageFragment.Companion companion = ZomatoMoneyIntroPageFragment.Companion;
                return;
            case 1:
                NavigationHeaderData navigationHeaderData = (NavigationHeaderData) value;
                ZomatoMoneyIntroPageFragment.Companion companion2 = ZomatoMoneyIntroPageFragment.Companion;
                if (navigationHeaderData != null) {
                    zomatoMoneyIntroPageFragment.getClass();
                    List<ZButtonFontWithBadgeCountData> rightButtons = navigationHeaderData.getRightButtons();
                    if (rightButtons != null) {
                        // Only the first right button is used; getListItemOrNull gives null for an
                        // empty list, so an empty list changes nothing.
                        ZButtonFontWithBadgeCountData zButtonFontWithBadgeCountData = CommonUtilsKt.getListItemOrNull(0, rightButtons);
                        if (zButtonFontWithBadgeCountData != null) {
                            ZButton zButton = zomatoMoneyIntroPageFragment.getRightButton();
                            if (zButton != null) {
                                zButton.updateVisibility(zButtonFontWithBadgeCountData, R.dimen.sushi_spacing_micro);
                            }
                            // The listener is attached only when the button view exists, and it
                            // carries this value's button data, so a later header value replaces
                            // it.
                            View view = zomatoMoneyIntroPageFragment.getRightButton();
                            if (view != null) {
                                view.setOnClickListener(new ClickDispatcher(27, zomatoMoneyIntroPageFragment, zButtonFontWithBadgeCountData));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ButtonData buttonData = (ButtonData) value;
                // A non-null ButtonData makes the container visible, sets its top margin from
                // dimen_12 and then updates the bottom button.
                if (buttonData != null) {
                    View shownContainer = zomatoMoneyIntroPageFragment.getBottomContainer();
                    if (shownContainer != null) {
                        shownContainer.setVisibility(View.VISIBLE);
                    }
                    View marginContainer = zomatoMoneyIntroPageFragment.getBottomContainer();
                    if (marginContainer != null) {
                        ViewUtils2.INSTANCE.setTopMargin(0, ResourceUtils.getDimen(R.dimen.dimen_12), marginContainer);
                    }
                    ZButton bottomButton = zomatoMoneyIntroPageFragment.getBottomButton();
                    if (bottomButton != null) {
                        ZButton.Companion buttonCompanion = ZButton.Companion;
                        bottomButton.updateVisibility(buttonData, com.zomato.ui.atomiclib.R.dimen.dimen_0);
                        return;
                    }
                    return;
                }
                // A null ButtonData hides the whole container with GONE, so it also takes no
                // layout space.
                View hiddenContainer = zomatoMoneyIntroPageFragment.getBottomContainer();
                if (hiddenContainer != null) {
                    hiddenContainer.setVisibility(View.GONE);
                    return;
                }
                return;
            case 3:
                String str = (String) value;
                ZomatoMoneyIntroPageFragment.Companion companion3 = ZomatoMoneyIntroPageFragment.Companion;
                // The result intent carries no extras, so the caller learns only RESULT_OK.
                Intent intent = new Intent();
                Activity activity = zomatoMoneyIntroPageFragment.getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK, intent);
                }
                // setResult runs before finish because a result set after the activity finishes is
                // not delivered to the caller.
                Activity activity2 = zomatoMoneyIntroPageFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    return;
                }
                return;
            default:
                // The value must be a non-null Event, because getData is called on it without a
                // check.
                Event event = (Event) value;
                ZomatoMoneyIntroPageFragment.Companion companion4 = ZomatoMoneyIntroPageFragment.Companion;
                Object eventData = event.getData();
                // Any other payload type becomes null, so showRefresh still runs, only without
                // refresh data.
                GenericRefreshData genericRefreshData = eventData instanceof GenericRefreshData ? (GenericRefreshData) eventData : null;
                ZomatoMoneyIntroView zomatoMoneyIntroView = zomatoMoneyIntroPageFragment.getViewModel();
                if (zomatoMoneyIntroView != null) {
                    zomatoMoneyIntroView.showRefresh(true, genericRefreshData);
                    return;
                }
                return;
        }
    }
}
