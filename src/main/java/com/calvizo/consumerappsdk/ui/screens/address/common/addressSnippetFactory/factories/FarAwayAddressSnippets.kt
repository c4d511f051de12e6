/*
 * Builds the three snippets of the far-away address prompt: an image card with a title and
 * subtitle, then a solid button for choosing another address and an outline button for staying
 * near the current location. The optional screen source is passed into both button actions, so
 * whichever action is fired carries it along. Each button also holds a dismiss_bottom_sheet
 * secondary action and a tracking click map whose event name tells the two buttons apart. Nothing
 * is cached: each call reads the strings again through ResourceUtils and returns a new list.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.addressSnippetFactory.factories

import com.calvizo.calvizoCommonsKit.models.address.SearchAddressScreenSource
import com.calvizo.calvizoCommonsKit.ui.interaction.models.SelectAddressData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.screens.address.common.addressSnippetFactory.AddressSnippetProvider
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.action.blinkitaction.OpenMapActionData
import com.daldelia.quickdelivery.ui.snippets.data.BV3ImageTextSnippetDataType19
import com.zomato.chatsdk.utils.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData

/**
 * screenSource may be null and is forwarded as-is into SelectAddressData and OpenMapActionData.
 */
class FarAwayAddressSnippets(val screenSource: SearchAddressScreenSource?) : AddressSnippetProvider {
    override fun buildSnippets(): ArrayList<CwBaseSnippetModel> {
        val list = ArrayList<CwBaseSnippetModel>()
        // First snippet is the image-text card. The trailing positional arguments are passed as
        // null or 0, so only the image and the two texts are set.
        list.add(
                CwBaseSnippetModel(
                        "v2_image_text_snippet_type_19",
                        BV3ImageTextSnippetDataType19(
                                ImageData(
                                        url = LocationAddressHelper.FAR_AWAY_IMAGE_URL,
                                        aspectRatio = 2.1f,
                                ),
                                TextData(
                                        ResourceUtils.getString(R.string.where_do_you_want_us_to_deliver_this_order),
                                        ColorData("black", "900"),
                                        TextSizeData("extrabold", "700"),
                                ),
                                TextData(
                                        ResourceUtils.getString(R.string.this_will_help_us_find_the_nearest_store_for_you),
                                        ColorData("grey", "500"),
                                        TextSizeData("semibold", "300"),
                                ),
                                null,
                                0,
                                null,
                                null,
                                null,
                                null,
                                null,
                        ),
                        layoutDetails = CwLayoutDetails(
                                spacing = "12,0,12,12"
                        )
                )
        )

        // Second snippet is the solid green button for delivering to an address far from the
        // current location.
        list.add(
                CwBaseSnippetModel(
                        "button_with_loader_snippet",
                        ButtonWithLoaderSnippetData(
                                button = ButtonData().apply {
                                    size = "large"
                                    type = "solid"
                                    text = ResourceUtils.getString(R.string.far_away_from_my_current_location)
                                    topRadius = 12f
                                    bottomRadius = 12f
                                    // Tapping fires select_address, tagging the selection with the
                                    // far-away prompt as its selection source together with the
                                    // screen source.
                                    clickAction = ActionItemData("select_address", SelectAddressData(addressSelectionSource = AddressSelectionType.SOURCE_FAR_AWAY_ADDRESS_PROMPT,screenSource = screenSource))
                                    color = ColorData("white", "700")
                                    bgColor = ColorData("green", "700")
                                }
                        ).apply {
                            // Set on the built data object after construction rather than passed
                            // to the constructor; it carries a request to dismiss the bottom
                            // sheet.
                            secondaryClickAction = ActionItemData(actionType = "dismiss_bottom_sheet")
                        },
                        layoutDetails = CwLayoutDetails(
                                spacing = "12,12,12,12"
                        ),
                        tracking = BaseTrackingData(
                                clickMap = hashMapOf("event_name" to "Far Away Location Clicked")
                        )
                )
        )

        // This button is built into a local and changed afterwards, unlike the second one, but it
        // ends up with the same shape. It is the outline variant, and its text and border use the
        // same green that the primary button uses as its background.
        val nearByButtonSnippet = ButtonWithLoaderSnippetData(ButtonData().apply {
            size = "large"
            text = ResourceUtils.getString(R.string.near_my_current_location)
            topRadius = 12f
            bottomRadius = 12f
            clickAction = ActionItemData("open_map", OpenMapActionData(screenSource = screenSource))
            type = "outline"
            borderColor = ColorData("green", "700")
            color = ColorData("green", "700")
            bgColor = ColorData("white", "700")
        })
        // Gives this button the same dismiss secondary action as the far-away button.
        nearByButtonSnippet.secondaryClickAction = ActionItemData(actionType = "dismiss_bottom_sheet")

        // Added last, so the returned list is always ordered image card, far-away button, near-by
        // button.
        list.add(
                CwBaseSnippetModel(
                        "button_with_loader_snippet",
                        nearByButtonSnippet,
                        layoutDetails = CwLayoutDetails(
                                spacing = "12,0,12,24"
                        ),
                        tracking = BaseTrackingData(
                                clickMap = hashMapOf("event_name" to "Near By Location Clicked")
                        )
                )
        )
        return list
    }
}
