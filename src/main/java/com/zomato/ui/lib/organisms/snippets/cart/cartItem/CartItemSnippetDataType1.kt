/*
 * Describes one cart item row in a recycler list. Gson fills the texts, images, button, stepper,
 * colors and click action from JSON keys, while the trailing constructor fields hold layout and
 * display values that have no JSON key. The class implements several interfaces so shared list
 * helpers can read its background, click actions, span layout, texts and stepper without knowing
 * the concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.button.ButtonState
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.StepperDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.SnippetData

open class CartItemSnippetDataType1(
    @SerializedName("title") @Expose
    override var titleData: TextData? = null,
    @SerializedName("subtitle") @Expose
    override var subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose
    override var subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose
    open var subtitle3Data: TextData? = null,
    @SerializedName("subtitle4") @Expose
    var subtitle4Data: TextData? = null,
    @SerializedName("subtitle5") @Expose
    var subtitle5Data: TextData? = null,
    @SerializedName("primary_image") @Expose
    var primaryImageData: ImageData? = null,
    @SerializedName("left_image") @Expose
    var leftImageData: ImageData? = null,
    @SerializedName("button") @Expose
    var buttonData: ButtonData? = null,
    @SerializedName("button_states") @Expose
    val buttonStates: List<ButtonState>? = null,
    @SerializedName("right_title") @Expose
    var rightTitleData: TextData? = null,
    @SerializedName("stepper") @Expose
    var stepperData: StepperData? = null,
    @SerializedName("bg_color") @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("gradient") @Expose
    override var gradientColorData: GradientColorData? = null,
    @SerializedName("click_action") @Expose
    override var clickAction: ActionItemData? = null,
    @SerializedName("horizontal_image_1") @Expose
    var horizontalImageData1: ImageData? = null,
    @SerializedName("horizontal_image_2") @Expose
    var horizontalImageData2: ImageData? = null,
    @SerializedName("icon") @Expose
    val leftIcon: IconData? = null,
    @SerializedName("right_image") @Expose
    val rightImageData: ImageData? = null,
    @SerializedName("stepper_bottom_label") @Expose
    val stepperBottomLabel: TextData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    open var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    open var metadata: Any? = null,
    override var quantity: Int = 0,
    var subtitle2TruncatedText: java.lang.StringBuilder? = null,
    var leftImageTopMargin: Int = 0,
    var leftImageStartMargin: Int = 0
) : InteractiveBaseSnippetData(), UniversalRvData, BgColorHolder, RvItemHelper, SpanLayoutConfigOwner, StepperDataHolder, ActionDataProvider, SnippetData, TextDataProvider {
    // This getter runs on each read and keeps no separate copy. Code that reads stepper state
    // through StepperDataHolder therefore always gets the current stepperData, even after that
    // field is reassigned.
    override val snippetStepperData: StepperData?
        get() = stepperData
}
