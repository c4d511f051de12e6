/*
 * Turns a successful file validation into the actions that save a personalised card as a gift
 * item. The whole print config list is saved as JSON in preferences. The first config's product
 * id, the theme id and any card form text from the form store are then combined into a single
 * forced trigger action, with a nested save action, for observers.
 */
package com.daldelia.quickdelivery.ui.screens.personalizedCard

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.TriggerObserversActionData
import com.calvizo.calvizoCommonsKit.base.globalStore.formData.selectors.FormDataSelectors
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.ui.snippets.personalizedCardSnippet.PersonalizedCardFormData
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.calvizo.base.utility.extensions.JsonUtils
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.ui.screens.gifting.models.SavePersonalisedCardData
import com.daldelia.quickdelivery.ui.screens.print.models.FileValidateResponse
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

class PersonalizedCardViewModel(repository: CwRepository<*>,
                                snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
                                initialParamsListener: InitialParamsProvider)
    : CwViewModel(repository, initialParamsListener, snippetInteractionProvider) {
    /**
     * Returns null when the first print config has no product id. Otherwise it returns a one-item
     * list whose trigger action carries the save action. The preference is written in both cases.
     */
    fun handleValidationSuccess(themeId: String, fileValidateResponse: FileValidateResponse):List<ActionItemData>? {
        // printConfig is null when the response has no print config list.
        val printConfig = fileValidateResponse.printConfig?.let { CommonUtils.getItemAtIndex(0, it) }

        val productId = printConfig?.productId

        // PrintConfigListType supplies the generic list type for serialization, and ErrorLogger is
        // passed as the throwable handler. The full list is stored, not just the first entry.
        PreferencesManager.getInstance().getEditor()
            .putString(
                "personalised_card_print_config",
                JsonUtils.toJsonString(
                    fileValidateResponse.printConfig, JsonUtils.defaultGson, PrintConfigListType().type,
                    ErrorLogger
                )
            )
            .apply()

        // isForced is set on the trigger, and quantity is fixed at 1 with zero unavailable
        // quantity and zero inventory.
        return productId?.let { productId ->
            listOf(
                ActionItemData(
                    actionData = TriggerObserversActionData(
                        trigger = "PERSONALISED_CARD_UPDATED",
                        actions = listOf(
                            ActionItemData(
                                actionType = "save_personalised_card_data",
                                actionData = SavePersonalisedCardData(
                                    item = CartItemUiData(
                                        productId = productId.toInt(),
                                        quantity = 1,
                                        unavailableQuantity = 0,
                                        inventory = 0,
                                        meta = hashMapOf<String, Any?>(
                                            "is_gift_item" to true,
                                            "exclude_pre_cart" to true,
                                            "card" to hashMapOf<String, Any?>(
                                                "theme_id" to themeId,
                                            ).apply {
                                                // Reads the card form from the global form store.
                                                // The message and template fields are added only
                                                // when the snippet data is a
                                                // PersonalizedCardFormData. For example, with theme
                                                // id "t1" and no form data, card holds only theme_id
                                                // = "t1".
                                                FormDataSelectors.selectFormStoreData(
                                                    getDefaultPreferencesManager().state
                                                ).formDataMap
                                                    .get("personalised_card_form")?.get("personalised_card_snippet")?.data.let { data ->
                                                        (data as? PersonalizedCardFormData)?.also { data ->
                                                            this["msg1"] = data.leftText
                                                            this["msg2"] = data.rightText
                                                            this["template_id"] = data.templateId
                                                        }

                                                    }
                                            }
                                        )
                                    )
                                )
                            )
                        ), isForced = true
                    )
                )
            )
        }

    }
}
