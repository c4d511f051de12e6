/*
 * Shows the non-serviceable screen as a single full-screen fragment inside the binding's
 * container, and closes itself once a new primary config fetch begins. The back button closes this
 * activity and the activities beneath it in the task instead of returning to the previous screen.
 * getModel gives callers a page model that resolves to this activity class.
 */
package com.calvizo.consumerappsdk.ui.screens.nonServiceableView

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.calvizo.calvizoCommonsKit.utils.extensions.addOrReplaceFragment
import com.calvizo.consumerappsdk.databinding.ActivityNonServiceViewBinding
import com.daldelia.quickdelivery.base.ViewBindingActivity
import com.daldelia.quickdelivery.config.ConfigCall
import com.daldelia.quickdelivery.config.models.FetchConfigResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NonServiceableViewActivity : ViewBindingActivity<ActivityNonServiceViewBinding>() {

    companion object {
        /**
         * Each call builds a new anonymous QDPageModel whose only override reports this activity's
         * class.
         */
        fun getModel(): QDPageModel = object : QDPageModel {
            override fun getClazz(): Class<*> {
                return NonServiceableViewActivity::class.java
            }
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityNonServiceViewBinding =
        ActivityNonServiceViewBinding::inflate

    override fun onBackPressed() {
        finishAffinity()
    }

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)
        // The fragment is created with an empty arguments bundle. It is placed into
        // binding.container by the shared add-or-replace helper.
        supportFragmentManager.addOrReplaceFragment(
            NonServiceableViewFragment().apply { arguments = Bundle().apply { } },
            binding.container.id,
        )
        // The collector lives in lifecycleScope, so it stops when the activity is destroyed. A
        // FetchConfigLoading emission, including the current value at collection start, finishes
        // this screen.
        lifecycleScope.launch {
            ConfigCall.primaryConfigState.collectLatest {
                if (it is FetchConfigResult.FetchConfigLoading) {
                    finish()
                }
            }
        }
    }
}
