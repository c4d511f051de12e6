/*
 * Maps each Resource emitted by the repository to a Boolean for the view. As a side effect, it
 * writes submit, progress, transaction and error state back into TopUpViewModel. The mode given at
 * construction selects which request is being tracked. MODE_ADD_MONEY handles the recharge-order
 * response, and any other mode handles the complete-recharge response.
 */
package payments.zomato.paymentkit.topupwallet.viewmodel

import android.content.res.Resources
import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.topupwallet.model.RechargeOrderResponse

class StatusResultMapper(
    private val viewModel: TopUpViewModel,
    private val resources: Resources,
    private val mode: Int
) : Function<Resource<*>, Any> {

    override fun apply(input: Resource<*>): Any {

        // Any mode other than MODE_ADD_MONEY, MODE_COMPLETE_RECHARGE included, takes the else
        // branch.
        when (mode) {
            MODE_ADD_MONEY -> {
                return when (input.status) {
                    Resource.Status.SUCCESS -> {
                        viewModel.submitEnabledMediator.setValue(true)
                        // The cast holds only if this mapper is fed rechargeIdResource, as
                        // TopUpViewModel does.
                        val model = input.data as RechargeOrderResponse?
                        if (model?.status.equals("success") && model?.transactionId != null) {
                            viewModel.transactionId.setValue(model.transactionId)
                        } else {
                            val message = model?.message
                            if (message != null) {
                                viewModel.errorMessage.setValue(message)
                            } else {
                                viewModel.errorMessage.setValue(resources.getString(R.string.payments_generic_error_message))
                            }
                        }
                        // In add-money mode the result is true only while loading, so the Boolean
                        // tracks whether the order request is in flight.
                        return false
                    }

                    Resource.Status.ERROR -> {
                        viewModel.submitEnabledMediator.setValue(true)
                        viewModel.errorMessage.setValue(resources.getString(R.string.payments_generic_error_message))
                        return false
                    }

                    Resource.Status.LOADING -> {
                        // Submit stays off until SUCCESS or ERROR sets it back to true.
                        viewModel.submitEnabledMediator.setValue(false)
                        return true
                    }
                }
            }
            else -> {
                return when (input.status) {
                    Resource.Status.SUCCESS -> {
                        // progressState gets 3 on both SUCCESS and ERROR and 1 while loading. The
                        // Boolean here is true only when status equals "success".
                        viewModel.progressState.setValue(3)
                        val model = input.data as GSONGenericResponseObject?
                        if (model?.status.equals("success")) {
                            true
                        } else {
                            val message = model?.message
                            if (message != null) {
                                viewModel.errorMessage.setValue(message)
                            } else {
                                viewModel.errorMessage.setValue(resources.getString(R.string.payments_generic_error_message))
                            }
                            false
                        }
                    }

                    Resource.Status.ERROR -> {
                        viewModel.progressState.setValue(3)
                        viewModel.errorMessage.setValue(resources.getString(R.string.payments_generic_error_message))
                        return false
                    }

                    Resource.Status.LOADING -> {
                        viewModel.progressState.setValue(1)
                        // Unlike add-money mode, loading maps to false here.
                        return false
                    }
                }
            }
        }
    }

    companion object {
        const val MODE_ADD_MONEY = 0
        const val MODE_COMPLETE_RECHARGE = 1
    }
}
