/*
 * Fixed viewport height and width, usable wherever an ImageDimensionProvider is expected.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionProvider

class ViewportSize(override val viewportHeight: Int, override val viewportWidth: Int) :
    ImageDimensionProvider
