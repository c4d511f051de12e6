package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Data that carries its rank (position among the snippets of a response) for tracking; null when
 * the response gives none.
 */
interface RankValueHolder {
    var rankValue: Int?
}
