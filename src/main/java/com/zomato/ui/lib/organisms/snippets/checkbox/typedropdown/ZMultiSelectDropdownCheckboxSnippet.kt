/*
 * A vertical card view that inflates a layout holding a container and a bottom button, and on each
 * setData rebuilds one ZMultiSelectDropdownContainer per item. Each container reports its
 * selection through a listener that merges it into the bound data's finalSelectionMap. After the
 * children are built, setData applies layout or spacing config and a rounded, bordered background.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.sushilib.atoms.views.ClickDispatchListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.snippet.commons.R

class ZMultiSelectDropdownCheckboxSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val callback: SelectionCallback? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZMultiSelectDropdownCheckboxSnippetData> {

    /**
     * The listeners read this property when a selection changes, not when they are created, so
     * they always write into the most recently bound data.
     */
    var snippetData: ZMultiSelectDropdownCheckboxSnippetData? = null

    val parentContainer: LinearLayout?
    val bottomButton: ZButton?

    init {
        val view = View.inflate(context, R.layout.chat_multiselect_dropdown_checkbox_snippet, this)
        parentContainer = view.findViewById(R.id.parent_container)
        bottomButton = view.findViewById(R.id.bottom_button)
        orientation = VERTICAL

        // Registered once here, so bottom-button clicks are dispatched through this view for every
        // later binding.
        bottomButton?.setOnClickListener(ClickDispatchListener(this, 19))
    }

    /**
     * A null ButtonData hides the button with GONE; non-null data makes it visible and applies the
     * data.
     */
    private fun setBottomButtonData(data: ButtonData?) {
        bottomButton?.let {
            if (data != null) {
                it.visibility = View.VISIBLE
                ZButton.applyButtonData(it, data)
            }
            else
                it.visibility = View.GONE
        }
    }

    private fun setParentContainerData(list: List<ZMultiSelectDropdownContainerData>?) {
        // Clearing first stops repeated setData calls from stacking duplicate containers.
        parentContainer?.removeAllViews()
        list?.forEach { data ->
            val container = ZMultiSelectDropdownContainer(
                context = context,
                listener = object : ZMultiSelectDropdownContainer.SelectionListener {

                    // Merges this container's selection into the snippet-wide map, dropping its entry when nothing is selected
                    override fun onSelectionChanged(data: ZMultiSelectDropdownContainerData?) {
                        val updatedMap = data?.selectedCheckboxesMap
                        // When the bound data has no map yet, a new one is created here and stored
                        // back at the end of the callback.
                        val finalMap = snippetData?.finalSelectionMap ?: mutableMapOf()

                        // putAll only adds or overwrites keys, so keys missing from the new map
                        // keep their earlier values; an entry is removed by the container id only
                        // when the update is null or empty.
                        if (!updatedMap.isNullOrEmpty()) {
                            finalMap.putAll(updatedMap)
                        } else {
                            finalMap.remove(data?.id)
                        }

                        snippetData?.finalSelectionMap = finalMap
                    }
                }
            )
            container.setData(data)
            container.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                // Adds a 16dp gap below each container.
                setMargins(0, 0, 0, ViewUtils2.dpToPx(16))
            }
            parentContainer?.addView(container)
        }
        // Evaluates as (childCount ?: 0) > 0, so a null or empty item list hides the container.
        parentContainer?.visibility =  if(parentContainer?.childCount ?: 0 > 0) View.VISIBLE else View.GONE
        setBottomButtonData(snippetData?.button)
    }

    override fun setData(data: ZMultiSelectDropdownCheckboxSnippetData?) {
        // Null data is ignored, and the view keeps its previous binding.
        if(data == null) return
        snippetData = data

        // Clears the map on the data object itself, so selections from an earlier binding do not
        // carry over into the new one.
        snippetData?.finalSelectionMap?.clear()

        setParentContainerData(snippetData?.items)

        val layoutConfig = snippetData?.layoutConfigData
        // Spacing config is used only when no layout config is present.
        layoutConfig?.let { ViewUtils2.setLayoutConfig(this, it) }
            ?: ViewUtils2.setSpacingConfig(this, snippetData?.spacingConfigData)

        val bgColor = ViewUtils2.getColorFromData(context, snippetData?.snippetBGColor)
            ?: ViewUtils2.getColorFromAttr(R.attr.color_surface_primary, context)

        // Example: if topLeftRadius is null and cornerRadius is 8, both top-left entries become
        // dpToPxFloat(8); if both are null, they become 0f.
        val radius = snippetData?.snippetCornerRadiusData
        val globalCornerRadius = snippetData?.cornerRadius

        // Per-corner radii as x/y pairs, falling back to the common corner radius
        val radii = floatArrayOf(
            (radius?.topLeftRadius ?: globalCornerRadius)?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
            (radius?.topLeftRadius ?: globalCornerRadius)?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
            (radius?.topRightRadius ?: globalCornerRadius)?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
            (radius?.topRightRadius ?: globalCornerRadius)?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
            (radius?.bottomLeftRadius ?: globalCornerRadius)?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
            (radius?.bottomLeftRadius ?: globalCornerRadius)?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
            (radius?.bottomRightRadius ?: globalCornerRadius)?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f,
            (radius?.bottomRightRadius ?: globalCornerRadius)?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f
        )

        val border = snippetData?.border
        // Only the first border color is used; the grey attribute is the fallback.
        val borderColor = ViewUtils2.getColorFromData(context, border?.colors?.let { getListItemOrNull(0, it) })
            ?: ViewUtils2.getColorFromAttr(R.attr.color_base_grey_050, context)

        // A missing border or width gives a width of 0.
        val borderWidth = border?.width?.let { ViewUtils2.dpToPxInt(it) } ?: 0

        ViewUtils2.setRoundedRectangleBackground(this, bgColor, radii, borderColor, borderWidth, null, null)
    }

    interface SelectionCallback {
    }
}
