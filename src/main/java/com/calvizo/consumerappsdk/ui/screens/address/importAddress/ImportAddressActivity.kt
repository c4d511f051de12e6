/*
 * Hosts the import-address screen. setup places an ImportAddressFragment in the binding's
 * container under that fragment's tag. The activity also acts as a ServiceLocator that hands out
 * itself as the ActionEventListener. Lists of click actions received through that listener are
 * passed to the commons kit callback's performActions with this activity as context.
 */
package com.calvizo.consumerappsdk.ui.screens.address.importAddress

import android.os.Bundle
import android.view.LayoutInflater
import com.calvizo.calvizoCommonsKit.base.ServiceLocator
import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.addOrReplaceFragment
import com.calvizo.consumerappsdk.databinding.ActivityImportAddressBinding
import com.calvizo.consumerappsdk.ui.base.BaseActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ImportAddressActivity : BaseActivity<ActivityImportAddressBinding>(), ServiceLocator, ActionEventListener {


    override val bindingInflater: (LayoutInflater) -> ActivityImportAddressBinding
        get() = ActivityImportAddressBinding::inflate

    private fun openFragment() {
        supportFragmentManager.addOrReplaceFragment(
            fragment = ImportAddressFragment(),
            containerId = binding.container.id,
            tag = ImportAddressFragment.FRAGMENT_TAG
        )
    }

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState = savedInstanceState)
        openFragment()
    }

    /**
     * Returns this activity only when ActionEventListener is assignable to the requested class,
     * meaning that class is ActionEventListener or one of its supertypes. For every other class it
     * returns null cast to T, so callers get null for anything else.
     */
    override fun <T> get(clazz: Class<T>): T {
        return if (clazz.isAssignableFrom(ActionEventListener::class.java)) {
            this as T
        } else null as T
    }

    override fun handleClickActionEvents(clickActions: List<ActionItemData>?) {
        CommonsKitConfig.calvizoCommonsKitCallback.performActions(
            context = this,
            actionDataList = clickActions
        )
    }

    /**
     * Single actions are dropped here; only the list overload above forwards actions to
     * performActions.
     */
    override fun handleClickActionEvent(actionItemData: ActionItemData?) {
        // do nothing
    }

}
