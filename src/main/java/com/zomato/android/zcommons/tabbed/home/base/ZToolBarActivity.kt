/*
 * Builds ZToolBar views in several layouts and installs each one as the custom view of the
 * activity's support action bar. The layouts include single or dual titles, text or icon actions,
 * up to three icons, and a row of toggle actions. Most public setUp methods follow the same steps:
 * read supportActionBar (after setSupportActionBar in the FromXml variants), turn off the default
 * title, and replace a null left-icon listener with onBackPressedListener. They then build the
 * toolbar through a private get helper, optionally apply the new theme colors from the companion
 * object, and attach it with setCustomViewAndDisplay. Most non-XML variants then clear the host
 * Toolbar's content insets, which only works once the view is attached. Shorter overloads pass
 * fixed defaults to a fuller overload, and currentToolBar reads the installed toolbar back.
 */
package com.zomato.android.zcommons.tabbed.home.base

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.ClickDispatcher
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import com.zomato.ui.lib.molecules.toolbar.ZToolBarInteraction
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper

/**
 * Open so subclasses can override any setUp overload or currentToolBar. supportActionBar and
 * onBackPressedListener come from BaseAppCompactActivity and its parents, and each setUp method
 * configures that one action bar.
 */
open class ZToolBarActivity : BaseAppCompactActivity() {

    /**
     * Clears the start and end content insets of the Toolbar hosting the custom ZToolBar, so the
     * custom view is not offset by the Toolbar's default insets. The cast needs the view to be
     * attached already, which is why callers run this after setCustomViewAndDisplay. A detached
     * view (null parent) or a parent of another type makes the cast throw.
     */
    private fun fixToolBarPadding(toolBar: ZToolBar) {
        (toolBar.parent as Toolbar).setContentInsetsAbsolute(0, 0)
    }

    /**
     * Shared base for the dual-title builders. It creates a ZToolBar of the requested type and
     * sets the title and subtitle only when they are non-empty, so a null or empty value skips
     * that setter entirely. The indent flag is applied on every call.
     */
    private fun getDualTitleToolBar(
        zToolbarType: ZToolBar.ZToolbarType,
        title: String?,
        subTitle: String?,
        titleLeftIndent: Boolean
    ): ZToolBar {
        val myToolBar = ZToolBar(this, zToolbarType)

        if (isStringValid(title)) {
            myToolBar.setTitleString(title)
        }

        if (isStringValid(subTitle)) {
            myToolBar.setSubtitleString(subTitle)
        }
        myToolBar.setTitleLeftIndent(titleLeftIndent)
        return myToolBar
    }

    /**
     * Dual title with two icon actions. Both font sources are assigned even when null. The two
     * action listeners and the title-container listener are only registered when non-null; a null
     * one just skips its setter.
     */
    private fun getDualTitleWithDuaIconMenuItem(
        title: String?,
        subTitle: String?,
        actionIconFontSource1: String?,
        actionIcon1ClickListener: View.OnClickListener?,
        actionIconFontSource2: String?,
        actionIcon2ClickListener: View.OnClickListener?,
        leftIconType: Int,
        leftIconClickListener: View.OnClickListener?,
        listener: View.OnClickListener?
    ): ZToolBar {
        // The trailing true forces the title left indent for this layout, whatever the public
        // caller wanted.
        val myToolBar = getDualTitleToolBar(
            ZToolBar.ZToolbarType.DUAL_TITLE_DUAL_ICON_ACTION,
            title,
            subTitle,
            true
        )

        // left icon
        myToolBar.leftIconType = leftIconType
        // Unlike the action listeners, the left-icon listener is passed through without a null
        // check. Public callers have already replaced null with onBackPressedListener before
        // reaching here.
        myToolBar.setOnLeftIconClickListener(leftIconClickListener)

        myToolBar.firstActionIconFontSource = actionIconFontSource1
        myToolBar.secondActionIconFontSource = actionIconFontSource2

        if (listener != null) {
            myToolBar.setOnDualTitleContainerClickListener(listener)
        }

        if (actionIcon1ClickListener != null) {
            myToolBar.setOnFirstActionClickListener(actionIcon1ClickListener)
        }

        if (actionIcon2ClickListener != null) {
            myToolBar.setOnSecondActionClickListener(actionIcon2ClickListener)
        }
        return myToolBar
    }

    /**
     * Same pattern as the dual-icon builder but with a single icon, which goes into the second
     * action slot; the first slot is left untouched. The listener argument, when non-null, handles
     * taps on the dual-title container.
     */
    private fun getDualTitleWithIconMenuItem(
        title: String?,
        subTitle: String?,
        actionIconFontSource: String?,
        actionIconClickListener: View.OnClickListener?,
        leftIconType: Int,
        leftIconClickListener: View.OnClickListener?,
        listener: View.OnClickListener?
    ): ZToolBar {
        // toolbar tex+icon action
        val myToolBar = getDualTitleToolBar(
            ZToolBar.ZToolbarType.DUAL_TITLE_ICON_ACTION,
            title,
            subTitle,
            true
        )

        // left icon
        myToolBar.leftIconType = leftIconType
        myToolBar.setOnLeftIconClickListener(leftIconClickListener)

        // second action
        myToolBar.secondActionIconFontSource = actionIconFontSource

        if (actionIconClickListener != null) {
            myToolBar.setOnSecondActionClickListener(actionIconClickListener)
        }

        if (listener != null) {
            myToolBar.setOnDualTitleContainerClickListener(listener)
        }
        return myToolBar
    }

    /**
     * Dual title with a text action. The action string is set only when non-empty, and the action
     * listener and title-container listener only when non-null.
     */
    private fun getDualTitleWithTextMenuItem(
        title: String?,
        subTitle: String?,
        menuItemString: String?,
        menuItemClickListener: View.OnClickListener?,
        leftIconType: Int,
        leftIconClickListener: View.OnClickListener?,
        listener: View.OnClickListener?
    ): ZToolBar {
        val myToolBar = getDualTitleToolBar(
            ZToolBar.ZToolbarType.DUAL_TITLE_TEXT_ACTION,
            title,
            subTitle,
            true
        )

        // getDualTitleToolBar returns a non-null ZToolBar, so this block runs on every call.
        if (myToolBar != null) {
            // left icon
            myToolBar.leftIconType = leftIconType
            myToolBar.setOnLeftIconClickListener(leftIconClickListener)

            if (isStringValid(menuItemString)) {
                myToolBar.setActionString(menuItemString)
            }

            if (listener != null) {
                myToolBar.setOnDualTitleContainerClickListener(listener)
            }

            if (menuItemClickListener != null) {
                myToolBar.setActionStringClickListener(menuItemClickListener)
            }
        }
        return myToolBar
    }

