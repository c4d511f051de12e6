/*
 * Shows a card-style dialog that lists snippets built from a GenericDialogData, with optional
 * footer separators, footer texts, a bordered bottom container and two buttons. The lifecycle
 * drives it in order: onAttach picks the completion listener, onCreate sets the frameless style,
 * onCreateView and onViewCreated inflate and bind the views and set a first width, and
 * onActivityCreated reads the data and fills every part. dialogData is shared state: the
 * back-press override, the cancel flags and both button click handlers all read it. Button clicks
 * go through the two handle methods, which call the listener or dismiss the dialog.
 */
package com.zomato.android.zcommons.genericsnippetslist

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.calvizo.consumerappsdk.ui.screens.login.view.LoginTaskRunnable
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.daldelia.quickdelivery.ui.screens.cart.views.CartLambdaDispatcher
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.BaseCommonKitDialogFragment
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.utils.createSpacingConfiguration
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.R as AtomicLibR
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDeviceWidth
import com.zomato.ui.atomiclib.utils.toDp
import com.zomato.ui.atomiclib.utils.applyScaleType
import com.zomato.ui.atomiclib.utils.setStrokeBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setZImageData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.R as UiLibR
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.snippets.GenericSeparatorView
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.loadImage
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR

/**
 * Callers pass the GenericDialogData as a Serializable under the "init_model" argument key; the
 * content is rebuilt from that bundle each time onActivityCreated runs.
 */
class GenericSnippetDialogFragment : BaseCommonKitDialogFragment() {

    companion object {
        private const val INTERACTION_SOURCE = "key_interaction_source_generic_snippet_dialog"
    }

    lateinit var root: CardView
    lateinit var bottomButton: ZButton
    lateinit var bottomButton2: ZButton
    lateinit var footerTitle: ZTextView
    lateinit var footerSubtitle: ZTextView
    lateinit var footerContainer: LinearLayout
    lateinit var bottomContainer: LinearLayout
    lateinit var bottomContainerTitle: ZTextView
    lateinit var bottomContainerStartImage: ZRoundedImageView
    lateinit var footerSeparator: GenericSeparatorView
    lateinit var footerSeparator2: GenericSeparatorView
    lateinit var recyclerView: ZTouchInterceptRecyclerView

