/*
 * Replaces a markdown span's text with a saved value. The span text is split on "?:" into a key
 * and an optional fallback, the key is looked up in the stored EMI plan or in preferences, and the
 * result replaces the span in the builder. A blank or missing saved value leaves the fallback, or
 * empty text when there is none.
 */
package com.calvizo.base.core.customviews.textview.markdown.processor

import android.text.SpannableStringBuilder
import com.calvizo.base.core.extensions.getCalvizoValue
import com.calvizo.base.core.init.CoreInitializer
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.models.EmiData
import com.zomato.ui.atomiclib.markdown.SpanRule
import kotlin.reflect.MergedHelpers

class TextSavedDataMarkdownProcessor : SpanRule {
    override val marker: String = ".*_"

    override fun applySpan(
        ssb: SpannableStringBuilder,
        start: Int,
        end: Int
    ): SpannableStringBuilder {

        if(MergedHelpers.hasNothingToSpan(ssb, start, end)) return ssb

        // Text has the form "key?:fallback"; a saved value for the key wins over the fallback.
        val keys = ssb.subSequence(start, end).toString()
            .split("?:")

        // split always yields at least one element, so the else branch is not reached;
        // "bank_name?:your bank" gives key bank_name and fallback "your bank", and any third part
        // is dropped.
        val (key, nullable) = when {
            keys.size == 1 -> Pair(keys[0], null)
            keys.size > 1 -> Pair(keys[0], keys[1])
            else -> Pair(null, null)
        }
        var replaceText = nullable.orEmpty()
        if (key != null) {
            // Requires the core callback to be initialised.
            CoreInitializer.callback
            retrieveValue(key)?.takeIf { it.isNotBlank() }?.also {
                replaceText = it
            }
        }

        // Replacing changes the builder's length, so positions after end shift by the difference.
        return ssb.replace(start, end, replaceText)
    }

    /**
     * Only the five listed keys resolve; any other key gives null, leaving the fallback. Both EMI
     * keys read the same stored plan and give null when it is not an EmiData.
     */
    private fun retrieveValue(key: String): String? = when (key) {
        EMI_BANK_NAME -> {
            (getCalvizoValue("applied_emi_plan") as? EmiData)?.bankName
        }
        EMI_TENURE_KEY -> {
            (getCalvizoValue("applied_emi_plan") as? EmiData)?.emiTenure
        }
        LOCAL_COUPONS_VALUE_KEY -> {
            // Preferences are read with "" as default and blank turned to null, so a stored blank
            // also falls back.
            PreferencesManager.getPreferences().getString(LOCAL_COUPONS_VALUE_KEY, "")
                .takeIf { it.isNotBlank() }
        }
        "is_veg_mode_enabled" -> {
            PreferencesManager.getPreferences().getString("is_veg_mode_enabled", "")
                .takeIf { it.isNotBlank() }
        }
        "pt_widget_theme_type" -> {
            PreferencesManager.getPreferences().getString("pt_widget_theme_type", "")
                .takeIf { it.isNotBlank() }
        }
        else -> null
    }

    companion object {
        private const val EMI_BANK_NAME = "bank_name"
        private const val EMI_TENURE_KEY = "emi_tenure"
        private const val LOCAL_COUPONS_VALUE_KEY = "highlight_collected_coupons"
    }
}
