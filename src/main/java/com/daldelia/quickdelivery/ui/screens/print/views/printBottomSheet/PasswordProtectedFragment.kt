/*
 * Collects passwords for encrypted print files inside a dialog and resubmits them. Typed passwords
 * are kept by print ID in one map, which requestParams holds by reference next to the
 * "print_config" list from the dialog model's body. Once every encrypted config has a password,
 * the view model gets the map, and its LiveData toggles the CTA's disabled flag. A fetch action
 * sends a copy of requestParams through the view model. A delete action drops one config and its
 * password, then either dismisses the parent sheet when none remain or reloads with what is left.
 */
package com.daldelia.quickdelivery.ui.screens.print.views.printBottomSheet

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.GenericViewModelFactory
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeInputData.InputData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment.CwFragmentForDialog
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.daldelia.quickdelivery.common.utils.CommonUtils
import com.daldelia.quickdelivery.ui.screens.print.models.DeleteFileData
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.PasswordProtectedViewModel
import com.zomato.ui.atomiclib.data.button.ButtonData

class PasswordProtectedFragment : CwFragmentForDialog() {
  /**
   * Configs left after the latest delete; it starts empty, so it reflects only the most recent
   * DeleteFileData.
   */
  private val pendingConfigs: ArrayList<PrintConfig> = ArrayList()
  /**
   * Insertion-ordered map from printId to password; the same instance sits under
   * requestParams["passwords"].
   */
  private val passwords: LinkedHashMap<String, String> = LinkedHashMap()
  private val requestParams: LinkedHashMap<String, Any> = LinkedHashMap()

  override fun onFragmentReady() {
  }

  /**
   * Created on first use and bound to the hosting activity; the view model factory receives this
   * same instance.
   */
  private val interactionProvider by lazy { PrintBottomSheetFragmentInteractionProvider().also { it.initActivity(requireActivity()) } }
  private val passwordViewModel by lazy {
    ViewModelProvider(
      this,
      GenericViewModelFactory(PasswordProtectedViewModel::class.java) {
        PasswordProtectedViewModel(repository, this, interactionProvider)
      }
    )[PasswordProtectedViewModel::class.java]
  }
  private val actionManager by lazy { PasswordProtectedActionManager() }

  override fun setupObservers() {
    super.setupObservers()
    // Reads the LiveData value rather than the lambda argument. A null map compares as not true
    // and disables the button, while an empty map passes all() and enables it.
    passwordViewModel.printConfigDataLd.observe(viewLifecycleOwner) {
      // the CTA stays disabled until every entered password passes the length check
      val isCTAButtonDisabled = passwordViewModel.printConfigDataLd.value?.values?.all { CommonUtils.isValidLength(30, it) } != true
      updateAdapterWithData(
        ButtonWithLoaderSnippetData(
          button = ButtonData().apply { this.isActionDisabled = if (isCTAButtonDisabled) 1 else 0 }
        )
      )
    }
  }

  override fun setupViews(savedInstanceState: Bundle?) {
    super.setupViews(savedInstanceState)
    setupObservers()
    // Stores the map reference, so later puts into passwords appear here without reassignment.
    requestParams["passwords"] = passwords
    (fragmentModel.apiParams?.bodyParamsMap?.get("print_config"))?.let {
      requestParams["print_config"] = it
    }
  }

  override val cwActionManager: BaseCwFragment<PageLayoutBinding>.BaseCwActionManager
    get() = actionManager

  override val cwInteractionProvider: BaseCwFragment<PageLayoutBinding>.BaseCwSnippetInteractionProvider
    get() = interactionProvider

  inner class PasswordProtectedActionManager : CwActionManager() {
    override fun handleActionForData(actionData: Any?): Boolean {
      when (actionData) {
        is FetchApiActionData -> {
          val url = actionData.url
          // Falls back to POST when the action carries no method type.
          val methodId = actionData.type ?: RequestMethodType.POST
          // A shallow copy: the top-level keys are new, but the passwords map and config list are
          // still shared.
          val map = requestParams.toMutableMap()
          val updatedBody = passwordViewModel.fetchPasswordData(map)
          val params = ApiParams(url, methodId, bodyParamsMap = updatedBody)
          // Overriding the params before the fetch makes the reload send this URL and body.
          viewModel.overrideApiParams(params)
          viewModel.fetchInitialData(true, true)
          return true
        }

        is DeleteFileData -> {
          val printConfigToRemove = actionData.printConfig?.printId
          // A missing or non-ArrayList value gives null and skips the block, leaving
          // pendingConfigs as the last delete left it.
          val printConfigs = (requestParams["print_config"] as? ArrayList<PrintConfig>)
          printConfigs?.let {
            it.removeAll { it.printId == printConfigToRemove }
            passwords.remove(printConfigToRemove)
            pendingConfigs.clear()
            // Example: with configs [A, B], deleting A leaves [B], so the sheet reloads with only
            // B.
            pendingConfigs.addAll(it)
          }
          if (pendingConfigs.isEmpty()) {
            // nothing left to unlock, close the sheet
            (parentFragment as? PasswordProtectedBottomSheet)?.dismiss()
          } else {
            val url = fragmentModel.apiParams?.url
            // Reposts to the model's original URL with the live requestParams, not a copy.
            val params = ApiParams(url, RequestMethodType.POST, bodyParamsMap = requestParams)
            viewModel.overrideApiParams(params)
            viewModel.fetchInitialData(true, true)
          }
          return false
        }

        else -> return super.handleActionForData(actionData)
      }
    }

    override fun handleActionForType(actionType: String?): Boolean {
      when (actionType) {
        "ignore_encrypted_files" -> {
          (parentFragment as? PasswordProtectedBottomSheet)?.dismiss()
          return false
        }

        "refresh_page" -> {
          // Nothing runs for this type; it returns false instead of reaching the base handler.
          return false
        }

        else -> return super.handleActionForType(actionType)
      }
    }
  }

  inner class PrintBottomSheetFragmentInteractionProvider : CwSnippetInteractionProvider() {
    override fun onInputTextChanged(textInputData: InputData) {
      val printConfig: String? = textInputData.printConfig?.printId
      val password = textInputData.textField?.text?.text
      // Empty text is ignored, so clearing a field keeps the earlier password in the map.
      if (printConfig != null && !password.isNullOrEmpty()) {
        passwords[printConfig] = password
        val printConfigs =
          (requestParams["print_config"] as? ArrayList<PrintConfig>)
        val fileIds = printConfigs?.filter { it.isEncrypted == true }
        val updatedConfigs =
          passwords.filter { it.key in (fileIds?.map { it.printId }).orEmpty() }
        // Example: with encrypted A and B, typing A gives sizes 2 vs 1 and no update; typing B
        // then gives 2 vs 2, so the view model receives the map.
        if (fileIds?.size == updatedConfigs.size) {
          passwordViewModel.updatePassword(passwords)
        }
        requestParams["passwords"] = passwords
      }
    }
  }

  companion object
}
