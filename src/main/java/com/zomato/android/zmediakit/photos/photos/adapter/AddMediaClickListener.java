/*
 * Handles a tap on the grid's camera tile. It reaches the picker's view model through the adapter
 * and works out how many more items may be captured. It then either starts CameraActivity for a
 * result with those limits and the video length bounds, or asks for camera permission. Nothing
 * happens when the adapter has no click listener or the view model has no listener.
 */
package com.zomato.android.zmediakit.photos.photos.adapter;

import android.content.Intent;
import android.view.View;

import com.zomato.android.zcommons.permissions.PermissionChecks;
import com.zomato.android.zmediakit.init.CommunicatorRegistry;
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource;
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity;
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity;
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity.ActivityHolder;
import com.zomato.android.zmediakit.photos.photos.viewmodel.MediaClickListener;
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectMediaViewModel;

import java.util.AbstractMap;

public final class AddMediaClickListener implements View.OnClickListener {

    public final SelectMediaAdapter adapter;

    public AddMediaClickListener(SelectMediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so setting the adapter's field after the tile is
        // created still takes effect.
        MediaClickListener clickListener = adapter.mediaViewModel;
        if (clickListener != null) {
            SelectMediaViewModel viewModel = clickListener.getViewModel();
            if (viewModel.getListener() != null) {
                SelectMediaSource source = viewModel.getSource();
                SelectMediaSource editProfile = SelectMediaSource.EDIT_PROFILE;
                int maxCount = viewModel.getMaxSelectLimit();
                int limit;
                // A profile picture takes a single image; otherwise only the remaining slots are left
                if (source == editProfile) {
                    limit = 1;
                } else {
                    AbstractMap selectedMedia = viewModel.getMediaModel().getSelectedPhotos();
                    // For example, a max of 10 with 3 already selected leaves a limit of 7; a
                    // missing selection map counts as zero selected.
                    limit = maxCount - (selectedMedia != null ? selectedMedia.size() : 0);
                }
                // EDIT_PROFILE also lowers the maximum, so the camera receives 1 for both limit
                // and max_number_images.
                if (source == editProfile) {
                    maxCount = 1;
                }
                // The view model's listener must be an ActivityHolder; any other implementation
                // fails this cast with a ClassCastException.
                SelectMediaActivity activity = ((ActivityHolder) viewModel.getListener()).activity;
                if (activity.hasCameraPermission()) {
                    activity.onCameraOpening();
                    if (activity.getPreviewController() != null) {
                        activity.getPreviewController().release();
                    }
                    Intent intent = new Intent(activity, CameraActivity.class);
                    intent.putExtra("limit", limit);
                    intent.putExtra("max_number_images", maxCount);
                    intent.putExtra("media_type", activity.getIntent().getStringExtra("media_type"));
                    // Each recording bound is resolved in order: an explicit max_recording_seconds
                    // extra, then max_video_seconds_allowed, then 30. For example, an intent
                    // carrying only max_video_seconds_allowed=15 sends 15. The minimum follows the
                    // same order and defaults to 1.
                    int maxVideoSeconds = activity.getIntent().getIntExtra("max_video_seconds_allowed", 30);
                    int minVideoSeconds = activity.getIntent().getIntExtra("min_video_seconds_allowed", 1);
                    intent.putExtra("max_recording_seconds",
                            activity.getIntent().getIntExtra("max_recording_seconds", maxVideoSeconds));
                    intent.putExtra("min_recording_seconds",
                            activity.getIntent().getIntExtra("min_recording_seconds", minVideoSeconds));
                    // The camera's result comes back to the activity under request code 1.
                    activity.startActivityForResult(intent, 1);
                } else {
                    // Without the permission, no camera is started on this tap; the permission
                    // request is made on the picker activity instead.
                    CommunicatorRegistry.requireCommunicator();
                    PermissionChecks.requestCameraPermission(activity);
                }
            }
        }
    }
}
