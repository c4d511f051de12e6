/*
 * Models one wallet entry that Gson decodes from the JSON keys id, subtitle and click_action. It
 * is Serializable, so an instance can be passed through Java serialization.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every property defaults to null, so a missing key leaves that property null. id and subtitleData
 * implement members of the implemented interfaces.
 */
@JvmSuppressWildcards
data class GetAllWalletsItem(
    @Expose @SerializedName("id")
    override val id: String? = null,

    @Expose @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null

    ) : IdentifiableData, Serializable, HasTooltipData
