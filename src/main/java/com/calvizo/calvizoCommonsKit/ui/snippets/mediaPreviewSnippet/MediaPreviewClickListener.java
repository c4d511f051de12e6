/*
 * Handles clicks on a media preview snippet, with the index choosing the action: 0 for the
 * clickable title, 1 for the whole snippet, 3 for removal, and 2 or any other value for the
 * overlay. The non-removal branches forward the snippet's data to its listener when one is set.
 * Removal first prepares the view for removal, then reports the data and the view's position in
 * its parent to the listener. After that it clears the data's uri and resets the form entries tied
 * to the snippet. Listener and data are read from the snippet's fields at click time.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.calvizo.calvizoCommonsKit.utils.extensions.ViewExtensionsKt;
import com.calvizo.calvizoCommonsKit.utils.formData.FormDataHelper;
import com.zomato.ui.atomiclib.data.IdentificationData;
import com.zomato.ui.atomiclib.snippets.BaseSnippetData;

public final class MediaPreviewClickListener implements View.OnClickListener {
    public final int index;
    public final MediaPreviewSnippet snippet;

    public MediaPreviewClickListener(MediaPreviewSnippet mediaPreviewSnippet, int index) {
        this.index = index;
        this.snippet = mediaPreviewSnippet;
    }

    @Override
    public final void onClick(View view) {
        IdentificationData identificationData;
        switch (this.index) {
            case 0:
                MediaPreviewSnippetListener mediaPreviewSnippetListener2 = this.snippet.listener;
                if (mediaPreviewSnippetListener2 != null) {
                    mediaPreviewSnippetListener2.onMediaPreviewClickableTitleClicked(this.snippet.data);
                    return;
                }
                return;
            case 1:
                MediaPreviewSnippetListener mediaPreviewSnippetListener3 = this.snippet.listener;
                if (mediaPreviewSnippetListener3 != null) {
                    mediaPreviewSnippetListener3.onMediaPreviewSnippetClicked(this.snippet.data);
                    return;
                }
                return;
            case 2:
                MediaPreviewSnippetListener mediaPreviewSnippetListener4 = this.snippet.listener;
                if (mediaPreviewSnippetListener4 != null) {
                    mediaPreviewSnippetListener4.onMediaPreviewOverlayClicked(this.snippet.data);
                    return;
                }
                return;
            case 3:
                int i = MediaPreviewSnippet.DEFAULT_INDEX;
                // Runs first and whether or not a listener is set.
                ViewExtensionsKt.prepareForRemoval(this.snippet);
                MediaPreviewSnippetListener mediaPreviewSnippetListener5 = this.snippet.listener;
                if (mediaPreviewSnippetListener5 != null) {
                    MediaPreviewSnippetData mediaPreviewSnippetData = this.snippet.data;
                    MediaPreviewSnippet mediaPreviewSnippet = this.snippet;
                    // The parent is read after prepareForRemoval, so the reported position
                    // reflects the view's state after that call.
                    ViewParent parent = mediaPreviewSnippet.getParent();
                    // The position is the snippet's index among its parent's children, or null
                    // when the parent is not a ViewGroup or is absent; for example, the third
                    // child of its parent gives 2.
                    mediaPreviewSnippetListener5.performMediaPreviewRemoveActions(mediaPreviewSnippetData, (!(parent instanceof ViewGroup) ? null : (ViewGroup) parent) != null ? Integer.valueOf(((ViewGroup) mediaPreviewSnippet.getParent()).indexOfChild(mediaPreviewSnippet)) : null);
                }
                // The uri is cleared only after the listener call, so the listener still sees the
                // data with its uri; the shared data object itself is changed.
                MediaPreviewSnippetData mediaPreviewSnippetData2 = this.snippet.data;
                if (mediaPreviewSnippetData2 != null) {
                    mediaPreviewSnippetData2.setUri(null);
                }
                // The reset comes last and also runs when no listener is set.
                FormDataHelper formDataHelper = FormDataHelper.INSTANCE;
                MediaPreviewSnippetData mediaPreviewSnippetData3 = this.snippet.data;
                String formId = mediaPreviewSnippetData3 != null ? mediaPreviewSnippetData3.getFormId() : null;
                BaseSnippetData baseSnippetData = this.snippet.data;
                // Form entries are reset by form id and identification id; either may be null when
                // the snippet has no data; no element ids are passed.
                formDataHelper.resetFormDataIds(formId, (baseSnippetData == null || (identificationData = baseSnippetData.getIdentificationData()) == null) ? null : identificationData.getId(), null);
                return;
            // Any index other than 0 to 3 behaves exactly like index 2.
            default:
                MediaPreviewSnippetListener mediaPreviewSnippetListener6 = this.snippet.listener;
                if (mediaPreviewSnippetListener6 != null) {
                    mediaPreviewSnippetListener6.onMediaPreviewOverlayClicked(this.snippet.data);
                    return;
                }
                return;
        }
    }
}
