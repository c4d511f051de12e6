package com.zomato.android.zmediakit.photos.photos.view;

import android.view.View;

import com.zomato.android.zmediakit.photos.photos.model.CameraPreviewItemData;

/**
 * Click handler for a preview item. Type 0 reports a click and any other value reports a long
 * click. Nothing happens while the presenter has no data bound.
 */
public final class PreviewItemClickListener
    implements View.OnClickListener {
    public final int type;
    public final CameraPreviewView presenter;

    public PreviewItemClickListener(CameraPreviewView cameraPreviewView, int n) {
        this.type = n;
        this.presenter = cameraPreviewView;
    }

    @Override
    public final void onClick(View view) {
        switch (
            type
        ) {
            default: {
                CameraPreviewItemData cameraPreviewItemData = this.presenter.data;
                if (cameraPreviewItemData == null) return;
                this.presenter.interaction.onItemLongClicked(cameraPreviewItemData);
                return;
            }
            case 0:
        }
        CameraPreviewItemData cameraPreviewItemData = this.presenter.data;
        if (cameraPreviewItemData == null) return;
        this.presenter.interaction.onItemClicked(cameraPreviewItemData);
    }
}
