// Stand-in for CleverTap's push templates handler (com.clevertap.android:push-templates), which no
// registry serves to this build. It renders every push with CleverTap's core notification renderer
// (the templates' own fallback for pushes that carry no template) and hands new tokens to CleverTap.
package com.clevertap.android.pushtemplates;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.interfaces.NotificationHandler;
import com.clevertap.android.sdk.pushnotification.CoreNotificationRenderer;
import com.clevertap.android.sdk.pushnotification.PushConstants;

public class PushTemplateNotificationHandler implements NotificationHandler {

    @Override
    public boolean onMessageReceived(Context applicationContext, Bundle message, String pushType) {
        CleverTapAPI cleverTapAPI =
                CleverTapAPI.getGlobalInstance(applicationContext, message.getString("wzrk_acct_id"));
        if (cleverTapAPI == null) {
            return false;
        }
        cleverTapAPI.renderPushNotification(new CoreNotificationRenderer(), applicationContext, message);
        return true;
    }

    @Override
    public boolean onNewToken(Context applicationContext, String token, String pushType) {
        for (PushConstants.PushType type : PushConstants.PushType.values()) {
            if (type.getType().equals(pushType)) {
                CleverTapAPI.tokenRefresh(applicationContext, token, type);
                return true;
            }
        }
        return false;
    }
}
