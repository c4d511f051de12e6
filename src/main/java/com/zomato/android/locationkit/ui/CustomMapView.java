/*
 * A Google MapView that runs multi-finger touches through its own ScaleGestureDetector, so pinch
 * zoom bypasses the map while single-finger events still reach it. dispatchTouchEvent counts the
 * fingers that are down. With more than one, it switches the map's built-in gestures off through
 * resetGestures. When all fingers lift and gestures are off, it posts a delayed task. The
 * detectors and googleMap are set from outside once the map is ready, and until then touches pass
 * straight to MapView. lastSpan and lastZoomTime are read and written by ZoomScaleListener.
 */
package com.zomato.android.locationkit.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.calvizo.consumerappsdk.ui.screens.login.view.LoginTaskRunnable;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

public class CustomMapView extends MapView {
    public static final int IDLE_STATE = 0;
    /**
     * resetGestures removes every pending post of this handler, so a task posted on release is
     * dropped if a second finger lands within the 500 ms.
     */
    public final Handler handler = new Handler();
    public int pointerCount = IDLE_STATE;
    public GoogleMap googleMap;
    public GestureDetector gestureDetector;
    public long lastZoomTime = 0;
    public ScaleGestureDetector scaleDetector;
    /**
     * -1 means there is no baseline span for the current pinch yet.
     */
    public float lastSpan = -1;

    public CustomMapView(Context context, GoogleMapOptions options) {
        super(context, options);
    }

    public CustomMapView(Context context) {
        super(context);
    }

    public CustomMapView(Context context, AttributeSet set) {
        super(context, set);
    }

    public CustomMapView(Context context, AttributeSet set, int styleAttr) {
        super(context, set, styleAttr);
    }

    /**
     * Gestures are switched off only while scroll is on, so repeated calls during one pinch leave
     * the settings alone; before googleMap is set, only the pending posts are cleared.
     */
    public final void resetGestures() {
        handler.removeCallbacksAndMessages(null);
        if (googleMap != null) {
            if (googleMap.getUiSettings().isScrollGesturesEnabled())
                googleMap.getUiSettings().setAllGesturesEnabled(false);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
            // Masking drops the pointer-index bits so any finger's POINTER_DOWN or POINTER_UP
            // matches; e.g. DOWN gives 1, POINTER_DOWN gives 2, POINTER_UP gives 1, UP gives 0,
            // and MOVE or CANCEL leave the count as it is.
            switch (ev.getAction() & MotionEvent.ACTION_MASK) { //track how many pointers are down
                case MotionEvent.ACTION_DOWN:
                    pointerCount = 1;
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    pointerCount++;
                    break;

                case MotionEvent.ACTION_UP:
                    pointerCount = 0;
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    pointerCount--;
                    break;
            }

            if (pointerCount > 1) {
                resetGestures();
            } else if (pointerCount < 1) {
                if (googleMap != null) {
                    if (!googleMap.getUiSettings().isScrollGesturesEnabled()) {
                        handler.postDelayed(new LoginTaskRunnable(this, 17), 500);
                    }
                }
            }

            if (pointerCount > 1) {
                // The map never sees multi-touch events; scaleDetector is set in the same callback
                // as gestureDetector, so it is non-null here.
                return scaleDetector.onTouchEvent(ev);
            } else {
                return super.dispatchTouchEvent(ev); //send single finger events to the map
            }
        } else
            return super.dispatchTouchEvent(ev);
    }

}