    /**
     * The parent fragment wins over the activity; if neither implements CompletionListener this
     * stays null and button clicks only dismiss or do nothing.
     */
    private var listener: CompletionListener? = null
    var dialogData: GenericDialogData? = null
    var adapter: UniversalAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe casts mean a host that does not implement the interface is skipped instead of
        // throwing.
        listener = parentFragment as? CompletionListener ?: activity as? CompletionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.dialog_transparent_full_width)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses are swallowed unless the data allows cancelling, so a null dialogData or a
        // false flag keeps the dialog open on back.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                if (dialogData?.cancellableOnOutsideTouch == true) {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        return inflater.inflate(R.layout.layout_generic_snippet_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound here because onActivityCreated dereferences these lateinit fields;
        // running it earlier would throw an uninitialized-property error.
        recyclerView = view.findViewById(R.id.recycler_view)
        root = view.findViewById(R.id.root)
        bottomButton = view.findViewById(R.id.bottom_button)
        bottomButton2 = view.findViewById(R.id.bottom_button_2)
        footerTitle = view.findViewById(R.id.footer_title)
        footerSubtitle = view.findViewById(R.id.footer_subtitle)
        footerContainer = view.findViewById(R.id.footer_container)
        bottomContainer = view.findViewById(R.id.bottom_container)
        bottomContainerTitle = view.findViewById(R.id.bottom_container_title)
        bottomContainerStartImage = view.findViewById(R.id.bottom_container_start_image)
        footerSeparator = view.findViewById(R.id.footer_separator)
        footerSeparator2 = view.findViewById(R.id.footer_separator_2)
        dialog?.let {
            // The first width is 90% of the device width, e.g. 1080 px gives 972 px, with height
            // wrapping the content; onActivityCreated may narrow it later.
            it.window?.setLayout((getDeviceWidth() * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // After a restore the saved state is read first, and the original arguments are used
            // when it does not hold "init_model".
            val bundle = savedInstanceState?.takeIf { it.containsKey("init_model") } ?: arguments
            dialogData = bundle?.getSerializable("init_model") as? GenericDialogData

            activity?.let {
                root.setCardBackgroundColor(getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY))

                recyclerView.setHasFixedSize(true)
                // Span sizes come from SnippetSpanSizeLookup, which is given this fragment so it
                // can consult the fragment's state.
                recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
                    context,
                    spanItemProvider = SnippetSpanSizeLookup(this)
                ).apply {
                    recycleChildrenOnDetach = true
                }
                val interactionsProvider = CommonsSnippetInteractionProvider(
                    commonsTag,
                    requireActivity(),
                    INTERACTION_SOURCE
                )
                // The renderer factory receives a list seeded with one EmptySnippetVR; the adapter
                // is built from the resulting renderers and starts without the dialog's snippets,
                // which are appended further down.
                val initList = arrayListOf<Any>(EmptySnippetVR())
                val rendererList = SnippetRendererFactory.buildAllRenderers(interactionsProvider, initList)
                adapter = UniversalAdapter(rendererList)
                // Two decorations are stacked: a page-side spacing decoration using the same
                // dimension once as an offset and once as a size, and a SpacingItemDecoration
                // whose provider also reads this fragment.
                recyclerView.addItemDecoration(
                    SnippetSpacingDecoration(
                        ResourceUtils.getDimensionPixelOffset2(
                            R.dimen.sushi_spacing_page_side),
                        ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_page_side)))
                recyclerView.addItemDecoration(SpacingItemDecoration(SnippetSpacingProvider(this)))
                recyclerView.adapter = adapter
            }

            dialogData?.let {
                // Tracking data is sent only when the UI bridge delegate is installed; without it
                // nothing is dispatched.
                if (UiLibBridge.delegate != null) {
                    AnalyticsTrackingProvider().dispatchTrackingData(it)
                }
            }

            // Back-press handling, setCancelable and setCanceledOnTouchOutside all read the same
            // flag, and a missing flag or missing data falls back to not cancellable.
            dialog?.setCancelable(dialogData?.cancellableOnOutsideTouch ?: false)
            dialogData?.sidePadding?.let {
                // sidePadding is passed through toDp and subtracted from the 90% width, e.g. a
                // 1000 px screen gives 900 px minus the converted padding.
                val mDialogWidth = (getDeviceWidth() * 0.9).toInt() - it.toInt().toDp()
                dialog?.window?.setLayout(mDialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            dialog?.setCanceledOnTouchOutside(dialogData?.cancellableOnOutsideTouch ?: false)
            // The tag registry is tried first; only when it returns null does the delegate build
            // the list, and a non-null empty result from the registry stops that fallback. Nulls
            // are dropped and a complete failure yields an empty list.
            dialogData?.items?.let { responseList ->
                val snippetList = (TagRegistry.fetchSnippets(commonsTag, responseList)
                    ?: UiLibBridge.delegate?.buildTabSnippetData(
                        responseList,
                        true,
                        { data ->
                            (CartLambdaDispatcher(17).invoke(data) as? List<*>)
                                ?.filterIsInstance<UniversalRvData>() ?: emptyList()
                        },
                        null,
                        null,
                        true,
                        null
                    ))?.filterNotNull() ?: arrayListOf<UniversalRvData>()

                // Layout tweaks are applied in place on the data objects before they are handed to
                // the adapter, so the renderers see the adjusted padding and margins.
                for ((position, item) in snippetList.withIndex()) {
                    val nextItem = snippetList.getOrNull(position - 1)
                    when (item) {
                        is MultilineTextSnippetDataType2 -> {
                            // Multiline text snippets get a fixed card padding (10.5 bottom, 0
                            // top) plus a mini top spacing, overriding whatever the response
                            // carried.
                            item.cardUIData = CardUIData(
                                bottomPadding = ResourceUtils.getDimension3(R.dimen.size_10_point_five),
                                topPadding = ResourceUtils.getDimension3(R.dimen.dimen_0))
                            item.spacingConfiguration = createSpacingConfiguration(top = R.dimen.sushi_spacing_mini)
                        }
                        is ZTextViewItemRendererData -> {
                            // Only text items with a background colour get inner padding, so plain
                            // text keeps its own layout config; apply returns the same object, so
                            // the assignment writes it back to itself.
                            if (item.bgColor != null) {
                                item.textViewItemData.layoutConfigData = item.textViewItemData.layoutConfigData.apply {
                                    paddingStart = R.dimen.padding_side
                                    paddingEnd = R.dimen.padding_side
                                    paddingTop = R.dimen.sushi_spacing_macro
                                    paddingBottom = R.dimen.sushi_spacing_macro
                                }
                            }
                        }
                        is ZButtonItemRendererData -> {
                            // Only the first button of a run of consecutive buttons gets the top margin
                            if (nextItem !is ZButtonItemRendererData) {
                                item.zButtonItemData.layoutConfigData.marginTop = R.dimen.dimen_10
                            }
                        }
                    }
                }
                // Appending at the current item count keeps anything already in the adapter ahead
                // of the snippets.
                adapter?.insertAll(adapter!!.items.size, snippetList)
            }

            // One config instance is shared by both separators, so a change to it affects both.
            val separatorSpacingConfig = SeparatorSpacingConfig()
            // A present separator is shown even when its snippetConfigSeparatorType is null; in
            // that case colour and spacing are not copied and setData receives null.
            dialogData?.footer?.separator?.let { separator ->
                footerSeparator.visibility = View.VISIBLE
                val u2Data = separator.snippetConfigSeparatorType
                u2Data?.let {
                    it.colorData = separator.colorData
                    it.bgColor = separator.bgColor
                    it.spacingConfiguration = separatorSpacingConfig
                }
                footerSeparator.setData(u2Data)
            } ?: run {
                footerSeparator.visibility = View.GONE
            }
            dialogData?.footer?.separator2?.let { separator ->
                footerSeparator2.visibility = View.VISIBLE
                val u2Data = separator.snippetConfigSeparatorType
                u2Data?.let {
                    it.colorData = separator.colorData
                    it.bgColor = separator.bgColor
                    it.spacingConfiguration = separatorSpacingConfig
                }
                footerSeparator2.setData(u2Data)
            } ?: run {
                footerSeparator2.visibility = View.GONE
            }

            // Both footer texts use the same style code and white colour; the container below
            // reads their resulting visibility, so it must stay after both setTextData calls.
            footerTitle.setTextData(
                ZTextData.create(
                    57,
                    dialogData?.footer?.title,
                    colorResId = UiLibR.color.sushi_white
                )
            )
            footerSubtitle.setTextData(
                ZTextData.create(
                    57,
                    dialogData?.footer?.subtitle1,
                    colorResId = UiLibR.color.sushi_white
                )
            )
            // The footer container is hidden only when neither text view ended up visible.
            footerContainer.visibility = if ((footerTitle.visibility == View.VISIBLE)
                || (footerSubtitle.visibility == View.VISIBLE)) View.VISIBLE else View.GONE

            dialogData?.footer?.bottomContainer?.let { bottomContainerData ->
                bottomContainer.visibility = View.VISIBLE
                bottomContainerTitle.setTextData(
                    ZTextData.create(
                        22,
                        bottomContainerData.title,
                        colorAttr = R.attr.color_text_default
                    )
                )
                // The container's own scale type is used when present, otherwise centre-inside,
                // with centre-inside also given as the fallback view scale type.
                bottomContainerStartImage.applyScaleType(
                    bottomContainerData.startImage?.scaleType ?: ScaleType.CENTER_INSIDE,
                    ImageView.ScaleType.CENTER_INSIDE
                )
                // The two image calls run in order; the second, built with fromImageData and
                // without the size dimension, is applied last.
                bottomContainerStartImage.setZImageData(
                    bottomContainerData.startImage,
                    1f,
                    R.dimen.size_32
                )
                bottomContainerStartImage.setZImageData(
                    ZImageData.fromImageData(bottomContainerData.startImage),
                    1f)
                context?.let {
                    // The background falls back to the primary surface token, and the border falls
                    // back to the background, so without a border colour the half-dp stroke
                    // matches the fill.
                    val bgColor = getColorFromData(it, bottomContainerData.bgColor)
                        ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
                    val borderColor = getColorFromData(it, bottomContainerData.borderColor) ?: bgColor
                    bottomContainer.setStrokeBackground(bgColor,
                        ResourceUtils.getDimensionPixelSize2(R.dimen.corner_radius),
                        borderColor,
                        ResourceUtils.getDimensionPixelSize2(R.dimen.half_dp),
                        null)
                } ?: run {
                    // Without a context the colours cannot be resolved, so the container is hidden
                    // even though its data exists.
                    bottomContainer.visibility = View.GONE
                }
            } ?: run {
                bottomContainer.visibility = View.GONE

            }
            // Each button is bound from footer data with a zero dimension; a click listener is
            // attached only when a click action exists, otherwise any earlier listener is cleared.
            bottomButton.setButtonData(dialogData?.footer?.bottomButton, AtomicLibR.dimen.dimen_0)
            if (dialogData?.footer?.bottomButton?.clickAction != null) {
                bottomButton.setOnClickListener {
                    // Tracking runs only when disableClickTracking returns false and the delegate
                    // is installed; the handler runs in every case.
                    if (dialogData?.footer?.bottomButton?.disableClickTracking() == false) {
                        if (UiLibBridge.delegate != null) {
                            AnalyticsTrackingProvider().trackClick(dialogData?.footer?.bottomButton)
                        }
                    }
                    handleBottomButtonClick()
                }
            } else {
                bottomButton.setOnClickListener(null)
            }

            bottomButton2.setButtonData(dialogData?.footer?.bottomButton2, AtomicLibR.dimen.dimen_0)

            // Mirrors the first button, but routes to handleBottomButton2Click.
            if (dialogData?.footer?.bottomButton2?.clickAction != null) {
                bottomButton2.setOnClickListener {
                    if (dialogData?.footer?.bottomButton2?.disableClickTracking() == false) {
                        if (UiLibBridge.delegate != null) {
                            AnalyticsTrackingProvider().trackClick(dialogData?.footer?.bottomButton2)
                        }
                    }
                    handleBottomButton2Click()
                }
            } else {
                bottomButton2.setOnClickListener(null)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the runnable to a later pass of the main thread's queue instead of
        // running it inside onResume; if the view is null nothing is posted.
        view?.post(LoginTaskRunnable(this, 27))
    }

    /**
     * A "dismiss" action closes the dialog without calling the listener; any other action,
     * including a missing one, calls onComplete and leaves the dialog open.
     */
    fun handleBottomButton2Click() {
        val bottomButton2Data = dialogData?.footer?.bottomButton2
        if (bottomButton2Data?.clickAction?.actionType == "dismiss") {
            super.dismiss()
        } else {
            listener?.onComplete()
        }
    }

    /**
     * A "dismiss" action calls onComplete first and then closes the dialog; any other action only
     * calls onComplete, so closing is left to the listener.
     */
    fun handleBottomButtonClick() {
        val actionType = dialogData?.footer?.bottomButton?.clickAction?.actionType
        if (actionType == "dismiss") {
            listener?.onComplete()
            super.dismiss()
        } else {
            listener?.onComplete()
        }
    }

}
