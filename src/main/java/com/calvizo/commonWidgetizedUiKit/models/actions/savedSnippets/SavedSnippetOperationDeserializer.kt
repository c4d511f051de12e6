/*
 * Turns a saved-snippet operation object into PerformOperationOnSavedSnippets. The operation name
 * selects a payload class, and the payload is read from a sibling member named after that
 * operation. Any failure is logged and yields an empty instance.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import timber.log.Timber

/**
 * Deserializes a saved snippets operation, picking the payload type
 * from the operation name
 */
class SavedSnippetOperationDeserializer :
    JsonDeserializer<PerformOperationOnSavedSnippets?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): PerformOperationOnSavedSnippets? {
        try {
            // Uses the shared network Gson rather than the supplied context to read the payload.
            val gson = CommonsKitConfig.getNetworkGson()
            val operationString = json?.asJsonObject?.get("operation")?.asString
            val clazz = when (operationString) {
                "observe" -> {
                    ObserveSavedSnippetsPayload::class.java
                }
                "addition" -> {
                    AddSavedSnippetsPayload::class.java
                }
                "render" -> {
                    RenderSavedSnippetsPayload::class.java
                }
                "set" -> {
                    SetSavedSnippetsPayload::class.java
                }
                "reset" -> {
                    ResetSavedSnippetsPayload::class.java
                }
                "evaluate" -> {
                    EvaluateSavedSnippetsPayload::class.java
                }
                "removal" -> {
                    RemoveSavedSnippetsPayload::class.java
                }
                else -> null
            }

            // For {"operation": "addition", "addition": {...}} the inner addition object becomes
            // an AddSavedSnippetsPayload.
            val payload = gson.fromJson(json?.asJsonObject?.get(operationString), clazz)
            return PerformOperationOnSavedSnippets(operationString, payload)
        } catch (e: Exception) {
            Timber.d(e)
            return PerformOperationOnSavedSnippets()
        }
    }
}
