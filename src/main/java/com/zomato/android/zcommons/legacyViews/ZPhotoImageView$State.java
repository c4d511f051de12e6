/*
 * Enumerates five interaction states: idle, drag, zoom, fling and animated zoom.
 */
package com.zomato.android.zcommons.legacyViews;

enum ZPhotoImageView$State {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
