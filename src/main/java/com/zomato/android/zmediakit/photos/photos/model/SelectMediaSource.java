/*
 * Picker source values; EDIT_PROFILE limits camera capture to a single item.
 */
package com.zomato.android.zmediakit.photos.photos.model;

public enum SelectMediaSource {
    PHOTO_UPLOAD,
    WRITE_REVIEW,
    WRITE_REVIEW_PHOTO_ROW,
    EDIT_PROFILE,
    EXTERNAL_PHOTO_SHARE,
    CHAT,
    ZFE_SHEET
}
