/*
 * Turns a BanksResponse into the flat BankViewItem list that BankOptionsAdapter shows, laid out by
 * the bankType given at construction. Net banking gets a popular-banks section of featured banks
 * as image tiles, then a divider, then an all-banks section of the remaining banks as option rows.
 * Bank transfer gets one option row per option that has a bank. The companion helpers build option
 * rows and filter banks by name, appending into a list the caller owns.
 */
package payments.zomato.paymentkit.banksv2.recyclerview

import android.content.res.Resources
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.banksv2.response.BanksResponse
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageItem
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.DividerSize
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader
import java.util.Locale

class BankOptionsBuilder(val bankType: BankTypes, val resources: Resources) {

    /**
     * Returns a new list on each call. The list stays empty when the response list used by the
     * chosen type is null.
     */
    fun buildItems(banks: BanksResponse): ArrayList<BankViewItem> {
        val items = arrayListOf<BankViewItem>()
        when (bankType) {
            BankTypes.NETBANKING -> {
                // The popular header and the divider are added whenever the bank list is non-null,
                // even if no bank is featured.
                banks.banks?.let {
                    // add popular banks
                    items.add(
                        BankViewItem.HeaderItem(
                            TextHeader(
                                id = 1,
                                title = resources.getString(R.string.payments_popular_banks),
                                titleData = ZTextData.Companion.create(
                                    type = 34,
                                    textData = TextData(
                                        resources.getString(R.string.payments_popular_banks)
                                    ),
                                    colorResId = R.attr.color_text_tertiary
                                )
                            )
                        )
                    )
                    // Only featured == 1 counts as featured. For example, three banks with
                    // featured values 1, 0 and 1 give two image tiles here and one row in the
                    // all-banks section, so each bank shows in exactly one section.
                    it.forEach { bank ->
                        if (bank.featured == 1) {
                            items.add(
                                BankViewItem.BankImageOptionItem(
                                    ImageItem(
                                        id = bank.id.toLong(),
                                        imageUrl = bank.imageUrl,
                                        name = bank.name,
                                        data = bank
                                    )
                                )
                            )
                        }
                    }
                    // The header and the divider both use id 1. BankOptionsDiffCallback still
                    // tells them apart because it also compares the subtype.
                    items.add(
                        BankViewItem.DividerItem(
                            SectionDivider(
                                id = 1,
                                size = DividerSize.THIN,
                            )
                        )
                    )
                }

                banks.banks?.let { ebs ->
                    // add all banks
                    items.add(
                        BankViewItem.HeaderItem(
                            TextHeader(
                                id = 2,
                                title = resources.getString(R.string.payments_all_banks),
                                titleData = ZTextData.Companion.create(
                                    type = 34,
                                    textData = TextData(
                                        resources.getString(R.string.payments_all_banks)
                                    ),
                                    colorResId = R.attr.color_text_tertiary
                                )
                            )
                        )
                    )

                    // Non-featured banks become option rows of type BANK, in response order.
                    ebs.forEach {
                        if (it.featured != 1) {
                            addBankOption(items, it, PaymentOptionType.BANK)
                        }
                    }
                }

                items.toList()
            }

            BankTypes.BANK_TRANSFER -> {
                // Options whose bank is null are skipped, and this type gets no header or divider.
                banks.bankTransferOptions?.forEach { option ->
                    option.bank?.let { bank ->
                        addBankOption(items, bank, PaymentOptionType.BANK_TRANSFER)
                    }
                }
            }
        }

        return items
    }

    companion object {
        /**
         * Option rows always start with no loader, no right icon and action "select". Status is
         * true only when bank.status is 1. The ZBank itself is passed as optionObject, so a click
         * handler gets the full bank back.
         */
        fun addBankOption(
            list: ArrayList<BankViewItem>,
            bank: ZBank,
            type: PaymentOptionType
        ) {
            list.add(
                BankViewItem.BankOptionItem(
                    PaymentOption(
                        id = bank.id.toLong(),
                        imageUrl = bank.imageUrl,
                        title = bank.name,
                        subtitle = bank.subtitle,
                        subtitleColour = bank.subtitleColor,
                        description = bank.description,
                        descriptionColour = bank.descriptionColor,
                        rightIcon = null,
                        status = bank.status == 1,
                        optionType = type,
                        refreshingLoader = false,
                        action = "select",
                        optionObject = bank,
                        titleData = TextData(bank.name),
                        contentDescription = bank.contentDescription
                    )
                )
            )
        }

        /**
         * Appends, in list order, each bank whose name contains query once the name is lowercased
         * in the default locale. The match is case-sensitive, so the query is expected in
         * lowercase: "Example Bank" matches "example" but not "Example". Banks with a null name
         * add nothing, and a null list adds nothing.
         */
        fun addMatchingBanks(
            banks: List<ZBank>?,
            items: ArrayList<BankViewItem>,
            query: String,
            type: PaymentOptionType
        ) {
            banks?.forEach {
                it.name?.lowercase(Locale.getDefault())?.let { name ->
                    if (name.contains(query, false)) {
                        addBankOption(items, it, type)
                    }
                }
            }
        }
    }

}
