/*
 * Describes one selectable pill item for a recycler list, read from JSON by Gson through the
 * SerializedName and Expose keys. It holds two PillData styles, one for the selected state and one
 * for the unselected state, plus a nullable flag that picks between them. PillSnippetType2VH reads
 * that flag and draws the matching pill. Both classes override hashCode so that it uses only some
 * of their fields.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The view treats a null isSelected as not selected. Its id and identificationData fill the
 * IdentifiableData contract.
 */
data class PillSnippetType2Data(
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null,

    @SerializedName("selected_pill_data")
    @Expose
    var selectedPillData: PillData? = null,

    @SerializedName("unselected_pill_data")
    @Expose
    var unselectedPillData: PillData? = null,

    @SerializedName("identification_data")
    @Expose
    override var identificationData: IdentificationData? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null
) : BaseSnippetData(), UniversalRvData, IdentifiableData {

    // Plain sum of the field hashes; identification data adds only its id
    override fun hashCode(): Int {
        // The generated equals still compares every constructor field, so equal items always hash
        // alike. The sum can overflow and wrap as an Int. For example, a true flag alone
        // contributes Boolean's 1231, and a false flag contributes 1237.
        return (isSelected?.hashCode() ?: 0) +
            (selectedPillData?.hashCode() ?: 0) +
            (unselectedPillData?.hashCode() ?: 0) +
            (identificationData?.id?.hashCode() ?: 0)
    }

    /**
     * Holds the styling and actions for one pill state. The view converts the numeric sizes with
     * dpToPx and passes the padding and margin strings to the CommonUtils config helpers.
     */
    data class PillData(
        @SerializedName("title")
        @Expose
        val titleTextData: TextData? = null,

        @SerializedName("bg_color")
        @Expose
        val pillBgColor: ColorData? = null,

        @SerializedName("stroke_color")
        @Expose
        val pillStrokeColor: ColorData? = null,

        @SerializedName("corner_radius")
        @Expose
        var pillCornerRadius: Float? = null,

        @SerializedName("stroke_width")
        @Expose
        val pillStrokeWidth: Float? = null,

        @SerializedName("elevation")
        @Expose
        val pillElevation: Float? = null,

        @SerializedName("padding")
        @Expose
        val padding: String? = null,

        @SerializedName("margin")
        @Expose
        val margin: String? = null,

        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,

        @SerializedName("secondary_click_action")
        @Expose
        override var secondaryClickActions: List<ActionItemData>? = null
    ) : BaseTrackingData(), Serializable, SecondaryActionsProvider {

        // Only the title text takes part in the hash
        override fun hashCode(): Int {
            // Pills that differ only in colour, size or actions collide in the hash but still
            // compare unequal.
            return titleTextData?.text?.hashCode() ?: 0
        }
    }
}
