package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import androidx.lifecycle.ViewModelProvider
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.PostCheckoutViewModel

/**
 * Supplies the post checkout view model for a [CrystalActivity] (id 0) or a [PostCheckoutFragment] (any other id).
 */
class ViewModelSupplier(@JvmField val owner: Any, @JvmField val id: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        val owner = this.owner
        return when (id) {
            // Id 0 casts owner to CrystalActivity; any other owner with id 0 throws
            // ClassCastException.
            0 -> CrystalActivity.createPostCheckoutViewModel(owner as CrystalActivity)
            else -> {
                // Scoped to the host activity, so every fragment of that activity shares one
                // PostCheckoutViewModel; requireActivity throws if the fragment is detached.
                val activity = (owner as PostCheckoutFragment).requireActivity()
                ViewModelProvider(activity).get(PostCheckoutViewModel::class.java)
            }
        }
    }
}
