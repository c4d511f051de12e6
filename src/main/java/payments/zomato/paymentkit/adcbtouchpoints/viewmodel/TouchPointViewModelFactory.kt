/*
 * Supplies TouchPointViewModel with its payment request, card and repository, plus a
 * SavedStateHandle bound to the owner's saved-state registry, so the saved seek bar progress can
 * be restored after recreation.
 */
package payments.zomato.paymentkit.adcbtouchpoints.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import payments.zomato.paymentkit.adcbtouchpoints.repository.TouchPointsRepository
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * No default arguments are passed, so a fresh handle starts empty until the owner restores saved
 * state.
 */
class TouchPointViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val paymentRequest: PaymentRequest,
    private val card: ZCard,
    private val repository: TouchPointsRepository
) : AbstractSavedStateViewModelFactory(owner, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Each call builds a TouchPointViewModel and casts it to the requested type.
        return TouchPointViewModel(
            handle,
            paymentRequest,
            card,
            repository
        ) as T
    }
}
