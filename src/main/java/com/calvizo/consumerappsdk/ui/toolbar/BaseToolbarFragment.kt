/*
 * Builds the toolbar header for fragments. getToolbarBaseLayout inflates fragment_toolbar_base and
 * binds its toolbar, icons and title into a ToolbarBinding. It pairs that binding with a
 * FragmentToolbar config in toolbarManager, wires menus and the back click, and then shows the
 * subclass's title. Because toolbarManager is filled there, setToolbarTitle works only after that
 * method has run. A missing required view throws NullPointerException naming the resource.
 */
package com.calvizo.consumerappsdk.ui.toolbar

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.IconTextBinding
import com.calvizo.consumerappsdk.databinding.ToolbarBinding
import com.calvizo.consumerappsdk.ui.base.BaseFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

abstract class BaseToolbarFragment<VB : ViewBinding> : BaseFragment<VB>() {

    /**
     * This is lateinit, so reading it before getToolbarBaseLayout runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbarManager: ToolbarManager

    /**
     * This is read once at the end of getToolbarBaseLayout, and an empty string leaves the title
     * view unchanged.
     */
    abstract fun getToolbarTitle(): String

    private var toolbarBinding: ToolbarBinding? = null

    final override fun getToolbarBaseLayout(): LinearLayout {
        val rootView = layoutInflater.inflate(R.layout.fragment_toolbar_base, null, false)

        toolbarBinding =
            ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)?.let { toolbarView ->
                val toolBarLayout = rootView as LinearLayout

                val iconTextBinding =
                    ViewBindings.findChildViewById<View>(rootView, R.id.toolbar_layout)?.let { toolbarLayout ->

                        val leftIcon =
                            ViewBindings.findChildViewById<ImageView>(toolbarLayout, R.id.iv_toolbar_left)
                                ?: throw NullPointerException("Missing required view with ID: ".plus(toolbarLayout.resources.getResourceName(R.id.iv_toolbar_left)))
                        // The right icon is only checked for presence and is not kept in the
                        // binding.
                        ViewBindings.findChildViewById<ImageView>(toolbarLayout, R.id.iv_toolbar_right)
                            ?: throw NullPointerException("Missing required view with ID: ".plus(toolbarLayout.resources.getResourceName(R.id.iv_toolbar_right)))
                        val title =
                            ViewBindings.findChildViewById<ZTextView>(toolbarLayout, R.id.tv_toolbar_title)
                                ?: throw NullPointerException("Missing required view with ID: ".plus(toolbarLayout.resources.getResourceName(R.id.tv_toolbar_title)))

                        IconTextBinding(
                            toolbarLayout as ConstraintLayout,
                            leftIcon,
                            title
                        )
                    } ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.toolbar_layout)))

                ToolbarBinding(
                    toolBarLayout,
                    toolbarView,
                    iconTextBinding
                )
            } ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.toolbar)))

        // Only resId and homeDefaultAction are set here, so menuId, menuItems and menuClicks keep
        // their empty defaults and title starts null.
        val fragmentToolbar =
            FragmentToolbar(
                resId = R.id.toolbar,
                homeDefaultAction = true,
            )

        // toolbarBinding was assigned non-null just above, so this throw only satisfies the
        // nullable type.
        toolbarManager =
            ToolbarManager(
                fragmentToolbar = fragmentToolbar,
                container =
                toolbarBinding
                    ?: throw IllegalArgumentException("Required value was null."),
            )

        // The activity is captured once here and used later by the back click, which does nothing
        // if it is null.
        val activity = getActivity()
        val resId = toolbarManager.fragmentToolbar.resId
        if (resId != FragmentToolbar.NO_ID) {
            with(toolbarManager.container.toolbar) {
                // Setup Title
                if (!toolbarManager.fragmentToolbar.title.isNullOrEmpty()) {
                    val textView = toolbarManager.container.contentLayout.textView
                    val titleTd =
                        ZTextData.Companion.create(
                            34,
                            TextData(toolbarManager.fragmentToolbar.title),
                            textColor = R.color.sushi_black,
                        )

                    ViewUtils2.hideTextData(textView, titleTd)
                }

                // Setup menu items
                toolbarManager.fragmentToolbar.menuId?.run {
                    inflateMenu(toolbarManager.fragmentToolbar.menuId!!)
                }
                // Items and listeners are matched by index, so menuClicks needs at least as many
                // entries as menuItems, and each id must exist in the inflated menu.
                if (toolbarManager.fragmentToolbar.menuItems.isNotEmpty() &&
                    toolbarManager.fragmentToolbar.menuClicks.isNotEmpty()
                ) {
                    val fragmentMenu = this@with.menu
                    toolbarManager.fragmentToolbar.menuItems.forEachIndexed { index, menuId ->
                        val menuItem = fragmentMenu.findItem(menuId)
                        menuItem.setOnMenuItemClickListener(
                            toolbarManager.fragmentToolbar.menuClicks[index],
                        )
                    }
                }

                // Setup Navigation
                if (toolbarManager.fragmentToolbar.homeDefaultAction) {
                    // When homeDefaultAction is true, the left icon acts as the back button.
                    toolbarManager.container.contentLayout.imageView.let {
                        it.setOnClickListener { activity?.onBackPressed() }
                    }
                }
            }
        }

        // This runs after toolbarManager is assigned, because setToolbarTitle reads it.
        setToolbarTitle(getToolbarTitle())

        return (
            toolbarBinding ?: throw IllegalArgumentException("Required value was null.")
        ).rootView
    }

    /**
     * The title is always stored on the config, but it is rendered only when non-empty, with the
     * same ZTextData arguments as the initial setup; an empty title leaves the previous text
     * showing.
     */
    fun setToolbarTitle(title: String) {
        toolbarManager.fragmentToolbar.title = title
        if (title.isNotEmpty()) {
            val textView = toolbarManager.container.contentLayout.textView
            ViewUtils2.hideTextData(
                textView,
                ZTextData.Companion.create(
                    34,
                    TextData(toolbarManager.fragmentToolbar.title),
                    textColor = R.color.sushi_black,
                ),
            )
        }
    }
}
