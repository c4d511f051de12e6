/*
 * Describes one product strip row for a list as a Gson-mapped data class: each annotated property
 * takes the JSON key named in its @SerializedName. Several properties override members of the
 * implemented list, background, spacing, span and receiver-strip interfaces, so shared code can
 * read them through those types. Every constructor parameter has a default, so a no-argument
 * constructor exists, and keys missing from the JSON keep those defaults, such as showLoading
 * false and showShadow true.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.models.ReceiverStripStates
import com.calvizo.calvizoCommonsKit.models.ReceiverStripStatesProvider
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.CtaData
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.ReadOnlySpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class ProductAtcStripType3DData(
    @SerializedName("name") @Expose val nameData: TextData? = null,
    @SerializedName("variant") @Expose val variantData: TextData? = null,
    @SerializedName("mrp_template") @Expose val mrpTemplate: TextData? = null,
    @SerializedName("normal_price_template") @Expose val normalPriceTemplate: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("info_text") @Expose var infoText: TextData? = null,
    @SerializedName("info_text_2") @Expose var infoText2: TextData? = null,
    @SerializedName("offer_tag") @Expose val offerTagData: TagData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData?>? = null,
    @SerializedName("cta_data") @Expose var ctaData: CtaData? = null,
    @SerializedName("receiver_strip_data")
    @Expose
    var receiverStripData: CustomStripData? = null,
    @SerializedName("receiver_strip_states")
    @Expose
    override var receiverStripStates: ReceiverStripStates? = null,
    @SerializedName("update_previous_customisation_button")
    @Expose
    val updatePreviousCustomisationButtonData: ButtonData? = null,
    @SerializedName("add_new_item_button")
    @Expose
    val addNewItemButtonData: ButtonData? = null,
    @SerializedName("show_loading") @Expose val showLoading: Boolean = false,
    @SerializedName("elevation") @Expose val elevation: Float? = null,
    @SerializedName("should_show_shadow")
    @Expose
    var showShadow: Boolean? = true,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("bg_color_hex") @Expose override var bgColorHex: String? = null,
    @SerializedName("variant_list")
    @Expose
    var variantList: List<Any?>? = null,
    override var identificationData: IdentificationData? = null,
    @SerializedName("group_id") @Expose val groupId: Int? = null,
    var storageKey: Int? = null,
    var isLoading: Boolean = false,
    val notifyMeActions: List<ActionItemData>? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("bundle_offer_id") @Expose val bundleOfferId: String? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    SnippetInteractionListener,
    BgColorHolder,
    SpanLayoutConfigOwner,
    SpacingConfigurationHolder,
    HasBgColorHex,
    ReceiverStripStatesProvider
