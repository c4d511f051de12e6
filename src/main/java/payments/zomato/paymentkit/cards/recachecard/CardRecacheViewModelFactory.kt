/*
 * Creates CardRecacheViewModel with the SavedStateHandle supplied by
 * AbstractSavedStateViewModelFactory, passing along the model, repository and application fixed
 * when the factory is built.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Application
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel

class CardRecacheViewModelFactory(
    owner: SavedStateRegistryOwner,
    val cardReCacheModel: CardRecacheModel,
    val repo: RecacheRepository,
    val app: Application
) : AbstractSavedStateViewModelFactory(owner, null) {
    public override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // modelClass is ignored, so callers must request CardRecacheViewModel.
        return CardRecacheViewModel(handle, cardReCacheModel, repo, app) as T
    }
}
