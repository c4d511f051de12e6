package com.zomato.android.zmediakit.photos.photos.view;

import android.view.View;

import com.zomato.android.zmediakit.photos.photos.model.CameraPreviewItemData;

/**
 * Click handler for a preview item. Type 0 (the thumbnail) asks for a preview and any other value
 * (the cross) asks for removal. Nothing happens while the presenter has no data bound.
 */
public final class PreviewItemClickListener
    implements View.OnClickListener {
    public final int type;
    public final CameraPreviewView presenter;

    public PreviewItemClickListener(CameraPreviewView cameraPreviewView, int type) {
        this.type = type;
        this.presenter = cameraPreviewView;
    }

    @Override
    public final void onClick(View view) {
        switch (
            type
        ) {
            default: {
                CameraPreviewItemData cameraPreviewItemData = this.presenter.getData();
                if (cameraPreviewItemData == null) return;
                this.presenter.getInteraction().onRemove(cameraPreviewItemData);
                return;
            }
            case 0:
        }
        CameraPreviewItemData cameraPreviewItemData = this.presenter.getData();
        if (cameraPreviewItemData == null) return;
        this.presenter.getInteraction().onPreview(cameraPreviewItemData);
    }
}
