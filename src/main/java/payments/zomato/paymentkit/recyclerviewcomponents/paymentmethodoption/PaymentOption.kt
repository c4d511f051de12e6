/*
 * Holds one payment method row for a list: texts and their colours, image URLs, the option's kind,
 * and layout flags for dividers, clipping, corners and stroke. It is Serializable, so every
 * non-null value it holds, optionObject included, must be serializable too.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import java.io.Serializable

/**
 * Equality and hashCode cover every constructor field, so changing a var such as rightIcon or
 * noClip after construction changes both.
 */
data class PaymentOption(
    val id: Long,
    val imageUrl: String?,
    val title: String?,
    val subtitle: String?,
    val subtitleColour: String?,
    val description: String?,
    val descriptionColour: String?,
    var rightIcon: String?,
    val status: Boolean,
    val optionType: PaymentOptionType,
    val refreshingLoader: Boolean = false,
    val action: String?,
    val optionObject: Any?,
    val subtitle2: String? = null,
    val subtitle2Colour: String? = null,
    val sectionTitle: String? = null,
    val extraData: ExtraData? = null,
    val titleData: TextData? = null,
    var shouldShowDivider : Boolean=false,
    var shouldClipTopBottom : Boolean=false,
    var shouldClipBottom : Boolean=false,
    var shouldClipTop : Boolean=false,
    var noClip : Boolean=false,
    var cornerRadius : Float?=null,
    var strokeWidth : Int?=null,
    val  marginConfigLayoutData: LayoutConfigData? = null,
    val subtitleRightImageUrl: String? = null,
    val type: String? = null,
    override val contentDescription: AccessibilityVoiceOverData? = null,
    ) : ContentDescribable, Serializable
