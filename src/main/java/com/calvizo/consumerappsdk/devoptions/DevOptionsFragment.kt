/*
 * Shows developer settings read from shared preferences in a dialog, lets the tester change them,
 * and on submit writes them back and restarts the app process. onActivityCreated loads stored
 * values into toggles, spinners and labels, wires listeners, and starts a loop that refreshes
 * performance labels every five seconds. The fields hold pending choices such as the API host,
 * staging server name, app version, preprod id and icon key until submitDevOptions persists them.
 * The three environment toggles are kept mutually exclusive through uncheckOtherEnvironments.
 * logoutAndRestart logs out off the main thread, then submits on the main thread.
 */
package com.calvizo.consumerappsdk.devoptions

import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.utils.extensions.capitalizeFirst
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.appicon.AppIconUtil
import com.calvizo.consumerappsdk.appicon.base.AppIcon
import com.calvizo.consumerappsdk.appicon.models.AppIconPayload
import com.calvizo.consumerappsdk.databinding.DeeplinkFragmentBinding
import com.calvizo.consumerappsdk.databinding.SettingsScrollBinding
import com.calvizo.consumerappsdk.ui.screens.login.utils.LoginUtils
import com.calvizo.devicedetails.DeviceDetails
import com.calvizo.droiddex.DroidexLogHolder
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.config.userstate.AppUserState
import java.util.Locale
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DevOptionsFragment : DialogFragment() {

    /**
     * MFT, PREPROD and CANARY correspond to toggleEight, toggleSix and togglePrimary; DEFAULT
     * means none of the three is selected and clears all of them.
     */
    enum class Environment {
        MFT,
        PREPROD,
        CANARY,
        DEFAULT
    }

    /**
     * Assigned in onCreateView, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsScrollBinding
    /**
     * Null means no in-memory override; the host dialog sets it on OK and clears it on reset, and
     * resolveApiHost and submitDevOptions read it first.
     */
    var devApiHost: String? = null
    /**
     * Loaded only when the staging flag is stored; submitDevOptions writes staging_server_checked
     * from this after its toggle-based writes, so a non-null name leaves that flag true.
     */
    var stagingServerName: String? = null
    /**
     * Read with a default of an empty string, so once the checked flag is stored this becomes
     * non-null even if no version was saved, and submit then keeps the flag set.
     */
    var appVersion: String? = null
    /**
     * One-based id; the spinner lists 1 to 20, so position equals id minus one, e.g. a stored 5
     * selects position 4.
     */
    var preprodEnvId : Int = 1
    /**
     * Lowercased and passed through capitalizeFirst in the same way as the dropdown entries, so
     * indexOf can find it in that list.
     */
    var appIconKey: String = AppIconUtil.getActiveIcon().key.lowercase(Locale.ROOT).capitalizeFirst()
    /**
     * Lazy, so the network callback is queried only when a default host is first needed.
     */
    val defaultApiHost: String by lazy {
        ConsumerAppSdkInit.getCallback().networkCallback.getApiBaseUrl()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_dev_options, container, false)
        binding = SettingsScrollBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes the dialog content to 80 percent of the screen width with wrapped height.
        view.layoutParams = FrameLayout.LayoutParams((DeviceDetails.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        val dialog = dialog
        dialog?.setCanceledOnTouchOutside(true)
    }

    @Suppress("NAME_SHADOWING")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val sharedPreferences = PreferencesManager.getSharedPreferences()

        if (LoginUtils.isLoggedIn()) {
            binding.sectionFive.visibility = View.VISIBLE
            // A missing id reads as 0.
            val mUserId = sharedPreferences.getLong("user_id", 0L).toString()
            binding.labelEight.text = mUserId
        } else {
            binding.sectionFive.visibility = View.GONE
        }

        showPerformanceInfo()


        if ((sharedPreferences.getBoolean("dev_app_version_checked", false) == true)) {
            binding.toggleTwo.isChecked = true
            appVersion = sharedPreferences.getString("dev_app_version", "")
            binding.sectionTwo.visibility = View.VISIBLE
            binding.labelOne.text = appVersion
        }

        // The when order gives staging precedence over preprod, and preprod over canary, if
        // several flags were stored together.
        var env = Environment.DEFAULT
        val isStagingEnabled = sharedPreferences.getBoolean("staging_server_checked", false)
        val isPreprodEnabled = sharedPreferences.getBoolean("preprod_checked", false)
        val isCanaryEnabled = sharedPreferences.getBoolean("canary_checked", false)
        when {
            isStagingEnabled -> {
                env = Environment.MFT
                binding.toggleEight.isChecked = isStagingEnabled
                uncheckOtherEnvironments(env)
                binding.sectionFour.visibility = View.VISIBLE
                stagingServerName = sharedPreferences.getString("staging_server_name", "")
                binding.labelSix.text = stagingServerName
            }
            isPreprodEnabled -> {
                env = Environment.PREPROD
                binding.toggleSix.isChecked = isPreprodEnabled
                uncheckOtherEnvironments(env)
            }
            isCanaryEnabled -> {
                env = Environment.CANARY
                binding.togglePrimary.isChecked = isCanaryEnabled
                uncheckOtherEnvironments(env)
            }
            else -> { uncheckOtherEnvironments(env) }
        }
        // This section is hidden whatever was stored.
        binding.sectionThree.visibility = View.GONE

        val showSnippetType = sharedPreferences.getBoolean("show_snippet_type", false)
        binding.toggleSeven.isChecked = showSnippetType

        // Restores a stored host override; the later resolveApiHost assignment replaces the title
        // text set here.
        if (sharedPreferences.getBoolean("dev_api_host_checked", false) == true) {
            binding.toggleOne.isChecked = true
            devApiHost = sharedPreferences.getString("dev_api_host", "")
            binding.optionsContainer?.visibility = View.VISIBLE
            binding.titleText?.text = appVersion
        }

        if (sharedPreferences.getBoolean("dev_payments_preprod_checked", false) == true) {
            binding.toggleFive.isChecked = true
        }

        // Logout starts on the IO dispatcher; logoutAndRestart moves back to the main thread
        // before touching views.
        binding.buttonSix.setOnClickListener {
            activity?.let { mActivity ->
                lifecycleScope.launch(Dispatchers.IO) { logoutAndRestart(mActivity) }
            }
        }
        binding.buttonOne.setOnClickListener(DevOptionsClickListener(this, 4))
        binding.buttonTwo.setOnClickListener(DevOptionsClickListener(this, 5))
        binding.buttonThree.setOnClickListener(DevOptionsClickListener(this, 6))
        // Only changes visibility; appVersion keeps its value, so unchecking does not clear the
        // saved version.
        binding.toggleTwo.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
            if (b) {
                binding.sectionTwo.visibility = View.VISIBLE
            } else {
                binding.sectionTwo.visibility = View.GONE
            }
        }
        // Only the checked state acts. Unchecking the other toggles calls their listeners with
        // false, which do nothing, so the calls never loop.
        binding.toggleEight.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
            if (b) {
                uncheckOtherEnvironments(Environment.MFT)
            }
        }
        binding.togglePrimary.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                uncheckOtherEnvironments(Environment.CANARY)
            }
        }
        // Offers the ids 1 to 20.
        val arrayAdapter: ArrayAdapter<*> = ArrayAdapter(requireContext(),android.R.layout.simple_spinner_item,(1..20).toList())
        binding.spinnerTwo.adapter = arrayAdapter
        preprodEnvId = sharedPreferences.getInt("preprod-env-id", 1)
        binding.spinnerTwo.setSelection(preprodEnvId - 1)
        binding.spinnerTwo.onItemSelectedListener = DevOptionsIntSpinnerListener(this@DevOptionsFragment)
        binding.toggleSix.setOnCheckedChangeListener{buttonView,isChecked->
            if (isChecked){
                uncheckOtherEnvironments(Environment.PREPROD)
            }
        }

        // Stored as a string; a missing or unrecognised value counts as enabled, so only an
        // explicit "false" unchecks the toggle.
        val isResponseCompressionEnabledStr = sharedPreferences.getString("is-response-compression-enabled","")
        val checkedStatus =  when (isResponseCompressionEnabledStr) {
            "true" -> true
            "false" -> false
            else -> true
        }
        binding.toggleFour.isChecked = checkedStatus
        binding.toggleFour.setOnCheckedChangeListener(DevOptionsCheckedListener2())

        val shouldValidateDeeplinkBool = sharedPreferences.getBoolean("should-validate-deeplink",false)
        binding.toggleThree.isChecked = shouldValidateDeeplinkBool
        val optionsForDropdown = ArrayList<String>()
        // Dropdown entries keep the order of AppIcon.icons and use the same normalisation as
        // appIconKey.
        AppIcon.icons.forEach {
            optionsForDropdown.add(it.key.lowercase(Locale.ROOT).capitalizeFirst())
        }
        val adapter: ArrayAdapter<*> = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item, optionsForDropdown)
        binding.spinnerOne.adapter = adapter
        val defaultIconIndex = optionsForDropdown.indexOf(appIconKey)
        binding.spinnerOne.setSelection(defaultIconIndex)
        binding.spinnerOne.onItemSelectedListener = DevOptionsStringSpinnerListener(this@DevOptionsFragment)

        binding.buttonFive.setOnClickListener(DevOptionsClickListener(this, 1))
        binding.buttonFour.setOnClickListener(DevOptionsClickListener(this, 3))
        // Shows the effective host from resolveApiHost, not just the stored override.
        binding.titleText.text = resolveApiHost()
        // Checking opens the edit dialog; unchecking only hides the container and leaves
        // devApiHost as it is.
        binding.toggleOne.setOnCheckedChangeListener{buttonView,isChecked->
            if (isChecked){
                showEditHostDialog()}
            else{
                binding.optionsContainer.visibility = View.GONE
            } }

        // Runs in the view lifecycle scope, so the endless loop is cancelled when the view is
        // destroyed; it runs on the main dispatcher, which lifecycle scopes use by default.
        viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                showPerformanceInfo()
                delay(5000)// Delay for 5 seconds
            }
        }
    }

    /**
     * Clears the two toggles other than the chosen environment; for DEFAULT it clears all three.
     */
    fun uncheckOtherEnvironments(environment: Environment) {
        when(environment) {
            Environment.MFT -> {
                binding.togglePrimary.isChecked = false
                binding.toggleSix.isChecked = false
            }
            Environment.PREPROD -> {
                binding.togglePrimary.isChecked = false
                binding.toggleEight.isChecked = false
            }
            Environment.CANARY -> {
                binding.toggleSix.isChecked = false
                binding.toggleEight.isChecked = false
            }
            Environment.DEFAULT -> {
                binding.toggleEight.isChecked = false
                binding.togglePrimary.isChecked = false
                binding.toggleSix.isChecked = false

            }
        }
    }

    /**
     * Precedence: the in-memory override, then a stored non-blank host, then the default. For
     * example, with no override and a stored empty string, the blank check yields null and the
     * default is used.
     */
    private fun resolveApiHost(): String {
        return devApiHost
            ?: PreferencesManager.getSharedPreferences()
                .getString("dev_api_host", defaultApiHost).let {
                    if (it.isNullOrBlank()) null else it
                }
            ?: defaultApiHost
    }

    /**
     * Prefills the input with the effective host. OK stores the trimmed text, reset clears the
     * override and shows the default, and cancel leaves everything unchanged. Cancelling by
     * touching outside is disabled.
     */
    fun showEditHostDialog() {
        activity?.apply {
            val dialogBinding = DeeplinkFragmentBinding.inflate(LayoutInflater.from(requireActivity()))
            val alertDialog = AlertDialog.Builder(this, R.style.QdAlertDialogTheme)
            dialogBinding.inputField.setText(resolveApiHost())
            alertDialog.setView(dialogBinding.root)
            alertDialog.setCancelable(false)
                .setPositiveButton(R.string.ok) { _, _ ->
                    devApiHost = dialogBinding.inputField.getInputText().toString().trim()
                    binding.titleText.text = devApiHost
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
                .setNeutralButton(R.string.reset) { _, _ ->
                    devApiHost = null
                    binding.titleText.text = defaultApiHost
                }

            val dialog: AlertDialog = alertDialog.create()
            dialog.show()
            // Added after show() because AlertDialog.getButton returns null until the dialog is
            // shown.
            dialogBinding.inputField.editText?.addTextChangedListener(InputTextWatcher(dialog))
        }
    }

    /**
     * Enables OK only while the field has text; it reacts only after an edit, so OK starts enabled
     * with the prefilled host.
     */
    private class InputTextWatcher(
        private val dialog: AlertDialog
    ) : TextWatcher {
        override fun beforeTextChanged(char: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(char: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun afterTextChanged(editable: Editable) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = TextUtils.isEmpty(editable).not()
        }
    }

    /**
     * Called once at setup and then every five seconds by the loop, so the labels track current
     * values.
     */
    private fun showPerformanceInfo() {
        binding.labelThree.text = DroidexLogHolder.getPerformanceLevel().name
        binding.labelFour.text = DroidexLogHolder.getPerformanceLevel(1).name
        binding.labelSeven.text = DroidexLogHolder.getPerformanceLevel(2).name
        binding.labelFive.text = DroidexLogHolder.getPerformanceLevel(3).name
        binding.labelTwo.text = DroidexLogHolder.getPerformanceLevel(4).name
    }

    /**
     * Every choice is written from the current toggle states and fields, then the app restarts, so
     * the new values are read on the next launch.
     */
    fun submitDevOptions(mActivity: Activity) {
        val editor = PreferencesManager.getSharedPreferences()
        if (binding.toggleEight.isChecked) {
            editor.putBoolean("staging_server_checked", true) // should force disable preprod_checked
            editor.putBoolean("preprod_checked", false)
            editor.putBoolean("canary_checked",false)
        } else if (binding.toggleSix.isChecked) {
            editor.putBoolean("staging_server_checked", false) // should force disable staging
            editor.putBoolean("preprod_checked", true)
            editor.putBoolean("canary_checked", false)
            // Only the preprod branch writes the selected id.
            editor.putInt(preprodEnvId,"preprod-env-id")

        } else if (binding.togglePrimary.isChecked){
            editor.putBoolean("staging_server_checked", false)
            editor.putBoolean("preprod_checked", false)
            editor.putBoolean("canary_checked", true)
        } else {
            editor.putBoolean("staging_server_checked", false) // explicitly reset if none is checked
            editor.putBoolean("preprod_checked", false)
            editor.putBoolean("canary_checked",false)
            // api_env is removed only when no environment toggle is checked.
            editor.remove("api_env")
        }
        editor.putBoolean("dev_payments_preprod_checked", binding.toggleFive.isChecked)

        // The stored preprod id is dropped unless preprod is selected.
        if (binding.toggleSix.isChecked.not()) {
            editor.remove("preprod-env-id")
        }

        // Unchecked removes the key instead of writing false; reads default to false, so the
        // result is the same.
        if (binding.toggleThree.isChecked){
            editor.putBoolean("should-validate-deeplink",binding.toggleThree.isChecked)
        }else{
            editor.remove("should-validate-deeplink")
        }

        if (binding.toggleFour.isChecked){
            editor.putString("is-response-compression-enabled","true")
        }else{
            editor.putString("is-response-compression-enabled","false")
        }

        editor.putBoolean("show_snippet_type", binding.toggleSeven.isChecked)

        if (appVersion != null) {
            editor.putBoolean("dev_app_version_checked", true)
            editor.putString("dev_app_version", appVersion)
        } else {
            editor.putBoolean("dev_app_version_checked", false)
            editor.remove("dev_app_version")
        }

        // A host equal to the default is stored as absent, so later default changes still apply.
        var savedUrl: String? = devApiHost
        if (savedUrl == defaultApiHost) {
            savedUrl = null
        }
        if (savedUrl != null) {
            editor.putBoolean("dev_api_host_checked", true)
            editor.putString("dev_api_host", savedUrl)
        } else {
            editor.putBoolean("dev_api_host_checked", false)
            editor.remove("dev_api_host")
        }
        if (stagingServerName != null) {
            editor.putBoolean("staging_server_checked", true)
            editor.putString("staging_server_name", stagingServerName)
        } else {
            editor.putBoolean("staging_server_checked", false)
            editor.remove("staging_server_name")
        }

        // Persists the leak canary switch state.
        editor.putBoolean("pref_key_is_leak_canary_enabled", binding.switchCompat.isChecked)

        // save the app icon chosen by the dev
        AppIconUtil.saveAppIconToSharedPref(listOf(AppIconPayload(appIconKey, System.currentTimeMillis(), Long.MAX_VALUE)))

        // Starts the launcher activity after finishing the whole task, then exitProcess(0) ends
        // the process so every component reloads with the new settings.
        val mIntent = mActivity.packageManager.getLaunchIntentForPackage(mActivity.packageName)
        mActivity.finishAffinity()
        mActivity.startActivity(mIntent)
        exitProcess(0)
    }

    /**
     * Called from an IO coroutine; logoutUser runs there, and the submit runs on the main thread
     * because it reads views and starts activities.
     */
    internal suspend fun logoutAndRestart(mActivity: Activity) {
        AppUserState.logoutUser(true)
        withContext(Dispatchers.Main) {
            submitDevOptions(mActivity)
        }
    }

    companion object{
        const val defaultIndex = 0
    }
}
