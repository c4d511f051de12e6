package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * List data (the data-side counterpart of [RvItemMarker]) whose background or border decoration is
 * drawn with an extra offset when [shouldAddOffset] is true.
 */
interface RvDataMarker : OffsetHolder
