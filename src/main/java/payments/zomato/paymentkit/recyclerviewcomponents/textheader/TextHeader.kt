/*
 * Row model read by TextHeaderViewHolder.bind. When titleData is set, it replaces the plain title
 * text. colorToken is applied after titleTextColor, so it wins when both are present.
 * isSectionHeader and isTokenisationFlow switch on layout tweaks.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData

data class TextHeader(
    val id: Long,
    val title: String? = null,
    val subtitle: String? = null,
    val rightIcon: String? = null,
    val titleTextApperance: Int? = null,
    val titleTextColor: Int? = null,
    val isSectionHeader: Boolean = false,
    val isTokenisationFlow: Boolean = false,
    val titleData: ZTextData? = null,
    val letterSpacing: Float? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val colorToken: ColorToken? = null
)
