package com.zomato.ui.lib.organisms.snippets.inputtext

import android.text.InputFilter
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import java.text.DecimalFormat

/**
 * An amount input (ZInputType3VH) ready to draw: its title, the entered value (subtitle2Data),
 * the placeholder and its colour, a prefix such as a currency sign and a suffix, and how the
 * amount is formatted: currencyFormatter gives the decimal and grouping separators, and grouping
 * is skipped when disableGrouping is true. inputFilter, when set, limits what may be typed.
 */
data class ZInputTextDataType3(
    val titleData: ZTextData? = null,
    var subtitle2Data: ZTextData? = null,
    val placeHolderData: ZTextData? = null,
    val hintColor: ColorData? = null,
    val prefixText: ZTextData? = null,
    val suffixTextData: ZTextData? = null,
    val currencyFormatter: DecimalFormat? = null,
    val disableGrouping: Boolean? = null,
    val inputFilter: InputFilter? = null,
    override var id: String? = null,
    /** The amount as last typed, without the prefix and grouping: what the form sends. */
    var text: String? = null,
) : BaseSnippetData(), UniversalRvData, FormFieldData
