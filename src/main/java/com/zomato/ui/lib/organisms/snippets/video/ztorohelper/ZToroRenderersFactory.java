package com.zomato.ui.lib.organisms.snippets.video.ztorohelper;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.h_2;
import androidx.media3.exoplayer.j_2;
import androidx.media3.exoplayer.mediacodec.k_2;
import androidx.media3.exoplayer.r;

import java.util.ArrayList;

public class ZToroRenderersFactory extends h_2 {

    public ZToroRenderersFactory(Context context) {
        super(context);
    }

    /**
     * Adds a single video renderer with decoder fallback disabled, ignoring the
     * enableDecoderFallback argument; 50 is passed as the final renderer argument.
     */
    @Override
    public final void b(
            Context context,
            j_2 mediaCodecSelector,
            boolean enableDecoderFallback,
            Handler eventHandler,
            r.b_2 eventListener,
            long allowedVideoJoiningTimeMs,
            ArrayList out) {
        out.add(
                new androidx.media3.exoplayer.video.b_2(
                        context,
                        k_2.C,
                        allowedVideoJoiningTimeMs,
                        false,
                        eventHandler,
                        eventListener,
                        50));
    }
}
