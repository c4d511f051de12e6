/*
 * Carries the know-more data as a Serializable bottom-sheet model and builds the fragment that
 * displays it.
 */
package com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet

import android.os.Bundle
import com.calvizo.calvizoCommonsKit.models.base.QDBottomSheetModel
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

data class PrintKnowMoreModel(val data: BottomSheetKnowMoreData?): Serializable, QDBottomSheetModel{
    /**
     * Each call creates a new fragment and passes data through its knowMoreData field. The Bundle
     * set as its arguments stays empty.
     */
    override fun getBottomSheetDialogFragment(): BottomSheetDialogFragment {
            val printKnowMoreDialogFragment = PrintKnowMoreBottomSheetFragment()
            val args = Bundle()
            printKnowMoreDialogFragment.knowMoreData = data
            printKnowMoreDialogFragment.setArguments(args)
            return printKnowMoreDialogFragment
        }
}
