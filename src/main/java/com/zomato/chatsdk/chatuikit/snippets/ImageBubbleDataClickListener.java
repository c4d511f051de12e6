/*
 * Click handler for an ImageBubble that carries a fixed ImageBubbleDataInterface and chooses its
 * behaviour by mode. Modes 0 and 2 turn on downloading for the bubble's current data, rebind the
 * image and report an action on the fixed data. Mode 1 picks tap or action from the fixed data's
 * network state, and any other mode reports a tap. The two-argument constructor always selects
 * mode 1.
 */
package com.zomato.chatsdk.chatuikit.snippets;

import android.view.View;

import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface;
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState;

import kotlin.NoWhenBranchMatchedException;

public final class ImageBubbleDataClickListener implements View.OnClickListener {

    /**
     * Data captured at construction; the callbacks send this object, while the download steps work
     * on the bubble's own current imageBubbleData, which need not be the same object.
     */
    public final ImageBubbleDataInterface data;
    public final ImageBubble bubble;
    public final int mode;

    public ImageBubbleDataClickListener(ImageBubbleDataInterface imageBubbleDataInterface, ImageBubble imageBubble) {
        this.mode = 1;
        this.data = imageBubbleDataInterface;
        this.bubble = imageBubble;
    }

    public ImageBubbleDataClickListener(ImageBubble imageBubble, ImageBubbleDataInterface imageBubbleDataInterface, int mode) {
        this.mode = mode;
        this.bubble = imageBubble;
        this.data = imageBubbleDataInterface;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                int n = ImageBubble.DEFAULT_TYPE;
                // shouldDownload is set before bindImage so the rebind sees the new flag; with no
                // current data, the rebind is skipped but the action is still reported.
                ImageBubbleDataInterface imageBubbleDataInterface = this.bubble.imageBubbleData;
                if (imageBubbleDataInterface != null) {
                    imageBubbleDataInterface.setShouldDownload(true);
                    this.bubble.bindImage(imageBubbleDataInterface);
                }
                // Mode 0 reads the interaction field directly, while mode 2 goes through
                // getInteraction(); otherwise the two branches match.
                ImageBubble.ImageBubbleListener listener = this.bubble.interaction;
                if (listener != null) {
                    listener.onImageBubbleAction(this.data);
                    break;
                }
                break;
            case 1:
                ImageNetworkState imageNetworkState = this.data.getImageNetworkState();
                // TO_BE_UPLOADED is reported as a tap, LOCATION and TO_BE_DOWNLOADED as an action,
                // and any other state throws NoWhenBranchMatchedException; a null state makes the
                // switch itself throw NullPointerException.
                switch (imageNetworkState) {
                    case TO_BE_UPLOADED:
                        ImageBubble.ImageBubbleListener listener1 = this.bubble.getInteraction();
                        if (listener1 != null) {
                            listener1.onImageBubbleTapped(this.data);
                            break;
                        }
                        break;
                    case LOCATION:
                    case TO_BE_DOWNLOADED:
                        ImageBubble.ImageBubbleListener listener2 = this.bubble.getInteraction();
                        if (listener2 != null) {
                            listener2.onImageBubbleAction(this.data);
                            break;
                        }
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            case 2:
                ImageBubbleDataInterface imageBubbleDataInterface2 = this.bubble.imageBubbleData;
                if (imageBubbleDataInterface2 != null) {
                    imageBubbleDataInterface2.setShouldDownload(true);
                    this.bubble.bindImage(imageBubbleDataInterface2);
                }
                ImageBubble.ImageBubbleListener listener3 = this.bubble.getInteraction();
                if (listener3 != null) {
                    listener3.onImageBubbleAction(this.data);
                    break;
                }
                break;
            default:
                ImageBubble.ImageBubbleListener listener4 = this.bubble.getInteraction();
                if (listener4 != null) {
                    listener4.onImageBubbleTapped(this.data);
                    break;
                }
        }
    }
}
