/*
 * Display labels for the images, videos and mixed media choices, read from string resources once,
 * when the class is first loaded.
 */
package com.zomato.android.zmediakit.photos.photos.model;

import com.zomato.android.zmediakit.R;
import com.zomato.ui.atomiclib.init.AtomicLibInit;

public class MediaConstants {

    public static final String ALL_PHOTOS = AtomicLibInit.INSTANCE.getString(R.string.all_photos);
    public static final String ALL_VIDEOS = AtomicLibInit.INSTANCE.getString(R.string.all_videos);
    public static final String ALL_MEDIA = AtomicLibInit.INSTANCE.getString(R.string.all_media);
}
