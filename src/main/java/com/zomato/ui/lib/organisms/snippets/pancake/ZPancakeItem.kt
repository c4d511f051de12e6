/*
 * View-side item holding the required background colour for one circle.
 */
package com.zomato.ui.lib.organisms.snippets.pancake

import com.zomato.ui.atomiclib.data.text.ZColorData
import java.io.Serializable

data class ZPancakeItem(
    val bgColor: ZColorData
): Serializable {

    companion object
}
