/*
 * Final step of the image share started by LegacyUtils.shareContent: it completes the caller's
 * intent in place with a FileProvider URI, read grant and text, stores the first tracking payload,
 * then shows the chooser. Each return is false, which lets Glide go on to deliver the bitmap to
 * its target as usual.
 */
package com.zomato.android.zcommons.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge;
import com.zomato.android.zcommons.R;
import com.zomato.commons.helpers.BasePreferencesManager;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.uitracking.TrackingData;
import com.zomato.ui.lib.init.UiLibBridge;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Writes a loaded bitmap to a temp PNG and opens the share chooser with it. Every path of onResourceReady
 * returns false, and any failure is logged through the bridge when one is set.
 */
public final class ShareImageListener implements RequestListener<Bitmap> {
    /**
     * The same Intent object built by shareContent; type, flags and extras are changed on it
     * directly.
     */
    public final Intent shareIntent;
    public final Context context;
    public final List<TrackingData> trackingData;
    /**
     * Holds the image URL that shareContent passes in this slot.
     */
    public final String subject;
    public final String shareText;
    public final File imageDir;

    public ShareImageListener(
        Context context,
        String subject,
        File imageDir,
        String shareText,
        List<TrackingData> trackingData,
        Intent shareIntent) {
        this.context = context;
        this.subject = subject;
        this.imageDir = imageDir;
        this.shareText = shareText;
        this.trackingData = trackingData;
        this.shareIntent = shareIntent;
    }

    @Override
    public final boolean onResourceReady(
        @NonNull Bitmap resource, @NonNull Object model, Target<Bitmap> target, @NonNull DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = resource;
        final String subject = this.subject;
        File dir = imageDir;
        String text = shareText;
        try {
            // Recreates the folder if it vanished between the request and this callback.
            if (dir.exists() || dir.mkdirs()) {
                final Context context = this.context;
                if (context != null) {
                    Intent intent = shareIntent;
                    try {
                        // createTempFile gives a unique name starting with images and ending in
                        // .png, so shares never overwrite each other.
                        File file = File.createTempFile("images", ".png", dir);
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            // PNG is lossless, so the quality value 100 has no effect.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.flush();
                        }
                        // The authority is the package name plus .fileprovider; a file outside
                        // that provider's configured paths throws, and is caught below.
                        Uri uri =
                            FileProvider.getUriForFile(
                                context, context.getPackageName() + ".fileprovider", file, "Image");
                        intent.setType("image/*");
                        // Intent.FLAG_GRANT_READ_URI_PERMISSION lets the
                        // receiving app read the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_TEXT, text);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                    } catch (Exception e) {
                        UiLibBridge.INSTANCE.getClass();
                        QuickDeliveryUiKitBridge bridge = UiLibBridge.bridge;
                        if (bridge != null) {
                            bridge.logException(e);
                        }
                        return false;
                    }

                    try {
                        // Only the first entry's common payload is saved, under
                        // tracking_data_sharing.
                        if (trackingData != null && !trackingData.isEmpty()) {
                            BasePreferencesManager.putString(
                                "tracking_data_sharing", trackingData.get(0).getCommonPayload());
                        }
                        // Since subject holds the non-empty image URL on the shareContent path,
                        // this check passes there even with no text.
                        if (!TextUtils.isEmpty(subject) || !TextUtils.isEmpty(text)) {

                            Intent createChooser =
                                Intent.createChooser(
                                    intent, ResourceUtils.getString(R.string.toast_share_longpress), null);
                            // Request code 572 differs from the 17 of the text-only path, so
                            // onActivityResult can tell the two apart.
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(createChooser, 572);
                            } else {
                                context.startActivity(createChooser);
                            }
                        }
                        return false;
                    } catch (Exception e2) {
                        UiLibBridge.INSTANCE.getClass();
                        QuickDeliveryUiKitBridge bridge = UiLibBridge.bridge;
                        if (bridge != null) {
                            bridge.logException(e2);
                        }
                        return false;
                    }
                }
            }
            // Reached when the folder cannot be made, and also when context is null, with the same
            // message.
            UiLibBridge.INSTANCE.getClass();
            QuickDeliveryUiKitBridge bridge = UiLibBridge.bridge;
            if (bridge != null) {
                bridge.reportMessage("Mkdirs() returned false");
            }
            return false;
        } catch (Exception e3) {
            UiLibBridge.INSTANCE.getClass();
            QuickDeliveryUiKitBridge bridge = UiLibBridge.bridge;
            if (bridge != null) {
                bridge.logException(e3);
            }
            return false;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, @NonNull Target<Bitmap> target, boolean isFirstResource) {
        // A failed load starts no share and logs nothing.
        return false;
    }
}
