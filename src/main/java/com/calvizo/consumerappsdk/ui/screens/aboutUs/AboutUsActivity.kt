/*
 * Shows the about-us screen. On setup it places AboutUsFragment in its container, and a
 * loadFragment call with ID_ABOUT_US_DETAIL instead opens the bundle's URL through WebViewHelper.
 * Unknown ids are ignored, and getModel exposes this class through a QDPageModel.
 */
package com.calvizo.consumerappsdk.ui.screens.aboutUs

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.commit
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.ActivityAboutUsBinding
import com.calvizo.consumerappsdk.ui.base.BaseActivity
import com.calvizo.consumerappsdk.ui.webview.WebViewHelper

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityAboutUsBinding
        get() = ActivityAboutUsBinding::inflate

    companion object {
        fun getModel(): QDPageModel = object : QDPageModel {
            override fun getClazz(): Class<*> = AboutUsActivity::class.java
        }
        const val ID_ABOUT_US = 100
        const val ID_ABOUT_US_DETAIL = 101
        private const val TAG_ABOUT_US = "about_us"
    }

    override fun loadFragment(
        data: Bundle?,
        id: Int,
        fragmentTag: String?,
    ) {
        // Returns without doing anything while the activity is finishing or destroyed.
        val activity = takeIf { !isFinishing and !isDestroyed } ?: return
        when (id) {
            ID_ABOUT_US -> {
                val fragment = AboutUsFragment().apply {
                    // A null bundle becomes an empty one, so the fragment always gets non-null
                    // arguments.
                    arguments = data ?: Bundle()
                }
                activity.supportFragmentManager
                    .commit(allowStateLoss = true) {
                        // Only enter and exit slides are set; the zeros mean no pop animations.
                        setCustomAnimations(
                            R.anim.slide_in_from_left,
                            R.anim.slide_out_to_right,
                            0,
                            0
                        )
                        replace(R.id.aboutus_container, fragment, null)
                    }
            }
            ID_ABOUT_US_DETAIL -> {
                val url = data?.getString(
                    "about_us_url"
                )
                // A null bundle or a missing key opens nothing.
                url?.let {
                    WebViewHelper.openUrl(
                        activity, it
                    )
                }
            }
            else -> {} }
    }

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)
        loadFragment(
            data = null,
            id = ID_ABOUT_US,
            fragmentTag = TAG_ABOUT_US
        )
    }
}
