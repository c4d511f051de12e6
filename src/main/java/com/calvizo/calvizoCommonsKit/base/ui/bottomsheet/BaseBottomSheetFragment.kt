/*
 * Base bottom sheet that reports itself to page analytics as a sub-page of the screen it opens
 * over. It takes the parent page attributes in onViewCreated and builds sub-page models keyed by a
 * per-instance UUID. It registers them on resume and clears them from the tracker on dismiss. It
 * also notifies a DialogLifecycleListener parent fragment or host context on attach and detach,
 * and serves permission requests through its child fragment manager.
 */
package com.calvizo.calvizoCommonsKit.base.ui.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.calvizo.analytics.core.firebase.ActionLambdaDispatcher
import com.calvizo.calvizoCommonsKit.base.DialogLifecycleListener
import com.calvizo.calvizoCommonsKit.base.action.interfaces.PermissionRequestHost
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.utils.extensions.toAnalyticsPageMeta
import com.daldelia.blinkitanalytics.screen.ScreenTracker
import com.daldelia.blinkitanalytics.screen.ScreenVisitInfo
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.blinkitanalytics.screen.SubPageTracker
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesTracker
import com.daldelia.blinkitanalytics.screen.pageattributes.SubPageAttributesModel
import com.daldelia.blinkitanalytics.utils.PageMetaUtils
import java.util.UUID

abstract class BaseBottomSheetFragment :
    com.calvizo.base.core.bottomsheet.BaseBottomSheetFragment(),
    ScreenVisitInfo,
    PermissionRequestHost {

    abstract val baseViewModel: BaseViewModel?
    var screenUuid: String? = null

    var pageVisitHandler: SubPageTracker? = null
    /**
     * This is set in onViewCreated, so getPageVisitHandler and getSubScreenAttributesModel throw
     * if they are called before that.
     */
    private lateinit var parentPageAttributesModel: PageAttributesModel

    open val customScreenProperties: HashMap<String, Any>? = null

    final override fun getFragmentManagerRequestHandler(): FragmentManager = childFragmentManager

    override val leTrackingPageName: String? get() = null

    /**
     * The SubPageTracker is created once, from the parent attributes, and reused on later calls.
     */
    open fun getPageVisitHandler(): ScreenTracker? {
        if (pageVisitHandler == null) {
            pageVisitHandler = SubPageTracker(parentPageAttributesModel)
        }
        return pageVisitHandler
    }

    /**
     * The model is rebuilt on every read, so it reflects the view model's latest page meta while
     * keeping the same instance id.
     */
    final override val screenAttributesModel: PageAttributesModel get() {
        return PageAttributesModel(
            pageInstanceUniqueId = getScreenUUID(),
            pageMeta = PageMetaUtils.applyPageMeta(
                loadedPageMeta = baseViewModel?.pageTrackingMetaLd?.value?.toAnalyticsPageMeta(),
                screenType = screenType,
                customScreenProperties = customScreenProperties,
            ),
            eventName = screenEventName
        )
    }

    /**
     * A null or empty id is replaced by the screen name, a dash and a random UUID. That value is
     * stored, so later calls return the same id.
     */
    fun getScreenUUID(): String = screenUuid.takeIf { !it.isNullOrEmpty() }
        ?: "${screenType.screenName}-${UUID.randomUUID()}".also { screenUuid = it }

    open fun getSubScreenAttributesModel(): SubPageAttributesModel? {
        return SubPageAttributesModel(
            pageInstanceUniqueId = getScreenUUID(),
            pageMeta = PageMetaUtils.applyPageMeta(
                loadedPageMeta = baseViewModel?.pageTrackingMetaLd?.value?.toAnalyticsPageMeta(),
                screenType = screenType,
                customScreenProperties = customScreenProperties,
            ),
            eventName = screenEventName,
            parentPageInstanceId = parentPageAttributesModel.pageInstanceUniqueId
        )
    }

    /**
     * The parent fragment is asked first, and the host context only when the parent is not a
     * DialogLifecycleListener. onDetach uses the same order.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ((parentFragment as? DialogLifecycleListener) ?: (context as? DialogLifecycleListener))?.onDialogAttach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each page meta update is passed to the dispatcher. The observation is tied to the
        // fragment's lifecycle, not to its view's.
        baseViewModel?.pageTrackingMetaLd?.observe(
            this,
            FunctionObserver(ActionLambdaDispatcher(this, 5))
        )
    }

    final override fun onDetach() {
        super.onDetach()
        ((parentFragment as? DialogLifecycleListener) ?: (context as? DialogLifecycleListener))?.onDialogDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val uuid = getScreenUUID()
        // The last page's sub-page is cleared only when that page is this sheet, matched by
        // instance id. The current page's sub-page is cleared in every case.
        if (PageAttributesTracker.lastPage.pageInstanceUniqueId == uuid) {
            // removes subpage attributes from last page as we do not need it
            // since this dialog got dismissed
            PageAttributesTracker.lastPage.subPageAttributesModel = null
        }

        // clears subpage attributes from current page as we do not need it
        // since this dialog got dismissed
        PageAttributesTracker.currentPage.subPageAttributesModel = null
    }

    override fun onResume() {
        super.onResume()
        // The sub-page is registered again on every resume, not only the first; mode NONE turns
        // this off.
        if (screenVisitMode != ScreenVisitTrackMode.NONE) {
            PageAttributesTracker.setSubPage(getSubScreenAttributesModel())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The serializable "parent_page_attrs" argument is used first. Without it, or when it is
        // not a PageAttributesModel, the tracker's current page becomes the parent.
        parentPageAttributesModel = arguments?.getSerializable("parent_page_attrs")
                as? PageAttributesModel ?: PageAttributesTracker.currentPage

        // In AUTO mode the sub-page is tracked once per view creation, after the parent attributes
        // above are set.
        if (screenVisitMode == ScreenVisitTrackMode.AUTO) {
            getPageVisitHandler()?.let { handler ->
                getSubScreenAttributesModel()?.let { handler.trackSubPage(it) }
            }
        }
    }

    final override fun <I : Any?, O : Any> registerForActivityResults(
        contract: ActivityResultContract<Array<String>, Map<String, Boolean>>,
        callback: ActivityResultCallback<Map<String, Boolean>>
    ): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(contract, callback)
    }

    final override fun shouldShowRequestPermissionRationaleRequestHandler(permission: String): Boolean {
        return shouldShowRequestPermissionRationale(permission)
    }

    /**
     * Every LiveData value is forwarded, unchanged, to the wrapped dispatcher.
     */
    private class FunctionObserver<T>(private val function: ActionLambdaDispatcher) : Observer<T> {
        override fun onChanged(t: T) {
            function.invoke(t)
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
