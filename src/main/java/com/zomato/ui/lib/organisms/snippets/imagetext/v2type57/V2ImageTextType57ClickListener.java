/*
 * Moves a type-57 image-text carousel one page back or forward, based on a click type given at
 * construction. Both directions first disable scrolling and auto-scroll on the bound snippet data,
 * then read the stored current page and hand the neighbouring index to the gallery's view pager.
 * The view holder is only read from here; the page stored in the snippet data is not updated by
 * this listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57;

import android.view.View;

import com.zomato.ui.lib.databinding.CarouselGalleryBinding;
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager;
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData;

public final class V2ImageTextType57ClickListener implements View.OnClickListener {
    public final int clickType;
    public final V2ImageTextViewHolder host;

    public V2ImageTextType57ClickListener(V2ImageTextViewHolder v2ImageTextViewHolder, int clickType) {
        this.clickType = clickType;
        this.host = v2ImageTextViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ZCarouselGalleryRvData carouselData;
        Integer currentSelectedPage2;
        EnhancedViewPager viewPager;
        switch (this.clickType) {
            // Type 0 steps back one page.
            case 0:
                V2ImageTextSnippetDataType57 v2ImageTextSnippetDataType57 = this.host.getSnippetData();
                if (v2ImageTextSnippetDataType57 != null) {
                    v2ImageTextSnippetDataType57.setEnableScrolling(false);
                }
                V2ImageTextSnippetDataType57 v2ImageTextSnippetDataType572 = this.host.getSnippetData();
                if (!(v2ImageTextSnippetDataType572 == null || (carouselData = v2ImageTextSnippetDataType572.getCarouselData()) == null)) {
                    carouselData.setShouldAutoScroll(Boolean.FALSE);
                }
                V2ImageTextSnippetDataType57 v2ImageTextSnippetDataType573 = this.host.getSnippetData();
                int previousPage = 0;
                // Missing snippet data or an unset current page counts as page 0, so with no data
                // the pager is asked for index -1; with stored page 3 it is asked for 2.
                int currentSelectedPage = (v2ImageTextSnippetDataType573 == null || (currentSelectedPage2 = v2ImageTextSnippetDataType573.getCurrentSelectedPage()) == null) ? 0 : currentSelectedPage2.intValue();
                CarouselGalleryBinding carouselGalleryBinding = this.host.getViewBinding();
                // If the binding or its view pager is absent the page is not changed, although
                // scrolling and auto-scroll have already been switched off above.
                if (!(carouselGalleryBinding == null || (viewPager = carouselGalleryBinding.gallery.getViewPager()) == null)) {
                    previousPage = currentSelectedPage - 1;
                    viewPager.setWrappedItem(previousPage);
                }
                return;
            // Any click type other than 0 steps forward, e.g. stored page 3 gives index 4; the
            // index is passed to setWrappedItem without clamping it to the page count.
            default:
                V2ImageTextSnippetDataType57 v2ImageTextSnippetDataType575 = this.host.getSnippetData();
                if (v2ImageTextSnippetDataType575 != null) {
                    v2ImageTextSnippetDataType575.setEnableScrolling(false);
                }
                V2ImageTextSnippetDataType57 v2ImageTextSnippetDataType576 = this.host.getSnippetData();
                if (!(v2ImageTextSnippetDataType576 == null || (carouselData = v2ImageTextSnippetDataType576.getCarouselData()) == null)) {
                    carouselData.setShouldAutoScroll(Boolean.FALSE);
                }
                V2ImageTextSnippetDataType57 v2ImageTextSnippetDataType577 = this.host.getSnippetData();
                int nextPage = 0;
                int currentSelectedPage3 = (v2ImageTextSnippetDataType577 == null || (currentSelectedPage2 = v2ImageTextSnippetDataType577.getCurrentSelectedPage()) == null) ? 0 : currentSelectedPage2.intValue();
                CarouselGalleryBinding carouselGalleryBinding2 = this.host.getViewBinding();
                if (!(carouselGalleryBinding2 == null || (viewPager = carouselGalleryBinding2.gallery.getViewPager()) == null)) {
                    nextPage = currentSelectedPage3 + 1;
                    viewPager.setWrappedItem(nextPage);
                }
                return;
        }
    }
}
