/*
 * Watches known screenshot folders and calls onScreenshotTaken when a new file appears in one. The
 * constructor creates one FileObserver per folder that exists at that moment; observers do nothing
 * until startWatching is called on them through the public list. Events come in on the observer's
 * thread and are posted to a Handler of the constructing thread.
 */
package com.zomato.android.zcommons.utils;

import android.os.Environment;
import android.os.FileObserver;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

public abstract class ScreenshotObserver {
    public final ArrayList<FileObserver> observers;

    public ScreenshotObserver() {
        // Handler() binds to the current thread's Looper, so construct this on a thread that has
        // one; onScreenshotTaken runs there.
        Handler handler = new Handler();

        final File[] paths = {
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots"),
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Screenshots"),
                new File(Environment.getExternalStorageDirectory(), "ScreenCapture")};

        observers = new ArrayList<>(paths.length);

        for (final File dir : paths) {
            // Folders created after construction are never watched.
            if (dir.exists() && dir.isDirectory()) {
                observers.add(new FileObserver(dir.getPath(), FileObserver.CREATE) {
                    // Only the last name is kept per observer, so names A, B, A notify three times
                    // while A, A notifies once.
                    private String lastScreenshotName = "";

                    @Override
                    public void onEvent(int event, String name) {
                        if (TextUtils.isEmpty(name)) {
                            return;
                        }

                        // Ensure this is a create event for a new screenshot
                        if ((event & FileObserver.CREATE) == FileObserver.CREATE
                                && !lastScreenshotName.equalsIgnoreCase(name)) {
                            final File screenshot = new File(dir.getPath(), name);

                            // Ensure the file exists and is a regular file
                            if (screenshot.exists() && !screenshot.isDirectory() && screenshot.isFile()) {
                                final Runnable notifyRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        onScreenshotTaken();
                                    }
                                };

                                handler.post(notifyRunnable);

                                // Store the last screenshot name so that we never duplicate
                                lastScreenshotName = name;
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Called when a screenshot has been taken.
     */
    public abstract void onScreenshotTaken();
}
