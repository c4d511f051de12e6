/*
 * Shows a searchable five-column grid of banks for either netbanking or bank transfer, and returns
 * the chosen bank to the calling screen. onCreate reads the bank type from the intent, builds the
 * view model through the companion factory, starts the fetch, then wires up the adapter, grid,
 * observers and search listener. The rows come from the view model's options live data. Search
 * text rebuilds that list from the last fetched response: it filters by the lowercased query, or
 * rebuilds the full list when the query is blank. A tap on a bank's icon or image calls
 * selectBank, and the observed selection is put into the result intent before the activity
 * finishes.
 */
package payments.zomato.paymentkit.banksv2

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.recyclerview.BankOptionsAdapter
import payments.zomato.paymentkit.banksv2.recyclerview.BankOptionsBuilder
import payments.zomato.paymentkit.banksv2.recyclerview.BankViewItem
import payments.zomato.paymentkit.banksv2.response.BanksResponse
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.common.LambdaViewModelFactory
import payments.zomato.paymentkit.databinding.BankSearchV2Binding
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageItem
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageItemCallbacks
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.tracking.PaymentTracker
import java.util.Locale

class BankOptionsActivity : PaymentsBaseActivity() {

    companion object {

        /**
         * Builds the view model for [activity]'s bank type; the activity's factory calls it only
         * when no view model exists for the activity yet.
         */
        @JvmStatic
        fun createViewModel(activity: BankOptionsActivity): BankOptionsViewModel =
            BankOptionsViewModel(activity.bankType, activity.application)

        /**
         * Click of the no-content view's retry button: fetches the bank list again.
         */
        @JvmStatic
        fun handleClick(activity: BankOptionsActivity, view: View?) {
            activity.viewModel.fetchBanks()
        }
    }

