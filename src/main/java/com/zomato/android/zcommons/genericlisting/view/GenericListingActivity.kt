/*
 * Hosts a generic listing screen. start packs the URL, query parameters, post body, header data,
 * background colour and a version flag into an Intent, and onCreate hands that whole extras bundle
 * to a GenericListingFragment placed in the root container. Before that, onCreate builds a custom
 * ZToolBar from the header data's title and toolbar colour and installs it as the action bar's
 * custom view. A flag written in onSaveInstanceState makes any later recreation close the page at
 * once. The toolbar's left icon, onCloseClicked and dismissPage all end the page through finish.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.baseinterface.NavigationBarConfig
import com.zomato.android.zcommons.baseinterface.ViewModelHolder
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.StatusBarConfig
import com.zomato.ui.atomiclib.utils.AppThemeManager
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

class GenericListingActivity : ZToolBarActivity(), PageDismissListener, ViewModelHolder {

    companion object {

        const val GENERIC_URL = "GENERIC_URL"
        const val GENERIC_QUERY_PARAMS = "GENERIC_QUERY_PARAMS"
        const val HEADER_DATA = "HEADER_DATA"
        const val GENERIC_POST_BACK_PARAMS = "GENERIC_POST_BACK_PARAMS"
        const val GENERIC_POST_BODY = "GENERIC_POST_BODY"
        const val BG_COLOR_DATA = "BG_COLOR_DATA"
        const val IS_V18 : String = "IS_V18"
        const val HAS_PAGE_RECREATED = "has_page_recreated"
        const val GENERIC_LISTING_URL = "v2/generic-listing-page"

        /**
         * The extra keys here are the ones the fragment sees, since addGenericFragment passes
         * these extras on unchanged. queryParams is stored under both GENERIC_QUERY_PARAMS and
         * GENERIC_POST_BACK_PARAMS.
         */
        fun start(
            context: Context?,
            url: String?,
            queryParams: String? = null,
            headerData: HeaderData? = null,
            postBody : String? ,
            bgColorData : ColorData?   = null,
            commonsKitTag: String,
            isV18: Boolean? = false
        ) {
            val intent = Intent(context, GenericListingActivity::class.java).apply {
                putExtra(GENERIC_URL, url)
                putExtra(GENERIC_QUERY_PARAMS, queryParams)
                putExtra(GENERIC_POST_BACK_PARAMS, queryParams)
                putExtra(GENERIC_POST_BODY, postBody)
                putExtra(HEADER_DATA, headerData)
                putExtra(BG_COLOR_DATA, bgColorData)
                putExtra(IS_V18, isV18)
            }
            BaseAppCompactActivity.setCurrentTag(commonsKitTag, intent)
            context?.startActivity(intent)
        }
    }

    private lateinit var root: FrameLayout
    private var headerData: HeaderData? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Marks the saved bundle so onCreate can tell a recreation, such as after a configuration
        // change, from a first launch.
        outState.putBoolean(HAS_PAGE_RECREATED, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated page is closed instead of being restored
        savedInstanceState?.let {
            if (it.getBoolean(HAS_PAGE_RECREATED)) {
                finish()
                // Returning here skips setContentView and addGenericFragment, so root stays
                // uninitialised and nothing below runs for a finishing page.
                return
            }
        }

        setContentView(R.layout.fragment_holder)
        root = findViewById(R.id.root)
        // Missing header data yields null. That leaves the title empty and gives
        // setUpNewActionBar(zToolBar) a null colour source.
        headerData = intent?.extras?.getSerializable(HEADER_DATA) as HeaderData?
        val header = headerData?.title?.text
        // An empty title is never set on the toolbar, because getSingleTitleToolBar checks
        // isStringValid first. Up is enabled with left icon type 0, and the left icon closes the
        // page.
        setUpNewActionBar(header ?: "", true, 0, View.OnClickListener { finish() })
        addGenericFragment()
    }

    override fun setUpNewActionBar(title: String?, isUpEnabled: Boolean, menuItem: Int, leftIconClickListener: View.OnClickListener?) {
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            // The given listener wins. onBackPressedListener is used only when none is passed.
            val onDoneClickListener: View.OnClickListener? = leftIconClickListener ?: onBackPressedListener
            actionBar.setDisplayShowTitleEnabled(false)
            val zToolBar: ZToolBar =
                getSingleTitleNoActionToolBar(title, isUpEnabled, menuItem, onDoneClickListener, true)
            // Colours are applied before the toolbar is attached. fixToolBarPadding runs last
            // because the ZToolBar has a parent only once it is the action bar's custom view, and
            // it casts that parent to Toolbar.
            setUpNewActionBar(zToolBar)
            setCustomViewAndDisplay(actionBar, zToolBar)
            actionBar.elevation = 0f
            fixToolBarPadding(zToolBar)
        }
    }

    /**
     * No view model is held, so there is no tag setter to hand back.
     */
    override fun getViewModel(): CommonsKitTagSetter? = null

    override fun setupDefaultStatusBar(activity: Activity?) {
        // Always configures this activity with the light white config and ignores the activity
        // argument.
        configureDefaultStatusBar(StatusBarConfig.lightWhiteConfig, this)
    }

    override fun getNavigationBarConfig(): NavigationBarConfig {
        return if (AppThemeManager.isDarkTheme()) NavigationBarConfig.NIGHT else NavigationBarConfig.DEFAULT
    }

    private fun addGenericFragment() {
        val fragment = GenericListingFragment()
        // The fragment gets the whole extras bundle, so it reads the same keys start wrote. An
        // empty bundle is used when there are no extras.
        fragment.arguments = intent?.extras ?: Bundle()
        val transaction = supportFragmentManager.beginTransaction()
        // replace leaves at most one fragment in the root container, and commit applies the
        // transaction asynchronously.
        transaction.replace(root.id, fragment, "IdProofFragment")
        transaction.commit()
    }

    /**
     * Implements PageDismissListener by closing the activity.
     */
    override fun dismissPage() {
        finish()
    }

    /**
     * The close button's tap, for a click listener that holds the activity: closes the page as the
     * toolbar's left icon does.
     */
    fun onCloseClicked(v: View) {
        finish()
    }

    private fun fixToolBarPadding(t: ZToolBar) {
        (t.parent as Toolbar).setContentInsetsAbsolute(0,0)
    }

    private fun getSingleTitleNoActionToolBar(
        title: String?,
        t: Boolean,
        menuItem: Int,
        leftIconClickListener: View.OnClickListener?,
        leftIconVisible: Boolean
    ): ZToolBar {
        val toolbar = getSingleTitleToolBar(ZToolBar.ZToolbarType.SINGLE_TITLE_NO_ACTION, title)
        // The boolean passed as isUpEnabled becomes the title indent, and menuItem becomes the
        // left icon type. From onCreate these are true and 0.
        toolbar.titleLeftIndent = t
        toolbar.setLeftIconVisible(leftIconVisible)
        toolbar.leftIconType = menuItem
        toolbar.setOnLeftIconClickListener(leftIconClickListener ?: onBackPressedListener)
        return toolbar
    }

    private fun getSingleTitleToolBar(type: ZToolBar.ZToolbarType, toolbarTitle: String?): ZToolBar {
        val toolbar = ZToolBar(this, type)
        if (isStringValid(toolbarTitle)) {
            toolbar.setTitleString(toolbarTitle)
        }
        return toolbar
    }

    private fun isStringValid(s: String?): Boolean {
        return !TextUtils.isEmpty(s)
    }

    private fun setCustomViewAndDisplay(actionBar: ActionBar, toolbar: ZToolBar?) {
        actionBar.setCustomView(toolbar)
        actionBar.setDisplayShowCustomEnabled(true)
    }

    fun setUpNewActionBar(zToolBar: ZToolBar) {
        // When the colour from headerData's toolbar background resolves to null, the default
        // toolbar background is used. Text and icons share one content colour.
        val toolbarColor = ViewUtils.getColorFromData(this, headerData?.getToolbarBgColor())
        zToolBar.setCustomToolbarColor(toolbarColor ?: ViewUtils.getDefaultToolbarBgColor(this))
        zToolBar.setToolbarTextColor(ViewUtils.getToolbarContentColor(this))
        zToolBar.setToolbarIconsColor(ViewUtils.getToolbarContentColor(this))
        zToolBar.setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback)
        zToolBar.setSubtitleStringColor(ViewUtils.getColorFromToken(this, ColorToken.COLOR_TEXT_SECONDARY))
    }
}
