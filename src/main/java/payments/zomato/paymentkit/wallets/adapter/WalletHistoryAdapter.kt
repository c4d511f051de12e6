/*
 * Shows a credits wallet screen in a RecyclerView: a page description, a balance section when the
 * wallet has a display balance, and a dated list of transactions. The constructor builds the whole
 * row list once through buildItems and puts it into the inherited items list. createItemViewHolder
 * picks a view holder for each TYPE constant. onBindViewHolder reads each row as a
 * CustomRecyclerViewData, switches on its type and casts it to the matching model and holder.
 * Blank-space rows have a fixed height, bind nothing, and act as vertical spacers between
 * sections.
 */
package payments.zomato.paymentkit.wallets.adapter

import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.mvvm.data.HeaderRvData
import payments.zomato.paymentkit.ui.mvvm.viewholder.SectionViewHolder
import payments.zomato.paymentkit.ui.sexyadapter.CustomRecyclerViewData
import payments.zomato.paymentkit.ui.sexyadapter.SexyAdapter
import payments.zomato.paymentkit.wallets.ZTransaction
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.wallets.model.BalanceData
import payments.zomato.paymentkit.wallets.model.EarnCreditsData
import payments.zomato.paymentkit.wallets.model.PageDescription
import payments.zomato.paymentkit.wallets.model.TransactionData
import payments.zomato.paymentkit.wallets.viewholder.CreditsAmountViewHolder
import payments.zomato.paymentkit.wallets.viewholder.TransactionViewHolder
import payments.zomato.paymentkit.wallets.viewholder.WalletViewHolder