    /**
     * Builds a RightToggleActionsToolbar from its data: an optional left icon plus one right-side
     * icon view per entry in rightToggleActions. A new toolbar and fresh icon views are created on
     * each call, so icons from an earlier toolbar never carry over.
     */
    private fun getRightActionsToolbar(
        rightActionsToolbarData: RightToggleActionsToolbarData
    ): ZToolBar {
        // No XML attributes or default style are supplied because the view is built entirely in
        // code.
        val myToolBar = RightToggleActionsToolbar(
            rightToggleActionToggleData = rightActionsToolbarData,
            context = this,
            attrs = null,
            defStyleAttr = 0
        )

        // The data is read back through the toolbar's toggleData rather than the argument. When it
        // has no leftIconData, the left icon view is hidden instead of being bound.
        val leftIconData = myToolBar.toggleData?.leftIconData
        if (leftIconData != null) {
            // Inside apply, this refers to the left icon view, and the toolbar itself is reached
            // as myToolBar. The icon gets page-side horizontal padding and femto vertical padding.
            // Its clicks go through a ClickDispatcher built from the toolbar, the icon data and
            // the view.
            myToolBar.toggleActionBarLeftIcon?.apply {
                StaticViewBinder.bindIconData(this, leftIconData)
                visibility = View.VISIBLE
                myToolBar.gravity = Gravity.CENTER_VERTICAL
                ViewUtils2.setPaddingDimens(
                    this,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_femto
                )
                ViewUtils2.setClickListenerWithData(
                    this,
                    leftIconData,
                    ClickDispatcher(myToolBar, 20, leftIconData, this)
                )
            }
        } else {
            myToolBar.toggleActionBarLeftIcon?.visibility = View.GONE
        }

        // takeIf turns an empty list into null, so a null list and an empty list both reach the
        // run branch and hide the right container. A non-empty list makes the container visible
        // only after every icon has been added.
        myToolBar.toggleData?.rightToggleActions?.takeIf { it.isNotEmpty() }?.let { actionsData ->
            for (actionData in actionsData) {
                // Each action gets its own wrap-content StaticIconView, so the container receives
                // one child per entry.
                val iconView = StaticIconView(myToolBar.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }

                // The toolbar's gravity is set to centre-vertical again on every pass. The
                // action's own layoutConfigData is then applied to the new icon view.
                myToolBar.apply {
                    gravity = Gravity.CENTER_VERTICAL
                    ViewUtils2.applyLayoutConfig(iconView, actionData.layoutConfigData)
                }

                when {
                    // The toggle path is taken only when toggleType is non-empty and at least one
                    // of the selected or unselected states has a non-empty icon code. For example,
                    // a non-empty toggleType with only an unselected icon code still binds as a
                    // toggle. A null or empty toggleType always uses the static branch, even when
                    // both codes are set.
                    actionData.toggleType?.isNotEmpty() == true &&
                            (
                                    !actionData.selectedState?.icon?.code.isNullOrEmpty() ||
                                            !actionData.unselectedState?.icon?.code.isNullOrEmpty()
                                    ) -> {
                        // No button is passed, only the icon view. myToolBar is given as the
                        // interaction, so toggle events go to this toolbar.
                        ToggleButtonHelper.bindToggleButton(
                            button = null,
                            data = actionData,
                            interaction = myToolBar,
                            iconView = iconView
                        )
                    }

                    else -> {
                        // Static branch: binds the action's plain iconData, and clicks are routed
                        // through a ClickDispatcher that carries the whole action data.
                        StaticViewBinder.bindIconData(iconView, actionData.iconData)
                        ViewUtils2.setClickListenerWithData(
                            iconView,
                            actionData,
                            ClickDispatcher(myToolBar, 21, actionData, iconView)
                        )
                    }
                }

                // Because of the ?. call, a null right container means the icon is never attached.
                myToolBar.toggleActionBarRightContainer?.addView(iconView)
            }
            myToolBar.toggleActionBarRightContainer?.visibility = View.VISIBLE
        } ?: run {
            myToolBar.toggleActionBarRightContainer?.visibility = View.GONE
        }
        return myToolBar
    }

    /**
     * Single title with two icon actions. The parameter named listener is the one wired to the
     * left icon. The title indent is forced on whatever the caller passes.
     */
    private fun getSingleTitleDualIconMenuToolBar(
        title: String?,
        menuIconFontSource1: String?,
        menuClickListener1: View.OnClickListener?,
        menuIconFontSource2: String?,
        menuClickListener2: View.OnClickListener?,
        leftIconType: Int,
        isLeftIconVisible: Boolean,
        listener: View.OnClickListener?
    ): ZToolBar {
        val myToolBar = getSingleTitleToolBar(
            ZToolBar.ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION,
            title
        )

        if (myToolBar != null) {
            // left icon
            myToolBar.leftIconType = leftIconType
            myToolBar.setOnLeftIconClickListener(listener)
            myToolBar.setLeftIconVisible(isLeftIconVisible)
            myToolBar.setTitleLeftIndent(true)
            myToolBar.firstActionIconFontSource = menuIconFontSource1
            // second icon
            myToolBar.secondActionIconFontSource = menuIconFontSource2
            // Both action listeners are only registered when non-null; the font sources above are
            // assigned even when null.
            if (menuClickListener1 != null) {
                myToolBar.setOnFirstActionClickListener(menuClickListener1)
            }
            if (menuClickListener2 != null) {
                myToolBar.setOnSecondActionClickListener(menuClickListener2)
            }
        }
        return myToolBar
    }

    /**
     * Single title with one icon action placed in the second slot. Unlike the dual-title builders,
     * the action listener is set even when null. The title indent comes from the caller here.
     */
    private fun getSingleTitleIconActionToolBar(
        title: String?,
        menuIconFontSource: String?,
        menuItemClickListener: View.OnClickListener?,
        titleLeftIndent: Boolean,
        leftIconType: Int,
        isLeftIconVisible: Boolean,
        leftIconClickListener: View.OnClickListener?
    ): ZToolBar {
        val toolBar = getSingleTitleToolBar(
            ZToolBar.ZToolbarType.SINGLE_TITLE_ICON_ACTION,
            title
        )

        toolBar.setTitleLeftIndent(titleLeftIndent)
        toolBar.leftIconType = leftIconType
        toolBar.setLeftIconVisible(isLeftIconVisible)
        toolBar.setOnLeftIconClickListener(leftIconClickListener)
        toolBar.secondActionIconFontSource = menuIconFontSource
        toolBar.setOnSecondActionClickListener(menuItemClickListener)
        return toolBar
    }

