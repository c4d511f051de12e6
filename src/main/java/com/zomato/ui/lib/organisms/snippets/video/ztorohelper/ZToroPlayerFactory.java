/*
 * Player provider whose only change is the renderers factory. It always returns a
 * ZToroRenderersFactory built from getContext() and ignores the Config passed to
 * createRenderersFactory.
 */
package com.zomato.ui.lib.organisms.snippets.video.ztorohelper;

import androidx.annotation.NonNull;
import androidx.media3.exoplayer.RenderersFactory;

import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.Config;
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ConfigProvider;
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerProvider;

public final class ZToroPlayerFactory extends ExoPlayerProvider {

    public ZToroPlayerFactory(ConfigProvider settings, Config config) {
        super(settings, config);
    }

    @NonNull
    @Override
    public final RenderersFactory createRenderersFactory(Config config) {
        return new ZToroRenderersFactory(getContext());
    }
}
