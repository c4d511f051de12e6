/*
 * Turns a wallet response's transaction list into recycler rows, one
 * ImageTextSnippetTransactionData per transaction, in list order. Each row's icon, amount sign and
 * amount colour depend on whether typeEnum equals "PURCHASE". Purchases get the spent image, a
 * minus sign and red. Every other value, null included, gets the earn image, a plus sign and the
 * accent colour. The title is the type title with its first letter capitalised. A subtitle with
 * the ID and time is built only when the transaction and its time are non-null.
 */
package com.calvizo.consumerappsdk.ui.screens.wallet.utils

import com.calvizo.calvizoCommonsKit.ui.snippets.walletTransaction.ImageTextSnippetTransactionData
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.consumerappsdk.ui.screens.wallet.WalletResponse
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BType213TypeWalletDetailTransformer : WidgetRvMapper<WalletResponse> {
    override fun toUniversalRvData(widgetModel: WidgetModel<out WalletResponse>): List<UniversalRvData> {
        // A null data payload or null transaction list returns the empty list.
        val universalRvDatalist = ArrayList<UniversalRvData>()

        widgetModel.data?.transactions?.map { transaction ->

            universalRvDatalist.add(
                ImageTextSnippetTransactionData(
                    "${transaction?.id}",
                    if (transaction?.typeEnum == "PURCHASE") ImageData("https://cdn.quickshop.example/assets/ui/spent.png") else ImageData(
                        "https://cdn.quickshop.example/assets/ui/earn.png"
                    ),
                    TextData(
                        transaction?.typeTitle?.replaceFirstChar {
                            // Uses the default locale's title case, so "refund" becomes "Refund";
                            // a first character that is already uppercase or is not a letter is
                            // kept as it is.
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        },
                        ColorData("black", "900"),
                        TextSizeData("regular", "400")
                    ),
                    if (transaction != null && transaction.time != null) TextData(
                        "ID: " + transaction.id + " | " + SimpleDateFormat(
                            "dd MMM yy hh:mm a",
                            Locale.getDefault()
                        )
                            .format(Calendar.getInstance().apply {
                                // The time is read as epoch seconds and scaled to milliseconds, so
                                // 90 becomes 90000. The calendar uses the device's default time
                                // zone, and the pattern prints a 12-hour clock with an AM/PM
                                // marker.
                                timeInMillis = transaction.time.toLong() * 1000
                            }.time), ColorData("grey", "600"), TextSizeData("regular", "200")
                    ) else null,
                    TextData(
                        if (transaction?.typeEnum == "PURCHASE") "-₹${transaction?.amount}" else "+₹${transaction?.amount}",
                        if (transaction?.typeEnum == "PURCHASE") ColorData(
                            "red",
                            "500"
                        ) else CommonUtils.getAccentColorData(),
                        TextSizeData("semibold", "500")
                    ),
                    null,
                    null,
                    null
                )
            )

        }
        return universalRvDatalist
    }
}
