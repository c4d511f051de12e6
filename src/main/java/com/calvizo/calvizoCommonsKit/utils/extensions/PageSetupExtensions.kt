package com.calvizo.calvizoCommonsKit.utils.extensions

import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.ui.activity.ViewBindingActivity
import com.calvizo.calvizoCommonsKit.models.QdStatusBarConfig
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType

/**
 * Runs [block] once the list has been laid out with items to split the page by; a list without
 * items runs nothing.
 */
fun RecyclerView.applySplitIfPossible(block: () -> Unit) {
    doOnLayout {
        if ((adapter?.itemCount ?: 0) > 0) block()
    }
}

/**
 * The last step of an activity's setup: once the activity has set its own content, its status bar
 * config is applied again, so the content set after BaseActivity.setup shows under the bar the
 * activity asks for.
 */
fun ViewBindingActivity<*>.setupActivity() {
    configureStatusBar(customStatusBar() ?: QdStatusBarConfig.DEFAULT, HostAppUtils.getAppType() == HostAppType.ZOMATO)
}

/** Same as [setupActivity]. */
fun ViewBindingActivity<*>.completeActivitySetup() = setupActivity()
