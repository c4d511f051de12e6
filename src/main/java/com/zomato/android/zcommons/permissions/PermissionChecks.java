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
     * Returns true only when CALL_PHONE is already granted; otherwise starts a rationale or
     * request and returns false, so the caller must retry after the permission result.
     */
    public static boolean ensureCallPhonePermission(FragmentActivity activity) {
        // A finished or destroyed activity gets no snackbar or request and reports not granted.
        if (CommonUtilsKt.isActivityGone(activity)) {
            return false;
        } else {
            boolean granted;
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") == 0) {
                granted = true;
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CALL_PHONE")) {
                    // 16908290 is android.R.id.content; its first child is the activity's own root
                    // layout, used as the snackbar anchor.
                    Object rootView = (ViewGroup)activity.findViewById(16908290);
                    rootView = (ViewGroup)((ViewGroup)rootView).getChildAt(0);
                    try {
                        CommonsEventSender.INSTANCE.getClass();
                        ((ChatSdkInteractionConfig) CommonsEventSender.getCommonsEventCommunicator()).getClass();
                        // -2 is Snackbar.LENGTH_INDEFINITE, so the snackbar stays until its action
                        // is tapped.
                        Snackbar snackbar = Snackbar.make((View)rootView, "", -2);
                        // 17039370 is android.R.string.ok; tapping it issues the same request code
                        // 6 as the direct path.
                        snackbar.setAction(17039370, new CallPhonePermissionListener(activity)).show();
                    } catch (Throwable ignored) {
                    }
                } else {
                    try {
                        String[] permissions = new String[]{"android.permission.CALL_PHONE"};
                        // Request code 6 must match what the activity's permission result handler
                        // checks for CALL_PHONE.
                        ActivityCompat.requestPermissions(activity, permissions, 6);
                    } catch (Throwable ignored) {
                    }
                }

                // Both the rationale and the request branch report false, because the answer
                // arrives later through a callback.
                granted = false;
            }

            return granted;
        }
    }

    /**
     * Unlike the other checks, this has no activity-gone guard and no catch, so failures here
     * propagate to the caller.
     */
    public static void requestCameraPermission(BaseActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != 0) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")) {
                Object rootView = (ViewGroup)activity.findViewById(16908290);
                rootView = (ViewGroup)((ViewGroup)rootView).getChildAt(0);
                CommonsEventSender.INSTANCE.getClass();
                ((ChatSdkInteractionConfig) CommonsEventSender.getCommonsEventCommunicator()).getClass();
                ChatSdkSettings.getInstance().getClass();
                Snackbar.make((View)rootView, ChatSdkSettings.INSTANCE.getCameraPermissionRationale(), -2).setAction(17039370, new CameraPermissionListener(activity)).show();
            } else {
                String[] permissions = new String[]{"android.permission.CAMERA"};
                // Request code 4 identifies CAMERA results and is shared with
                // CameraPermissionListener.
                ActivityCompat.requestPermissions(activity, permissions, 4);
            }
        }
    }

    /**
     * Same flow as ensureCallPhonePermission, for RECORD_AUDIO with request code 8.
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
                    Object rootView = (ViewGroup)activity.findViewById(16908290);
                    rootView = (ViewGroup)((ViewGroup)rootView).getChildAt(0);
                    try {
                        CommonsEventSender.INSTANCE.getClass();
                        ((ChatSdkInteractionConfig) CommonsEventSender.getCommonsEventCommunicator()).getClass();
                        ChatSdkSettings.getInstance().getClass();
                        // The rationale text comes from ChatSdkSettings; an indefinite snackbar
                        // keeps it visible until acknowledged.
                        Snackbar snackbar = Snackbar.make((View)rootView, ChatSdkSettings.INSTANCE.getAudioForVideoPermissionNotGivenMessage(), -2);
                        snackbar.setAction(17039370, new RecordAudioPermissionListener(activity)).show();
                    } catch (Throwable ignored) {
                    }
                } else {
                    try {
                        String[] permissions = new String[]{"android.permission.RECORD_AUDIO"};
                        ActivityCompat.requestPermissions(activity, permissions, 8);
                    } catch (Throwable ignored) {
                    }
                }

                granted = false;
            }

            return granted;
        }
    }
}
