/*
 * Holds minimum line counts for a title and two subtitles, each defaulting to Int.MIN_VALUE when
 * omitted.
 */
package com.zomato.ui.lib.data

data class LineCountChangePayload(
    @JvmField val titleMinLines: Int = Int.MIN_VALUE,
    @JvmField val subtitleMinLines: Int = Int.MIN_VALUE,
    @JvmField val subtitle2MinLines: Int = Int.MIN_VALUE
)
