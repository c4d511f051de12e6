/*
 * Shows the split page inside a bottom sheet. The sheet model carries primary and detail API
 * params, and createDialogFragment turns it into the fragment model for a
 * SplitControllerFragmentForDialog. newInstance stores the sheet model in the arguments under the
 * bottom_sheet_data key. The primary params also serve as the sheet's own apiParams.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.view

import android.os.Bundle
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.CwBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.DialogMarker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SplitControllerBottomSheetFragment :
    CwBottomSheetFragment<SplitControllerBottomSheetFragment.SplitControlBottomSheetFragmentModel>() {

    /**
     * Both persistence flags are fixed at true, so the sheet always answers true to both
     * persistence checks in the base class.
     */
    private val persistOnNewDialogOpen: Boolean = true
    override val shouldPersistOnNewDialogOpen: Boolean
        get() = persistOnNewDialogOpen

    private val persistOnActionTrigger: Boolean = true
    override val shouldPersistOnActionTrigger: Boolean
        get() = persistOnActionTrigger

    /**
     * Must be Serializable through its base class, because newInstance puts it in a Bundle with
     * putSerializable.
     */
    class SplitControlBottomSheetFragmentModel(
        val primaryApiParams: ApiParams,
        val detailApiParams: ApiParams,
        override val config: CwBottomSheetConfig,
        val defaultPageOrientation: String? = null,
        val pageBehaviour: String? = null

    ) : CwBottomSheetModel(apiParams = primaryApiParams, config = config) {
        /**
         * Lets a caller that holds only the model build this sheet type, going through
         * newInstance.
         */
        override fun getBottomSheetDialogFragment(): BottomSheetDialogFragment =
            newInstance(this)
    }

    /**
     * Copies the four page fields from the sheet model into the fragment model. The config stays
     * with the sheet.
     */
    override fun createDialogFragment(): DialogMarker {
        val dialogData = data

        val fragmentData = SplitControllerFragment.SplitControllerFragmentModel(
            primaryApiParams = dialogData.primaryApiParams,
            detailApiParams = dialogData.detailApiParams,
            defaultPageOrientation = dialogData.defaultPageOrientation,
            pageBehaviour = dialogData.pageBehaviour,
        )
        return SplitControllerFragmentForDialog().apply {
            arguments = Bundle().apply {
                // The fragment model is stored as a Serializable, so every field it carries must
                // be Serializable as well.
                putSerializable("fragment_data", fragmentData)
                putBoolean("view_pager_fragment", false)
            }
        }
    }

    companion object {
        /**
         * Creates the sheet with its model already in the arguments. Build through this method so
         * the model is present in the arguments.
         */
        @JvmStatic
        fun newInstance(dialogFragmentData: SplitControlBottomSheetFragmentModel) =
            SplitControllerBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("bottom_sheet_data", dialogFragmentData)
                }
            }
    }
}
