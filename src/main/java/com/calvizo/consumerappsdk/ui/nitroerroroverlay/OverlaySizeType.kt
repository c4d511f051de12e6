package com.calvizo.consumerappsdk.ui.nitroerroroverlay

import androidx.annotation.IntDef

/**
 * The size rules of a NitroOverlay, as resizeOverlay applies them: 1 fills the screen below the
 * overlay's top, 2 and 3 wrap the content, 4 takes the small default height, 5 matches the parent,
 * 6 fills the screen below the top plus a toolbar's height, 7 keeps the height the layout gave it,
 * and 8 takes the display's full height.
 */
@IntDef(1, 2, 3, 4, 5, 6, 7, 8)
@Retention(AnnotationRetention.SOURCE)
annotation class OverlaySizeType
