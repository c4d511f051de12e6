/*
 * Hosts the delete-account screen. Its model turns the activity's apiParams into a
 * DeleteAccountFragment, passing them on in a CwFragmentModel stored in the fragment arguments. It
 * also reports which activity class it belongs to.
 */
package com.daldelia.quickdelivery.ui.screens.deleteAccount

import android.os.Bundle
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment

class DeleteAccountActivity : CwActivity<DeleteAccountActivity.DeleteAccountModel>() {

    class DeleteAccountModel(override val apiParams: ApiParams? = null) : CwModel(apiParams) {

        override fun createFragmentInstance(
            isFirst: Boolean,
            isTopBarVisible: Boolean?,
            data: ScreenTransitionData?,
        ): ViewBindingFragment<*> {
            // The fragment reads the same apiParams back, including the "reason" body parameter it
            // sends with the deletion.
            val frgmModel = CwFragment.CwFragmentModel(apiParams)
            return DeleteAccountFragment().apply {
                arguments =
                    Bundle().apply {
                        // Stored under "fragment_data", the key CwFragment reads its model from.
                        putSerializable("fragment_data", frgmModel)
                    }
            }
        }

        override fun getClazz(): Class<*> = DeleteAccountActivity::class.java
    }

    companion object {}
}
