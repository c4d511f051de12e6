/*
 * One adapter object lets the home activity act as click listener, activity-result callback and
 * AppsFlyer deep-link listener. Each callback forwards to a static helper on BaseHomeActivity,
 * passing the held activity first. Activity results are cast to ActivityResult and handled as
 * phone-verification results, clicks pass the clicked view along, and deep links pass the
 * DeepLinkResult unchanged.
 */
package com.calvizo.consumerappsdk.ui.screens.home.view;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.calvizo.consumerappsdk.libraries.blinkitlink.CalvizoLink;
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

public final class BaseHomeActivityCallbacks implements ViewClickListener, CalvizoLink.DeeplinkResultCallback, ActivityResultCallback, DeepLinkListener {
    public final BaseHomeActivity activity;

    public BaseHomeActivityCallbacks(BaseHomeActivity baseHomeActivity) {
        this.activity = baseHomeActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        BaseHomeActivity.onPhoneVerificationResult(this.activity, (ActivityResult) obj);
    }

    @Override
    public void onClick(View view) {
        BaseHomeActivity.handleViewClick(this.activity, view);
    }

    @Override
    public void onDeepLinking(DeepLinkResult deepLinkResult) {
        BaseHomeActivity.handleAppsflyerLink2(this.activity, deepLinkResult);
    }
}
