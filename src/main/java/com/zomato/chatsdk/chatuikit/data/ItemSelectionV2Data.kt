/*
 * Carries the content and stepper state for one selectable item: labels, price, image, tag and
 * bottom text, plus stepper limits, interval and three color configs for zero, non-zero and
 * disabled states. Only stepperCount and the overridden radius and background color properties are
 * mutable, so the count can be changed on an existing instance.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder

/**
 * Being a data class, equals and hashCode include the mutable stepperCount, so a copy compares
 * unequal once either count changes; the nullable Boolean flags default to false but still accept
 * null.
 */
data class ItemSelectionV2Data(
    val id: Long?,
    val labelList: List<TextData>?,
    val price: TextData?,
    val image: ImageData?,
    val tag: TagData?,
    var stepperCount: Int = INITIAL_STEPPER_COUNT,
    val bottomText: TextData?,
    val isStepperDisabled: Boolean? = false,
    val shouldHideImageBorder: Boolean? = false,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    val snippetId: String? = null,
    val snippetBgColor: ColorData? = null,
    val snippetTopRadius: Float? = null,
    val snippetBottomRadius: Float? = null,
    val snippetBorder: Border? = null,
    val defaultStepperText: TextData? = null,
    val placeHolderImage: ImageData? = null,
    val stepperZeroColorCountConfig: ItemSelectionV2StepperColorConfig? = null,
    val stepperNonZeroColorCountConfig: ItemSelectionV2StepperColorConfig? = null,
    val disabledStepperColorConfig: ItemSelectionV2StepperColorConfig? = null,
    val maxCount: Int? = null,
    val maxQuantityBreachString: String? = null,
    val stepperInterval: Int? = null,
    override var bgColor: ColorData? = null)
    : UniversalRvData, CornerRadiusHolder,
    BgColorHolder {
    companion object{
        /**
         * Zero is the default stepperCount when none is passed.
         */
        const val INITIAL_STEPPER_COUNT: Int = 0
    }
}
