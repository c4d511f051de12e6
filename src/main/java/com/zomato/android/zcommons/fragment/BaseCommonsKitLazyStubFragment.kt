/*
 * A lazy-stub fragment that resolves a tag in onCreate and later uses it to find the click-action
 * handler registered for that tag in TagRegistry.
 */
package com.zomato.android.zcommons.fragment

import android.os.Bundle
import android.view.View

import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData

abstract class BaseCommonsKitLazyStubFragment : LazyStubFragment() {

    var commonsTag: String = ""

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val baseActivity = (activity as? BaseAppCompactActivity)
        val baseActivityTag = baseActivity?.currentTag
        // The host BaseAppCompactActivity's currentTag wins. The "KeyCommonsTag" argument is used
        // only when the host is another activity type or its tag is null, and creation throws if
        // that argument is missing too.
        commonsTag = if (baseActivity != null && baseActivityTag != null) {
                baseActivityTag
        } else {
            arguments?.getString("KeyCommonsTag")?: throw Exception("tag not registered")
        }
    }

    override fun onStubInflated(view: View, savedInstanceState: Bundle?) {

    }

    companion object {
        @JvmStatic
        fun performClickAction(fragment: BaseCommonsKitLazyStubFragment, data: ActionItemData?, flowType: FLOW_TYPE) {
            // Nothing happens when no handler is registered for the tag.
            TagRegistry.getClickActionHandler(fragment.commonsTag)?.handleClickAction(data,fragment.activity,flowType = flowType)
        }
    }
}
