/*
 * Rating item kinds; RatingItemJsonDeserializer matches each constant's name against JSON "type".
 */
package com.zomato.ui.atomiclib.snippets

enum class RATING_SNIPPET_ITEM_TYPE {
    tag, tag_v2, stars, text, block, bar, solo_star, solo_star_v2, tag_v4
}
