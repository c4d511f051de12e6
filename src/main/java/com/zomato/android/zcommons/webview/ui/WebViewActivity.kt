/*
 * Hosts a web page fragment under one of two toolbars chosen from intent extras: an opaque toolbar
 * with a title and an optional hex tint, or a transparent toolbar laid behind the status bar that
 * becomes more opaque as the page scrolls. onCreate reads the extras into fields, builds the
 * toolbar UI from them, then adds the fragment, so the fields must be set before the UI is built.
 * The fragment reports scroll offsets through onWebViewScroll, which drives the toolbar alpha in
 * transparent mode. Back presses go to the fragment first and fall back to normal activity back
 * handling.
 */
package com.zomato.android.zcommons.webview.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsControllerCompat
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.baseClasses.BackPressPropagator
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.android.zcommons.utils.disableLightStatusBarIcons
import com.zomato.android.zcommons.utils.enableLightStatusBarIcons
import com.zomato.android.zcommons.utils.setStatusBarColor
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AppThemeManager
import com.zomato.ui.atomiclib.utils.resolveColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import com.zomato.ui.lib.utils.RangeMapper
import kotlin.math.min

open class WebViewActivity : ZToolBarActivity(), WebViewFragment.WebViewHost, BackPressPropagator {
    /**
     * Stays null when the extra is absent, in which case the opaque toolbar keeps its own
     * background.
     */
    private var toolbarHexColor: String? = null
    /**
     * Set to the added fragment by addFragment, and replaceable through setBackPressListener.
     */
    override var backPressConsumer: BackPressHandler? = null
    var backIcon: ZIconFontTextView? = null
    private var actionbarBackground: View? = null
    private var gradientView: View? = null
    private var toolbarHeading: TextView? = null
    private var title: String? = null
    /**
     * Open so that subclasses can decide the mode; extractData overwrites it from the intent.
     */
    open var isOpaqueToolbar: Boolean = false
    private var isToolbarDark = false
    private var statusBarDummy: View? = null
    private var toolbar: Toolbar? = null

    /**
     * Looks up the custom toolbar's views; setupActionBar reads these fields, so this has to run
     * first.
     */
    private fun bindViews() {
        this.statusBarDummy = findViewById(R.id.view_toolbar_dummy)
        this.gradientView = findViewById(R.id.view_toolbar_gradient_status_bar)
        this.toolbarHeading = findViewById(R.id.toolbar_heading)
        this.actionbarBackground = findViewById(R.id.actionbar_background)
        this.backIcon = findViewById(R.id.back_icon)
        this.backIcon?.setOnClickListener { onBackPressed() }
    }