    /**
     * Plain single-title toolbar with no action. Besides configuring the left icon, it marks the
     * toolbar as an accessibility heading, sets its accessibility importance mode and uses the raw
     * title as its accessibility description.
     */
    private fun getSingleTitleNoActionToolBar(
        title: String?,
        titleLeftIndent: Boolean,
        leftIconType: Int,
        leftIconClickListener: View.OnClickListener?,
        isLeftIconVisible: Boolean
    ): ZToolBar {
        val myToolBar = getSingleTitleToolBar(
            ZToolBar.ZToolbarType.SINGLE_TITLE_NO_ACTION,
            title
        )
        myToolBar.setTitleLeftIndent(titleLeftIndent)
        myToolBar.setLeftIconVisible(isLeftIconVisible)
        myToolBar.leftIconType = leftIconType
        // A second fallback to onBackPressedListener. Public callers usually resolve null earlier,
        // but a direct call with null still ends up with onBackPressedListener on the left icon.
        myToolBar.setOnLeftIconClickListener(leftIconClickListener ?: onBackPressedListener)
        AccessibilityUtils.setAccessibilityHeading(myToolBar, true)
        AccessibilityUtils.setImportantForAccessibilityMode(
            1,
            myToolBar
        )
        AccessibilityUtils.setAccessibilityDescription(myToolBar, title)
        return myToolBar
    }

    /**
     * Variant built on the NEW_WHITE_TOOLBAR type. It sets no accessibility properties and makes
     * the left icon visible unconditionally, whatever isLeftIconVisible says.
     */
    private fun getSingleTitleNoActionToolBarNew(
        title: String?,
        titleLeftIndent: Boolean,
        leftIconType: Int,
        leftIconClickListener: View.OnClickListener?,
        isLeftIconVisible: Boolean
    ): ZToolBar {
        val myToolBar = getSingleTitleToolBar(
            ZToolBar.ZToolbarType.NEW_WHITE_TOOLBAR,
            title
        )
        myToolBar.setTitleLeftIndent(titleLeftIndent)
        myToolBar.setLeftIconVisible(true)
        myToolBar.leftIconType = leftIconType
        myToolBar.setOnLeftIconClickListener(leftIconClickListener ?: onBackPressedListener)
        return myToolBar
    }

    /**
     * Single title with a text action. The action text, its listener and the right padding are
     * applied only when menuItemString is non-null. An empty CharSequence is non-null, so it still
     * goes through that branch.
     */
    private fun getSingleTitleTextActionToolBar(
        title: String?,
        menuItemString: CharSequence?,
        listener: View.OnClickListener?,
        titleLeftIndent: Boolean,
        leftIconType: Int,
        isLeftIconVisible: Boolean,
        leftIconClickListener: View.OnClickListener?
    ): ZToolBar {
        val toolBar = getSingleTitleToolBar(
            ZToolBar.ZToolbarType.SINGLE_TITLE_TEXT_ACTION, title
        )
        toolBar.setTitleLeftIndent(titleLeftIndent)
        toolBar.leftIconType = leftIconType
        toolBar.setLeftIconVisible(isLeftIconVisible)
        toolBar.setOnLeftIconClickListener(leftIconClickListener)
        if (menuItemString != null) {
            toolBar.setActionString(menuItemString)
            toolBar.setActionStringClickListener(listener)
            // setPadding replaces all four sides: left, top and bottom become 0, and only the
            // right side gets the dimen_12 size in pixels, read through ResourceUtils.
            toolBar.setPadding(
                0, 0,
                ResourceUtils.getDimensionPixelSize(R.dimen.dimen_12), 0
            )
        }
        return toolBar
    }

    /**
     * Lowest-level single-title builder, used by every single-title helper except the triple-icon
     * one. A null or empty title is skipped, leaving the toolbar's default title.
     */
    private fun getSingleTitleToolBar(
        zToolbarType: ZToolBar.ZToolbarType,
        title: String?
    ): ZToolBar {
        val myToolBar = ZToolBar(this, zToolbarType)

        if (isStringValid(title)) {
            myToolBar.setTitleString(title)
        }
        return myToolBar
    }

    /**
     * This returns a ThirdActionToolBar, which is then used with the ZToolBar setters in
     * getSingleTitleTripleIconMenuToolBar.
     */
    private fun getSingleTitleTripleActionToolbar(
        title: String?
    ): ThirdActionToolBar {
        // Uses the same empty-title check as getSingleTitleToolBar, but the concrete
        // ThirdActionToolBar type is kept so the caller can reach the third-action members.
        val animator = ThirdActionToolBar(this)
        if (isStringValid(title)) {
            animator.setTitleString(title)
        }
        return animator
    }

    /**
     * Triple-icon single-title toolbar. All fields are assigned inside apply on the
     * ThirdActionToolBar. The third slot takes menuIconFontSource3 as its text and menuIconData as
     * its icon.
     */
    private fun getSingleTitleTripleIconMenuToolBar(
        title: String?,
        menuIconFontSource1: String?,
        menuClickListener1: View.OnClickListener?,
        menuIconFontSource2: String?,
        menuClickListener2: View.OnClickListener?,
        menuIconFontSource3: String?,
        menuClickListener3: View.OnClickListener?,
        menuIconData: IconData?,
        leftIconType: Int,
        isLeftIconVisible: Boolean,
        leftIconClickListener: View.OnClickListener?,
        toggleButtonData: ToggleButtonData?
    ): ZToolBar {
        val myToolBar = getSingleTitleTripleActionToolbar(title)

        myToolBar.apply {
            // left icon
            this.leftIconType = leftIconType
            setOnLeftIconClickListener(leftIconClickListener)
            setLeftIconVisible(isLeftIconVisible)
            setTitleLeftIndent(true)
            firstActionIconFontSource = menuIconFontSource1
            secondActionIconFontSource = menuIconFontSource2
            thirdActionText = menuIconFontSource3
            thirdActionIcon = menuIconData
            // updateViews runs after every display field has been assigned and before any listener
            // is attached. Font sources or icon data changed after this point would need another
            // updateViews call.
            updateViews()
            // Each of the three action listeners is registered only when non-null.
            if (menuClickListener1 != null) {
                setOnFirstActionClickListener(menuClickListener1)
            }
            if (menuClickListener2 != null) {
                setOnSecondActionClickListener(menuClickListener2)
            }
            if (menuClickListener3 != null) {
                setOnThirdActionClickListener(menuClickListener3)
            }
        }
        return myToolBar
    }

