/*
 * Renders a vertical dropdown group: a parent checkbox whose arrow icon expands or collapses a
 * list of child checkboxes, plus an optional text separator underneath, and tracks which checkbox
 * ids are checked. setData is the single entry point: it stores the data, clears the previous
 * selection, binds the parent, rebuilds every child view, then applies layout, background, corner
 * radii and border. Each child goes through onCheckboxToggled once while being bound, and again
 * whenever a checkbox reports an action. That method records checked ids under the container id in
 * data.selectedCheckboxesMap and notifies the SelectionListener. Expanding or collapsing flips a
 * flag on the data and re-runs setData, so the selection is rebuilt from the checkboxes' checked
 * flags each time.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithText
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.snippet.commons.R

class ZMultiSelectDropdownContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: SelectionListener? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataBindable<ZMultiSelectDropdownContainerData> {

    private val parentCheckboxView: ZCheckboxSnippet?
    val childCheckboxesLayout: LinearLayout?
    private val bottomSeparatorView: ZSeparatorWithText?
    var data: ZMultiSelectDropdownContainerData? = null
        private set
    /**
     * Running list of checked ids for this container; onCheckboxToggled stores this same list
     * object in the selection map rather than a copy, so later changes to it show through the map.
     */
    private val selectedIds = ArrayList<String>()

    init {
        val view =
            inflate(context, R.layout.multiselect_dropdown_checkbox_container, this)
        parentCheckboxView = view?.findViewById(R.id.parent_checkbox)
        childCheckboxesLayout = view?.findViewById(R.id.child_checkboxes_layout)
        bottomSeparatorView = view?.findViewById(R.id.bottom_separator)
        val arrowIcon = parentCheckboxView?.findViewById<StaticIconView>(R.id.right_icon)
        orientation = VERTICAL
        // The arrow inside the parent checkbox is the only expand/collapse control wired here.
        arrowIcon?.setOnClickListener { switchDropdownVisibility() }
    }

    private fun switchDropdownVisibility() {
        // The flag is flipped on the data first, so the full rebind that follows reads the new
        // isExpanded value when it decides whether the child list is visible.
        this.data?.toggleIsExpandedClicked()
        data?.let { setData(it) }
    }

    interface SelectionListener {
        /**
         * Called whenever the selected checkboxes of this container are updated
         */
        fun onSelectionChanged(data: ZMultiSelectDropdownContainerData?)
    }

    /**
     * This method will update the bottomSeparator data
     * as provided in the data
     *
     * @param bottomSeparatorData Data for the bottomSeparator
     */
    private fun setBottomSeparatorData(bottomSeparatorData: ZSeparatorWithTextData?) {
        // A null separator hides the view instead of leaving stale content from an earlier bind.
        bottomSeparatorView?.apply {
            if (bottomSeparatorData != null) {
                this.setData(bottomSeparatorData)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * This method will update the child checkboxes data
     * as provided in the data
     *
     * @param childCheckboxesData Data for the childCheckboxes
     */
    private fun setChildCheckboxes(childCheckboxesData: List<ZCheckboxSnippetData>?) {
        // Children are rebuilt from scratch on every bind, so views from a previous data object
        // never remain.
        childCheckboxesLayout?.removeAllViews()
        // The child area takes the parent checkbox's background color when one is given, otherwise
        // the theme surface color.
        childCheckboxesLayout?.setBackgroundColor(
            ViewUtils.getColorFromData(
                context,
                data?.parentCheckbox?.snippetBGColor
            ) ?: ViewUtils.getColorFromAttr(
                R.attr.color_surface_primary,
                context
            )
        )
        childCheckboxesData?.forEach { checkboxData ->
            ZCheckboxSnippet(context, null, 0,
                object : ZCheckboxSnippet.InteractionListener {
                    override fun onAction(data: ZCheckboxSnippetData) {
                        DEFAULT_VALUE
                        onCheckboxToggled(data)
                    }
                }).apply {
                val params: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                // Indents each child 12dp from the left and spaces it 12dp below the row above.
                params.setMargins(
                    ViewUtils.dpToPx(12), ViewUtils.dpToPx(12), 0, 0
                )
                layoutParams = params
                setData(checkboxData)
            }.also { zCheckboxSnippet ->
                childCheckboxesLayout?.addView(zCheckboxSnippet)
            }
            // Seeds the selection from the child's initial checked flag and fires the listener
            // once per child during binding.
            onCheckboxToggled(checkboxData)
        }

        // Set visibility based on whether dropdown is expanded and has children
        childCheckboxesLayout?.visibility =
            if (data?.isExpanded == true && (childCheckboxesLayout?.childCount ?: 0) > 0) {
                // Shown only when expanded and at least one child was added; with a null or empty
                // child list it stays GONE even when expanded.
                View.VISIBLE
            } else {
                View.GONE
            }

        // Runs after the children are built, so a separator shows up only when setChildCheckboxes
        // is called.
        setBottomSeparatorData(this.data?.bottomSeparator)
    }

    /**
     * This method will update the parent checkbox data
     * as provided in the data
     *
     * @param parentCheckboxData Data for the parentCheckbox
     */
    private fun setParentCheckboxData(parentCheckboxData: ZCheckboxSnippetData?) {
        parentCheckboxView?.apply {
            if (parentCheckboxData != null) {
                visibility = View.VISIBLE
                setData(parentCheckboxData)
                // Parent toggles go through the same path as child toggles, so the parent's own id
                // is recorded in the selected list as well.
                interaction = object : ZCheckboxSnippet.InteractionListener {
                    override fun onAction(data: ZCheckboxSnippetData) {
                        DEFAULT_VALUE
                        onCheckboxToggled(data)
                    }
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Updates data.selectedCheckboxesMap for the given checkbox
     * and notifies the listener.
     */
    fun onCheckboxToggled(checkboxData: ZCheckboxSnippetData?) {
        val childId = checkboxData?.id
        val mainId = data?.id
        // Nothing is recorded without both a container id and a checkbox id; this also guarantees
        // data is non-null when the listener is called below.
        if (mainId.isNullOrEmpty() || childId.isNullOrEmpty()) return

        // When the data has no map yet, a new one is created here and attached to the data further
        // down.
        val currentSelection = data?.selectedCheckboxesMap ?: mutableMapOf()

        val isChecked = checkboxData?.checkbox?.isChecked == true
        val ids = selectedIds

        if (isChecked) {
            // add appends even if the id is already present, and remove drops only one occurrence.
            // For example, main id "m" with child "a" checked and "b" unchecked gives {m: [a]};
            // unchecking "a" then empties the list and removes "m".
            ids.add(childId)
            currentSelection[mainId] = ids
        } else {
            ids.remove(childId)
            if (ids.isEmpty()) {
                // An empty selection drops the container key instead of keeping an empty list.
                currentSelection.remove(mainId)
            }
        }

        data?.selectedCheckboxesMap = currentSelection

        // Called on every bind of a child as well as on user toggles, so listeners get several
        // calls for one setData.
        listener?.onSelectionChanged(data)
    }

    override fun setData(data: ZMultiSelectDropdownContainerData?) {
        if (data == null) return
        this@ZMultiSelectDropdownContainer.data = data

        // Selection is reset before the checkboxes are rebound, and the following calls rebuild it
        // only from the checked flags carried by the checkbox data.
        selectedIds.clear()
        data.selectedCheckboxesMap?.clear()

        setParentCheckboxData(data.parentCheckbox)
        // The parent must be bound before the children because setChildCheckboxes reads
        // data.parentCheckbox for its background color.
        setChildCheckboxes(data.childCheckboxes)

        val layoutConfigData = data.layoutConfigData
        // A layout config takes precedence, and spacing config is applied only when none is given.
        if (layoutConfigData != null) {
            ViewUtils.setLayoutConfig(this, layoutConfigData)
        } else {
            ViewUtils.setSpacingConfig(this, data.spacingConfigData)
        }

        val bgColor = ViewUtils.getColorFromData(
            context,
            data.snippetBGColor
        ) ?: ViewUtils.getColorFromAttr(
            R.attr.color_surface_primary,
            context
        )

        val snippetCornerRadius = data.snippetCornerRadiusData
        // Each corner contributes two consecutive entries; each uses its specific radius, else the
        // shared cornerRadius, else 0. Example: topLeftRadius null and cornerRadius 8 gives
        // dpToPxFloat(8) for the first two entries.
        val radii = floatArrayOf(
            snippetCornerRadius?.topLeftRadius?.let {
                ViewUtils.dpToPxFloat(it)
            } ?: data.cornerRadius?.let {
                ViewUtils.dpToPxFloat(it)
            } ?: 0f,
            snippetCornerRadius?.topLeftRadius?.let {
                ViewUtils.dpToPxFloat(it)
            } ?: data.cornerRadius?.let {
                ViewUtils.dpToPxFloat(it)
            } ?: 0f,
            snippetCornerRadius?.topRightRadius?.let {
                ViewUtils.dpToPxFloat(it)
            } ?: data.cornerRadius?.let {
                ViewUtils.dpToPxFloat(it)
            } ?: 0f,
            snippetCornerRadius?.topRightRadius?.let {
                ViewUtils.dpToPxFloat(it)
            } ?: data.cornerRadius?.let {
                ViewUtils.dpToPxFloat(it)
            } ?: 0f,
            snippetCornerRadius?.bottomLeftRadius?.let {
                ViewUtils.dpToPxFloat(it)
            } ?: data.cornerRadius?.let {
                ViewUtils.dpToPxFloat(it)
            } ?: 0f,
            snippetCornerRadius?.bottomLeftRadius?.let {
                ViewUtils.dpToPxFloat(it)
            } ?: data.cornerRadius?.let {
                ViewUtils.dpToPxFloat(it)
            } ?: 0f,
            snippetCornerRadius?.bottomRightRadius?.let {
                ViewUtils.dpToPxFloat(it)
            } ?: data.cornerRadius?.let {
                ViewUtils.dpToPxFloat(it)
            } ?: 0f,
            snippetCornerRadius?.bottomRightRadius?.let {
                ViewUtils.dpToPxFloat(it)
            } ?: data.cornerRadius?.let {
                ViewUtils.dpToPxFloat(it)
            } ?: 0f
        )

        // Only the first border color is used, with a grey theme color as fallback.
        val strokeColor = ViewUtils.getColorFromData(
            context,
            data.border?.colors?.getOrNull(0)
        ) ?: ViewUtils.getColorFromAttr(
            R.attr.color_base_grey_050,
            context
        )
        // No border width means a zero-width stroke.
        val strokeWidth = data.border?.width?.let { ViewUtils.dpToPxInt(it) } ?: 0

        ViewUtils.setRoundedBackground(this, bgColor, radii, strokeColor, strokeWidth, null, null)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
