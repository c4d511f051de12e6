package com.zomato.ui.atomiclib.data.text

import androidx.annotation.IntDef
import com.zomato.sushilib.molecules.tags.SushiTag

/**
 * The tag looks a [ZTagData] may carry, as [SushiTag] draws them: filled, outlined, or filled with
 * a border. The set is open because SushiTag draws every value above [SushiTag.TYPE_OUTLINE] as
 * filled with a border, and callers pass such values too.
 */
@IntDef(
    value = [SushiTag.TYPE_FILLED, SushiTag.TYPE_OUTLINE, TagTypes.TYPE_FILLED_WITH_BORDER],
    open = true
)
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
annotation class TagTypes {
    companion object {
        const val TYPE_FILLED_WITH_BORDER = 2
    }
}
