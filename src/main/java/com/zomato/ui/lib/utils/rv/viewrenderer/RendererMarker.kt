package com.zomato.ui.lib.utils.rv.viewrenderer

/** Empty marker interface. */
interface RendererMarker {
}
