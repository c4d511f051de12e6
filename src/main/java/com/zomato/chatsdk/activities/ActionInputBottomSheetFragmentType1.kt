/*
 * A bottom sheet that shows a title, message, optional image, an optional list of selectable rows
 * and a set of action buttons, all taken from serialized fragment arguments. onAttach takes the
 * listener from the host context, onCreate reads the arguments into the data fields, and
 * onViewCreated binds the views from those fields. Action and primary button clicks report their
 * action, parentMessageData and selectedSnippetData to the listener and then dismiss. Stepper
 * changes go through the companion's updateSelectionCount, which edits the adapter's multi-item
 * snippet in place, and updateConfirmButtonState enables the first action button only when no
 * multi-item snippet has zero selections.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.helpers.ChatSpacingProvider
import com.zomato.chatsdk.baseClasses.BaseBottomSheetProviderChatSDKFragment
import com.zomato.chatsdk.baseClasses.ChatCallback
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ChatMultiItemSelectionSnippetData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatMultiItemSelectionPayload
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatMultiItemSelectionSnippetVR
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.chatsdk.utils.helpers.UserLogoutListener
import com.zomato.chatsdk.utils.helpers.createThemedInflater
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimensionPixelSize
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.getThemeColor
import androidx.core.view.doOnPreDraw
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZRadioButton3VR
import com.zomato.ui.atomiclib.utils.setIconColor
import com.zomato.ui.atomiclib.utils.setImageSize
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setVerticalPadding
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

/**
 * As a ChatCallback, execute() reports a null action to the same listener callback the buttons
 * use.
 */
class ActionInputBottomSheetFragmentType1 : BaseBottomSheetProviderChatSDKFragment(), ChatCallback {
    /**
     * Filled once in onCreate from the "DATA" argument; a missing key or a value of the wrong type
     * leaves it null, and then every bound view gets null data.
     */
    var sheetData: ActionInputBottomSheetType1Data? = null
    var parentMessageData: ZiaBaseChatBubbleDataInterface? = null
    var selectedSnippetData: Serializable? = null
    /**
     * Null when the host context does not implement ActionInputBottomSheetListener, in which case
     * clicks only dismiss the sheet.
     */
    var listener: ActionInputBottomSheetListener? = null

