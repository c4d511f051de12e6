/*
 * Long-press handler that logs the class name of the adapter item at a fixed position, prefixed by
 * the snippet_type string.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.adapter

import android.view.View
import android.widget.Toast
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.extensions.logToAnalytics
import com.zomato.commons.helpers.ResourceUtils

class SnippetLongClickListener(val adapter: CalvizoUniversalAdapter, val position: Int) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // position is fixed when bindHolderInternal sets the listener, so the click reads whatever
        // item sits there then. Returning true consumes the long press.
        adapter.items[position].let {
            logToAnalytics(Toast.LENGTH_LONG, ResourceUtils.getString(R.string.snippet_type) + it::class.simpleName)
        }
        return true
    }
}
