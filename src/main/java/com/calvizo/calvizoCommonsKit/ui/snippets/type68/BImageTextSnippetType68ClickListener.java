/*
 * Routes clicks on an image-text snippet view to its listener, with the index fixed at
 * construction choosing the callback: 0 reports the bottom button, and any other value reports the
 * snippet itself. Both paths read the snippet's current data and video model at click time. When a
 * video model exists, they ask it for a seek position based on the data's playback count and pass
 * that position to the listener along with the data. Nothing happens when the snippet has no
 * listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type68;

import android.view.View;

import com.calvizo.calvizoCommonsKit.ui.customviews.carousel.CarouselVideoAllControlsVideoVM;

public final class BImageTextSnippetType68ClickListener implements View.OnClickListener {
    /**
     * Selects which callback onClick fires: 0 takes the bottom-button path, and every other value
     * takes the snippet-click path.
     */
    public final int index;

    public BImageTextSnippetType68ClickListener(BVImageTextSnippetType68 bVImageTextSnippetType68, int index) {
        this.index = index;
        this.snippet = bVImageTextSnippetType68;
    }

    /**
     * The view's listener, data and video model are read from it on each click, not captured at
     * construction.
     */
    public final BVImageTextSnippetType68 snippet;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                BVImageTextSnippetType68 bVImageTextSnippetType68 = this.snippet;
                BVImageTextSnippetType68.BVImageTextSnippetType68Listener bVImageTextSnippetType68Listener = bVImageTextSnippetType68.getListener();
                if (bVImageTextSnippetType68Listener != null) {
                    BVImageTextSnippetType68Data data = bVImageTextSnippetType68.getSnippetData();
                    CarouselVideoAllControlsVideoVM carouselVideoAllControlsVideoVM = bVImageTextSnippetType68.getVideoVM();
                    // Stays null when the snippet has no video model, so the listener then
                    // receives the data with a null seek position.
                    Long seekPosition = null;
                    if (carouselVideoAllControlsVideoVM != null) {
                        // Defaults to 0 when the data or its playback details are missing. For
                        // example, a snippet with a video model but null data still calls
                        // computeSeekPosition(0).
                        int playbackCount = 0;
                        VideoPlaybackDetails videoPlaybackDetails;
                        if (data != null && (videoPlaybackDetails = data.getVideoPlaybackDetails()) != null) {
                            playbackCount = videoPlaybackDetails.getPlaybackCount();
                        }
                        seekPosition = carouselVideoAllControlsVideoVM.computeSeekPosition(playbackCount);
                    }
                    bVImageTextSnippetType68Listener.bImageTextSnippetType68BottomButtonClicked(data, seekPosition);
                    return;
                }
                return;
            // Every index other than 0 lands here. It repeats the same seek computation but
            // reports a click on the snippet body.
            default:
                BVImageTextSnippetType68 bVImageTextSnippetType682 = this.snippet;
                BVImageTextSnippetType68.BVImageTextSnippetType68Listener bVImageTextSnippetType68Listener2 = bVImageTextSnippetType682.getListener();
                if (bVImageTextSnippetType68Listener2 != null) {
                    BVImageTextSnippetType68Data data2 = bVImageTextSnippetType682.getSnippetData();
                    CarouselVideoAllControlsVideoVM carouselVideoAllControlsVideoVM2 = bVImageTextSnippetType682.getVideoVM();
                    Long seekPosition2 = null;
                    if (carouselVideoAllControlsVideoVM2 != null) {
                        int playbackCount = 0;
                        VideoPlaybackDetails videoPlaybackDetails2;
                        if (data2 != null && (videoPlaybackDetails2 = data2.getVideoPlaybackDetails()) != null) {
                            playbackCount = videoPlaybackDetails2.getPlaybackCount();
                        }
                        seekPosition2 = carouselVideoAllControlsVideoVM2.computeSeekPosition(playbackCount);
                    }
                    bVImageTextSnippetType68Listener2.bImageTextSnippetType68Clicked(data2, seekPosition2);
                    return;
                }
                return;
        }
    }
}
