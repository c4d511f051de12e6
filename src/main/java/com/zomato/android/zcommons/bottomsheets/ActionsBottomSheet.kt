/*
 * Shows a list of actions in a bottom sheet dialog and reports the tapped one to a listener before
 * closing. The sheet data arrives as a serialized argument read in onCreateView. onViewCreated
 * then binds the views and sets up the shared chrome through BottomSheetUtils. It fills a
 * UniversalAdapter with the action items and spaces them with GenericSpacingDecorationProvider.
 * The listener is the parent fragment or, failing that, the host context; it is found in onAttach
 * and dropped in onDetach.
 */
package com.zomato.android.zcommons.bottomsheets

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.data.bottomsheet.BottomSheetListener
import com.zomato.ui.lib.organisms.snippets.genericsheet.ActionsBottomSheetButtonVR
import com.zomato.ui.lib.organisms.snippets.genericsheet.ActionsBottomSheetViewHolder
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetSeparatorVR

class ActionsBottomSheet : BaseBottomSheetProviderFragment() , ActionsBottomSheetViewHolder.ActionClickListener {
    companion object {
        const val STYLE_NONE: Int = 0
    }

    lateinit var bottomsheetContainer: LinearLayout
    lateinit var crossButton: ZIconFontTextView
    lateinit var crossButtonContainer: FrameLayout
    lateinit var recyclerView: ZTouchInterceptRecyclerView
    lateinit var subtitle: ZTextView
    lateinit var title: ZTextView
    lateinit var toolbar: LinearLayout
    lateinit var topSectionSeparator: NitroZSeparator
    var adapter: UniversalAdapter? = null
    /**
     * Set in onAttach and cleared in onDetach, so clicks after detach reach no listener.
     */
    var actionListener: BottomSheetListener? = null
    /**
     * Read from the model_data argument; null when that is missing or of another type, and then no
     * title, subtitle or items are bound.
     */
    var sheetData: NextPageActionSheetData? = null

    /**
     * Share of the root view height used for the initial peek, so a 2000 px root gives an 800 px
     * peek.
     */
    val peekHeightRatio = 0.4f

    /**
     * Forwards the action with the sheet's extra data, then dismisses even when no listener is
     * set.
     */
    override fun onActionClick(data: ActionItemData) {
        actionListener?.let {
            it.onActionClicked(data, sheetData?.extraData)
        }
        dismiss()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A parent fragment implementing the listener wins over the host context.
        actionListener = parentFragment as? BottomSheetListener ?: context as? BottomSheetListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the custom bottom sheet theme in onCreate, before the dialog is built.
        setStyle(STYLE_NONE, R.style.CustomBottomSheetDialogTheme)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val viewToInflate: View = LayoutInflater.from(activity).inflate(R.layout.layout_actions_bottomsheet, container, false)

        sheetData = arguments?.getSerializable("model_data") as? NextPageActionSheetData
        // The view is still inflated and returned after this call; sheetData stays null, so
        // onViewCreated binds no content.
        if (sheetData == null) dismiss()

        // The dialog or its window can be null, and the dim and animations are applied only when a
        // window exists.
        val window: Window? = dialog?.window
        if(window != null) {
            val windowParams: WindowManager.LayoutParams = window.attributes
            windowParams.dimAmount = 0.7f
            windowParams.windowAnimations = R.style.DialogAnimationCart
            window.attributes = windowParams
        }

        return viewToInflate
    }
    
    override fun onDetach() {
        super.onDetach()
        actionListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomsheetContainer = view.findViewById(R.id.bottomsheet_container)
        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        recyclerView = view.findViewById(R.id.recyclerView)
        subtitle = view.findViewById(R.id.subtitle)
        title = view.findViewById(R.id.title)
        toolbar = view.findViewById(R.id.toolbar)
        topSectionSeparator = view.findViewById(R.id.top_section_separator)

        view.post {
            // Open the sheet at a fraction of the screen height once it is laid out
            val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return@post
            BottomSheetBehavior.from(bottomSheet).peekHeight = (view.rootView.height * peekHeightRatio).toInt()
        }

        // Makes the outer sheet frame transparent, styles the container, and wires both cross
        // views to dismiss.
        BottomSheetUtils.setupBottomSheet(
            dialog = dialog,
            container = bottomsheetContainer,
            crossButtonContainer = crossButtonContainer,
            crossButton = crossButton,
            clickAction = { dismiss() }
        )

        // One renderer draws the action buttons with this sheet as click listener, and the other
        // draws the separators inserted below.
        val renderers = arrayListOf(
            ActionsBottomSheetButtonVR(this),
            SnippetSeparatorVR()
        )
        adapter = UniversalAdapter(renderers)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // The gap above each item is sushi_spacing_extra instead of the provider's default, and
        // side spacing keeps its default.
        adapter?.let {
            val defaultSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            val provider = GenericSpacingDecorationProvider(
                adapter = it,
                topSpacing = defaultSpacing
            )
            recyclerView.addItemDecoration(SpacingItemDecoration(provider))
        }

        sheetData?.let { data ->
            ViewUtils2.setTextData(title, ZTextData.create(27, data.title))
            ViewUtils2.setTextData(subtitle, ZTextData.create(27, data.subtitle))

            // The line under the header shows when at least one of title and subtitle is set.
            topSectionSeparator.visibility = if (data.title == null && data.subtitle == null) View.GONE else View.VISIBLE

            adapter?.replaceItems(ArrayList<UniversalRvData>().apply {
                // With no header the toolbar is hidden, and for two or more buttons a line
                // separator goes between neighbours but not after the last, so three buttons
                // become button, line, button, line, button.
                if (data.title == null && data.subtitle == null) {
                    toolbar.visibility = View.GONE
                    val buttons = data.items?.takeIf { it.size > 1 }
                    if (buttons != null) {
                        buttons.forEachIndexed { index, buttonData ->
                            add(buttonData)
                            if (index != data.items?.lastIndex)
                                add(SnippetConfigSeparatorType("line"))
                        }
                    } else {
                        // A single button goes in unchanged, and a null list adds nothing.
                        data.items?.let { addAll(it) }
                    }
                } else {
                    // With a header the items are added without separators.
                    data.items?.let { addAll(it) }
                }
            })
        }
    }
}
