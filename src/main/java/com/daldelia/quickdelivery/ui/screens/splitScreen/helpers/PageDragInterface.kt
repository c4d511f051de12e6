package com.daldelia.quickdelivery.ui.screens.splitScreen.helpers

import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.zomato.ui.atomiclib.data.IdentificationData

/**
 * PullActionHandler checks canHandleDrag first and skips the whole drag when it returns false.
 */
interface PageDragInterface {
    fun canHandleDrag(): Boolean

    fun isPullEnabled(): Boolean

    fun getScreenType2(): ScreenType

    fun getCurrentObjectId(): String?

    fun getNextUpSnippet(): CwBaseSnippetModel?

    fun getNextDownSnippet(): CwBaseSnippetModel?

    fun setCurrentIdentification(identificationData: IdentificationData?)

    /**
     * Null when no page index is available.
     */
    fun getCurrentPageIndex(): Int?

    /**
     * Supplies the page's current down offset for the pull animations; null when none is known.
     */
    fun getOffsetProvider(): () -> Number?
}
