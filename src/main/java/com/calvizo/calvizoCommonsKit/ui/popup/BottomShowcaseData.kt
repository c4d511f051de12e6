/*
 * BottomShowcaseData carries everything a bottom sheet dialog needs to draw itself: texts, an
 * image, buttons, layout configs, close and dismiss rules, and tracking. It is Serializable, so
 * every property type must also be serializable for it to be written out. fromGenericDialog
 * converts a CalvizoGenericDialogData, whose extras must be a CalvizoPopupData, into this form. It
 * maps each popup field to a styled text, a QdButtonData or a view constant. Properties it does
 * not pass, such as footerButtons, height, showHandle and trackingData, keep the defaults declared
 * here.
 */
package com.calvizo.calvizoCommonsKit.ui.popup

import android.view.Gravity
import android.view.View
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.models.QdButtonData
import com.calvizo.calvizoCommonsKit.utils.extensions.toLayoutConfigData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import java.io.Serializable

/**
 * Title and orientation have no defaults and must always be given. widthRatio defaults to 0.75,
 * the close icon defaults to View.GONE, and the list and flag defaults leave buttons unweighted
 * and the sheet non-blocking.
 */
data class BottomShowcaseData(
    val title: ZTextData,
    val subtitle: ZTextData? = null,
    val description: ZTextData?,
    val image: ZImageData?,
    val separator: SnippetConfigSeparator? = null,
    val buttons: List<ButtonData>?,
    val buttonWeight: List<Float> = emptyList(),
    val buttonsGravity: Int? = null,
    val orientation: String,
    val isBlocker: Boolean = false,
    val widthRatio: Float = 0.75f,
    val closeIconVisibility: Int = View.GONE,
    val showButtonSeparator: Boolean = false,
    val drawableResource : Int? = null,
    val drawableSize: Int? =  null,
    val progress: ProgressBarData? = null,
    val ratingCount: Int? = null,
    val autoDismiss: PromoDialogData.PopupDismiss? = null,
    val onDismissActions: List<ActionItemData> = mutableListOf(),
    val extraParams: HashMap<String, Any?>? = null,
    val buttonSeparatorType: Int? = null,
    val buttonsContainerLayoutConfigData: LayoutConfigData? = null,
    val containerLayoutConfig: LayoutConfigData? = null,
    val imageLayoutConfig: LayoutConfigData? = null,
    val cornerRadiusData: Int? = null,
    val tracking: WidgetTrackingMeta? = null,
    val shouldShowFullWidth: Boolean? = null,
    /** Buttons shown below the main ones, at the foot of the sheet. */
    val footerButtons: List<ButtonData>? = null,
    /** The sheet's height in dp. */
    val height: Int? = null,
    /** Whether a touch outside the sheet dismisses it. */
    val dismissOnTouchOutside: Boolean? = null,
    /** The space in dp between the image and the text below it. */
    val imageSpacing: Int? = null,
    /** Whether the sheet shows its drag handle. */
    val showHandle: Boolean? = null,
    /** Attributes sent with the dialog's impression and click events. */
    val trackingData: HashMap<String, String?>? = null,
    /** Whether the dialog closes after a button's action has run. */
    val dismissOnButtonClick: Boolean? = null) : Serializable{

    companion object {
        /**
         * Every value is read from the cast popup data, and the only other input, the image, comes
         * from the same extras object.
         */
        fun fromGenericDialog(data : CalvizoGenericDialogData) : BottomShowcaseData{
            // The cast throws ClassCastException when extras is not a CalvizoPopupData, and the
            // null-safe reads below do not guard against that.
            val dialogData = data.extras as CalvizoPopupData

            val image = ZImageData.fromImageData(
                imageData = data.extras.image
            )

            // The title is always built, even when heading is null, so the result's non-null title
            // is always set; its alignment follows the heading's own alignment.
            val title = ZTextData.create(
                type = 35,
                textData = dialogData.heading,
                alignment = dialogData.heading?.alignment
            )

            val subtitle = ZTextData.create(
                type = 13,
                textData = dialogData.body,
                alignment = dialogData.body?.alignment
            )

            // Unlike title and subtitle, the description is only created when the popup has one,
            // so a missing description stays null.
            val description = dialogData.description?.run{
                ZTextData.create(
                    type = 32,
                    textData = this,
                    alignment = alignment
                )
            }

            val separator = dialogData.separator

            // A null maxButtons means no cap. With three buttons and maxButtons 2, take keeps the
            // first two. When the button list is missing, the result is an empty list rather than
            // null.
            val maxButtons = dialogData.buttons?.maxButtons
            val buttons = dialogData.buttons?.buttons?.let { list -> if (maxButtons != null) list.take(maxButtons) else list }?.map{button ->
                QdButtonData().apply {
                    this.text = button.text
                    this.type = button.type
                    this.color = button.color
                    this.bgColor = button.bgColor
                    // A click action is always attached, even when the button has no action, in
                    // which case its type and data are both null.
                    this.clickAction = ActionItemData(
                        actionType = button.action?.type,
                        actionData = button.action?.data
                    )
                    // When a button has no layout config of its own, it gets a default whose top
                    // margin is the dimen_16 resource.
                    this.layoutConfig = button.layoutConfig?.toLayoutConfigData() ?: LayoutConfigData(
                        marginTop = R.dimen.dimen_16)
                    this.secondaryClickActions = button.secondaryClickActions
                }
            } ?: emptyList()

            // buttonsHorizontal set to true forces "horizontal". Otherwise the buttons'
            // orientation is used, falling back to "horizontal", so false with "vertical" gives
            // "vertical". The sheet blocks only when cancelable is exactly false, so null stays
            // non-blocking. The close icon shows only when showCloseIcon is true. Gravity defaults
            // to CENTER. extraParams are copied into a new HashMap instead of being shared.
            return BottomShowcaseData(
                image = image,
                title = title,
                subtitle = subtitle,
                description = description,
                separator = separator,
                buttons = buttons,
                buttonsGravity = dialogData.buttons?.gravity ?: Gravity.CENTER,
                orientation = if (dialogData.buttonsHorizontal == true) "horizontal" else dialogData.buttons?.orientation ?: "horizontal",
                buttonWeight = emptyList(),
                isBlocker = dialogData.cancelable == false,
                showButtonSeparator = dialogData.showButtonSeparator,
                closeIconVisibility = if(dialogData.showCloseIcon == true) View.VISIBLE else View.GONE,
                ratingCount = dialogData.rating,
                autoDismiss = dialogData.autoDismiss,
                extraParams = dialogData.extraParams?.let { HashMap<String, Any?>(it) },
                buttonsContainerLayoutConfigData = dialogData.buttonsContainerLayoutConfig?.toLayoutConfigData(),
                containerLayoutConfig = dialogData.containerLayoutConfig?.toLayoutConfigData(),
                imageLayoutConfig = dialogData.imageLayoutConfig?.toLayoutConfigData(),
                cornerRadiusData = dialogData.cornerRadius,
                tracking = dialogData.tracking,
                shouldShowFullWidth = dialogData.shouldShowFullWidth,
                dismissOnButtonClick = dialogData.dismissOnButtonClick
            )
        }
    }

}
