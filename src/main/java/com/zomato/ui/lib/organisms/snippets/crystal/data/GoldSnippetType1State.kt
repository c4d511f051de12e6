/*
 * One state of GoldSnippetDataType1: a plan header, a benefit section and a state string, each
 * read by Gson from its named key and left null when absent.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class GoldSnippetType1State(
    @SerializedName("header")
    @Expose
    val header: CrystalGoldPlanHeader? = null,
    @SerializedName("benefit_section")
    @Expose
    val benefitSection: CrystalGoldBenefitSection? = null,
    @SerializedName("state")
    @Expose
    val state: String? = null
) : CrystalOperations(), UniversalRvData
