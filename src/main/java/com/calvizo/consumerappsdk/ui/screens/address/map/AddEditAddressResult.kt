package com.calvizo.consumerappsdk.ui.screens.address.map

import com.calvizo.calvizoCommonsKit.base.data.Address

/**
 * The outcome of a successful address save that the save sheet hands back to its activity: the
 * saved address and the flow (add or edit, out of delivery area or not) it was saved in.
 */
data class AddEditAddressResult(
    val savedAddress: Address?,
    val isEditAddressFlow: Boolean,
    val isAddAddressFlow: Boolean,
    val isODA: Boolean,
)
