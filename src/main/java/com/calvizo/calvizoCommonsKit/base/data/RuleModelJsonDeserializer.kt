/*
 * Parses a rule JSON object into a RuleModel. The "type" string picks one of seven rule data
 * classes, and the "data" member is parsed into that class with the network Gson from
 * CommonsKitConfig. Any exception along the way is logged and becomes a RuleModel with both values
 * null, so exceptions from a malformed rule do not propagate out of deserialize.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.base.data.rules.CountOperationData
import com.calvizo.calvizoCommonsKit.base.data.rules.DataMatchRuleData
import com.calvizo.calvizoCommonsKit.base.data.rules.LengthRuleData
import com.calvizo.calvizoCommonsKit.base.data.rules.NestedOperationRuleData
import com.calvizo.calvizoCommonsKit.base.data.rules.RegexData
import com.calvizo.calvizoCommonsKit.base.data.rules.SelectionRuleData
import com.calvizo.calvizoCommonsKit.base.data.rules.ValidityOperationData
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import timber.log.Timber

class RuleModelJsonDeserializer : JsonDeserializer<RuleModel> {

    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?
    ): RuleModel = try {
        // The shared network Gson is used instead of the passed context, so the rule data class is
        // parsed with that instance's settings.
        val gson = CommonsKitConfig.getNetworkGson()
        // If the element is not a JSON object, this throws and the catch returns the all-null
        // RuleModel.
        val jsonObject = jsonElement?.asJsonObject
        val typeString = jsonObject?.get("type")?.asString
        // The "type" field selects the class the "data" field is parsed into
        val clazz = when (typeString) {
            "count_operation" -> CountOperationData::class.java
            "selection_rule" -> SelectionRuleData::class.java
            "regex" -> RegexData::class.java
            "validity_operation" -> ValidityOperationData::class.java
            "nested_operation" -> NestedOperationRuleData::class.java
            "data_match_rule" -> DataMatchRuleData::class.java
            "length_rule" -> LengthRuleData::class.java
            else -> null
        }

        // For {"type":"regex","data":{...}} this gives RuleModel("regex", a RegexData). The type
        // string is kept exactly as read.
        RuleModel(
            typeString,
            gson.fromJson(jsonObject?.get("data"), clazz)
        )
    } catch (e: Exception) {
        Timber.d(e)
        RuleModel(null, null)
    }
}
