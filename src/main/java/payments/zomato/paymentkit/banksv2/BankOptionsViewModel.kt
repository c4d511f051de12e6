/*
 * Holds the bank list state for one bank type. fetchBanks posts a form carrying
 * payment_method_type to the repository, and a mediator turns each banksLiveData update into
 * adapter items plus loading and empty flags. selectBank pairs the chosen bank with a result key
 * chosen by the bank type. Each public name without the LiveData suffix refers to the same object
 * as its suffixed twin.
 */
package payments.zomato.paymentkit.banksv2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.addMediatorSource
import okhttp3.FormBody
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.recyclerview.BankOptionsBuilder
import payments.zomato.paymentkit.banksv2.recyclerview.BankViewItem
import payments.zomato.paymentkit.paymentszomato.utils.addFormField

class BankOptionsViewModel(
    val bankType: BankTypes,
    app: Application
) : AndroidViewModel(app) {

    val optionsMapper = BankOptionsBuilder(bankType, app.resources)
    val repository = BankOptionsRepository()

    val banksLiveData = repository.banksLiveData
    val optionsLiveData = MediatorLiveData<List<BankViewItem>?>()
    val options: MediatorLiveData<List<BankViewItem>?> = optionsLiveData

    val selectedBankLiveData = MutableLiveData<BankSelection>()
    val selectedBank: MutableLiveData<BankSelection> = selectedBankLiveData

    val loadingLiveData = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = loadingLiveData

    val isEmptyLiveData = MutableLiveData<Boolean>()
    val isEmpty: MutableLiveData<Boolean> = isEmptyLiveData

    init {
        // Items are rebuilt from resource.data.data on every update, and a null resource or
        // payload gives null options. isEmpty is read after options is set, so a loading resource
        // with no data gives loading true and isEmpty true.
        options.addMediatorSource(banksLiveData) { resource ->
            optionsLiveData.setValue(resource?.data?.data?.let { optionsMapper.buildItems(it) })
            // The no-content view: shown while there is no list, loading or else with its retry.
            loading.setValue(resource?.status == Resource.Status.LOADING)
            isEmpty.setValue(optionsLiveData.value.isNullOrEmpty())
        }
    }

    fun fetchBanks() {
        val requestBody = with(FormBody.Builder()) {
            // This when is exhaustive over BankTypes, so a new type must add its own
            // payment_method_type value here.
            when(bankType) {
                BankTypes.NETBANKING -> addFormField("payment_method_type", "netbanking")
                BankTypes.BANK_TRANSFER -> addFormField("payment_method_type", "bank_transfer")
            }
            build()
        }
        repository.fetchBanks(requestBody)
    }

    fun selectBank(bank: ZBank) {
        selectedBankLiveData.setValue(when (bankType) {
            BankTypes.NETBANKING -> BankSelection(bank, "saved_bank")
            BankTypes.BANK_TRANSFER ->  BankSelection(bank, "bank_transfer")
        })
    }
}
