package com.zomato.ui.atomiclib.data.text

import androidx.annotation.IntDef
import com.zomato.sushilib.molecules.tags.SushiTag

/**
 * The tag looks a [ZTagData] may carry, as [SushiTag] draws them: filled, outlined, or (2 and
 * above) filled with a border. The set is open because callers pass values above 2 too, which
 * SushiTag also draws filled with a border.
 */
@IntDef(
    value = [SushiTag.TYPE_FILLED, SushiTag.TYPE_OUTLINE, 2],
    open = true
)
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
annotation class TagTypes
