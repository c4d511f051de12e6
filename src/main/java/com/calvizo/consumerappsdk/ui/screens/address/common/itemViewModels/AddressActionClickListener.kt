/*
 * Routes a click on an address row to one action, chosen by the actionType fixed at construction.
 * Types 0 and 1 run an address-options action through ActionManager. Type 2 hides the row and
 * reports an edit, type 3 reports a selection, and any other value collapses the tooltip and
 * reports a search click. Every branch reads the AddressItemViewModel holder, so its address,
 * binding and listener are used as they stand at click time.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.AddressTooltipType
import com.calvizo.calvizoCommonsKit.ui.animation.common.collapseAndStart
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.daldelia.quickdelivery.base.action.ActionManager
import com.zomato.ui.atomiclib.utils.getActivity
import com.zomato.ui.atomiclib.utils.hideView

class AddressActionClickListener(
    private val holder: AddressItemViewModel,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            // Open the options of the address
            0, 1 -> {
                // When no address is bound, nothing is executed.
                holder.address?.let { data ->
                    ActionManager.execute(
                        view.context.getActivity(),
                        listOf(
                            AddressUtils.buildAddressOptionsAction(
                                data
                            )
                        )
                    )
                }
            }

            2 -> {
                // An address with an invalid tooltip is not edited
                if (holder.address?.uiData?.tooltipType == AddressTooltipType.INVALID) {
                    // Returning here also skips hiding the row, so the row stays visible and the
                    // listener is not called.
                    return
                }
                // The row is hidden before the listener is called, so the listener gets the
                // address of a row that is no longer shown.
                holder.binding.root.hideView()
                holder.listener?.onAddressEdited(holder.address)
            }

            3 -> {
                holder.address?.let { data ->
                    holder.listener?.onAddressSelected(data)
                }
            }
            else -> {
                // The collapse runs only when a tooltip binding exists, but the search callback
                // fires either way.
                holder.tooltipBinding?.root?.let {
                    collapseAndStart(it, 200L)
                }
                holder.listener?.onSearchClicked()
            }
        }
    }

}
