/*
 * Click handler for a ZiaImageChatBubble that acts on the bubble's current data by mode. Mode 0
 * opens the image, passing the chat image, the data and its message id to the listener. Mode 1
 * reports an action only for the LOCATION and TO_BE_DOWNLOADED network states. Any other mode
 * turns on downloading, rebinds the image and then reports an action.
 */
package com.zomato.chatsdk.chatuikit.snippets;

import android.view.View;

import com.zomato.chatsdk.chatuikit.data.ImageNetworkState;
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleData;
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleDataInterface;

public final class ZiaImageBubbleClickListener implements View.OnClickListener {

    public final ZiaImageChatBubble bubble;
    public final int mode;

    public ZiaImageBubbleClickListener(ZiaImageChatBubble ziaImageChatBubble, int mode) {
        this.mode = mode;
        this.bubble = ziaImageChatBubble;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                // Data and listener must both be present; otherwise the click is ignored.
                ZiaImageChatBubbleDataInterface imageData = this.bubble.getCurrentData();
                if (imageData != null) {
                    ImageBubble.ImageBubbleListener listener = this.bubble.getInteraction();
                    if (listener != null) {
                        listener.onImageBubbleOpened(this.bubble.getChatImage(), imageData, imageData.getMessageId());
                        break;
                    }
                    break;
                }
                break;
            case 1:
                ImageNetworkState imageNetworkState;
                // Missing data is treated as a null state, which matches neither accepted state,
                // so nothing is reported; other states such as TO_BE_UPLOADED are also ignored
                // here.
                ZiaImageChatBubbleDataInterface imageDataInterface = this.bubble.getCurrentData();
                if (imageDataInterface != null) {
                    imageNetworkState = imageDataInterface.getImageNetworkState();
                } else {
                    imageNetworkState = null;
                }
                if (imageNetworkState == ImageNetworkState.LOCATION || imageNetworkState == ImageNetworkState.TO_BE_DOWNLOADED) {
                    // The current data is read a second time and must still be non-null before the
                    // action is sent.
                    ZiaImageChatBubbleData uploadImageData = this.bubble.getCurrentData();
                    if (uploadImageData != null) {
                        ImageBubble.ImageBubbleListener listener2 = this.bubble.getInteraction();
                        if (listener2 != null) {
                            listener2.onImageBubbleAction(uploadImageData);
                            break;
                        }
                        break;
                    }
                }
                break;
            default:
                ZiaImageChatBubbleData data = this.bubble.getCurrentData();
                if (data != null) {
                    data.setShouldDownload(true);
                    this.bubble.bindImage(data);
                }
                // Data is read again after bindImage, so the action carries whatever the bubble
                // holds once rebinding is done; the download flag is set before rebinding so the
                // rebind sees it.
                ZiaImageChatBubbleData retryData = this.bubble.getCurrentData();
                if (retryData != null) {
                    ImageBubble.ImageBubbleListener listener3 = this.bubble.getInteraction();
                    if (listener3 != null) {
                        listener3.onImageBubbleAction(retryData);
                        break;
                    }
                    break;
                }
        }
    }
}