    private lateinit var binding: BankSearchV2Binding
    lateinit var viewModel: BankOptionsViewModel
    private lateinit var bankType: BankTypes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_bank_options)

        PaymentTracker.trackEventWithDefaults("SDKBankOptionsPageLoaded")

        val title = getString(R.string.payments_bank_page_title)
        setTitle(title)

        // This runs before the view model is created below, because createViewModel reads
        // bankType. An extra that is missing or is not a BankTypes crashes the screen with a
        // RuntimeException rather than falling back to a type.
        bankType = intent.extras?.getSerializable("bank_type") as? BankTypes
            ?: throw RuntimeException("[CRASH] SDK could not figure out the request is for netbanking or bank transfer")

        val view: View = findViewById(R.id.bank_options_container)
        binding = BankSearchV2Binding.bind(view)

        // ViewModelProvider keeps the existing view model across configuration changes, so the
        // lambda factory runs only the first time. fetchBanks still runs on every onCreate.
        viewModel =
            ViewModelProvider(this, LambdaViewModelFactory { createViewModel(this) })[BankOptionsViewModel::class.java]
        viewModel.fetchBanks()

        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData-backed expressions in the layout binding would not
        // update.
        binding.lifecycleOwner = this

        // The callbacks ignore item and right-text clicks; only a right-icon click or an image
        // click selects a bank.
        val adapter = BankOptionsAdapter(object : BankOptionsCallbacks {
            override val headerHandler: BankOptionsAdapter.HeaderHandler = BankOptionsAdapter.HeaderHandler()

            override val paymentOptionListener: PaymentOptionViewHolder.PaymentOptionListener = object : PaymentOptionViewHolder.PaymentOptionListener {
                override fun onItemClick(imageView: View, item: PaymentOption) {
                    // no-op
                }

                override fun onRightTextClick(textView: View, item: PaymentOption) {
                    // no-op
                }

                override fun onRightIconClick(item: PaymentOption) {
                    // Only options whose payload is a ZBank select anything; any other payload is
                    // ignored.
                    val bank = item.optionObject as? ZBank
                    if (bank != null) viewModel.selectBank(bank)
                }
            }

            override val imageItemListener: ImageItemCallbacks.ImageItemClickListener = object : ImageItemCallbacks.ImageItemClickListener {
                override fun onImageClick(item: ImageItem) {
                    val bank = item.data as? ZBank
                    if (bank != null) viewModel.selectBank(bank)
                }
            }
        })

        binding.banksView.adapter = adapter
        val gridLayoutManager = GridLayoutManager(this, 5)

        // With 5 spans, five type-4 items share one row at span 1 each, while any other row at
        // span 5 sits alone.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // view type 4 takes a single column, every other type spans the whole row
                return if (adapter.getItemViewType(position) == 4) 1 else 5
            }
        }
        binding.banksView.layoutManager = gridLayoutManager

        // Null lists are skipped, so the adapter keeps its previous items whenever the view model
        // emits null, for example while a resource has no data.
        viewModel.options.observeWithOwner(this) { list ->
            if (list != null) {
                adapter.submitList(list)
            }
        }
        // handleBankSelection finishes the activity, so one selection ends the screen.
        viewModel.selectedBank.observeWithOwner(this) { selection ->
            handleBankSelection(selection)
        }

        binding.bankSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView's default handling; filtering happens on
            // every text change instead.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(s: String?): Boolean {
                // A cleared or blank query scrolls back to the first item, so the full list is
                // shown from its top.
                if (s == null || s.isBlank()) {
                    val layoutManager = binding.banksView.layoutManager as GridLayoutManager
                    layoutManager.scrollToPositionWithOffset(0, 0)
                }

                // Filtering reuses the last response held by banksLiveData rather than sending a
                // request. Before any value arrives, typing leaves the list unchanged.
                val banksResource = viewModel.banksLiveData.value
                if (banksResource != null) {
                    val optionsLiveData = viewModel.optionsLiveData
                    val mapper = viewModel.optionsMapper

                    // For a non-blank query each branch collects only the banks that match the
                    // lowercased text, e.g. typing "Abc" searches with "abc". A resource without a
                    // payload yields null, which the observer skips.
                    val list: List<BankViewItem>? = if (!s.isNullOrBlank()) {
                        val response = banksResource.data
                        val bankResponse = response?.data
                        if (bankResponse != null) {
                             val tempList = ArrayList<BankViewItem>()
                             when(mapper.bankType) {
                                 BankTypes.NETBANKING -> {
                                     BankOptionsBuilder.addMatchingBanks(bankResponse.banks, tempList, query = s.lowercase(Locale.getDefault()), type = PaymentOptionType.BANK)
                                 }
                                 BankTypes.BANK_TRANSFER -> {
                                     // Transfer options without a bank are dropped, and a missing
                                     // option list gives an empty list.
                                     val banks = bankResponse.bankTransferOptions?.mapNotNull { it.bank }.orEmpty()
                                     BankOptionsBuilder.addMatchingBanks(banks, tempList, query = s.lowercase(Locale.getDefault()), type = PaymentOptionType.BANK_TRANSFER)
                                 }
                             }
                             tempList
                        } else null
                    } else {
                        val response = banksResource.data
                        response?.data?.let { mapper.buildItems(it) }
                    }
                    // This replaces the shown list directly; the next banksLiveData update
                    // rebuilds the full list through the mediator and overwrites any filter.
                    optionsLiveData.setValue(list)
                }
                return true
            }
        })

        binding.noContentView.setRetryClickListener { viewModel.fetchBanks() }
        // The search field's close and magnifier icons get the tertiary text color; either lookup
        // may return null and is then skipped.
        updateSearchIconColor(binding.bankSearch.findViewById<ImageView?>(R.id.search_close_btn))
        updateSearchIconColor(binding.bankSearch.findViewById<ImageView?>(R.id.search_mag_icon))
        updateSearchAutoCompleteColors()
    }

    /** Returns [selection]'s bank to the caller under the selection's source key and closes. */
    fun handleBankSelection(selection: BankSelection) {
        val intent = Intent()
        // The extra key is the selection's source, "saved_bank" for netbanking or "bank_transfer"
        // for bank transfer, so the caller must read the key that matches the type it requested.
        intent.putExtra(selection.source, selection.bank)
        PaymentTracker.trackEventWithDefaults("SDKBankOptionsBankSelected", selection.bank.id.toString(), selection.source)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun updateSearchAutoCompleteColors() {
        // The hint uses the tertiary color and the typed text the default color; nothing changes
        // if the inner text view is not found.
        val searchAutoComplete = binding.bankSearch.findViewById<SearchView.SearchAutoComplete?>(R.id.search_src_text)
        searchAutoComplete?.setHintTextColor(ViewUtils2.getColor(this, ColorToken.COLOR_TEXT_TERTIARY))

        searchAutoComplete?.setTextColor(ViewUtils2.getColor(this, ColorToken.COLOR_TEXT_DEFAULT))

    }

    private fun updateSearchIconColor(searchView: ImageView?) {
        searchView?.setColorFilter(ViewUtils2.getColor(this, ColorToken.COLOR_TEXT_TERTIARY), PorterDuff.Mode.SRC_IN)
    }

    override fun onBackPressed() {
        PaymentTracker.trackEventWithDefaults("SDKBankOptionsBackPressed")
        // The default back handling finishes without a result having been set, so the caller
        // receives RESULT_CANCELED.
        super.onBackPressed()
    }
}
