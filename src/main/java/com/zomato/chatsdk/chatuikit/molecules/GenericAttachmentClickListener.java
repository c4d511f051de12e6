/*
 * Click handler for a GenericAttachmentView whose mode, set at construction, picks the action.
 * Modes 0 through 3 all hand the click to the view's own handleClick. Any other mode reports a
 * media tap to the view's InteractionListener, sending the attachment's path, image view, media
 * type and key.
 */
package com.zomato.chatsdk.chatuikit.molecules;

import android.view.View;

import com.zomato.chatsdk.chatuikit.helpers.MediaType;
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData;

public final class GenericAttachmentClickListener implements View.OnClickListener {

    public final GenericAttachmentView view;
    public final int mode;

    public GenericAttachmentClickListener(GenericAttachmentView attachmentView, int mode) {
        this.mode = mode;
        this.view = attachmentView;
    }

    @Override
    public final void onClick(View it) {
        GenericAttachmentView genericAttachmentView = this.view;
        switch (this.mode) {
            case 0:
                int n = GenericAttachmentView.DEFAULT_INDEX;
                genericAttachmentView.handleClick();
                break;
            case 1:
                int n2 = GenericAttachmentView.DEFAULT_INDEX;
                genericAttachmentView.handleClick();
                break;
            case 2:
                int n3 = GenericAttachmentView.DEFAULT_INDEX;
                genericAttachmentView.handleClick();
                break;
            case 3:
                int n4 = GenericAttachmentView.DEFAULT_INDEX;
                genericAttachmentView.handleClick();
                break;
            default:
                // This branch needs both media data and a listener; if either is missing, the
                // click is dropped without calling handleClick.
                ChatGenericMediaData chatGenericMediaData = genericAttachmentView.getMediaData();
                if (chatGenericMediaData == null) {
                    return;
                }
                GenericAttachmentView.InteractionListener interactionListener = genericAttachmentView.getInteraction();
                if (interactionListener == null) {
                    return;
                }
                // The path is passed twice, as both the first argument and the image URL argument,
                // and the key is passed as the id.
                String path = chatGenericMediaData.getPath();
                String imageUrl = chatGenericMediaData.getPath();
                MediaType mediaType = chatGenericMediaData.getMediaType();
                String id = chatGenericMediaData.getKey();
                interactionListener.onMediaBubbleImageClicked(path, genericAttachmentView.getImageView(), imageUrl, mediaType, id);
        }
    }
}
