/*
 * Click handler for an ImageBubble that reads the bubble's imageBubbleData and interaction fields
 * directly: mode 0 reports a tap on the image data, and any other mode reports an action on it.
 */
package com.zomato.chatsdk.chatuikit.snippets;

import android.view.View;

import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface;

public final class ImageBubbleClickListener implements View.OnClickListener {

    public final ImageBubble bubble;
    public final int mode;

    public ImageBubbleClickListener(ImageBubble imageBubble, int mode) {
        this.mode = mode;
        this.bubble = imageBubble;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                // Both fields are read when the click happens; if the bubble has no image data or
                // no listener, the click is dropped.
                ImageBubbleDataInterface imageBubbleDataInterface = this.bubble.imageBubbleData;
                if (imageBubbleDataInterface != null) {
                    ImageBubble.ImageBubbleListener listener = this.bubble.interaction;
                    if (listener != null) {
                        listener.onImageBubbleTapped(imageBubbleDataInterface);
                        break;
                    }
                    break;
                }
                break;
            default:
                // onImageBubbleAction is the same callback the other image click handlers use for
                // the download and retry cases.
                ImageBubbleDataInterface imageBubbleDataInterface2 = this.bubble.imageBubbleData;
                if (imageBubbleDataInterface2 != null) {
                    ImageBubble.ImageBubbleListener listener2 = this.bubble.interaction;
                    if (listener2 != null) {
                        listener2.onImageBubbleAction(imageBubbleDataInterface2);
                        break;
                    }
                    break;
                }
        }
    }
}
