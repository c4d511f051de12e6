/*
 * Runs as a one-argument Kotlin function when an alert is dismissed, choosing at most one action
 * to send to WalletActionHandler. The alert's dismiss button comes first. If it is absent, the
 * auto-dismiss click action is used. Failing that, the auto-dismiss action type selects the click
 * action of the positive or negative button. Context, callback, flag and tag are captured at
 * construction and passed through unchanged.
 */
package com.zomato.walletkit.wallet.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.zomato.ui.atomiclib.data.AlertData;
import com.zomato.ui.atomiclib.data.AutoDismissData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.action.ApiCallCallback;
import com.zomato.ui.atomiclib.data.button.ButtonData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlertDismissAction implements Function1<Object, Unit> {

    public final ApiCallCallback action;
    public final AlertData alert;
    public final Function1 callback;
    public final Context context;
    public final boolean flag;
    public final String tag;

    public AlertDismissAction(AlertData alertData, Context context, ApiCallCallback apiCallCallback, Function1 function1, boolean flag, String tag) {
        this.alert = alertData;
        this.context = context;
        this.action = apiCallCallback;
        this.callback = function1;
        this.flag = flag;
        this.tag = tag;
    }

    @Override
    public final Unit invoke(Object value) {
        ActionItemData clickAction;
        DialogInterface dialogInterface = (DialogInterface) value;
        AlertData alertData = this.alert;
        Context context = this.context;
        ApiCallCallback apiCallCallback = this.action;
        String tag = this.tag;
        ActionItemData actionItemData = null;
        // Once a dismiss button exists, the auto-dismiss branches are never tried, even when that
        // button has no click action; handleAction then receives a null action.
        if (alertData.getDismissAlertAction() != null) {
            ButtonData dismissAlertAction = alertData.getDismissAlertAction();
            if (dismissAlertAction != null) {
                actionItemData = dismissAlertAction.getClickAction();
            }
            // Only this path forwards the callback and flag; the fallbacks use
            // handleActionDefaults, leaving those parameters at their defaults.
            WalletActionHandler.handleAction(context, actionItemData, apiCallCallback, this.callback, this.flag, tag);
        } else {
            AutoDismissData autoDismissData2 = alertData.getAutoDismissData();
            if (autoDismissData2 != null && (clickAction = autoDismissData2.getClickAction()) != null) {
                WalletActionHandler.handleActionDefaults(context, clickAction, apiCallCallback, tag);
            } else {
                AutoDismissData autoDismissData3 = alertData.getAutoDismissData();
                String dismissActionType;
                if (autoDismissData3 != null && (dismissActionType = autoDismissData3.getDismissActionType()) != null) {
                    ActionItemData actionItemData2 = null;
                    // The comparison is exact and case-sensitive: any other type, for example
                    // "Positive", selects the negative button.
                    if (dismissActionType.equals("positive")) {
                        ButtonData positiveAction = alertData.getPositiveAction();
                        if (positiveAction != null) {
                            actionItemData2 = positiveAction.getClickAction();
                        }
                    } else {
                        ButtonData negativeAction = alertData.getNegativeAction();
                        if (negativeAction != null) {
                            actionItemData2 = negativeAction.getClickAction();
                        }
                    }
                    // No action is dispatched when the chosen button or its click action is null.
                    if (actionItemData2 != null) {
                        WalletActionHandler.handleActionDefaults(context, actionItemData2, apiCallCallback, tag);
                    }
                }
            }
        }
        // Returns Unit on every path, whether or not an action was dispatched.
        return kotlin.Unit.INSTANCE;
    }
}
