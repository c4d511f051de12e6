/*
 * Hosts ProfileFragment in the layout container and turns login and logout outcomes into activity
 * results for the caller. Starting login copies this activity's intent action and data, plus the
 * entry source, into an ActivityLogin intent. An OK result from login becomes
 * RESULT_LOGIN_SUCCESSFUL with the login screen's data, and a logout becomes
 * RESULT_LOGOUT_SUCCESSFUL carrying FetchConfigState.LOGOUT. Both paths finish the activity.
 * App-update callbacks go unchanged to an InAppUpdateAnalyticsHelper.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.calvizo.appupdate.core.constants.AppUpdateType
import com.calvizo.appupdate.core.interfaces.AppUpdateListener
import com.calvizo.appupdate.core.interfaces.AppUpdateMeta
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.models.base.IRequestCodeProvider
import com.calvizo.calvizoCommonsKit.models.base.QDActivityModel
import com.calvizo.calvizoCommonsKit.models.base.QDBottomSheetModel
import com.calvizo.calvizoCommonsKit.utils.extensions.addOrReplaceFragment
import com.calvizo.consumerappsdk.databinding.ActivityProfileBinding
import com.calvizo.consumerappsdk.inappupdate.helper.InAppUpdateAnalyticsHelper
import com.calvizo.consumerappsdk.ui.screens.login.constants.LoginEntrySource
import com.calvizo.consumerappsdk.ui.screens.login.interfaces.LoginStarter
import com.calvizo.consumerappsdk.ui.screens.login.interfaces.LogoutListener
import com.calvizo.consumerappsdk.ui.screens.login.view.ActivityLogin
import com.daldelia.quickdelivery.base.ViewBindingActivity
import com.daldelia.quickdelivery.config.constants.FetchConfigState

class ProfileActivity : ViewBindingActivity<ActivityProfileBinding>(), LoginStarter,
    LogoutListener, AppUpdateListener {
    private val appUpdateDelegate = InAppUpdateAnalyticsHelper()
    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity is started; every login result is routed to onPhoneVerificationResult.
     */
    private val getResultForPhoneVerification = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onPhoneVerificationResult(result) }

    /** Handles the login screen's result; also reached from [ProfileClickHandler]. */
    fun onPhoneVerificationResult(result: ActivityResult) {
        // Any other result code, such as a cancelled login, leaves the profile open and sets no
        // result.
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(RESULT_LOGIN_SUCCESSFUL, result.data)
            this.finish()
        }
    }

    /**
     * Describes how to open the profile: as this activity through getClazz, or embedded as a
     * ProfileFragment through createFragmentInstance.
     */
    data class ProfileModel(override var requestCode: Int? = null, val showToolbar: Boolean? = null) :
        QDActivityModel, IRequestCodeProvider {
        override fun getClazz(): Class<*> {
            return ProfileActivity::class.java
        }

        override fun createFragmentInstance(
            fullscreen: Boolean,
            showToolbar: Boolean?,
            blinkKitDrawerData: ScreenTransitionData?
        ): ViewBindingFragment<*> {
            val bundle = Bundle()
            // The embedded fragment gets only the view_pager_fragment flag set to true, while the
            // activity path hands the fragment the launching intent's extras.
            bundle.putBoolean("view_pager_fragment", true)
            val fragment = ProfileFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Returning null means this model has no bottom-sheet form.
         */
        override fun createBottomSheetModel(fullscreen: Boolean): QDBottomSheetModel? {
            return null
        }
    }

    override val bindingInflater: Function1<LayoutInflater, ActivityProfileBinding>
        get() = ActivityProfileBinding::inflate

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)

        this.supportFragmentManager.addOrReplaceFragment(
            ProfileFragment().apply {
                // Falls back to an empty Bundle when the launching intent has no extras, so the
                // fragment's arguments are never null.
                arguments = intent.extras ?: Bundle()
            },
            binding.container.id
        )
    }

    companion object {
        private const val REQUEST_CODE = 1880
        /**
         * Result codes sent back to the caller: 10 after a successful login and 11 after a logout.
         */
        const val RESULT_LOGIN_SUCCESSFUL: Int = 10
        const val RESULT_LOGOUT_SUCCESSFUL: Int = 11
    }

    override fun startActivityLogin(entrySource: LoginEntrySource) {
        val intent = Intent(this, ActivityLogin::class.java)
        // Copies this activity's action and data URI onto the login intent, so the login screen
        // sees the same launch context.
        intent.setAction(getIntent().getAction())
        intent.setData(getIntent().getData())
        intent.putExtra("source", entrySource)
        getResultForPhoneVerification.launch(intent)
    }

    override fun onLogoutSuccessful(fetchConfigState: FetchConfigState) {
        // The extra under fetch_config_state is always FetchConfigState.LOGOUT, whatever state the
        // listener passes in.
        setResult(
            RESULT_LOGOUT_SUCCESSFUL,
            Intent().putExtra("fetch_config_state", FetchConfigState.LOGOUT)
        )
        this.finish()
    }

    /**
     * Each AppUpdateListener callback passes its update type and meta unchanged to
     * appUpdateDelegate.
     */
    override fun onAppUpdateFailed(appUpdateType: AppUpdateType, meta: AppUpdateMeta?) {
        appUpdateDelegate.onAppUpdateFailed(appUpdateType, meta)
    }

    override fun onDownloadCompleted(appUpdateType: AppUpdateType, meta: AppUpdateMeta?) {
        appUpdateDelegate.onDownloadCompleted(appUpdateType, meta)
    }

    override fun onAppUpdateNegativeButtonClicked(appUpdateType: AppUpdateType, meta: AppUpdateMeta?) {
        appUpdateDelegate.onAppUpdateNegativeButtonClicked(appUpdateType, meta)
    }

    override fun onAppUpdatePositiveButtonClicked(appUpdateType: AppUpdateType, meta: AppUpdateMeta?) {
        appUpdateDelegate.onAppUpdatePositiveButtonClicked(appUpdateType, meta)
    }

    override fun onAppUpdateShown(appUpdateType: AppUpdateType, meta: AppUpdateMeta?) {
        appUpdateDelegate.onAppUpdateShown(appUpdateType, meta)
    }
}
