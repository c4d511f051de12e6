/*
 * Fragment base that resolves a commons-kit tag in onCreate and hands it to a tag receiver in
 * onViewCreated, so the receiver has the tag by the time the view exists. Click actions go to the
 * handler that TagRegistry holds for that tag.
 */
package com.zomato.android.zcommons.baseinterface

import android.os.Bundle
import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback

abstract class BaseCommonsKitFragment : BaseFragment() {

    var commonsKitTag: String = ""

    fun handleClickAction(
        data: ActionItemData?,
        flowType: FLOW_TYPE,
        callback: ApiCallCallback?
    ) {
        // Nothing happens when no handler is registered for the tag.
        TagRegistry.getClickActionHandler(
            tag = commonsKitTag
        )?.handleClickAction(
            clickAction = data,
            activity = activity,
            apiCallback = callback,
            flowType = flowType
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host activity's currentTag is used first, then the "KeyCommonsTag" argument. With
        // neither one, creation throws.
        commonsKitTag =
            ((activity as? BaseAppCompactActivity)?.currentTag
                ?: let { arguments?.getString("KeyCommonsTag") })
                ?: throw Exception("tag not registered")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getCommonsKitTagReceiver()?.setCommonsKitTag(commonsKitTag)
    }


    abstract fun getCommonsKitTagReceiver() : CommonsKitTagSetter?
}
