/*
 * Keeps one process-wide ConfigProvider, built lazily from the application context, together with
 * a shared cache map.
 */
package com.zomato.ui.lib.organisms.snippets.video.ztorohelper;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ConfigProvider;

import java.util.HashMap;

public final class ZToroManager extends ConfigProvider {

    /**
     * volatile lets other threads see a fully built instance; holding only the application context
     * keeps no Activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile ZToroManager instance;

    public ZToroManager(@NonNull Context context) {
        super(context);
    }

    /**
     * The context is read only on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static ZToroManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ZToroManager.class) {
                if (instance == null) {
                    instance = new ZToroManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final HashMap cache = new HashMap<String, Object>();
}
