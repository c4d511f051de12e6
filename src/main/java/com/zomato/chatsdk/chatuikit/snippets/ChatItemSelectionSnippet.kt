/*
 * Shows one section of selectable items: a header with its own rounded, stroked background,
 * followed by one row per item built by ChatItemSelectionStepperHolder. setData is the only entry
 * point. It stores the section, styles the header, then rebuilds the rows from scratch, so each
 * call replaces every earlier row. Each row is given an ItemSelectionForwarder wrapping this view.
 * interaction is a settable ItemSelectionInteraction that carries tap, primary and secondary item
 * events.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ChatItemSelectionSectionData
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setBackgroundWithStroke

class ChatItemSelectionSnippet @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ItemSelectionInteraction? = null
) : LinearLayout(context, attr, defStyleAttr, defStyleRes), DataBindable<ChatItemSelectionSectionData> {

    private val headerView: StaticTextView?
    val sectionsContainer: LinearLayout?
    var sectionData: ChatItemSelectionSectionData? = null
    /**
     * These are the fallbacks for when the header data gives no background or border color. They
     * are resolved once, from the construction context.
     */
    private val defaultSurfaceColor = context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY)
    private val defaultBorderColor = context.getColorFromToken(ColorToken.COLOR_BASE_TRANSPARENT)

    init {
        val view = inflate(context, R.layout.chat_item_selection_snippet, this)
        headerView = view.findViewById(R.id.header)
        sectionsContainer = view.findViewById(R.id.sections_container)

        orientation = VERTICAL
    }

    override fun setData(data: ChatItemSelectionSectionData?) {

        // A null update is ignored, so the view keeps showing the previous section instead of
        // clearing it.
        if (data == null) {
            return
        }

        // This must be assigned before the row loop, because each row reads its spacing through
        // sectionData.
        sectionData = data

        // Radii arrive in dp and are converted to pixels. A missing value gives square corners
        // (0).
        val topRadius = data?.headerContainerData?.topRadius?.dpToPxFloat() ?: 0f
        val bottomRadius = data?.headerContainerData?.bottomRadius?.dpToPxFloat() ?: 0f
        // The eight values are x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners. For example, topRadius 12 with bottomRadius 0 rounds only the top two corners.
        val radii = floatArrayOf(
            topRadius, topRadius,
            topRadius, topRadius,
            bottomRadius, bottomRadius,
            bottomRadius, bottomRadius
        )

        headerView?.apply {
            bindTextData(ZTextData.create(33, data?.headerContainerData?.headerTextData))
            // Only the first border color is used. With no border the stroke is transparent and 0
            // px wide. The width is converted to float pixels and then truncated, so 2.75 px draws
            // as 2.
            setBackgroundWithStroke(
                backgroundColor = getColorFromData(context, data?.headerContainerData?.headerBgColor)?.toInt()
                    ?: defaultSurfaceColor,
                radii = radii,
                strokeColor = getColorFromData(context, data?.headerContainerData?.border?.colors?.let { getListItemOrNull(0, it) })?.toInt()
                    ?: defaultBorderColor,
                strokeWidth = data?.headerContainerData?.border?.width?.dpToPxFloat()?.toInt() ?: 0,
                null,
                null
            )
            ViewUtils2.setSpacingConfig(this, data?.headerContainerData?.spacingConfigData)
        }

        // Old rows are always cleared. The container is shown only when it was GONE and the new
        // data has at least one item.
        sectionsContainer?.removeAllViews()
        if (sectionsContainer != null && sectionsContainer.visibility == View.GONE && (data?.itemSelectionSnippetsData?.size ?: 0) > 0) {
            sectionsContainer.visibility = View.VISIBLE
        }

        // Every call creates new holder instances, and rows are never reused. Each row gets the
        // section-level spacingConfigData, not a value of its own.
        data?.itemSelectionSnippetsData?.forEach { itemSelectionData ->
            val selectionItem = ChatItemSelectionStepperHolder(context, ItemSelectionForwarder(this)).apply {
                setData(itemSelectionData)
                ViewUtils2.setSpacingConfig(this, sectionData?.spacingConfigData)
            }
            sectionsContainer?.addView(selectionItem)
        }
    }

    /**
     * Callbacks for item events. The action methods carry the quantity after the change, plus an
     * optional action type and payload, and any of these strings may be null.
     */
    interface ItemSelectionInteraction {
        fun onItemTapped(itemData: ItemSelectionV2Data)

        fun onItemPrimaryAction(
            item: ItemSelectionV2Data,
            updatedQuantity: String?,
            actionType: String?,
            actionData: String?
        )

        fun onItemSecondaryAction(
            item: ItemSelectionV2Data,
            updatedQuantity: String?,
            actionType: String?,
            actionData: String?
        )
    }
}