    /**
     * In opaque mode the ZToolBar shows the title and the custom toolbar layout is hidden. In
     * transparent mode the layout is the reverse, and the views are bound before the action bar
     * setup that sizes them.
     */
    private fun handleUiConfig() {
        val toolbar: ZToolBar = findViewById(R.id.z_toolbar)
        if (this.isOpaqueToolbar) {
            toolbar.setTitleString(this.title)
            toolbar.setOnLeftIconClickListener { onBackPressed() }
            setUpNewActionBarProperties(toolbar)
            toolbar.visibility = View.VISIBLE
            val toolbarHexColorStr = this.toolbarHexColor
            if (toolbarHexColorStr != null) {
                // Parses the hex string, passing the theme's primary background colour as the
                // other argument; the result tints both the status bar and the toolbar.
                val toolbarColor = ViewUtils2.getColorFromHex(
                    resolveColorToken(toolbar.context, ColorToken.COLOR_BACKGROUND_PRIMARY),
                    toolbarHexColorStr
                )
                // Setting the status bar colour can throw on some windows, so the failure is
                // logged and the toolbar is still tinted.
                try {
                    getWindow().statusBarColor = toolbarColor
                } catch (e: java.lang.Exception) {
                    AtomicLibInit.logException(e)
                }
                toolbar.background = ColorDrawable(toolbarColor)
            }
            (findViewById<LinearLayout>(R.id.toolbar_layout)).setVisibility(View.GONE)
        } else {
            // Lay the content out behind the status bar
            getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            )
            setStatusBarColor(this, R.color.color_transparent)
            toolbar.setVisibility(View.GONE)
            (findViewById<LinearLayout>(R.id.toolbar_layout)).setVisibility(View.VISIBLE)
            bindViews()
            setupActionBar()
        }
        // A dark toolbar gets white text and a white back icon on the ZToolBar, plus the matching
        // status bar icon style.
        if (this.isToolbarDark) {
            toolbar.setToolbarTextColor(ResourceUtils.getColorFromContext(toolbar.context, R.color.color_white))
            toolbar.setLeftIconColor(ResourceUtils.getColorFromContext(toolbar.context, R.color.color_white))
            disableLightStatusBarIcons(this)
        } else {
            enableLightStatusBarIcons()
        }
    }

    /**
     * Light status bars draw dark icons, for use over light backgrounds; this silently does
     * nothing when the window or decor view is missing.
     */
    private fun setStatusBarAppearance(isLightStatusBar: Boolean) {
        val window: Window? = getWindow()
        if (window != null) {
            val decorView = window.getDecorView()
            if (decorView != null) {
                val controller = WindowInsetsControllerCompat(getWindow(), decorView)
                controller.setAppearanceLightStatusBars(isLightStatusBar)
            }
        }
    }

    /**
     * Installs the custom toolbar as the support action bar with every built-in display option
     * off, so only the layout's own views show.
     */
    private fun setupActionBar() {
        try {
            this.toolbar = findViewById<Toolbar>(R.id.toolbar)
            setSupportActionBar(this.toolbar)
            val actionBar: ActionBar? = getSupportActionBar()
            if (actionBar != null) {
                actionBar.setDisplayShowCustomEnabled(false)
                try {
                    actionBar.setHomeButtonEnabled(false)
                } catch (e: Throwable) {
                    AtomicLibInit.logException(e)
                }
                actionBar.setDisplayShowHomeEnabled(false)
                actionBar.setDisplayShowTitleEnabled(false)
                actionBar.setDisplayUseLogoEnabled(false)
                actionBar.setDisplayHomeAsUpEnabled(false)
                val mActionBarHeight = getResources().getDimensionPixelOffset(R.dimen.actionbar_primary_height)
                // The scroll distance over which the transparent toolbar fades in: the header
                // height minus the action bar height.
                this.mMaxScollY = scrollHeight - mActionBarHeight
                setStatusBarColor(this, R.color.color_transparent)
                // Stays 0 when the system status bar height dimension is not found, which
                // collapses the dummy and gradient views.
                var statusBarHeight = 0
                var resourceId = -1
                try {
                    resourceId = ResourceUtils.context.resources.getIdentifier("status_bar_height", "dimen", "android")
                } catch (exception: Exception) {
                }
                if (resourceId > 0) {
                    statusBarHeight = ResourceUtils.getDimensionPixelSize(resourceId)
                }
                // The heading starts fully transparent.
                if (this.toolbarHeading != null) {
                    (this.toolbarHeading!!).setAlpha(0.0f)
                }
                // The dummy and gradient views are sized to the status bar height so they cover
                // the area behind the status bar.
                if (this.statusBarDummy != null) {
                    val layoutParams: ViewGroup.LayoutParams? = (this.statusBarDummy!!).getLayoutParams()
                    if (layoutParams != null) {
                        layoutParams.height = statusBarHeight
                    }
                }
                if (this.gradientView != null) {
                    val gradientLayoutParams: ViewGroup.LayoutParams? = (this.gradientView!!).getLayoutParams()
                    if (gradientLayoutParams != null) {
                        gradientLayoutParams.height = statusBarHeight
                    }
                }
                if (this.gradientView != null) {
                    (this.gradientView!!).setBackground(null)
                }
                setStatusBarAppearance(!AppThemeManager.isDarkTheme())
                if (this.backIcon != null) {
                    (this.backIcon!!).setShadowOnIconfont(true)
                }
                return
            }
            return
        } catch (e: NoClassDefFoundError) {
            AtomicLibInit.logException(e)
        }
    }

    /**
     * The opaque toolbar ignores scrolling; only the transparent toolbar fades with the page.
     */
    override fun onWebViewScroll(scrollX: Int, scrollY: Int) {
        if (!this.isOpaqueToolbar) {
            onScrollToolBar(scrollY)
        }
    }

    /**
     * Adds the fragment only on a fresh start; after recreation the fragment manager restores its
     * own fragments, and adding here would stack a second one.
     */
    open fun addFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val intent: Intent? = getIntent()
            if (intent != null) {
                val extras = intent.getExtras()
                if (extras != null) {
                    val fragment = WebViewFragment().apply {
                        arguments = Bundle().apply {
                            // Only the url is forwarded to the fragment, as an empty string when
                            // the extra is missing.
                            putString(URL, extras.getString(URL, ""))
                        }
                    }
                    // Registered before the transaction commits, so back presses reach the
                    // fragment as soon as it exists.
                    backPressConsumer = fragment
                    val fm = supportFragmentManager
                    fm.beginTransaction().apply {
                        add(R.id.fragment_container, fragment, null)
                        commit()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The upper end of the range that the toolbar's alpha is mapped onto.
         */
        private val ALPHA_VALUE = 0xFF
        const val URL: String = "url"
        const val TITLE: String = "title"
        const val ACTION: String = "action"
        const val OPAQUE_TOOLBAR: String = "opaque_toolbar"
        const val TOOLBAR_HEX_COLOR: String = "toolbar_hex_color"
        const val IS_TOOLBAR_DARK: String = "is_toolbar_dark"
        const val INTENT_ACTION_REFRESH_CRYSTAL: String = "action_refresh_crystal"
        const val SHOULD_HIDE_TOOLBAR: String = "should_hide_toolbar"
        const val SHOULD_HIDE_BACK_BUTTON: String = "should_hide_back_button"
        /**
         * Caps the toolbar alpha, so even when fully scrolled the toolbar background stays partly
         * see-through.
         */
        private const val MAX_ALPHA_ALLOWED = 0.85f

        /**
         * Channel value for the toolbar background: 0 gives black in the dark theme and 255 gives
         * white otherwise.
         */
        private val backgroundAlpha: Int
            get() = if ((AppThemeManager.isDarkTheme())) 0 else 255

        /**
         * Default arguments give an opaque toolbar with a colour taken from the theme.
         */
        fun buildIntent(
            context: Context,
            url: String,
            title: String? = null,
            isOpaqueToolbar: Boolean = true,
            toolbarHexColor: String = if ((AppThemeManager.isDarkTheme())) "#17171C" else "#FFFFFF",
            isToolbarDark: Boolean = false
        ): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(URL, url)
                putExtra(TITLE, title)
                putExtra(OPAQUE_TOOLBAR, isOpaqueToolbar)
                // The colour extra is the caller's colour, or a theme-based default.
                putExtra(TOOLBAR_HEX_COLOR, toolbarHexColor)
                // The dark theme forces a dark toolbar, whatever the caller passes.
                putExtra(IS_TOOLBAR_DARK, (AppThemeManager.isDarkTheme()) || isToolbarDark)
            }
        }

        /**
         * The newIntent overloads give Java callers each default-argument form; each one forwards
         * to buildIntent, and buildIntent supplies defaults for the rest.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            url: String,
        ): Intent {
            return buildIntent(context, url)
        }

        @JvmStatic
        fun newIntent(
            context: Context,
            url: String,
            title: String?,
        ): Intent {
            return buildIntent(context, url, title)
        }

        @JvmStatic
        fun newIntent(
            context: Context,
            url: String,
            title: String?,
            isOpaqueToolbar: Boolean,
        ): Intent {
            return buildIntent(context, url, title, isOpaqueToolbar)
        }

        @JvmStatic
        fun newIntent(
            context: Context,
            url: String,
            title: String?,
            isOpaqueToolbar: Boolean,
            toolbarHexColor: String,
        ): Intent {
            return buildIntent(context, url, title, isOpaqueToolbar, toolbarHexColor)
        }

        @JvmStatic
        fun newIntent(
            context: Context,
            url: String,
            title: String?,
            isOpaqueToolbar: Boolean,
            toolbarHexColor: String,
            isToolbarDark: Boolean
        ): Intent {
            return buildIntent(context, url, title, isOpaqueToolbar, toolbarHexColor, isToolbarDark)
        }
    }

    /**
     * Open so that subclasses can change how far the page scrolls before the toolbar is fully
     * shown.
     */
    open val scrollHeight: Int
        get() = getResources().getDimensionPixelOffset(R.dimen.restaurant_header_height)

    open var mMaxScollY: Int = 0
    /**
     * Within the fade range the alpha reaches 1 after half of mMaxScollY. For example, with
     * mMaxScollY 400, scrollY 100 gives 100 / 200 = 0.5, and scrollY 200 already gives 1. Past the
     * range the alpha is pinned at 1.
     */
    open fun onScrollToolBar(scrollY: Int) {
        if (scrollY <= this.mMaxScollY) {
            var toolbarAlpha: Float
            // Lets the window draw the status bar background, so the status bar dummy's alpha
            // change is visible.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            toolbarAlpha = scrollY.toFloat() / (this.mMaxScollY / 2)
            if (toolbarAlpha >= 1.0f) toolbarAlpha = 1.0f
            setAlphaForToolbarStuff(toolbarAlpha)
        } else {
            setAlphaForToolbarStuff(1.0f)
        }
    }

    /**
     * The status bar dummy takes the raw alpha, while the toolbar colour uses the alpha capped at
     * MAX_ALPHA_ALLOWED. An alpha outside 0 to 1 leaves the toolbar colour unchanged.
     */
    open fun setAlphaForToolbarStuff(alpha: Float) {
        if (this.statusBarDummy != null) {
            (this.statusBarDummy!!).setAlpha(alpha)
        }
        if (this.toolbar != null && alpha in 0.0f..1.0f) {
            val toolbarBackgroundColor: Int
            val startR = backgroundAlpha
            val startG = backgroundAlpha
            val startB = backgroundAlpha
            val endR = backgroundAlpha
            val endG = backgroundAlpha
            val endB = backgroundAlpha
            // The capped alpha is mapped from 0..1 onto 0..ALPHA_VALUE to give the colour's alpha
            // channel.
            val alphaVal = RangeMapper.mapRange(min(alpha, MAX_ALPHA_ALLOWED), 0.0f, 1.0f, 0.0f, ALPHA_VALUE.toFloat()).toInt()
            var t = min(alpha, MAX_ALPHA_ALLOWED)
            toolbarBackgroundColor = if (t <= 0.0f) {
                Color.argb(alphaVal, startR, startG, startB)
            } else if (t >= 1.0f) {
                Color.argb(alphaVal, endR, endG, endB)
            } else {
                // The start and end channels both equal backgroundAlpha, so the blend gives that
                // same value; only the alpha channel varies with scrolling.
                val r = startR + (endR - startR) * t
                val g = startG + (endG - startG) * t
                val b = startB + (endB - startB) * t
                Color.argb(alphaVal, r.toInt(), g.toInt(), b.toInt())
            }
            (this.toolbar!!).setBackgroundColor(toolbarBackgroundColor)
        }
        // The status bar appearance is reapplied on every scroll step, following the theme.
        setStatusBarAppearance(!AppThemeManager.isDarkTheme())
    }

    /**
     * Reports false when no consumer is set, so callers fall back to default handling.
     */
    override fun onBackPress(): Boolean {
        return backPressConsumer?.onBackPress() ?: false
    }

    /**
     * The fragment gets first refusal; when it returns true it has consumed the press, for example
     * through its own back navigation, and the activity stays open.
     */
    override fun onBackPressed() {
        val backPressConsumer = this.backPressConsumer
        if (backPressConsumer != null && backPressConsumer.onBackPress()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Replaces the fragment registered by addFragment as the first receiver of back presses.
     */
    fun setBackPressListener(listener: BackPressHandler) {
        this.backPressConsumer = listener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val res: Int = R.layout.zomato_webview_observable_toolbar_activity
        setContentView(res)
        // The extras must be read before handleUiConfig, which depends on the mode, colour,
        // darkness and title fields.
        extractData()
        handleUiConfig()
        addFragment(savedInstanceState)
    }

    open fun extractData() {
        val intent = this.intent
        if (intent != null) {
            val extras = intent.extras
            if (null != extras) {
                // A missing extra means an opaque toolbar, matching the default in buildIntent.
                this.isOpaqueToolbar = extras.getBoolean(OPAQUE_TOOLBAR, true)
                this.toolbarHexColor = extras.getString(TOOLBAR_HEX_COLOR)
                this.isToolbarDark = extras.getBoolean(IS_TOOLBAR_DARK, false)
                // A missing title becomes an empty string rather than null.
                val titleStr = extras.getString(TITLE, "")
                this.title = titleStr
            }
        }
    }

    /**
     * The fragment calls this through the host interface to close the screen.
     */
    override fun finishActivity() {
        finish()
    }
}
