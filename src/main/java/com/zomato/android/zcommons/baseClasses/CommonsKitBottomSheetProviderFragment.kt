/*
 * Base bottom sheet fragment bound to a commons-kit tag, which selects the Gson setup and the
 * click-action handler registered in TagRegistry. The tag is resolved in onCreate, so getGson and
 * handleClickAction should run after that; before it they use the empty default. In onViewCreated
 * a handler built by the subclass is created and given the same tag.
 */
package com.zomato.android.zcommons.baseClasses

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.gson.Gson
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.init.AtomicLibInit

abstract class CommonsKitBottomSheetProviderFragment : BaseBottomSheetProviderFragment() {
    /**
     * Holds the empty default until onCreate assigns it; onCreate throws if neither the activity
     * nor the arguments yield a tag.
     */
    var commonsKitTag: String = ""
    var tagHandler: CommonsKitTagSetter? = null

    abstract fun createCommonsKitHandler(): CommonsKitTagSetter?

    companion object

    fun getGson(): Gson {
        return BaseGsonParser.getGson(AdapterFactoryTypes.APP, TagRegistry.getTagString(commonsKitTag))
    }

    fun handleClickAction(
        actionItemData: ActionItemData?,
        flowType: FLOW_TYPE,
        apiCallback: ApiCallCallback?
    ) {
        // Does nothing when no click-action handler is registered for the current tag.
        TagRegistry.getClickActionHandler(commonsKitTag)?.handleClickAction(
            clickAction = actionItemData,
            activity = activity,
            flowType = flowType,
            apiCallback = apiCallback
        )
    }

    open fun hideKeyboard() {
        // Returns early when the fragment is not added or the activity is missing, finishing or
        // destroyed, because requireContext and requireView would otherwise throw; any other
        // failure is logged, not rethrown.
        if (!isAdded) return
        activity?.apply {
            if (isFinishing || isDestroyed) {
                return
            }
        } ?: return
        try {
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
        } catch (t: Throwable) {
            AtomicLibInit.logException(t)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hosting activity's tag wins; the fragment arguments are the fallback
        commonsKitTag = (activity as? BaseAppCompactActivity)?.currentTag
            ?: arguments?.getString("KeyCommonsTag")
            ?: throw Exception("tag not registered")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new handler is created on each view creation, so a recreated view replaces the
        // previous handler.
        tagHandler = createCommonsKitHandler()
        tagHandler?.apply {
            setCommonsKitTag(commonsKitTag)
        }
    }

}