    var buttonsLayout: LinearLayout? = null
    var closeButton: ZIconFontTextView? = null
    private var innerLayout: ConstraintLayout? = null
    var messageView: ZTextView? = null
    var titleView: ZTextView? = null
    var recyclerView: RecyclerView? = null
    var primaryButton: ZButton? = null
    /**
     * Created only when listData is non-empty; while it is null, updateSelectionCount returns at
     * once and updateConfirmButtonState leaves the button enabled.
     */
    var adapter: UniversalAdapter? = null
    private var leftImage: ZRoundedImageView? = null
    companion object {
        /**
         * INVISIBLE and GONE views both count as 0 height, since only VISIBLE views are measured.
         */
        fun getVisibleViewHeight(view: View) = if (view.visibility == View.VISIBLE) ViewUtils2.getViewHeight(view) else 0

        // Applies a stepper change to the matching multi-item snippet and refreshes that row.
        fun updateSelectionCount(
            react: ActionInputBottomSheetFragmentType1,
            snippetId: String?,
            sectionId: String?,
            multiSnippetId: String?,
            position: Int,
            delta: Int
        ) {
            // All three ids are needed to find the row, the section and the snippet, so an empty
            // or null id changes nothing.
            if (snippetId.isNullOrEmpty() || sectionId.isNullOrEmpty() || multiSnippetId.isNullOrEmpty()) return
            // Finds the adapter item whose multi-snippet id matches; indexOfFirst gives -1 on no
            // match, which takeIf turns into an early return.
            val snippetIndex = react.adapter?.items
                ?.indexOfFirst { (it as? ChatMultiItemSelectionSnippetData)?.id == multiSnippetId }
                ?.takeIf { it != -1 } ?: return
            (react.adapter?.items?.let { getListItemOrNull(snippetIndex, it) } as? ChatMultiItemSelectionSnippetData)
                ?.let { snippetData ->
                    snippetData.totalSelectedItemsCount = (snippetData.totalSelectedItemsCount + delta).let { if (it < 0) 0 else it }
                    // The total was already adjusted and clamped at 0 above, so from 0 a delta of
                    // -1 stays 0. That change is kept even when the section or snippet lookup
                    // below fails.
                    val sectionIndex = snippetData.itemSelectionSections
                        ?.indexOfFirst { it.id == sectionId }
                        ?.takeIf { it != -1 } ?: return
                    (snippetData.itemSelectionSections?.let { getListItemOrNull(sectionIndex, it) }
                        ?.itemSelectionSnippetsData?.firstOrNull { it.snippetId == snippetId })
                        ?.let {
                            // The payload names the section, snippet and position, so the renderer
                            // can do a partial bind of that row instead of a full rebind. The row
                            // is refreshed only when the snippet id exists in the section.
                            react.adapter?.notifyItemChanged(snippetIndex, ChatMultiItemSelectionPayload(sectionId, snippetId, position))
                        }
                }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ActionInputBottomSheetListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A style of 0 is DialogFragment.STYLE_NORMAL; only the theme is customised.
        setStyle(0, R.style.CustomBottomSheetEditTextDialogTheme)
        // These argument keys must match the ones the caller put in the Bundle, or the fields stay
        // null.
        sheetData = arguments?.getSerializable("DATA") as? ActionInputBottomSheetType1Data
        parentMessageData = arguments?.getSerializable("PARENT_MESSAGE_DATA") as? ZiaBaseChatBubbleDataInterface
        selectedSnippetData = arguments?.getSerializable("SELECTED_SNIPPET_DATA")
        // onCreate runs again when the fragment is recreated, so the event can be tracked more
        // than once for one sheet.
        ChatEventTracker.trackEventWithTags("ACTIONABLE_BOTTOM_SHEET_OPENED")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createThemedInflater(inflater).inflate(R.layout.fragment_action_input_bottom_sheet_type_1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttonsLayout = view.findViewById(R.id.buttonsLayout)
        closeButton = view.findViewById(R.id.closeButton)
        innerLayout = view.findViewById(R.id.innerLayout)
        messageView = view.findViewById(R.id.messageView)
        titleView = view.findViewById(R.id.titleView)
        recyclerView = view.findViewById(R.id.recyclerView)
        primaryButton = view.findViewById(R.id.primary_button)
        leftImage = view.findViewById<ZRoundedImageView>(R.id.left_image)

        innerLayout?.apply {
            setVerticalPadding(0, ResourceUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_base), this)
        }
        closeButton?.let { setIconColor(ContextCompat.getColor(requireContext(), R.color.sushi_grey_400), it, null, null) }
        // Closing here dismisses without calling the listener, unlike the action buttons.
        closeButton?.setOnClickListener { dismiss() }

        titleView?.setTextData(ZTextData.create(25, sheetData?.title))
        messageView?.setTextData(
            ZTextData.create(22, sheetData?.message, textColor = R.color.sushi_grey_700)
        )
        // Adds one full-width button per actionable button, in list order. The first one added is
        // the view that updateConfirmButtonState enables or disables.
        buttonsLayout?.context?.let { context ->
            sheetData?.actionableButtons?.forEach { buttonTypeData ->
                val buttonView = ZButton(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = getDimensionPixelSize(R.dimen.sushi_spacing_extra, context)
                    }
                    updateVisibility(buttonTypeData.buttonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                    setOnClickListener {
                        // The listener is called before dismiss(), so the host receives the action
                        // while the sheet is still attached.
                        listener?.onDismissActionInputBottomSheetType1(buttonTypeData.action, parentMessageData, selectedSnippetData)
                        dismiss()
                    }
                }
                buttonsLayout?.addView(buttonView)
            }
        }
        recyclerView?.apply {
            // With null or empty listData the list is hidden and no adapter is created.
            if (!CommonUtils.isEmpty(sheetData?.listData)) {
                visibility = View.VISIBLE
                layoutManager = SpanLayoutConfigGridLayoutManager(context, 1, 1)
                // Both renderers share one interaction provider that holds this fragment, which is
                // how row events reach it.
                val interactionProvider = ActionInputBottomSheetInteractionProvider(this@ActionInputBottomSheetFragmentType1)
                this@ActionInputBottomSheetFragmentType1.adapter = UniversalAdapter(
                    listOf(
                        ZRadioButton3VR(interactionProvider),
                        ChatMultiItemSelectionSnippetVR(interactionProvider),
                    )
                )
                // The fragment's adapter was assigned in the statement above, so it is non-null
                // here.
                recyclerView?.addItemDecoration(
                    SpacingItemDecoration(ChatSpacingProvider(this@ActionInputBottomSheetFragmentType1.adapter!!))
                )
                // Inside apply, the unqualified adapter is the RecyclerView's. It is pointed at
                // the same instance the fragment field holds, so updateSelectionCount edits the
                // list that is on screen.
                adapter = this@ActionInputBottomSheetFragmentType1.adapter
                sheetData?.listData?.let { listData ->
                    this@ActionInputBottomSheetFragmentType1.adapter?.replaceItems(listData)
                    recyclerView?.doOnPreDraw {
                    }
                }
            } else {
                visibility = View.GONE
            }
        }
        primaryButton?.updateVisibility(sheetData?.primaryAction, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        // The click handler is set only when primaryAction exists, and it reports that action's
        // clickAction.
        sheetData?.primaryAction?.let { primaryAction ->
            primaryButton?.setOnClickListener {
                listener?.onDismissActionInputBottomSheetType1(primaryAction.clickAction, parentMessageData, selectedSnippetData)
                dismiss()
            }
        }
        leftImage.setImageSize(sheetData?.image, R.dimen.size_38, R.dimen.size_38)
        leftImage.setImageData(ZImageData.fromImageData(sheetData?.image), null)
        // Runs after the list items are loaded, so the first enabled state matches the initial
        // selection counts.
        updateConfirmButtonState()
        // Uses the sheet's bgColor, and falls back to the theme's primary surface color when no
        // color is resolved.
        innerLayout?.setBackgroundColor(
            context?.let { ViewUtils2.getColorFromData(it, sheetData?.bgColor) }
                ?: context.getThemeColor(ColorToken.COLOR_SURFACE_PRIMARY))
    }

    fun updateConfirmButtonState() {
        // Only the first actionable button is gated; the primary button is never touched here.
        val button = buttonsLayout?.getChildAt(0)
        // Only multi-item snippets count. For example, snippets with totals 2 and 0 give one
        // incomplete entry, so the button is disabled; totals 2 and 1 enable it.
        val incompleteItemSelections = adapter?.items?.filter { it is ChatMultiItemSelectionSnippetData && it.totalSelectedItemsCount == 0 }
        if (incompleteItemSelections?.size ?: 0 > 0) {
            button?.isEnabled = false
        } else {
            button?.isEnabled = true
        }
    }

    /**
     * The action is null because no button was chosen on this path.
     */
    override fun execute() {
        listener?.onDismissActionInputBottomSheetType1(
            null,
            parentMessageData,
            selectedSnippetData
        )
    }

    /**
     * The host activity implements this; onAttach picks it up through the context cast.
     */
    interface ActionInputBottomSheetListener : UserLogoutListener {
        fun onDismissActionInputBottomSheetType1(
            actionData: Any?,
            parentMessageData: ZiaBaseChatBubbleDataInterface?,
            selectedSnippetData: Any?
        )

        /**
         * Carries the stepper's new count together with the ids that updateSelectionCount uses to
         * find the affected row.
         */
        fun onItemSelectionStepperCountChanged(
            parentMessageData: ZiaBaseChatBubbleDataInterface?,
            selectedSnippetData: Any?,
            snippetId: String?,
            sectionId: String?,
            multiSnippetId: String?,
            count: Int?
        )
    }
}
