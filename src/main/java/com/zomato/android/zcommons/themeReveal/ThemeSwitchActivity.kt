/*
 * Full-screen activity that switches the app between dark and light appearance and plays a reveal
 * animation over the result. onCreate inflates the layout, places the reveal at the position from
 * an optional serialized init model, and posts two callbacks on one handler: the theme flip at
 * 1000 ms, then the reveal at 2000 ms. The reveal's animator listener finishes the activity when
 * the animation ends or is cancelled. onDestroy removes any callbacks still pending.
 */
package com.zomato.android.zcommons.themeReveal

import android.animation.Animator
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.disableLightStatusBarIcons
import com.zomato.android.zcommons.utils.setStatusBarColor2
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.AppThemeType
import com.zomato.ui.atomiclib.utils.AppThemeManager
import com.zomato.ui.lib.snippets.ThemeRevealView
import java.io.Serializable

class ThemeSwitchActivity : BaseAppCompactActivity() {

    companion object {
        const val THEME_SWITCH_ACTIVITY_REQUEST_CODE: Int = 9696
        const val INIT_MODEL: String = "init_model"
        const val TAG = "ThemeSwitchActivity"

        /**
         * Starts the reveal over the new appearance; the animator's end listener finishes the
         * activity.
         */
        @JvmStatic
        fun startRevealAnimation(activity: ThemeSwitchActivity) {
            activity.themeRevealView?.run {
                val listener = ThemeSwitchAnimatorListener(activity)
                valueAnimator?.addListener(listener)
                valueAnimator?.start()
            }
        }
    }

    /**
     * One handler holds both delayed callbacks, so a single removeCallbacksAndMessages call in
     * onDestroy drops whichever have not run yet.
     */
    private var switchHandler: Handler = Handler()
    private var rootView: FrameLayout? = null
    private var themeRevealView: ThemeRevealView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isFinishing and !isDestroyed) {
            setStatusBarColor2(this@ThemeSwitchActivity, R.color.color_transparent)
            disableLightStatusBarIcons(this)
        }
        setContentView(R.layout.layout_theme_switch)
        rootView = findViewById(R.id.root_view)
        themeRevealView = findViewById(R.id.theme_reveal)
        // Renders the root into an offscreen hardware layer while the reveal animates over it.
        rootView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setThemeRevealAnimation()
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // Parent is null for top-level views, so the safe call skips them.
        parent?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        return super.onCreateView(parent, name, context, attrs)
    }

    private fun setThemeRevealAnimation() {
        themeRevealView?.visibility = View.VISIBLE
        val model: Serializable? = intent.getSerializableExtra(INIT_MODEL)
        (model as? ThemeSwitchInitModel)?.run model@{
            this@model.positionalCoordinates?.also {
                themeRevealView?.setAnimationPosition(it)
            }
        }

        // Flip the stored appearance between dark and light
        switchHandler.postDelayed({
            // Theme flips at 1000 ms, before the reveal starts at 2000 ms; both handler callbacks
            // are removed when the activity is destroyed.
            if (!AppThemeManager.isDarkTheme()) {
                AppThemeManager.currentTheme = AppThemeType.DARK
                // The stored string, the night mode and currentTheme all change together, and
                // checking isDarkTheme first means each run flips from whatever is current.
                BasePreferencesManager.putString("app_appearance", "DARK")
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppThemeManager.currentTheme = AppThemeType.DEFAULT
                BasePreferencesManager.putString("app_appearance", "LIGHT")
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }, 1000)

        switchHandler.postDelayed({
            startRevealAnimation(this)
        }, 2000)
    }

    /**
     * Back only finishes the activity and skips the base behaviour. If pressed before 1000 ms,
     * onDestroy clears the pending flip, so the appearance stays unchanged.
     */
    override fun onBackPressed() {
        if (!isFinishing and !isDestroyed) {
            finish()
        }
    }

    override fun onDestroy() {
        switchHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Left empty, so the base class's handling is skipped when a configuration change is delivered
     * to this activity.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    class ThemeSwitchAnimatorListener(val activity: ThemeSwitchActivity) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            activity.finish()
        }

        override fun onAnimationCancel(animation: Animator) {
            // A cancelled reveal finishes the activity the same way a completed one does.
            activity.finish()
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    /**
     * Serializable so it can travel as the INIT_MODEL extra; a null pair leaves the reveal
     * position unset.
     */
    class ThemeSwitchInitModel(val positionalCoordinates: Pair<Int, Int>? = null) : Serializable
}
