/*
 * Bottom sheet that opens a country search. Its dialog fragment gets the sheet's apiParams and a
 * fixed search bar style, passed as a serialized model in the fragment arguments.
 */
package com.daldelia.quickdelivery.ui.screens.print.views.countryselectionbottomsheet

import android.os.Bundle
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.SearchBarUIConfig
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.DialogMarker
import com.daldelia.quickdelivery.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

class CountrySelectionBottomSheet :
    CwBottomSheetFragment<CwBottomSheetFragment.CwBottomSheetModel>() {

    companion object {

    }

    /**
     * Each call builds a new fragment and model and reads data, so data must be set before this
     * runs.
     */
    override fun createDialogFragment(): DialogMarker {
        // Masking the color with 0xffffff drops alpha before formatting, so a color int 0xFF123456
        // becomes "#123456".
        val searchingModel = CountrySelectionFragmentForDialog.CountrySearchingFragmentModel(
            apiParams = this.data.apiParams,
            searchBarConfig = SearchBarUIConfig(
                hint = TextData(
                    ResourceUtils.getString(R.string.qd_country_selection_search_bar_placeholder)
                ),
                leftIcon = IconData(
                    iconFont = ResourceUtils.getString(com.calvizo.calvizoCommonsKit.R.string.qd_icon_font_search),
                    color = ColorData("grey", "900")
                ),
                margin = "0,0,0,0",
                padding = "6,0,6,12", cornerRadius = 6f,
                bgColorHex = String.format(
                    "#%06X",
                    ResourceUtils.getColor(com.calvizo.commonWidgetizedUiKit.R.color.white) and 0xffffff
                )
            )
        )
        return CountrySelectionFragmentForDialog().apply {
            arguments = Bundle().apply {
                // putSerializable needs the model to be Serializable. The "fragment_data" key is
                // the only link to the side that reads it.
                putSerializable("fragment_data", searchingModel)
            }
        }
    }
}
