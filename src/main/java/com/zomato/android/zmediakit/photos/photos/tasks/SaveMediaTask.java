/*
 * Moves captured files into the shared media collection on a background thread and reports the new
 * content URIs. For each path, the entry is named after the last path segment and placed under
 * Pictures or Movies in an app-named folder, chosen by MIME type. Before Android Q the file is
 * copied into public storage and then registered. From Q on, a pending MediaStore entry is
 * inserted, the bytes are streamed into it, and the pending flag is cleared. The source file is
 * deleted unless the Q branch marks it to be kept. onPostExecute hands the list of URI strings,
 * with null for each failure, to the callback.
 */
package com.zomato.android.zmediakit.photos.photos.tasks;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Video;

import com.zomato.android.zmediakit.photos.photos.MediaUtils;
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity;
import com.zomato.android.zmediakit.utils.FileUtils;
import com.zomato.ui.atomiclib.init.AtomicLibInit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SaveMediaTask extends AsyncTask<Void, Void, ArrayList<String>> {
    public final ArrayList<String> paths;
    public final CameraActivity.OnImagesMovedListener callback;
    /**
     * Held weakly so the task does not keep the context alive; once it is collected, the remaining
     * paths are skipped.
     */
    public final WeakReference<Context> contextRef;

    public SaveMediaTask(ArrayList<String> paths, CameraActivity.OnImagesMovedListener callback, Context context) {
        this.paths = paths;
        this.callback = callback;
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public final ArrayList<String> doInBackground(Void... voids) {

        // Sized for one entry per path, but skipped paths add nothing, so the result can be
        // shorter than paths and positions stop matching.
        ArrayList<String> result = new ArrayList<>(paths.size());

        for (String raw : paths) {

            if (contextRef == null || contextRef.get() == null) {
                continue;
            }

            Context context = contextRef.get();

            if (raw != null) {
                // Parsed after the null check, so a null path adds null.
                String[] pathSplit = Uri.parse(raw).getPath().split(File.separator);
                String fileName = pathSplit[pathSplit.length - 1];

                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                Uri uri = null;
                String filePath;
                String displayName;
                File source;
                boolean isImage;
                boolean keepSource = false;

                // Get app name to create sub-folder
                String appName = "";
                // If the label lookup fails, the error is logged and the name stays empty, which
                // sends it to the fallback below.
                try {
                    PackageManager packageManager = context.getPackageManager();
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    appName = applicationInfo.loadLabel(packageManager).toString();
                } catch (Throwable t) {
                    AtomicLibInit.INSTANCE.logException(t);
                }

                boolean isAppNameBlank = true;

                if(!appName.isEmpty()) {
                    // The loop walks by code point, so a surrogate pair counts as one character;
                    // the name is blank if it is empty or all whitespace.
                    for (int i = 0, len = appName.length(); i < len; i += Character.charCount(appName.codePointAt(i))) {
                        if(!Character.isWhitespace(appName.codePointAt(i))) {
                            isAppNameBlank = false;
                            break;
                        }
                    }
                }

                if(isAppNameBlank) {
                    // A fixed folder name is used when the app label is blank.
                    appName = "Snapfolio";
                }

                try {
                    filePath = raw;

                    source = new File(Uri.parse(filePath).getPath());
                    // Any MIME type that is not an image type, including an unknown one, is
                    // treated as video and goes to Movies.
                    isImage = FileUtils.Companion.isImageType(String.valueOf(FileUtils.Companion.getMimeType(context, Uri.parse(filePath))));

                    // DATE_ADDED is stored in seconds, while DATE_TAKEN further down is stored in
                    // milliseconds.
                    values.put(Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                    values.put(Images.ImageColumns.TITLE, fileName);
                    values.put(Images.ImageColumns.DISPLAY_NAME, fileName);

                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                    // Bounds-only decoding reads the dimensions without loading pixels. A file
                    // that cannot be decoded as a bitmap, such as a video, leaves the width and
                    // height at -1.
                    bitmapOptions.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(source.getPath(), bitmapOptions);

                    int photoWidth = bitmapOptions.outWidth;
                    int photoHeight = bitmapOptions.outHeight;

                    values.put(Images.ImageColumns.WIDTH, photoWidth);
                    values.put(Images.ImageColumns.HEIGHT, photoHeight);

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                        File saveDirectory;

                        if (isImage) {
                            saveDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "/" + appName);
                        } else {
                            saveDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "/" + appName);
                        }

                        if (!saveDirectory.exists()) {
                            saveDirectory.mkdirs();
                        }

                        // The copy keeps the source's file name, so a file of the same name
                        // already in that folder is overwritten.
                        filePath = saveDirectory.getPath() + File.separator + fileName;

                        OutputStream out  = new FileOutputStream(filePath);
                        FileInputStream in;
                        try {
                            in = new FileInputStream(source);
                        } catch (IOException e) {
                            // If the source cannot be opened, the output file just created is
                            // closed before rethrowing. The outer catch then logs the error, and
                            // the path gets null.
                            out.close();
                            throw e;
                        }

                        MediaUtils.copyStream(in, out);

                        in.close();
                        out.close();

                        // Before Q, the entry points at the copied file through its absolute path
                        // in DATA.
                        values.put(Images.ImageColumns.DATA, new File(filePath).getAbsolutePath());

                        if (isImage) {
                            uri = context.getContentResolver().insert(Images.Media.EXTERNAL_CONTENT_URI, values);
                        } else {
                            uri = context.getContentResolver().insert(Video.Media.EXTERNAL_CONTENT_URI, values);
                        }
                    } else {
                        // From Q on, no file path is written: RELATIVE_PATH places the entry, and
                        // IS_PENDING 1 keeps it from other apps until the bytes are in.
                        values.put(Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());

                        if (isImage) {
                            values.put(Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + appName);
                        } else {
                            values.put(Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/" + appName);
                        }

                        values.put(Images.ImageColumns.IS_PENDING, 1);

                        try {

                            if (isImage) {
                                uri = resolver.insert(Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
                            } else {
                                uri = resolver.insert(Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
                            }

                            if (uri != null) {

                                OutputStream out = resolver.openOutputStream(uri);
                                FileInputStream in;
                                try {
                                    in = new FileInputStream(source);
                                } catch (IOException e) {
                                    if (out != null) {
                                        out.close();
                                    }
                                    throw e;
                                }
                                // A failed copy is turned into an IOException so that the catch
                                // below deletes the half-written entry.
                                if (!MediaUtils.copyStream(in, out)) {
                                    throw new IOException("Copy into " + uri + " failed");
                                }

                                in.close();

                                if (out != null) {
                                    out.close();
                                }

                                // Clearing the values first means the update changes only
                                // IS_PENDING, setting it to 0 and publishing the entry.
                                values.clear();
                                values.put(Images.ImageColumns.IS_PENDING, 0);

                                resolver.update(uri, values, null, null);
                            } else {
                                // No entry could be created, so nothing was written; the source is
                                // kept and the path gets null.
                                keepSource = true;
                            }
                        } catch (IOException e) {
                            // The inserted entry is removed and null returned, the source file is kept
                            AtomicLibInit.INSTANCE.logException(e);
                            keepSource = true;
                            if (uri != null) {
                                resolver.delete(uri, null, null);
                                uri = null;
                            }
                        }
                    }

                    // Delete previous file
                    if (!keepSource) {
                        source.delete();
                    }
                } catch (IOException e) {
                    AtomicLibInit.INSTANCE.logException(e);
                }
                displayName = uri != null ? uri.toString() : null;
                result.add(displayName);
            } else {
                result.add(null);
            }
        }
        return result;
    }

    @Override
    public final void onPostExecute(ArrayList<String> paths) {
        // Runs on the main thread and passes on the whole list; the callback must not be null.
        callback.onImagesMoved(paths);
    }
}
