/*
 * Rebuilds the right side of a tips snippet when a TipUpdaterData arrives. A non-null amount
 * becomes the snippet's total. A non-zero amount also yields a formatted title and a clear button,
 * while a null or zero amount removes both. The changed snippet is returned as a replacement, and
 * other payloads go to the base updater.
 */
package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.TipUpdaterData
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper.UpdatePayload
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.snippets.updater.base.SnippetDataUpdater
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1

class TipWidgetUpdater : SnippetDataUpdater<ZTipsSnippetDataType1> {

    override fun update(
        oldData: ZTipsSnippetDataType1,
        cwLayoutDetails: CwLayoutDetails?,
        payload: Any,
        actionForwarder: (List<ActionItemData>) -> Unit
    ): UpdatePayload? {
        var finalData: ZTipsSnippetDataType1? = null
        when (payload) {
            is TipUpdaterData -> {
                    var clearButton: ButtonData? = null
                    // The also step stores the amount before the zero test. An amount of 0 still
                    // resets total to 0, whereas a null amount leaves the old total in place.
                    oldData.rightTitleData = payload.amount?.also { amount ->
                        oldData.total = amount
                    }.takeIf {
                        (it?.toInt() ?: 0) != 0
                    }?.let {
                        // The text is the currency followed by the total cut to an integer by
                        // toInt, so a total of 50 shows the currency and then "50".
                        val titleData = ZTextData.create(
                            size = 25,
                            textData = TextData(
                                text = "${oldData.currency}${oldData.total.toInt()}",
                                color = ColorData(name = "grey", shade = "900"),
                                textSize = TextSizeData(size = "medium", weight = "500")
                            )
                        )
                        // clearButton is set only inside this branch and read afterwards, so the
                        // button appears exactly when the title does.
                        clearButton =
                            ButtonData().apply {
                                text = ResourceUtils.getString(R.string.clear)
                                size = "medium"
                                type = "text"
                            }
                        titleData
                    }
                    oldData.rightButtonData = clearButton
                finalData = oldData
            }
        }

        return finalData?.run {
            UpdatePayload.ReplacePayload(this)
        } ?: super.update(oldData, cwLayoutDetails, payload, actionForwarder)
    }
}
