package com.daldelia.quickdelivery.ui.screens.splitScreen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.daldelia.quickdelivery.ui.screens.splitScreen.models.SplitBottomContentModel
import com.daldelia.quickdelivery.ui.screens.splitScreen.models.SplitPageSharedData

/**
 * State shared by the split controller and its primary and detail pages. It is scoped to the
 * controller fragment, so both child pages obtain the same instance from their parent.
 */
class SplitSharedViewModel : ViewModel() {

    /** Measured height of the primary container, set once the controller has laid it out. */
    var primaryHeight: Int? = null

    /** Offset at which the detail list's sticky header settles; null until it is known. */
    var stickyOffset: Int? = null

    /** Actions addressed to the primary page. Replaced with a fresh instance on a page reload. */
    var primarySharedData: SplitPageSharedData = SplitPageSharedData()

    /** Actions addressed to the detail page. Replaced with a fresh instance on a page reload. */
    var detailSharedData: SplitPageSharedData = SplitPageSharedData()

    /** The selected primary snippet with its upper and lower neighbours, as the primary page publishes it. */
    val snippetTriples: MutableLiveData<Triple<CwBaseSnippetModel?, CwBaseSnippetModel?, CwBaseSnippetModel?>> =
        MutableLiveData()

    /** The snippet chosen on the detail page, which the primary page follows. */
    val selectionLiveData: MutableLiveData<CwBaseSnippetModel?> = MutableLiveData()

    /** Bottom spacings the controller computes for the child lists. */
    val bottomContentModel: MutableLiveData<SplitBottomContentModel> = MutableLiveData()

    /** Page position to the id of the split page shown there. */
    val activeSplitPageId: HashMap<Int, String> = HashMap()

    /** "collapsed" or "expanded": the state of the primary section. */
    val collapseState: MutableLiveData<String> = MutableLiveData()

    /** True asks the controller to collapse the page. */
    val collapsePageState: MutableLiveData<Boolean> = MutableLiveData()

    /** True when the inner page has no content, which hides the primary container. */
    val innerPageEmptyState: MutableLiveData<Boolean> = MutableLiveData()

    /** Becomes true once the controller's page is ready to take work. */
    val isPageReady: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Records the state an UpdateState action carries; a value equal to the current one is not
     * published again.
     */
    fun updateState(state: String) {
        if (collapseState.value != state) {
            collapseState.value = state
        }
    }
}
