/*
 * Models the page's navigation header decoded from JSON: title and subtitle text, a list of
 * right-side buttons, a left icon and a background color.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData and subtitleData override members that HasClickAction declares or inherits. Every
 * value defaults to null. JvmSuppressWildcards keeps Java signatures of the rightButtons list free
 * of wildcard types.
 */
@JvmSuppressWildcards
data class PaymentsNavigationHeaderData(
    @Expose @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose @SerializedName("right_buttons")
    val rightButtons: List<ZButtonFontWithBadgeCountData>? = null,
    @Expose @SerializedName("left_icon")
    val leftIconData: IconData? = null,
    @Expose @SerializedName("bg_color")
    val bgColorData: ColorData? = null,
    @Expose @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    ): Serializable, HasClickAction
