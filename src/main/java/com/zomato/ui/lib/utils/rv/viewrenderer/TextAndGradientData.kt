/*
 * Holds optional text and gradient data together with a required string id.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData

class TextAndGradientData(
    val textData: TextData? = null,
    val gradientColorData: GradientColorData? = null,
    val id: String
)
