/*
 * Static checks that either confirm a runtime permission or start asking for it. Each method first
 * tests the current grant. If the grant is missing and the system says a rationale is due, it
 * shows an indefinite snackbar whose OK action re-requests the permission; otherwise it calls
 * requestPermissions directly. The request codes 6 (phone call), 4 (camera) and 8 (audio) are
 * shared with the matching listener classes. The ensure methods return true only when the
 * permission is already held.
 */
package com.zomato.android.zcommons.permissions;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.zomato.android.zcommons.baseinterface.BaseActivity;
import com.zomato.android.zcommons.init.CommonsEventSender;
import com.zomato.chatsdk.init.ChatSdkInteractionConfig;
import com.zomato.chatsdk.utils.ChatSdkSettings;
import com.zomato.ui.atomiclib.utils.CommonUtilsKt;

public class PermissionChecks {
    public PermissionChecks() {
    }

    /**
     * Returns true only when CALL_PHONE is already granted. A gone activity returns false without
     * asking. Otherwise a missing grant starts a snackbar or a direct request and returns false,
     * so the caller must wait for the permission result before placing a call.
     */
    public static boolean ensureCallPhonePermission(FragmentActivity activity) {
        if (CommonUtilsKt.isActivityGone(activity)) {
            return false;
        } else {
            boolean granted;
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") == 0) {
                granted = true;
            } else {
                // True when the user refused before without choosing never to be asked again, so a
                // reason is shown first.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CALL_PHONE")) {
                    // The content view's first child is the activity's own root
                    // layout, used as the snackbar anchor.
                    Object rootView = (ViewGroup)activity.findViewById(android.R.id.content);
                    rootView = (ViewGroup)((ViewGroup)rootView).getChildAt(0);
                    // Any throwable on the snackbar path is dropped, and the method still reports
                    // false.
                    try {
                        CommonsEventSender.INSTANCE.getClass();
                        ((ChatSdkInteractionConfig) CommonsEventSender.getCommonsEventCommunicator()).getClass();
                        // The snackbar stays until its action
                        // is tapped.
                        Snackbar snackbar = Snackbar.make((View)rootView, "", Snackbar.LENGTH_INDEFINITE);
                        // Tapping OK issues the same request code
                        // 6 as the direct path.
                        snackbar.setAction(android.R.string.ok, new CallPhonePermissionListener(activity)).show();
                    } catch (Throwable ignored) {
                    }
                } else {
                    try {
                        String[] permissions = new String[]{"android.permission.CALL_PHONE"};
                        ActivityCompat.requestPermissions(activity, permissions, 6);
                    } catch (Throwable ignored) {
                    }
                }

                // Reached after either branch: starting a request never counts as granted.
                granted = false;
            }

            return granted;
        }
    }

    /**
     * Unlike the ensure methods, this returns nothing and does not check whether the activity is
     * gone. If the camera is already granted, it does nothing.
     */
    public static void requestCameraPermission(BaseActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != 0) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")) {
                // Same anchor as in ensureCallPhonePermission, but this path has no try block, so
                // any exception reaches the caller.
                Object rootView = (ViewGroup)activity.findViewById(android.R.id.content);
                rootView = (ViewGroup)((ViewGroup)rootView).getChildAt(0);
                CommonsEventSender.INSTANCE.getClass();
                ((ChatSdkInteractionConfig) CommonsEventSender.getCommonsEventCommunicator()).getClass();
                ChatSdkSettings.getInstance().getClass();
                // The rationale text comes from the chat SDK settings. OK triggers
                // CameraPermissionListener, which requests with code 4.
                Snackbar.make((View)rootView, ChatSdkSettings.INSTANCE.getCameraPermissionRationale(), Snackbar.LENGTH_INDEFINITE).setAction(android.R.string.ok, new CameraPermissionListener(activity)).show();
            } else {
                String[] permissions = new String[]{"android.permission.CAMERA"};
                ActivityCompat.requestPermissions(activity, permissions, 4);
            }
        }
    }

    /**
     * Same flow as ensureCallPhonePermission, but for RECORD_AUDIO, with request code 8 and the
     * settings' audio-for-video message as the rationale.
     */
    public static boolean ensureRecordAudioPermission(FragmentActivity activity) {
        if (CommonUtilsKt.isActivityGone(activity)) {
            return false;
        } else {
            boolean granted;
            if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == 0) {
                granted = true;
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.RECORD_AUDIO")) {
                    Object rootView = (ViewGroup)activity.findViewById(android.R.id.content);
                    rootView = (ViewGroup)((ViewGroup)rootView).getChildAt(0);
                    try {
                        CommonsEventSender.INSTANCE.getClass();
                        ((ChatSdkInteractionConfig) CommonsEventSender.getCommonsEventCommunicator()).getClass();
                        ChatSdkSettings.getInstance().getClass();
                        Snackbar snackbar = Snackbar.make((View)rootView, ChatSdkSettings.INSTANCE.getAudioForVideoPermissionNotGivenMessage(), Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction(android.R.string.ok, new RecordAudioPermissionListener(activity)).show();
                    } catch (Throwable ignored) {
                    }
                } else {
                    try {
                        String[] permissions = new String[]{"android.permission.RECORD_AUDIO"};
                        // Code 8 matches RecordAudioPermissionListener, so both paths report under
                        // one code.
                        ActivityCompat.requestPermissions(activity, permissions, 8);
                    } catch (Throwable ignored) {
                    }
                }

                // False here only means a rationale or request was started; the grant must be read
                // from the permission result.
                granted = false;
            }

            return granted;
        }
    }
}
