package payments.zomato.paymentkit.promoforward.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.models.initializesdk.InitializeSdkModels
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse

/**
 * Holds the results of the none-eligible bottom sheet's calls: the country details (the user's
 * phone and email), the add-wallet reply and the link-wallet reply. The callbacks post into the
 * mutable live data; the view model observes the read-only views, each with its own handler.
 */
class NoneEligibleRepository {
    val countryDetails = MutableLiveData<Resource<InitializeSdkModels.CountryDetailsResponse>>()
    val linkedWalletsResult: LiveData<Resource<InitializeSdkModels.CountryDetailsResponse>>
        get() = countryDetails

    val linkWalletResponse = MutableLiveData<Resource<GsonGenericLinkWalletResponse>>()
    val addWalletResult: LiveData<Resource<GsonGenericLinkWalletResponse>>
        get() = linkWalletResponse

    val addWalletResponse = MutableLiveData<Resource<GSONGenericAddWalletResponse>>()
    val addPaymentResult: LiveData<Resource<GSONGenericAddWalletResponse>>
        get() = addWalletResponse
}
