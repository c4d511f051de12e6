package com.calvizo.base.core.init

/**
 * What the core base library asks of its host app; the host assigns one implementation to
 * CoreInitializer.callback at start-up.
 */
interface CoreCallback {

    /**
     * The text size resource registered for [fontFamily] at text [textType], or null when the
     * family has none and the generic size for the type applies.
     */
    fun getFontTextSizeRes(fontFamily: String?, textType: Int): Int?
}