class WalletHistoryAdapter(
    val context: Context,
    val transactions: List<ZTransaction?>?,
    showRefundMessage: Boolean,
    val wallet: ZWallet?,
    val showEarnCredits: Boolean
) : SexyAdapter(context) {

    init {
       // Builds the rows first, creates the inherited list if the superclass left it null, then
       // clears it so only the new rows remain.
       val itemsArray = buildItems()
        if (items == null) {
            items = ArrayList<Any?>()
        }
        items.clear()
        items.addAll(itemsArray)
        notifyDataSetChanged()
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the header row uses this value: its padding is this on the left, top and right, and
        // zero at the bottom.
        val sushiSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        when (viewType) {
            WalletHistoryAdapter.TYPE.BLANK_SPACE -> {
                // A plain full-width View with dimen_10 height that never receives data.
                val blankView = View(context)
                val layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
                )
                blankView.layoutParams = layoutParams
                return PlaceholderViewHolder(blankView)
            }

            WalletHistoryAdapter.TYPE.PAGE_TITLE -> {
                // Built in code without a layout; its text, padding and colour are set at bind
                // time.
                val titleView = ZTextView(parent.context)
                return WalletViewHolder(titleView)
            }

            WalletHistoryAdapter.TYPE.BALANCE -> {
                val view = LayoutInflater.from(context).inflate(R.layout.renamedbalance_layout_renamed, parent, false)
                return CreditsAmountViewHolder(view)
            }

            WalletHistoryAdapter.TYPE.TRANSACTION -> {
                val transactionView = LayoutInflater.from(context)
                    .inflate(R.layout.renamedwallet_item_history, parent, false)
                return TransactionViewHolder(transactionView)
            }

            WalletHistoryAdapter.TYPE.HEADER -> {
                val view = LayoutInflater.from(context).inflate(R.layout.renameditem_header_layout_renamed, parent, false)
                view.setPadding(sushiSpacing, sushiSpacing, sushiSpacing, 0)
                view.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                return SectionViewHolder(view)
            }

            else -> {
                // Unknown view types get an empty View, so holder creation does not fail.
                return PlaceholderViewHolder(View(context))
            }
        }
    }

    /**
     * Example: a wallet with a non-empty balance_display, showEarnCredits false and transactions
     * [t1, null, t2] gives description, blank, balance header, BalanceData, three blanks, history
     * header, t1, t2, blank, which is 11 rows.
     */
    fun buildItems(): ArrayList<Any> {
        val itemsArray = arrayListOf<Any>()
        itemsArray.add(PageDescription(context.resources.getString(R.string.renamedpayments_zomato_credits_as_cash)))
        itemsArray.add(CustomRecyclerViewData().apply { type = WalletHistoryAdapter.TYPE.BLANK_SPACE })

        // The whole balance section, including the earn-credits row, is skipped when there is no
        // wallet or its balance_display is null or empty.
        if (wallet != null && !TextUtils.isEmpty(wallet.balance_display)) {
            val balanceHeader =
                HeaderRvData(context.resources.getString(R.string.renamedpayments_credit_balance), "").apply {
                type = TYPE.HEADER
                // Only this header turns on the separator; the history header does not set
                // isShowSeparator.
                isShowSeparator = true
            }
            itemsArray.add(balanceHeader)
            // balance_display is read again as nullable, so BalanceData is added only for a
            // non-null value.
            wallet.balance_display?.let { BalanceData(it) }?.let { itemsArray.add(it) }

            if (showEarnCredits) {
                itemsArray.add(
                    EarnCreditsData(
                        context.resources.getString(R.string.renamedpayment_want_more_credits),
                        context.resources.getString(R.string.renamedpayments_earn_credits_by_referring)
                    )
                )
            }
        }
        itemsArray.add(CustomRecyclerViewData().apply { type = WalletHistoryAdapter.TYPE.BLANK_SPACE })
        itemsArray.add(CustomRecyclerViewData().apply { type = WalletHistoryAdapter.TYPE.BLANK_SPACE })
        itemsArray.add(CustomRecyclerViewData().apply { type = WalletHistoryAdapter.TYPE.BLANK_SPACE })

        // With a null or empty transaction list, the history header is left out as well.
        if (!ListUtils.isNullOrEmpty(transactions)){
            val transactionItemHeaderData =
                HeaderRvData(context.resources.getString(R.string.renamedpayment_credits_history), "").apply {
                type = WalletHistoryAdapter.TYPE.HEADER
            }
            itemsArray.add(transactionItemHeaderData)

            // The !! holds because the check above rejects null lists.
            for (transaction in transactions!!) {
                // Null entries are skipped, and every row that is added gets true as its final
                // argument.
                if(transaction != null)
                itemsArray.add(
                    TransactionData(
                        transaction.added_on,
                        transaction.display_text,
                        transaction.display_amount,
                        transaction.transaction_type,
                        transaction.displayAmountColor,
                        true
                    )
                )
            }
        }

        itemsArray.add(CustomRecyclerViewData().apply { type = WalletHistoryAdapter.TYPE.BLANK_SPACE })
        // Returns a new list copied from the built one.
        return ArrayList(itemsArray)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast expects every row to be a CustomRecyclerViewData; any other class throws
        // ClassCastException here.
        val data = items[position] as CustomRecyclerViewData

        when (data.type) {
            WalletHistoryAdapter.TYPE.HEADER -> {
                val headerData = data as HeaderRvData?
                val viewHolder = holder as SectionViewHolder
                viewHolder.titleView.text = headerData?.title

                // Both headers from buildItems have an empty subtitle, so the subtitle view is
                // hidden for them.
                if (headerData?.subtitle.isNullOrEmpty())
                    viewHolder.subtitleView.visibility = View.GONE
                else {
                    viewHolder.subtitleView.visibility = View.VISIBLE
                    viewHolder.subtitleView.text = headerData?.subtitle
                }
                viewHolder.separator.visibility =
                    if (headerData != null && headerData.isShowSeparator)
                        View.VISIBLE
                    else
                        View.GONE
            }

            WalletHistoryAdapter.TYPE.TRANSACTION -> {
                val viewHolder = holder as TransactionViewHolder
                val transactionData = data as TransactionData
                // Resources come from the holder's view, not from the adapter's context.
                val itemResources = viewHolder.dateView.context.resources

                // parseLong throws NumberFormatException for a null or non-numeric timeStamp; a
                // value of 90 seconds becomes 90000 milliseconds.
                val calendarToday = Calendar.getInstance(Locale.getDefault())
                // The timestamp is stored in seconds
                calendarToday.setTimeInMillis(java.lang.Long.parseLong(transactionData.timeStamp) * 1000L)

                // Rows dated on the device's current day show the localised today string; all
                // other rows use this pattern in the default locale.
                val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

                TransactionViewHolder.setTextOrHide(
                    viewHolder.dateView, if (DateUtils.isToday(
                            calendarToday.getTimeInMillis()
                        )
                    ) itemResources.getString(R.string.renamedpayment_today) else formatter.format(
                        calendarToday.getTime()
                    )
                )

                // The match ignores case, so PURCHASE and purchase both count; any other type,
                // including null, takes the green branch.
                val isPurchaseText = "Purchase".equals(transactionData.getType(), ignoreCase = true)

                val amountView = viewHolder.amountView
                val amount = transactionData.getAmount()
                val transactionColor = transactionData.getColor()
                // -0x7fffffff means no colour was given, so the default one is used
                if (isPurchaseText) {
                    // The two branches differ only in the fallback colour, red for purchases and
                    // green otherwise; in both, an explicit colour from the data takes priority.
                    amountView.setTextColor(
                        if (transactionColor == -0x7fffffff)
                            ResourceUtils.getColorFromContext(
                                amountView.context,
                                R.color.sushi_zred
                            )
                        else
                            transactionColor
                    )
                    TransactionViewHolder.setTextOrHide(amountView, amount)
                } else {
                    amountView.setTextColor(
                        if (transactionColor == -0x7fffffff)
                            ResourceUtils.getColorFromContext(
                                amountView.context,
                                R.color.sushi_color_green
                            )
                        else
                            transactionColor
                    )
                    TransactionViewHolder.setTextOrHide(amountView, amount)
                }
                TransactionViewHolder.setTextOrHide(viewHolder.descriptionView, transactionData.getDescription())
                viewHolder.separatorView.visibility =
                    if (transactionData.isShowBottomLine()) View.VISIBLE else View.GONE
            }

            WalletHistoryAdapter.TYPE.BALANCE -> {
                // The !! on the row throws if it is null; an empty balance text hides the amount
                // view instead of showing a blank.
                val viewHolder = holder as CreditsAmountViewHolder?
                val creditsObject = data as BalanceData?
                val balanceText = creditsObject!!.balanceText

                if (TextUtils.isEmpty(balanceText))
                    viewHolder!!.amountView.visibility = View.GONE
                else {
                    viewHolder!!.amountView.text = balanceText
                    viewHolder.amountView.visibility = View.VISIBLE
                }
            }

            WalletHistoryAdapter.TYPE.PAGE_TITLE -> {
                val titleObject = data as PageDescription
                val walletView = holder as WalletViewHolder
                val titleView = walletView.container

                // Styling is skipped if the container is not a ZTextView; otherwise it gets
                // dimen_12 padding on both sides and grey text.
                if (titleView is ZTextView) {
                    titleView.text= titleObject.title

                    titleView.setPadding(
                        titleView.resources.getDimensionPixelOffset(R.dimen.dimen_12),
                        0,
                        titleView.resources.getDimensionPixelOffset(R.dimen.dimen_12),
                        0
                    )
                    titleView.setTextColor(titleView.resources.getColor(R.color.sushi_grey_600))
                }
            }

            // Spacer rows bind nothing; their height is set in createItemViewHolder.
            WalletHistoryAdapter.TYPE.BLANK_SPACE -> {
            }
        }
    }

    /**
     * These values are set as row types in buildItems and matched in both createItemViewHolder and
     * onBindViewHolder, so each must stay distinct.
     */
    object TYPE {
        const val BLANK_SPACE = 6
        const val PAGE_TITLE = 1
        const val HEADER = 2
        const val BALANCE = 3
        const val TRANSACTION = 4
    }
}