    /**
     * TextUtils.isEmpty is true for null or zero length. So null and "" are treated as invalid,
     * while a whitespace-only title such as a single space passes and is set.
     */
    private fun isStringValid(string: String?): Boolean {
        return !TextUtils.isEmpty(string)
    }

    /**
     * setCustomView alone does not make the view visible; the show-custom display option must be
     * enabled as well. Each setUp method attaches its toolbar through this helper so both steps
     * always happen together.
     */
    private fun setCustomViewAndDisplay(
        actionBar: ActionBar,
        customView: ZToolBar
    ) {
        actionBar.setCustomView(customView)
        actionBar.setDisplayShowCustomEnabled(true)
    }

    /**
     * Returns the action bar's custom view only when it is a ZToolBar, which includes the
     * ThirdActionToolBar and RightToggleActionsToolbar built here. Returns null when there is no
     * action bar, no custom view, or a custom view of another type.
     */
    open val currentToolBar: ZToolBar?
        get() {
            val actionBar = supportActionBar
            if (null != actionBar) {
                val customView = actionBar.customView
                if (null != customView && customView is ZToolBar) {
                    return customView
                }
            }
            return null
        }

    /**
     * When true, sets the elevation to the elevation_regular dimension in pixels; when false, sets
     * it to 0. A missing action bar changes nothing. Exceptions are caught and handed to the
     * UiLibBridge communicator when one is set, so they do not propagate to the caller.
     */
    open fun setToolbarElevation(shouldSetElevation: Boolean) {
        val actionBar = supportActionBar
        try {
            if (actionBar != null) {
                actionBar.setElevation(if (shouldSetElevation) ResourceUtils.getDimensionPixelOffset(R.dimen.elevation_regular).toFloat() else 0.toFloat())
            }
        } catch (ex: Exception) {
            UiLibBridge.communicator?.logException(ex)
        }
    }

    /**
     * Shortest overload. It passes indent true and left icon type 0, and the next overload adds a
     * null listener. So setUpActionBar(t) becomes setUpActionBar(t, true, 0, null), and the left
     * icon ends up with onBackPressedListener.
     */
    open fun setUpActionBar(title: String?) {
        setUpActionBar(title, true, 0)
    }

    open fun setUpActionBar(title: String?, leftIndent: Boolean, leftIconType: Int) {
        setUpActionBar(title, leftIndent, leftIconType, null)
    }

    /**
     * Does nothing when the activity has no support action bar. The default title is turned off so
     * that only the custom toolbar's title shows. Insets are cleared after attaching because
     * fixToolBarPadding needs the view's parent.
     */
    open fun setUpActionBar(title: String?, leftIndent: Boolean, leftIconType: Int, leftIconClickListener: View.OnClickListener?) {
        val ab = supportActionBar
        if (ab != null) {
            val actualListener = leftIconClickListener ?: onBackPressedListener
            ab.setDisplayShowTitleEnabled(false)
            val myToolBar = getSingleTitleNoActionToolBar(title, leftIndent, leftIconType, actualListener, true)
            setCustomViewAndDisplay(ab, myToolBar)
            fixToolBarPadding(myToolBar)
        }
    }

