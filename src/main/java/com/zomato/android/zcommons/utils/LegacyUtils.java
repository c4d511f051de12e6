/*
 * Static helpers that launch share and deep-link intents. shareContent builds a send intent and
 * either starts the chooser itself for text alone or hands the intent to a Glide load whose
 * ShareImageListener attaches the image and starts it. openDeepLink reports the action, then opens
 * it as a view intent limited to this app's package. Failures are reported through the UiLibBridge
 * bridge when one is set.
 */
package com.zomato.android.zcommons.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calvizo.calvizoCommonsKit.utils.FileNameFilter;
import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge;
import com.zomato.android.zcommons.R;
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE;
import com.zomato.android.zcommons.baseClasses.UI_TYPE;
import com.zomato.android.zcommons.init.CommonsEventSender;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.uitracking.TrackingData;
import com.zomato.ui.lib.init.UiLibBridge;
import com.zomato.ui.lib.utils.ImageUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class LegacyUtils {


    public static void shareContent(
        Context context,
        String shareText,
        String imageUrl,
        List<TrackingData> trackingData) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        if (!TextUtils.isEmpty(shareText)) {
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
        }

        if (!TextUtils.isEmpty(imageUrl) && context != null) {
            try {
                // Images go under the app's internal files dir, and the same dir is handed to the
                // listener that writes the PNG.
                String imageFolder = context.getFilesDir() + File.separator + "images";
                File dir = new File(imageFolder);
                boolean isCacheReady = true;
                if (!dir.exists()) {
                    isCacheReady = dir.mkdirs();
                }

                if (isCacheReady) {
                    try {
                        // Files picked by the filter are deleted before the new image is written;
                        // an error here is logged and the load still proceeds.
                        File[] files = dir.listFiles(new FileNameFilter(5));
                        if (files != null) {
                            for (File file : files) {
                                if (file != null && file.isFile()) {
                                    File fdelete = new File(file.toString());
                                    fdelete.delete();
                                }
                            }
                        }
                    } catch (Exception e) {
                        UiLibBridge.INSTANCE.getClass();
                        QuickDeliveryUiKitBridge quickDeliveryUiKitBridge = UiLibBridge.bridge;
                        if (quickDeliveryUiKitBridge != null) {
                            quickDeliveryUiKitBridge.logException(e);
                        }
                    }

                    // submit() runs the load without blocking; imageUrl is passed as the
                    // listener's subject, so its non-empty check holds even when shareText is
                    // empty.
                    Glide.with(context)
                        .asBitmap()
                        .load(imageUrl)
                        .listener(new ShareImageListener(context, imageUrl, dir, shareText, trackingData, shareIntent))
                        .submit();
                } else {
                    UiLibBridge.INSTANCE.getClass();
                    QuickDeliveryUiKitBridge quickDeliveryUiKitBridge = UiLibBridge.bridge;
                    if (quickDeliveryUiKitBridge != null) {
                        quickDeliveryUiKitBridge.reportMessage("Mkdirs() returned false");
                    }
                }

            } catch (Exception e) {
                UiLibBridge.INSTANCE.getClass();
                QuickDeliveryUiKitBridge quickDeliveryUiKitBridge = UiLibBridge.bridge;
                if (quickDeliveryUiKitBridge != null) {
                    quickDeliveryUiKitBridge.logException(e);
                }
            }
        } else if (context != null && !TextUtils.isEmpty(shareText)) {
            // Activities start the chooser for result with request code 17; other contexts start
            // it directly.
            if (context instanceof Activity) {
                ((Activity) context)
                    .startActivityForResult(
                        Intent.createChooser(
                            shareIntent,
                            ResourceUtils.getString(R.string.toast_share_longpress),
                            null),
                        17);

            } else {
                context.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        ResourceUtils.getString(R.string.toast_share_longpress),
                        null));
            }
        }
    }

    public static void openDeepLink(
        @NonNull Context context, String deeplinkAction, Bundle bundle) {
        // The event is sent before the empty check, so a null or empty action is still sent.
        CommonsEventSender.INSTANCE.sendEvent(deeplinkAction, UI_TYPE.DEEPLINK, UI_EVENT_TYPE.TRIGGERED);

        if (TextUtils.isEmpty(deeplinkAction)) {
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkAction));

            // A caller's bundle is modified in place, so it keeps isSourceInApp afterwards.
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putBoolean("isSourceInApp", true);
            // Limiting the package makes only this app's activities resolve the link.
            intent.setPackage(context.getPackageName());

            intent.putExtras(bundle);
            // NEW_TASK is added when findActivity returns null, since starting an activity from a
            // non-activity context requires it.
            if (ImageUtils.findActivity(context) == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UiLibBridge.INSTANCE.getClass();
            QuickDeliveryUiKitBridge quickDeliveryUiKitBridge = UiLibBridge.bridge;
            if (quickDeliveryUiKitBridge != null) {
                quickDeliveryUiKitBridge.logException(e);
            }
        }
    }
}
