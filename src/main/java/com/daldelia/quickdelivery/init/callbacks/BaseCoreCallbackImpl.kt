package com.daldelia.quickdelivery.init.callbacks

import com.calvizo.base.core.init.CoreCallback

/**
 * The core base library's callback: its text views ask it for a font family's own text sizes.
 */
class BaseCoreCallbackImpl : CoreCallback {

    /**
     * No font family of the app registers sizes of its own (the host's families differ in their
     * typeface only, through their text appearance), so every family takes the generic size for
     * the text type.
     */
    override fun getFontTextSizeRes(fontFamily: String?, textType: Int): Int? = null
}
