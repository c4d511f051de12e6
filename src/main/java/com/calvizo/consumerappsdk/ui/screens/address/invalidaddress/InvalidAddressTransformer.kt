/*
 * Turns an Address into the two list items the invalid-address sheet shows. The first is a header
 * with an image, a bold red edit-address prompt and the address's cancellation warning. The second
 * is a card with the address label, display line, left image and a green edit-address footer
 * button. The class holds no state, so each call builds fresh snippet data. The header goes first
 * and the card second, and the sheet's spacing decoration relies on this by treating position 0
 * differently.
 */
package com.calvizo.consumerappsdk.ui.screens.address.invalidaddress

import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.consumerappsdk.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class InvalidAddressTransformer {
    fun transform(address: Address): List<UniversalRvData?> {
        val resultList = ArrayList<UniversalRvData?>()
        // Header item, position 0 in the result.
        val headerData = VerticalTextImageSnippetData(
            topImage = ImageData(
                url = "https://cdn.shop.example/assets/ui/invalid_address_top.png",
                height = 48,
                width = 48
            ),
            subTitle = TextData(ResourceUtils.getString(R.string.please_edit_address)).apply {
                color = ColorData(
                    name = "red",
                    shade = "600"
                )
                font = TextSizeData(
                    size = "500",
                    fontWeight = "bold"
                )
            },
            subTitle2 = TextData(address.uiData?.cancellationWarningText).apply {
                color = ColorData(
                    name = "grey",
                    shade = "700"
                )
                font = TextSizeData(
                    size = "200",
                    fontWeight = "regular"
                )
            },
            subtitleLayoutConfig = LayoutConfigData(
                topSpacing = R.dimen.dimen_4
            )
        )
        resultList.add(headerData)

        // The button has no click action of its own; a click is handled by onFooterButtonClicked
        // in the sheet's interaction provider, which opens the map screen.
        val buttonData = ButtonData().apply {
            text = ResourceUtils.getString(R.string.edit_address_title)
            color = ColorData(
                name = "white",
                shade = "900"
            )
            bgColor = ColorData(
                name = "green",
                shade = "700"
            )
            type = "solid"
            size = "large"
        }

        // Address card, position 1; the label and display line come straight from the Address with
        // no null handling here.
        val addressData = CrystalSnippetDataType6(
            title = TextData(address.label).apply {
                color = ColorData(
                    name = "black",
                    shade = "900"
                )
                font = TextSizeData(
                    size = "400",
                    fontWeight = "semibold"
                )
            },
            subtitle = TextData(address.displayAddressLine).apply {
                color = ColorData(
                    name = "grey",
                    shade = "600"
                )
                font = TextSizeData(
                    size = "200",
                    fontWeight = "regular"
                )
            },
            leftImage = ImageData(
                url = address.uiData?.leftImage.orEmpty(),
                height = 54,
                width = 54
            ),
            bgColor = ColorData(
                name = "white"
            ),
            snippetBorder = Border(
                width = 0.5f,
                colors = arrayListOf(
                    ColorData(
                        name = "grey",
                        shade = "200"
                    )
                )
            ),
            corner = 16f,
            titleLayoutConfig = LayoutConfig(null, null, 4),
            topSubtitlesLayoutConfig = LayoutConfig(null, null, 0, 0, 0, 0),
            footerButton = buttonData,
            footerButtonLayoutConfig = LayoutConfig(null, null, null, null, null, null, null, null, null, null, null, 16, 16, 16, 16)
        )
        resultList.add(addressData)
        // The list never holds a null entry, but its element type is nullable, which is why the
        // sheet calls filterNotNull.
        return resultList
    }
}
