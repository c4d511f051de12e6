/*
 * Scan-completion callback that only logs the scanned URI under the CameraXPreview tag; type 0
 * reports a video and any other type an image.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.zomato.ui.atomiclib.init.AtomicLibInit;

public final class MediaScanListener
    implements MediaScannerConnection.OnScanCompletedListener {
    public final int type;

    public MediaScanListener(int type) {
        this.type = type;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        switch (
            type
        ) {
            default: {
                AtomicLibInit.INSTANCE.logTagged("CameraXPreview", "Image capture scanned into media store: " + uri);
                return;
            }
            // Case 0 falls through to the video message below.
            case 0:
        }
        AtomicLibInit.INSTANCE.logTagged("CameraXPreview", "Video capture scanned into media store: " + uri);
    }
}
