/*
 * Turns a Gson-parsed vertical image-and-text compound button payload into the kit's
 * CompoundButtonDataTypeVerticalImageText snippet. Gson fills the curator's fields from their
 * serialized names. transformToCuratedData then reads the object it is given, not the receiver,
 * and builds a new snippet from it. Fields the snippet constructor does not take are set
 * afterwards inside apply, followed by a span layout config derived from the section count.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.CtaData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText.CompoundButtonStateData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Every field is nullable with a null default except sectionCount, which defaults to 1, so a
 * payload without section_count still gets a span layout config.
 */
data class CompoundButtonDataTypeVerticalImageTextCurator(
    @SerializedName("identity")
    @Expose
    val identificationData: IdentificationData? = null,
    @SerializedName("button_type")
    @Expose
    val buttonType: CompoundButtonType? = null,
    @SerializedName("is_checked")
    @Expose
    val isChecked: Boolean? = null,
    @SerializedName("is_disabled")
    @Expose
    val isDisabled: Boolean? = null,
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,
    @SerializedName("checked_data")
    @Expose
    val checkedData: CompoundButtonStateData? = null,
    @SerializedName("unchecked_data")
    @Expose
    val uncheckedData: CompoundButtonStateData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    @SerializedName("border_width")
    @Expose
    val borderWidth: Int? = null,
    @SerializedName("overlay_badges")
    @Expose
    val overlayBadgesData: Map<String, OverlayBadgeData?>? = null,
    @SerializedName("section_count")
    @Expose
    val sectionCount: Int = 1,
    @SerializedName("layout_type")
    @Expose
    val layoutType: String? = null,
    @SerializedName("form_id")
    @Expose
    val formId: String? = null,
    @SerializedName("rules")
    @Expose
    val rules: List<RuleModel>? = null,
    @SerializedName("cta_data")
    @Expose
    val ctaData: CtaData? = null,
) : UniversalRvData, CuratedDataTransformer {
  // Builds the result wholly from the argument; the receiver's own field values are not read
  // directly.
  override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
    // Returns null when the input is null or of another type, so mismatched data yields no
    // snippet.
    val newData = data as? CompoundButtonDataTypeVerticalImageTextCurator ?: return null

    // Overlay badges with null values are dropped, so {"a": b1, "b": null} becomes {"a": b1},
    // while a missing map stays null. ctaData is passed as the result of its clone() call.
    val snippetData =
        CompoundButtonDataTypeVerticalImageText(
            isDisabled = newData.isDisabled,
            titleData = newData.titleData,
            subtitleData = newData.subtitleData,
            checkedData = newData.checkedData,
            uncheckedData = newData.uncheckedData,
            cornerRadius = newData.cornerRadius,
            borderWidth = newData.borderWidth,
            overlayBadgesData = newData.overlayBadgesData?.mapNotNull { (key, badge) -> badge?.let { key to it } }?.toMap(),
            sectionCount = newData.sectionCount,
            layoutType = newData.layoutType,
            ctaData = newData.ctaData?.clone())

    return snippetData.apply {
      // Identity, button type and checked state are assigned as properties after construction
      // because the constructor call above does not pass them.
      this.identificationData = newData.identificationData
      this.buttonType = newData.buttonType
      this.isChecked = newData.isChecked
      // Span layout only applies when a positive section count is set
      this.spanLayoutConfig =
          sectionCount.takeIf { it > 0 }?.let {
            // A section count of 2 gives SpanLayoutConfig.create(2, layoutType), while 0 or -1
            // fail takeIf and leave spanLayoutConfig null.
            SpanLayoutConfig.create(sectionCount = it, layoutType = layoutType)
          }
    }
  }
}
