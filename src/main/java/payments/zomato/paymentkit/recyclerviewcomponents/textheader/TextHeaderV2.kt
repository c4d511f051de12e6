/*
 * Serializable header model that pairs rich title data with a right icon, an optional subtitle and
 * an optional highlight config. Unlike TextHeader, its title and icon fields cannot be null.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type6.HighlightConfigData

import java.io.Serializable

data class TextHeaderV2(val id: Long,
                        val zTextRvData: ZTextRvData,
                        val subtitleData: String?,
                        val rightIconData: ZIconData,
                        val highlightConfigData: HighlightConfigData?): Serializable
