/*
 * Helpers for the media picker: they build timestamped capture file names, copy a file stream into
 * an output, turn a media-type intent string into a MediaType and a MediaType into its display
 * label, and close the picker with the chosen files. parseMediaType and labelFor both treat null
 * as images, so an intent with no media type behaves as a photo picker. Each method is static and
 * keeps no state between calls.
 */
package com.zomato.android.zmediakit.photos.photos;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.zomato.android.zcommons.baseinterface.BaseActivity;
import com.zomato.android.zmediakit.photos.photos.model.MediaConstants;
import com.zomato.android.zmediakit.photos.photos.model.MediaType;
import com.zomato.ui.atomiclib.init.AtomicLibInit;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MediaUtils {
    /**
     * Only the exact, case-sensitive string "Camera" gets a .jpg extension; any other value gets
     * .mp4. The stem is the media type, an underscore, then the date and the time down to
     * milliseconds, so two calls within the same millisecond return the same name.
     */
    public static String createFileName(@NonNull String mediaType) {

        long time = System.currentTimeMillis();
        Date date = new Date(time);
        // A new formatter is made on each call, so concurrent callers never share one
        // SimpleDateFormat, which is not thread-safe; it formats in the device's default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
        String formattedDate = sdf.format(date);

        if (mediaType.equals("Camera")) {
            return mediaType + "_" + formattedDate + ".jpg";
        } else {
            return mediaType + "_" + formattedDate + ".mp4";
        }
    }

    /**
     * Closes both streams itself, whether or not the copy succeeds, and exceptions are logged rather than thrown;
     * returns false for a failed copy.
     */
    public static boolean copyStream(FileInputStream input, OutputStream output) {
        try (input; output) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            // The 1024-byte buffer is reused for every chunk; the loop ends at end of stream,
            // where read returns -1.
            while ((bytesRead = input.read(buffer)) > 0) {
                output.write(buffer, 0, bytesRead);
            }

            input.close();
            output.flush();
            output.close();
            return true;
        } catch (Exception e) {
            AtomicLibInit.INSTANCE.logException(e);
            return false;
        }
    }

    /**
     * Null is treated as IMAGES, so both null and IMAGES give the ALL_PHOTOS label.
     */
    @NonNull
    public static String labelFor(MediaType mediaType) {

        if (mediaType == null) {
            mediaType = MediaType.IMAGES;
        }

        switch (mediaType) {
            case VIDEOS:
                return MediaConstants.ALL_VIDEOS;
            case IMAGES_AND_VIDEOS:
                return MediaConstants.ALL_MEDIA;
            case IMAGES:
            default:
                return MediaConstants.ALL_PHOTOS;
        }
    }

    /**
     * Matching is exact and case-sensitive; null and any unrecognised string both yield IMAGES,
     * the same fallback labelFor uses.
     */
    @NonNull
    public static MediaType parseMediaType(String intentExtra) {

        if (intentExtra == null) {
            intentExtra = "media_type_image";
        }

        if (intentExtra.equals("media_type_image_and_video")) {
            return MediaType.IMAGES_AND_VIDEOS;
        } else if (intentExtra.equals("media_type_video")) {
            return MediaType.VIDEOS;
        } else {
            return MediaType.IMAGES;
        }
    }

    /**
     * The caller's "extra" serializable is handed back unchanged next to the list, so the
     * launching screen gets its own payload with the result. If the activity has no intent, only
     * the list under "selected_media_photo_list" is returned.
     */
    public static void finishWithSelection(ArrayList mediaFileList, BaseActivity activity) {
        Intent data = new Intent();
        Intent intent = activity.getIntent();

        if (intent != null) {
            Serializable extra = intent.getSerializableExtra("extra");
            data.putExtra("extra", extra);
        }

        data.putExtra("selected_media_photo_list", mediaFileList);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
