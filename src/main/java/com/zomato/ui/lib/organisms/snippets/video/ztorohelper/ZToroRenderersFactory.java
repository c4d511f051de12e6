/*
 * Default renderers factory in which the video renderers are replaced by exactly one
 * MediaCodecVideoRenderer; audio, text and other renderer kinds still come from the default
 * factory.
 */
package com.zomato.ui.lib.organisms.snippets.video.ztorohelper;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import java.util.ArrayList;

public class ZToroRenderersFactory extends DefaultRenderersFactory {

    public ZToroRenderersFactory(Context context) {
        super(context);
    }

    @Override
    protected final void buildVideoRenderers(
            Context context,
            int extensionRendererMode,
            MediaCodecSelector mediaCodecSelector,
            boolean enableDecoderFallback,
            Handler eventHandler,
            VideoRendererEventListener eventListener,
            long allowedVideoJoiningTimeMs,
            ArrayList<Renderer> out) {
        // The given codec selector, decoder-fallback flag and extension mode are ignored: the
        // default selector is used, fallback is off, and no extension video renderer is added. The
        // event listener is told of dropped frames after at most 50 build up between reports.
        out.add(
                new MediaCodecVideoRenderer(
                        context,
                        MediaCodecSelector.DEFAULT,
                        allowedVideoJoiningTimeMs,
                        false,
                        eventHandler,
                        eventListener,
                        50));
    }
}