    /**
     * FromXml variants first install the given Toolbar as the support action bar, so
     * supportActionBar refers to it afterwards. This one uses indent true, left icon type 0 and
     * onBackPressedListener, and leaves the content insets as they are.
     */
    open fun setUpActionBarFromXml(toolbar: Toolbar, title: String?) {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            setCustomViewAndDisplay(
                actionBar,
                getSingleTitleNoActionToolBar(
                    title,
                    true,
                    0,
                    onBackPressedListener,
                    true
                )
            )
        }
    }

    /**
     * Same as the shorter XML overload but with a caller-chosen indent and left icon type; the
     * content insets are again left unchanged.
     */
    open fun setUpActionBarFromXml(toolbar: Toolbar, title: String?, leftIndent: Boolean, leftIconType: Int) {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            setCustomViewAndDisplay(
                actionBar,
                getSingleTitleNoActionToolBar(
                    title,
                    leftIndent,
                    leftIconType,
                    onBackPressedListener,
                    true
                )
            )
        }
    }

    /**
     * Fills the full overload with indent true, left icon type 0, a visible left icon and
     * onBackPressedListener.
     */
    open fun setUpActionBarFromXmlWithStringAction(
        toolbar: Toolbar,
        title: String?,
        menuItemString: String?,
        menuItemClickListener: View.OnClickListener?
    ) {
        setUpActionBarFromXmlWithStringAction(
            toolbar,
            title,
            menuItemString,
            menuItemClickListener,
            true,
            0,
            true,
            onBackPressedListener
        )
    }

    /**
     * Unlike the other original-theme XML setups, this one clears the content insets after
     * attaching. A null left-icon listener is replaced by onBackPressedListener.
     */
    open fun setUpActionBarFromXmlWithStringAction(
        toolbar: Toolbar,
        title: String?,
        menuItemString: String?,
        menuItemClickListener: View.OnClickListener?,
        titleLeftIndent: Boolean,
        leftIconType: Int,
        isLeftIconVisible: Boolean,
        leftIconClickListener: View.OnClickListener?
    ) {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            val actualListener = leftIconClickListener ?: onBackPressedListener
            actionBar.setDisplayShowTitleEnabled(false)
            val myToolBar = getSingleTitleTextActionToolBar(
                title, menuItemString, menuItemClickListener, titleLeftIndent, leftIconType, isLeftIconVisible, actualListener
            )
            setCustomViewAndDisplay(actionBar, myToolBar)
            fixToolBarPadding(myToolBar)
        }
    }

    /**
     * The left-icon listener is passed on as given, with no onBackPressedListener fallback on this
     * path. A null value therefore reaches setOnLeftIconClickListener as null. Content insets are
     * not cleared.
     */
    open fun setUpActionBarFromXml(
        toolbar: Toolbar,
        title: String?,
        menuItemString: String?,
        menuItemClickListener: View.OnClickListener?,
        leftIconType: Int,
        leftIconClickListener: View.OnClickListener?
    ) {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            val myToolBar = getSingleTitleTextActionToolBar(
                title,
                menuItemString,
                menuItemClickListener,
                true,
                leftIconType,
                true,
                leftIconClickListener
            )
            setCustomViewAndDisplay(actionBar, myToolBar)
        }
    }

    /**
     * Defaults: indent true, left icon type 0, a visible left icon, and a null listener that the
     * full overload turns into onBackPressedListener.
     */
    open fun setUpActionBarWithStringAction(
        title: String?,
        menuItemString: CharSequence?,
        actionStringColor: Int,
        elevation: Int,
        menuItemClickListener: View.OnClickListener?
    ) {
        setUpActionBarWithStringAction(title, menuItemString, actionStringColor, elevation, menuItemClickListener, true, 0, true, null)
    }

    /**
     * Text-action toolbar with the new theme colors and a caller-chosen action color and
     * elevation. The elevation value is converted to float and used directly as the action bar
     * elevation in pixels, with no dimension lookup.
     */
    open fun setUpActionBarWithStringAction(
        title: String?,
        menuItemString: CharSequence?,
        actionStringColor: Int,
        elevation: Int,
        menuItemClickListener: View.OnClickListener?,
        titleLeftIndent: Boolean,
        leftIconType: Int,
        isLeftIconVisible: Boolean,
        leftIconClickListener: View.OnClickListener?
    ) {
        val ab = supportActionBar
        if (ab != null) {
            val actualListener = leftIconClickListener ?: onBackPressedListener
            ab.setDisplayShowTitleEnabled(false)
            val myToolBar = getSingleTitleTextActionToolBar(
                title,
                menuItemString,
                menuItemClickListener,
                titleLeftIndent,
                leftIconType,
                isLeftIconVisible,
                actualListener
            )
            // Theme colors are applied first so that the caller's action string color, set next,
            // is the last color applied to the action text.
            setUpNewActionBarProperties(myToolBar)
            myToolBar.setActionStringColor(actionStringColor)
            setCustomViewAndDisplay(ab, myToolBar)
            ab.setElevation(elevation.toFloat())
            fixToolBarPadding(myToolBar)
        }
    }

    /**
     * Icon-action defaults: indent true, left icon type 0, a visible left icon, and a null
     * listener later resolved to onBackPressedListener.
     */
    open fun setUpActionBar(title: String?, imageFontSource: String?, menuClickListener: View.OnClickListener?) {
        setUpActionBar(title, imageFontSource, menuClickListener, true, 0, true, null)
    }

    /**
     * Single title with one icon in the second action slot. A null left-icon listener falls back
     * to onBackPressedListener, and the content insets are cleared once the toolbar is attached.
     */
    open fun setUpActionBar(
        title: String?,
        imageFontSource: String?,
        menuItemClickListener: View.OnClickListener?,
        titleLeftIndent: Boolean,
        leftIconType: Int,
        isLeftIconVisible: Boolean,
        leftIconClickListener: View.OnClickListener?
    ) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            val actualListener = leftIconClickListener ?: onBackPressedListener
            actionBar.setDisplayShowTitleEnabled(false)
            val myToolBar = getSingleTitleIconActionToolBar(
                title,
                imageFontSource,
                menuItemClickListener,
                titleLeftIndent,
                leftIconType,
                isLeftIconVisible,
                actualListener
            )
            setCustomViewAndDisplay(actionBar, myToolBar)
            fixToolBarPadding(myToolBar)
        }
    }

    /**
     * XML icon-action variant with fixed defaults (indent true, type 0, visible,
     * onBackPressedListener). The content insets are not cleared.
     */
    open fun setUpActionBarFromXml(
        toolbar: Toolbar,
        title: String?,
        imageFontSource: String?,
        menuClickListener: View.OnClickListener?
    ) {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            val myToolBar = getSingleTitleIconActionToolBar(
                title,
                imageFontSource,
                menuClickListener,
                true,
                0,
                true,
                onBackPressedListener
            )
            setCustomViewAndDisplay(actionBar, myToolBar)
        }
    }

    /**
     * Dual-title icon overload. It fixes left icon type 2 and onBackPressedListener, and passes
     * titleClickListener on as the seven-argument overload's imageLeftView.
     */
    open fun setUpActionBar(
        title: String?,
        subTitle: String?,
        imageFontSource: String?,
        menuClickListener: View.OnClickListener?,
        titleClickListener: View.OnClickListener?
    ) {
        setUpActionBar(title, subTitle, imageFontSource, menuClickListener, 2, onBackPressedListener, titleClickListener)
    }

    /**
     * Here int is the left icon type and imageLeftView is the dual-title container's listener. For
     * example, setUpActionBar(t, s, f, m, l) arrives here as (t, s, f, m, 2,
     * onBackPressedListener, l). So m handles the icon in the second action slot and l handles
     * taps on the title area.
     */
    open fun setUpActionBar(
        title: String?,
        subTitle: String?,
        imageFontSource: String?,
        menuClickListener: View.OnClickListener?,
        int: Int,
        leftIconListener: View.OnClickListener?,
        imageLeftView: View.OnClickListener?
    ) {
        // toolbar tex+icon action
        val ab = supportActionBar
        if (ab != null) {
            val actualListener = leftIconListener ?: onBackPressedListener
            ab.setDisplayShowTitleEnabled(false)
            val myToolBar = getDualTitleWithIconMenuItem(
                title,
                subTitle,
                imageFontSource,
                menuClickListener,
                int,
                actualListener,
                imageLeftView
            )
            setCustomViewAndDisplay(ab, myToolBar)
            fixToolBarPadding(myToolBar)
        }
    }

    /**
     * If you want new action bar with bg color and addons
     */
    open fun setUpNewActionBar(
        title: String?,
        subTitle: String?,
        imageFontSource: String?,
        menuClickListener: View.OnClickListener?,
        int: Int,
        leftIconListener: View.OnClickListener?,
        imageLeftView: View.OnClickListener?
    ) {
        // toolbar tex+icon action
        val ab = supportActionBar
        // Same flow as the seven-argument dual-title setUpActionBar, with theme colors and zero
        // elevation added.
        if (ab != null) {
            val actualListener = leftIconListener ?: onBackPressedListener
            ab.setDisplayShowTitleEnabled(false)
            val myToolBar = getDualTitleWithIconMenuItem(
                title,
                subTitle,
                imageFontSource,
                menuClickListener,
                int,
                actualListener,
                imageLeftView
            )

            // Theme colors are applied before attaching. The elevation is then set to 0 (0 * 1f
            // evaluates to 0f) and the insets are cleared.
            setUpNewActionBarProperties(myToolBar)
            setCustomViewAndDisplay(ab, myToolBar)
            ab.setElevation(0 * 1f)
            fixToolBarPadding(myToolBar)
        }
    }

    /**
     * Dual-title, dual-icon defaults: left icon type 2 and onBackPressedListener, with
     * titleClickListener going to the title container.
     */
    open fun setUpActionBar(
        title: String?,
        subTitle: String?,
        imageFontSource1: String?,
        imageFontSource2: String?,
        menuClickListener1: View.OnClickListener?,
        menuClickListener2: View.OnClickListener?,
        titleClickListener: View.OnClickListener?
    ) {
        setUpActionBar(
            title,
            subTitle,
            imageFontSource1,
            imageFontSource2,
            menuClickListener1,
            menuClickListener2,
            2,
            onBackPressedListener,
            titleClickListener
        )
    }

    /**
     * The font sources and listeners map in order to the first and second action slots. Null
     * action listeners are skipped by the builder, while null font sources are still assigned.
     */
    open fun setUpActionBar(
        title: String?,
        subTitle: String?,
        imageFontSource1: String?,
        imageFontSource2: String?,
        menuClickListener1: View.OnClickListener?,
        menuClickListener2: View.OnClickListener?,
        leftIconType: Int,
        leftIconClickListener: View.OnClickListener?,
        titleClickListener: View.OnClickListener?
    ) {
        val ab = supportActionBar
        if (ab != null) {
            val actualListener = leftIconClickListener ?: onBackPressedListener
            ab.setDisplayShowTitleEnabled(false)
            val myToolBar = getDualTitleWithDuaIconMenuItem(
                title,
                subTitle,
                imageFontSource1,
                menuClickListener1,
                imageFontSource2,
                menuClickListener2,
                leftIconType,
                actualListener,
                titleClickListener
            )
            setCustomViewAndDisplay(ab, myToolBar)
            fixToolBarPadding(myToolBar)
        }
    }

    /**
     * Single title with two icons in the original theme. The resolved left-icon listener reaches
     * the builder's listener parameter, which wires the left icon.
     */
    open fun setUpActionBarWithDualIconMenuItem(
        title: String?,
        imageFontSource1: String?,
        menuClickListener1: View.OnClickListener?,
        imageFontSource2: String?,
        menuClickListener2: View.OnClickListener?,
        leftIconType: Int,
        isLeftIconVisible: Boolean,
        leftIconClickListener: View.OnClickListener?
    ) {
        // toolbar icon+icon action
        val ab = supportActionBar
        if (ab != null) {
            val actualListener = leftIconClickListener ?: onBackPressedListener
            ab.setDisplayShowTitleEnabled(false)
            val myToolBar = getSingleTitleDualIconMenuToolBar(
                title,
                imageFontSource1,
                menuClickListener1,
                imageFontSource2,
                menuClickListener2,
                leftIconType,
                isLeftIconVisible,
                actualListener
            )
            setCustomViewAndDisplay(ab, myToolBar)
            fixToolBarPadding(myToolBar)
        }
    }

    /**
     * Same toolbar as setUpActionBarWithDualIconMenuItem, plus the theme colors before attaching
     * and an elevation of 0 at the end.
     */
    open fun setUpNewActionBarWithDualIconMenuItem(
        title: String?,
        imageFontSource1: String?,
        menuClickListener1: View.OnClickListener?,
        imageFontSource2: String?,
        menuClickListener2: View.OnClickListener?,
        leftIconType: Int,
        isLeftIconVisible: Boolean,
        leftIconClickListener: View.OnClickListener?
    ) {
        // toolbar icon+icon action
        val ab = supportActionBar
        if (ab != null) {
            val actualListener = leftIconClickListener ?: onBackPressedListener
            ab.setDisplayShowTitleEnabled(false)
            val myToolBar = getSingleTitleDualIconMenuToolBar(
                title,
                imageFontSource1,
                menuClickListener1,
                imageFontSource2,
                menuClickListener2,
                leftIconType,
                isLeftIconVisible,
                actualListener
            )
            setUpNewActionBarProperties(myToolBar)
            setCustomViewAndDisplay(ab, myToolBar)
            fixToolBarPadding(myToolBar)
            ab.setElevation(0 * 1f)
        }
    }

    /**
     * Passes left icon type 2 and onBackPressedListener as the left-icon listener. The caller's
     * leftIconClickListener lands in itemClickListener, which the builder attaches to the
     * dual-title container.
     */
    open fun setUpActionBarWithStringMenu(
        title: String?,
        subTitle: String?,
        menuItemString: String?,
        menuItemClickListener: View.OnClickListener?,
        leftIconClickListener: View.OnClickListener?
    ) {
        setUpActionBarWithStringMenu(title, subTitle, menuItemString, menuItemClickListener, 2, onBackPressedListener, leftIconClickListener)
    }

    /**
     * Dual-title text-action toolbar. itemClickListener is the title-container listener, a null
     * leftIconClickListener becomes onBackPressedListener, and the elevation ends at 0.
     */
    open fun setUpActionBarWithStringMenu(
        title: String?,
        subTitle: String?,
        menuItemString: String?,
        menuItemClickListener: View.OnClickListener?,
        leftIconType: Int,
        leftIconClickListener: View.OnClickListener?,
        itemClickListener: View.OnClickListener?
    ) {
        val ab = supportActionBar
        if (ab != null) {
            val actualListener = leftIconClickListener ?: onBackPressedListener
            ab.setDisplayShowTitleEnabled(false)
            val myToolBar = getDualTitleWithTextMenuItem(
                title,
                subTitle,
                menuItemString,
                menuItemClickListener,
                leftIconType,
                actualListener,
                itemClickListener
            )
            setCustomViewAndDisplay(ab, myToolBar)
            fixToolBarPadding(myToolBar)
            ab.setElevation(0 * 1f)
        }
    }

    /**********  NEW THEMES TOOL BAR STARTS HERE  */
    /**********
     * New Themes Action Bar
     */
    open fun setUpNewActionBar() {
        // The empty title fails isStringValid, so no title string is set; everything else matches
        // setUpNewActionBar(title).
        setUpNewActionBar("", true, 0)
    }

    open fun setUpNewActionBar(title: String?) {
        setUpNewActionBar(title, true, 0)
    }

    /**
     * Passes a null listener on; the four-argument overload replaces it with
     * onBackPressedListener.
     */
    open fun setUpNewActionBar(title: String?, leftIndent: Boolean, leftIconType: Int) {
        setUpNewActionBar(title, leftIndent, leftIconType, null)
    }

    /**
     * XML counterpart with theme colors. The content insets are not cleared and the elevation is
     * left unchanged.
     */
    open fun setUpNewActionBarFromXml(toolbar: Toolbar, title: String?, leftIndent: Boolean, leftIconType: Int) {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            val myToolBar = getSingleTitleNoActionToolBar(
                title,
                leftIndent,
                leftIconType,
                onBackPressedListener,
                true
            )
            setUpNewActionBarProperties(myToolBar)
            setCustomViewAndDisplay(actionBar, myToolBar)
        }
    }

    /**
     * Core of the new-theme single-title setups. It follows the same flow as the four-argument
     * setUpActionBar, with theme colors applied before attaching and the elevation set to 0 after.
     */
    open fun setUpNewActionBar(title: String?, leftIndent: Boolean, leftIconType: Int, leftIconClickListener: View.OnClickListener?) {
        val ab = supportActionBar
        if (ab != null) {
            val actualListener = leftIconClickListener ?: onBackPressedListener
            ab.setDisplayShowTitleEnabled(false)
            val myToolBar = getSingleTitleNoActionToolBar(title, leftIndent, leftIconType, actualListener, true)
            setUpNewActionBarProperties(myToolBar)
            setCustomViewAndDisplay(ab, myToolBar)
            ab.setElevation(0 * 1f)
            fixToolBarPadding(myToolBar)
        }
    }

    /**
     * Dual title with no action. The title is not indented, and the left icon is fixed to type 0
     * with onBackPressedListener.
     */
    open fun setUpNewActionBarWithDualTitle(title: String?, subTitle: String?, titleClickListener: View.OnClickListener?) {
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false)
            val myToolBar = getDualTitleToolBar(
                ZToolBar.ZToolbarType.DUAL_TITLE_NO_ACTION,
                title,
                subTitle,
                false
            )
            myToolBar.leftIconType = 0
            myToolBar.setOnLeftIconClickListener(onBackPressedListener)
            // The title area is made clickable only when titleClickListener is non-null. The
            // listener itself is passed on the next line in either case, including null.
            myToolBar.setDualTitleContainerClickable(titleClickListener != null)
            myToolBar.setOnDualTitleContainerClickListener(titleClickListener)
            setUpNewActionBarProperties(myToolBar)
            setCustomViewAndDisplay(ab, myToolBar)
            fixToolBarPadding(myToolBar)
            ab.setElevation(0 * 1f)
        }
    }

    /**
     * XML text-action variant with theme colors and fixed defaults (indent true, type 0, visible,
     * onBackPressedListener).
     */
    open fun setUpNewActionBarWithSingleActionFromXml(
        toolbar: Toolbar,
        title: String?,
        menuItemString: String?,
        menuItemClickListener: View.OnClickListener?
    ) {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            val myToolBar = getSingleTitleTextActionToolBar(
                title,
                menuItemString,
                menuItemClickListener,
                true,
                0,
                true,
                onBackPressedListener
            )
            setUpNewActionBarProperties(myToolBar)
            setCustomViewAndDisplay(actionBar, myToolBar)
        }
    }

    /**
     * Text action on a background chosen by the caller. The left icon is always visible on this
     * path, and a null left-icon listener becomes onBackPressedListener.
     */
    open fun setUpNewActionBarWithStringAction(
        title: String?,
        menuItemString: String?,
        menuClickListener: View.OnClickListener?,
        titleLeftIndent: Boolean,
        leftIconType: Int,
        leftIconClickListener: View.OnClickListener?,
        toolbarColor: ColorData?
    ) {
        val ab = supportActionBar
        if (ab != null) {
            val actualListener = leftIconClickListener ?: onBackPressedListener
            ab.setDisplayShowTitleEnabled(false)
            val myToolBar = getSingleTitleTextActionToolBar(
                title,
                menuItemString,
                menuClickListener,
                titleLeftIndent,
                leftIconType,
                true,
                actualListener
            )
            // The activity itself is the context used to resolve toolbarColor. The theme
            // background is used instead when the color is null or does not resolve.
            setUpNewActionBarPropertiesWithBG(this, myToolBar, toolbarColor)
            setCustomViewAndDisplay(ab, myToolBar)
            ab.setElevation(0 * 1f)
            fixToolBarPadding(myToolBar)
        }
    }

    /**
     * XML dual-icon setup with theme colors, left icon type 0, a visible left icon and
     * onBackPressedListener.
     */
    open fun setUpNewActionBarWithDualIconsFromXml(
        toolbar: Toolbar,
        title: String?,
        imageFontSource1: String?,
        menuClickListener1: View.OnClickListener?,
        imageFontSource2: String?,
        menuClickListener2: View.OnClickListener?
    ) {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            val myToolBar = getSingleTitleDualIconMenuToolBar(
                title,
                imageFontSource1,
                menuClickListener1,
                imageFontSource2,
                menuClickListener2,
                0,
                true,
                onBackPressedListener
            )
            setUpNewActionBarProperties(myToolBar)
            setCustomViewAndDisplay(actionBar, myToolBar)
        }
    }

    /**
     * In this overload, menuClickListener3 is a String holding the third icon's font source, and
     * menuClickListener4 is the third icon's listener. Both are forwarded with left icon type 0
     * and onBackPressedListener.
     */
    open fun setUpNewActionBarWithTripleIconsFromXml(
        toolbar: Toolbar,
        title: String?,
        imageFontSource1: String?,
        menuClickListener1: View.OnClickListener?,
        imageFontSource2: String?,
        menuClickListener2: View.OnClickListener?,
        menuClickListener3: String?,
        menuClickListener4: View.OnClickListener?
    ) {
        setUpNewActionBarWithTripleIconsAndLeftIconFromXml(
            toolbar,
            title,
            imageFontSource1,
            menuClickListener1,
            imageFontSource2,
            menuClickListener2,
            menuClickListener3,
            menuClickListener4,
            0,
            onBackPressedListener
        )
    }

    /**
     * Triple-icon XML setup. It passes no IconData and no toggle data, so the third slot gets only
     * imageFontSource3 as its text. The left icon is visible, and its listener parameter is
     * non-nullable.
     */
    open fun setUpNewActionBarWithTripleIconsAndLeftIconFromXml(
        toolbar: Toolbar,
        title: String?,
        imageFontSource1: String?,
        menuClickListener1: View.OnClickListener?,
        imageFontSource2: String?,
        menuClickListener2: View.OnClickListener?,
        imageFontSource3: String?,
        menuClickListener3: View.OnClickListener?,
        leftIconType: Int,
        leftIconClickListener: View.OnClickListener
    ) {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            val myToolBar = getSingleTitleTripleIconMenuToolBar(
                title,
                imageFontSource1,
                menuClickListener1,
                imageFontSource2,
                menuClickListener2,
                imageFontSource3,
                menuClickListener3,
                null,
                leftIconType,
                true,
                leftIconClickListener,
                null
            )
            setUpNewActionBarProperties(myToolBar)
            setCustomViewAndDisplay(actionBar, myToolBar)
        }
    }

    /**
     * Defaults showTitle to true.
     */
    open fun setUpNewActionBarFromXml(
        toolbar: Toolbar,
        title: String?,
        leftIconType: Int,
        leftIconClickListener: View.OnClickListener?
    ) {
        setUpNewActionBarFromXml(toolbar, title, leftIconType, true, leftIconClickListener)
    }

    /**
     * Builds an icon-action toolbar with an empty font source and no action listener. showTitle
     * reaches getSingleTitleIconActionToolBar as its titleLeftIndent argument.
     * leftIconClickListener is passed without an onBackPressedListener fallback.
     */
    open fun setUpNewActionBarFromXml(
        toolbar: Toolbar,
        title: String?,
        leftIconType: Int,
        showTitle: Boolean,
        leftIconClickListener: View.OnClickListener?
    ) {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            val myToolBar = getSingleTitleIconActionToolBar(
                title, "", null, showTitle, leftIconType, true, leftIconClickListener
            )
            setUpNewActionBarProperties(myToolBar)
            setCustomViewAndDisplay(actionBar, myToolBar)
        }
    }

    /**
     * XML icon-action variant with theme colors and the defaults indent true, type 0, visible and
     * onBackPressedListener.
     */
    open fun setUpNewActionBarFromXml(
        toolbar: Toolbar,
        title: String?,
        menuIconFontText: String?,
        iconClickListener: View.OnClickListener?
    ) {
        // toolbar tex+icon action
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            val myToolBar = getSingleTitleIconActionToolBar(
                title,
                menuIconFontText,
                iconClickListener,
                true,
                0,
                true,
                onBackPressedListener
            )
            setUpNewActionBarProperties(myToolBar)
            setCustomViewAndDisplay(actionBar, myToolBar)
        }
    }

    /**
     * Does nothing when there is no action bar or data is null. Unlike the other setups, it
     * applies no left-icon fallback, does not clear the insets and does not change the elevation.
     */
    open fun setupActionBarWithRightToggleActions(
        data: RightToggleActionsToolbarData?,
        listener: ZToolBarInteraction?,
        color: ColorData?
    ) {
        val ab = supportActionBar
        if (ab != null && data != null) {
            ab.setDisplayShowTitleEnabled(false)
            // The inherited first and second action icons and title switcher are hidden next, so
            // only the left icon and toggle row built by getRightActionsToolbar remain.
            val myToolBar = getRightActionsToolbar(data)
            // removing normal toolbar items
            myToolBar.firstActionIcon.visibility = View.GONE
            myToolBar.secondActionIcon.visibility = View.GONE
            myToolBar.titleTextSwitcher.visibility = View.GONE
            // setting cached interaction
            myToolBar.setzToolBarInteraction(listener)
            // The theme properties set the default background first, so the caller's color below
            // must come after this call to take effect.
            setUpNewActionBarProperties(myToolBar)
            // The color is resolved twice. The elvis fallback is used only if the second
            // resolution returns null after the first did not. A null or unresolvable color keeps
            // the theme toolbar background.
            if (color != null && ViewUtils2.getColorFromColorData(
                    myToolBar.context,
                    color
                ) != null
            ) {
                myToolBar.setCustomToolbarColor(
                    ViewUtils2.getColorFromColorData(
                        myToolBar.context,
                        color
                    ) ?: ViewUtils2.getToolbarBackgroundColor(myToolBar.context)
                )
            } else {
                myToolBar.setCustomToolbarColor(ViewUtils2.getToolbarBackgroundColor(myToolBar.context))
            }
            setCustomViewAndDisplay(ab, myToolBar)
        }
    }

    open fun setUpNewActionBar(title: String?, imageFontSource: String?, menuClickListener: View.OnClickListener?) {
        setUpNewActionBar(title, imageFontSource, menuClickListener, true, 0, true, null)
    }

    open fun setUpNewActionBar(
        title: String?,
        imageFontSource: String?,
        menuItemClickListener: View.OnClickListener?,
        titleLeftIndent: Boolean,
        leftIconType: Int,
        isLeftIconVisible: Boolean,
        leftIconClickListener: View.OnClickListener?
    ) {
        val ab = supportActionBar
        if (ab != null) {
            val actualListener = leftIconClickListener ?: onBackPressedListener
            ab.setDisplayShowTitleEnabled(false)
            val myToolBar = getSingleTitleIconActionToolBar(
                title,
                imageFontSource,
                menuItemClickListener,
                titleLeftIndent,
                leftIconType,
                isLeftIconVisible,
                actualListener
            )
            setUpNewActionBarProperties(myToolBar)
            setCustomViewAndDisplay(ab, myToolBar)
            ab.setElevation(0 * 1f)
            fixToolBarPadding(myToolBar)
        }
    }

    companion object {
        @JvmStatic
        fun setUpNewActionBarProperties(toolBar: ZToolBar) {
            // Sets the background to the theme toolbar color, the title and icons to the toolbar
            // content color, a feedback drawable for action presses, and the secondary text color
            // token for the subtitle. Callers that need another background or action color set it
            // after this call.
            toolBar.setCustomToolbarColor(ViewUtils2.getToolbarBackgroundColor(toolBar.context))
            toolBar.setToolbarTextColor(ViewUtils2.getToolbarContentColor(toolBar.context))
            toolBar.setToolbarIconsColor(ViewUtils2.getToolbarContentColor(toolBar.context))
            toolBar.setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback)
            toolBar.setSubtitleStringColor(ViewUtils2.getColorFromToken(toolBar.context, ColorToken.COLOR_TEXT_SECONDARY))
        }

        @JvmStatic
        fun setUpNewActionBarPropertiesWithBG(
            context: Context,
            toolBar: ZToolBar?,
            color: ColorData?
        ) {
            // A null toolbar is ignored, so nothing is themed.
            if (toolBar == null) {
                return
            }
            // Only a color that getColorFromColorData resolves is considered, but the value
            // actually applied comes from colorIntFromColorData. If that call returns null, no
            // background is set by this method. Text, icon, feedback and subtitle settings below
            // match setUpNewActionBarProperties.
            if (color != null && ViewUtils2.getColorFromColorData(context, color) != null) {
                ViewUtils2.colorIntFromColorData(context, color)?.let {
                    toolBar.setCustomToolbarColor(it)
                }
            } else {
                // A null color, or one that does not resolve, falls back to the theme toolbar
                // background.
                toolBar.setCustomToolbarColor(ViewUtils2.getToolbarBackgroundColor(toolBar.context))
            }
            toolBar.setToolbarTextColor(ViewUtils2.getToolbarContentColor(toolBar.context))
            toolBar.setToolbarIconsColor(ViewUtils2.getToolbarContentColor(toolBar.context))
            toolBar.setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback)
            toolBar.setSubtitleStringColor(ViewUtils2.getColorFromToken(toolBar.context, ColorToken.COLOR_TEXT_SECONDARY))
        }
    }
}
