/*
 * Holds the optional title of the snippet's bottom container; because it is Serializable, a
 * non-null title must also be serializable when written.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZTitleProvider

import java.io.Serializable

data class ZMultilineType12BottomContainerData(
    override val zTitleData: ZTextData? = null,
) : Serializable,
    ZTitleProvider
