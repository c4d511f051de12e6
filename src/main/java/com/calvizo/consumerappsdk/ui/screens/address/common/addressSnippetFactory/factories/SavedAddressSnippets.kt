/*
 * Builds the options sheet for one saved address: a header, rows to delete and edit it, and a row
 * to make it the delivery address unless it already is. That check compares the address id with
 * the address held by LocationAddressHelper, read once per call. The single flag decides both
 * whether the last row appears and which row gets the rounded bottom corners, while the delete row
 * always takes the rounded top. The delete and edit rows carry a perform_address_operation action
 * naming the address and an operation; the set row holds that action as a secondary one.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.addressSnippetFactory.factories

import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType6.BImageTextSnippetType6Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.BImageTextSnippetHeaderType
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.commonWidgetizedUiKit.models.actions.PerformAddressOperation
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.screens.address.common.addressSnippetFactory.AddressSnippetProvider
import com.zomato.chatsdk.utils.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData

/**
 * address is non-null here; the factory only builds this class when an address was given.
 */
class SavedAddressSnippets(val address: Address) : AddressSnippetProvider {
    override fun buildSnippets(): ArrayList<CwBaseSnippetModel> {
        val snippetModels = ArrayList<CwBaseSnippetModel>()
        // Read on every call, so the rows follow whichever address is current when the sheet is
        // built.
        val selectedAddress = LocationAddressHelper.address
        // A null selected address counts as no match, so the set row is shown. Example: address.id
        // 42 with selected addressId 42 gives true and three snippets; selected addressId 7 gives
        // false and four.
        val isSelectedAddress = selectedAddress != null && address.id == selectedAddress.addressId
        // Header row with the select-option title. Its inner padding goes through
        // CommonUtils.createPaddingConfig, while its outer spacing goes through CwLayoutDetails.
        snippetModels.add(
                CwBaseSnippetModel(
                        type = "image_text_vr_type_header",
                        data = BImageTextSnippetHeaderType(
                                titleData = TextData(ResourceUtils.getString(R.string.select_option), ColorData("black", "500"), TextSizeData("extrabold", "500")),
                                layoutConfigData = CommonUtils.createPaddingConfig("8,16,12,10")
                        ),
                        layoutDetails = CwLayoutDetails(spacing = "8,0,16,0")
                )
        )
        // Delete row, always present and always the first option row, so it alone takes the
        // rounded top corners.
        snippetModels.add(
                CwBaseSnippetModel(
                        type = "b_image_text_snippet_type_6",
                        data = BImageTextSnippetType6Data(
                                titleData = TextData(ResourceUtils.getString(R.string.delete_address), ColorData("black", "600"), TextSizeData("bold", "300")),
                                padding = "16,16,16,16",
                                bgColorHex = ResourceUtils.getString(R.color.sushi_white),
                                rightIcon = IconDataV2().apply {
                                    // Icon glyph codes come from string resources. The right-edge
                                    // chevron is the same on every option row.
                                    _code = ResourceUtils.getString(R.string.ic_code_trash)
                                    color = ColorData("black", "800")
                                    fontSize = "300"
                                },
                                rightIconEdge = IconDataV2().apply {
                                    _code = ResourceUtils.getString(R.string.ic_code_chevron_right_large)
                                    color = ColorData("grey", "800")
                                    fontSize = "300"
                                },
                                clickAction = ActionItemData(
                                    actionType = "perform_address_operation",
                                    actionData = PerformAddressOperation(address, "delete")
                                ),
                                secondaryClickActions = listOf(
                                        ActionItemData(actionType = "dismiss_bottom_sheet")
                                )
                        ).apply {
                            topRadius = 12f
                            // A one-pixel indigo 050 border with one of its four config flags set.
                            // The edit row gets the same border whenever it is not the last row.
                            border = Border(width = 1f, colors = arrayListOf(ColorData("indigo", "050")), config = Border.Config(false, false, false, true))
                        },
                        layoutDetails = CwLayoutDetails(spacing = "16,0,16,0")
                )
        )
        // Edit row, always present. It differs from delete only in its title, its pencil icon at
        // size 400 and the edit operation name.
        snippetModels.add(
                CwBaseSnippetModel(
                        type = "b_image_text_snippet_type_6",
                        data = BImageTextSnippetType6Data(
                                titleData = TextData(ResourceUtils.getString(R.string.edit_address), ColorData("black", "600"), TextSizeData("bold", "300")),
                                padding = "16,16,16,16",
                                bgColorHex = ResourceUtils.getString(R.color.sushi_white),
                                rightIcon = IconDataV2().apply {
                                    _code = ResourceUtils.getString(R.string.ic_code_pencil_edit)
                                    color = ColorData("black", "800")
                                    fontSize = "400"
                                },
                                rightIconEdge = IconDataV2().apply {
                                    _code = ResourceUtils.getString(R.string.ic_code_chevron_right_large)
                                    color = ColorData("grey", "800")
                                    fontSize = "300"
                                },
                                clickAction = ActionItemData(
                                    actionType = "perform_address_operation",
                                    actionData = PerformAddressOperation(address = address, operationType = "edit")
                                ),
                                secondaryClickActions = listOf(
                                        ActionItemData(actionType = "dismiss_bottom_sheet")
                                )
                        ).apply {
                            // When the set row is left out, edit is the last row and takes the
                            // rounded bottom instead of the border. Otherwise edit keeps the
                            // border and the set row rounds the bottom.
                            if (isSelectedAddress) {
                                bottomRadius = 12f
                            } else {
                                border = Border(width = 1f, colors = arrayListOf(ColorData("indigo", "050")), config = Border.Config(false, false, false, true))
                            }
                        },
                        layoutDetails = CwLayoutDetails(spacing = "16,0,16,0")
                )
        )

        // The current delivery address cannot be set again, so this option is only shown for other addresses
        if (!isSelectedAddress) {
            // Unlike the delete and edit rows, this row's click action only dismisses the sheet,
            // and the set operation sits in its secondary actions.
            snippetModels.add(
                    CwBaseSnippetModel(
                            type = "b_image_text_snippet_type_6",
                            data = BImageTextSnippetType6Data(
                                    titleData = TextData(ResourceUtils.getString(R.string.set_as_delivery_address), ColorData("black", "600"), TextSizeData("bold", "300")),
                                    padding = "16,16,16,16",
                                    bgColorHex = ResourceUtils.getString(R.color.sushi_white),
                                    rightIcon = IconDataV2().apply {
                                        _code = ResourceUtils.getString(R.string.ic_code_location)
                                        color = ColorData("black", "800")
                                        fontSize = "400"
                                    },
                                    rightIconEdge = IconDataV2().apply {
                                        _code = ResourceUtils.getString(R.string.ic_code_chevron_right_large)
                                        color = ColorData("grey", "800")
                                        fontSize = "300"
                                    },
                                    clickAction = ActionItemData(
                                            actionType = "dismiss_bottom_sheet",
                                    ),
                                    secondaryClickActions = listOf(
                                            ActionItemData(
                                                    actionType = "perform_address_operation",
                                                    actionData = PerformAddressOperation(address = address, operationType = "set")
                                            )
                                    )
                            ).apply {
                                // This row is always last when present, so it rounds the bottom of
                                // the group.
                                bottomRadius = 12f
                            },
                            layoutDetails = CwLayoutDetails(spacing = "16,0,16,0")
                    )
            )
        }
        // Returns three or four models in a fixed order: header, delete, edit, then set when
        // shown.
        return snippetModels
    }
}
