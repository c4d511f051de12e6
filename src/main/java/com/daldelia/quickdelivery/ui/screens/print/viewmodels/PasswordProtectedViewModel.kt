/*
 * Keeps a map from print id to password in LiveData. fetchPasswordData copies those passwords into
 * the PrintConfig entries of a request body's "print_config" list. updatePassword must run first
 * for any password to be applied.
 */
package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel

class PasswordProtectedViewModel(
    repository: CwRepository<*>,
    initialParamsListener: InitialParamsProvider,
    interactionProvider: BaseCalvizoSnippetInteractionProvider
) : CwViewModel(repository, initialParamsListener, interactionProvider) {


    private val _printConfigDataLd = MutableLiveData<Map<String, String>>()
    val printConfigDataLd: LiveData<Map<String, String>>
        get() = _printConfigDataLd

    fun updatePassword(map: Map<String, String>?) {
        // setValue requires the main thread. A null map clears all stored passwords.
        _printConfigDataLd.setValue(map)
    }

    fun fetchPasswordData(bodyParamsMap: Map<String, Any>): HashMap<String, Any>? {
        // A body that is not a HashMap yields null and nothing is changed.
        val paramsMap = bodyParamsMap as? HashMap<String, Any>
        val printConfigMap = printConfigDataLd.value

        (paramsMap?.get("print_config") as? List<PrintConfig?>)?.forEach { config ->
            val id = config?.printId ?: return@forEach
            // For example, stored {"p1": "x"} sets the password of the entry with printId "p1" to
            // "x". Entries with no printId or an unknown id stay as they are.
            if (printConfigMap?.containsKey(id) == true) {
                config.password = printConfigMap[id]
            }
        }

        // The configs are changed in place, so the returned map is the same object that was passed
        // in.
        return paramsMap
    }
}
