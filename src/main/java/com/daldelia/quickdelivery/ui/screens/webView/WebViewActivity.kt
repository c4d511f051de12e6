/*
 * Hosts one WebViewFragment in a screen that either shows a toolbar or runs full screen with
 * manual keyboard padding. Settings come first from a WebViewModel in the "model" extra and
 * otherwise from single intent extras. setup picks the layout mode, then initStartFragment builds
 * the fragment model and attaches the fragment under a fixed tag. onBackPressed later finds the
 * fragment by that tag so it can consume back presses. In full-screen mode a global layout
 * listener measures the keyboard on each layout pass, and onDestroy removes it.
 */
package com.daldelia.quickdelivery.ui.screens.webView

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.ui.activity.ViewBindingActivity
import com.calvizo.calvizoCommonsKit.databinding.QdWebViewActivityBinding
import com.calvizo.calvizoCommonsKit.ui.toolbar.ToolbarActionListener
import com.calvizo.calvizoCommonsKit.ui.toolbar.setClickListeners
import com.calvizo.calvizoCommonsKit.ui.toolbar.setTitleText
import com.calvizo.calvizoCommonsKit.utils.extensions.addOrReplaceFragment
import com.calvizo.calvizoCommonsKit.utils.extensions.prepareFullScreenLayout
import com.calvizo.calvizoCommonsKit.utils.extensions.prepareStatusBar
import com.calvizo.calvizoCommonsKit.utils.extensions.updateVisibility
import com.zomato.commons.helpers.ResourceUtils

class WebViewActivity : ViewBindingActivity<QdWebViewActivityBinding>() {

    /**
     * Fallback when the model gives no showToolbar value; it also sets the toolbar visibility in
     * full-screen mode.
     */
    private var showToolbar = false
    private var srcAction: String? = null
    private var shouldHandleAllErrors: Boolean = true

    private val initialQueryParams by lazy { resolveInitialQueryParams(this) }

    /**
     * Lazy so the same instance is added in setup and removed in onDestroy; a new instance would
     * not match on removal.
     */
    private val keyboardHeightListener: OnGlobalLayoutListener by lazy { resolveKeyboardHeightListener(this) }

    private val toolbarCallback: ToolbarActionListener =
        object : ToolbarActionListener {
            override fun onLeftIconClick() {
                onBackPressed()
            }

            override fun onRightIconClick() {}

            override fun onRightLottieClick() {}

            override fun onRightTitleClick() {}

            override fun onRightIcon2Click() {}
        }

    /**
     * Pads the root by the keyboard height so content stays above it: window height minus visible
     * frame bottom minus navigation bar height. For example, height 2400, visible bottom 1500 and
     * navigation bar 120 give 780 px of padding.
     */
    private fun checkHeightDifference() {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)

        val heightDifference = binding.root.rootView.height - rect.bottom

        // Navigation bar height
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeight =
            if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        val softKeyboardHeight = heightDifference - navigationBarHeight

        // Padding is set only when it differs from the current value, so an unchanged keyboard
        // does not request another layout.
        if (softKeyboardHeight != 0 && binding.root.paddingBottom != softKeyboardHeight) {
            // Keyboard is visible, apply padding at the root.
            binding.root.setPadding(0, 0, 0, softKeyboardHeight)
        } else if (softKeyboardHeight == 0 && binding.root.paddingBottom != 0) {
            // Keyboard is closed, reset padding.
            binding.root.setPadding(0, 0, 0, 0)
        }
    }

    private fun initStartFragment() {
        srcAction = intent.getStringExtra("src-action")
        // The model value wins; otherwise the extra is used, defaulting to true.
        shouldHandleAllErrors =
            initialQueryParams?.shouldHandleAllErrors
                ?: intent.getBooleanExtra("should_handle_all_errors", true)
        // Skips creation when a WebViewFragment is already under the tag, as after the activity is
        // recreated.
        if (supportFragmentManager.findFragmentByTag(WEB_VIEW_ACTIVITY) !is WebViewFragment) {
            val model = WebViewFragment.WebViewFragmentModel(
                initialQueryParams?.webUrl
                    ?: intent.getStringExtra("url")
                    ?: "",
                initialQueryParams?.enableRefresh
                    ?: intent.getBooleanExtra("enable_refresh", false),
                shouldHandleAllErrors
            )
            val fragment = WebViewFragment()
            // All intent extras pass through to the fragment, with the built model added under
            // "fragment_data".
            val arguments = intent.extras ?: Bundle()
            arguments.putSerializable("fragment_data", model)
            fragment.arguments = arguments
            supportFragmentManager.addOrReplaceFragment(
                fragment,
                R.id.container,
                tag = WEB_VIEW_ACTIVITY
            )
        }
    }

    private fun initToolbar(title: String? = null) {
        setSupportActionBar(binding.includeToolbarSearch.vgToolbar)
        binding.includeToolbarSearch.setTitleText(
            text = title
        )
        binding.includeToolbarSearch.setClickListeners(
            listener = toolbarCallback
        )
    }

    override val bindingInflater: (LayoutInflater) -> QdWebViewActivityBinding
        get() = QdWebViewActivityBinding::inflate

    override fun onBackPressed() {
        val resultIntent = Intent()
        // Set before asking the fragment, so the cancelled result with srcAction is in place
        // whenever the activity does finish.
        resultIntent.putExtra("src-action", srcAction)
        setResult(RESULT_CANCELED, resultIntent)
        val fragment = supportFragmentManager.findFragmentByTag(WEB_VIEW_ACTIVITY)
        if (fragment is WebViewBackHandler) {
            // A true result means the fragment handled the press and the activity stays open.
            if (fragment.handleBackPress()) return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(
            keyboardHeightListener
        )
        super.onDestroy()
    }

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)
        // The model's showToolbar takes priority; the toolbar branch skips the full-screen setup
        // and the keyboard listener.
        if (initialQueryParams?.showToolbar ?: showToolbar) {
            initToolbar(title = initialQueryParams?.headerTitle)
        } else {
            prepareFullScreenLayout()
            prepareStatusBar()
            window.statusBarColor = ResourceUtils.getColor(R.color.color_transparent)
            binding.includeToolbarSearch.root
                .updateVisibility(showToolbar)

            // Only the full-screen path registers the keyboard listener.
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardHeightListener)
        }
        initStartFragment()
    }

    companion object {
        private const val WEB_VIEW_ACTIVITY = "web_view_activity"

        /**
         * Uses the type-checked getter on Android 13 and later and a nullable cast before; returns
         * null without extras or when the value is not a WebViewModel.
         */
        fun resolveInitialQueryParams(activity: WebViewActivity): WebViewModel? {
            return activity.intent.extras?.let { extras ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getSerializable("model", WebViewModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    extras.getSerializable("model") as? WebViewModel
                }
            }
        }

        fun resolveKeyboardHeightListener(
            activity: WebViewActivity
        ): OnGlobalLayoutListener {
            // The listener holds the activity it was made for and calls back into it on every
            // layout pass.
            return OnGlobalLayoutListener { onKeyboardHeightChanged(activity) }
        }

        fun onKeyboardHeightChanged(activity: WebViewActivity) {
            activity.checkHeightDifference()
        }
    }
}
