/*
 * Shows a server-driven bottom sheet built from a GenericBottomSheetDeeplinkModel serialized under
 * the "init_model" argument. setupViews reads that model and builds the view model from its data,
 * the snippet registry and a repository. It then configures the RecyclerView, subscribes to the
 * view model's LiveData and requests content. The snippet list, the two bottom buttons, the sticky
 * strip and the bottom text are each filled by their own observer. fetchContentWithParams must run
 * before the header visibility check because it sets layoutId. On dismiss, the sheet notifies the
 * listener and the host context and logs an analytics event.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.data.QdGenericBottomSheetData
import com.zomato.ui.atomiclib.utils.isActivityGone
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.rv.CalvizoSnippetRegistry
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.utils.extensions.setupBottomSheetLayout
import com.calvizo.calvizoCommonsKit.utils.spacingConfig.ImageTextType44WideSpacingProvider
import com.calvizo.devicedetails.DeviceDetails
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesTracker
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.databinding.QdLayoutGenericBottomsheetBinding
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.ClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.percentOf
import com.zomato.ui.atomiclib.utils.setCornerRadius
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setRoundedStrokeBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import java.util.HashMap

/**
 * Bottom sheet fragment whose content, buttons and tracking meta come from the view model, and
 * whose header layout depends on layoutId and shouldShowOverlayCross.
 */
class GenericBottomSheet : ViewBindingBottomSheetFragment<QdLayoutGenericBottomsheetBinding>() {

    /**
     * Sheet data from the "init_model" argument, set at the start of setupViews. It is null before
     * that call, or when the argument is missing or of another type.
     */
    var bottomSheetData: QdGenericBottomSheetData? = null
    var adapter: UniversalAdapter? = null
    /**
     * Assigned once in setupViews; every access below goes through a safe call or a safe cast.
     */
    var viewModel: GenericBottomSheetDataSource? = null
    /**
     * Resolved in onAttach, preferring a parent fragment that implements GenericBottomSheetActions
     * over the activity.
     */
    var listener: GenericBottomSheetActions? = null
    /**
     * Initialized only inside the viewModel block of setupViews. Reading it before then throws
     * UninitializedPropertyAccessException, and the custom layout manager's smoothScrollToPosition
     * reads it.
     */
    lateinit var smoothScroller: GenericBottomSheetSmoothScroller
    /**
     * Set by fetchContentWithParams from the "layout_id" param. A non-empty value hides the header
     * and sends the server request.
     */
    var layoutId: String? = null
    /**
     * Form values keyed by string, read by handleAction when the action type is send_back_result.
     */
    val formFieldValues = mutableMapOf<String, FormFieldData>()
    val peekHeight: Float = 90.0f
    val dimAlpha: Float = 1.0f

    /**
     * Returns null only when context is null. Otherwise it passes the hex color, the named color
     * and a white fallback resource to ColorUtils.resolveAnyColor.
     */
    fun resolveBackgroundColor(context: Context?): Int? {
        return context?.let {
            ColorUtils.resolveAnyColor(
                    it,
                    bottomSheetData?.bgColorHex,
                    bottomSheetData?.bgColor,
                    R.color.sushi_white
            )
        }
    }

    companion object {
        /**
         * Computed once from the screen height the first time the companion is accessed. Later
         * changes to screen height do not update it.
         */
        val minimumSheetHeight = DeviceDetails.getScreenHeight(DeviceDetails).percentOf(30)

        /**
         * A sheet that reads [model] back from its "init_model" argument, as the deeplink model's
         * own fragment does.
         */
        @JvmStatic
        fun newInstance(model: GenericBottomSheetDeeplinkModel): GenericBottomSheet =
            GenericBottomSheet().apply {
                arguments = Bundle().apply { putSerializable("init_model", model) }
            }

        /**
         * Styles a button container in place from ButtonData; it does nothing when either argument
         * is null.
         */
        @JvmStatic
        fun bindButton(group: ViewGroup?, data: ButtonData?) {
            if (group == null || data == null) return

            // The group is hidden when the text is null or blank, but the styling and binding
            // below still run on it.
            group.visibility = if (!data.text.isNullOrBlank()) View.VISIBLE else View.GONE

            val title = group.findViewById<ZTextView>(R.id.title)
            val suffixIcon = group.findViewById<ZIconFontTextView>(R.id.suffixIcon)
            val subtitle = group.findViewById<ZTextView>(R.id.subtitle)

            // Theme wrapper used only to resolve the outline stroke color against QDBaseTheme,
            // independent of the host context's theme.
            val ctw = ContextThemeWrapper(group.context, R.style.QDBaseTheme)

            val strokeColor = ThemeUtils.resolveAttrColor(
                    com.zomato.sushilib.R.attr.themeColor700,
                    ctw
            )

            val radius = ResourceUtils.getDimensionPixelSize(
                    com.zomato.sushilib.R.dimen.sushi_corner_radius
            ).toFloat()

            // Matched case-sensitively. Any type other than "solid" or "outline" leaves the
            // existing background untouched.
            when (data.type) {
                "solid" -> {
                    // The solid fill resolves against the group's own context, not the themed
                    // wrapper.
                    val bgColor = ThemeUtils.resolveAttrColor(
                            R.attr.themeColor500,
                            group.context
                    )
                    // Eight values, one x and y radius pair for each of the four corners, all set
                    // to the same corner radius.
                    val radArr = floatArrayOf(
                            radius,
                            radius,
                            radius,
                            radius,
                            radius,
                            radius,
                            radius,
                            radius
                    )

                    // Shadows the outer strokeColor. Because the stroke width passed below is 0,
                    // this color has no visible border.
                    val strokeColor = ThemeUtils.resolveAttrColor(
                            R.attr.themeColor800,
                            group.context
                    )

                    group.setRoundedRectBackground(
                            bgColor,
                            radArr,
                            strokeColor,
                            0
                    )
                }
                "outline" -> {
                    // Transparent fill with a one-unit stroke in the themeColor700 resolved from
                    // the QDBaseTheme wrapper.
                    group.setRoundedStrokeBackground(
                            Color.TRANSPARENT,
                            radius,
                            strokeColor,
                            ResourceUtils.getDimensionPixelOffset(
                                    com.zomato.ui.atomiclib.R.dimen.corner_stroke_one
                            )
                    )
                }
                else -> Unit
            }

            // Title and subtitle share data.color. When no color is given, white is used as the
            // default text color in both calls below.
            val titleSubtitleZTextData = TextData(data.text, data.color)
            val subtitleSubtitleZTextData = TextData(data.subtext, data.color)

            title?.setTextData(
                    ZTextData.create(
                            25,
                            titleSubtitleZTextData,
                            defaultTextColor = com.zomato.ui.lib.R.color.sushi_white
                    )
            )
            subtitle?.setTextData(
                    ZTextData.create(
                            12,
                            subtitleSubtitleZTextData,
                            defaultTextColor = com.zomato.ui.lib.R.color.sushi_white
                    )
            )
            suffixIcon?.setIconData(
                    ZIconData.create(data.suffixIcon, colorStartKeyRes = com.zomato.ui.lib.R.color.sushi_white)
            )
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> QdLayoutGenericBottomsheetBinding
        get() = QdLayoutGenericBottomsheetBinding::inflate

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    /**
     * Null until setupViews creates the view model, and also null if it is not a
     * GenericBottomSheetVMImpl.
     */
    override val baseViewModel: BaseViewModel?
        get() = viewModel as? GenericBottomSheetVMImpl

    /**
     * Priority order: the view model's tracking meta name, then the sheet data's page meta name,
     * then the default shown event.
     */
    override val screenEventName: String
        get() = (viewModel as? BaseViewModel)?.pageTrackingMetaLd?.value?.name
                ?: bottomSheetData?.pageMeta?.name ?: ScreenEventName.GenericBottomSheetShown.event

    override val screenType: ScreenType
        get() = ScreenType.GenericBottomSheetShown

    /**
     * Manual mode: sub-page visits are tracked by the pageTrackingMetaLd observer in setupViews.
     */
    override val screenVisitMode: ScreenVisitTrackMode
        get() = ScreenVisitTrackMode.MANUAL

    override val customScreenProperties: HashMap<String, Any>?
        get() = null

    override fun setupViews() {
        // A missing argument or a different type gives null here, and that null is passed on to
        // the view model factory.
        bottomSheetData = (arguments?.getSerializable(
                "init_model"
        ) as? GenericBottomSheetDeeplinkModel)?.data

        // Interaction provider tagged with the TRACK_ORDER source. requireActivity throws if the
        // fragment is not attached to an activity.
        val dataSource = CalvizoSnippetInteractionProvider(CalvizoInteractionSources.TRACK_ORDER)
        dataSource.initActivity(requireActivity())

        // Scoped to this fragment, so the factory runs only when no instance exists yet. A
        // recreated view keeps the view model built with the earlier data.
        viewModel = ViewModelProvider(
                this,
                GenericBottomSheetVMImpl.GenericBottomSheetVMFactory(
                        bottomSheetData,
                        dataSource,
                        GenericBottomSheetRepo()
                )
        ).get(GenericBottomSheetVMImpl::class.java)

        // Both the list and the header get the same resolved background; nothing is set when
        // context is null.
        resolveBackgroundColor(context)?.let {
            binding.recyclerView.setBackgroundColor(it)
            binding.bottomSheetHeader.root.setBackgroundColor(it)
        }

        binding.overlayCrossButton.setOnClickListener { dismiss() }

        CalvizoUniversalAdapter.attachLifecycleOwner(binding.recyclerView, viewLifecycleOwner)

        viewModel?.let {
            // The hard cast requires GenericBottomSheetVMImpl; any other implementation throws
            // ClassCastException here. The view model becomes the target for the snippets'
            // interactions.
            val snippetRegistry = CalvizoSnippetRegistry.createRenderersWithExtras(
                    it as GenericBottomSheetVMImpl,
                    null
            )
            adapter = UniversalAdapter(snippetRegistry)
            val context = binding.recyclerView.context
            smoothScroller = GenericBottomSheetSmoothScroller(
                    this@GenericBottomSheet,
                    context,
                    0
            )

            val itemProvider = GenericBottomSheetItemProvider(this@GenericBottomSheet)

            // A grid layout manager whose span sizes come from the item provider. It overrides
            // smoothScrollToPosition to reuse the single smoothScroller, retargeting it each time
            // instead of building a new one.
            val spanLayoutConfigGridLayoutManager = object : SpanLayoutConfigGridLayoutManager(
                    context = this@GenericBottomSheet.context,
                    spanItemProvider = itemProvider
            ) {
                override fun smoothScrollToPosition(
                        p0: RecyclerView?,
                        p1: RecyclerView.State,
                        position: Int
                ) {
                    smoothScroller.targetPosition = position
                    startSmoothScroll(smoothScroller)
                }
            }.apply { setRecycleChildrenOnDetach(true) }

            binding.recyclerView.layoutManager = spanLayoutConfigGridLayoutManager
            adapter?.let {
                val spacingProvider = ImageTextType44WideSpacingProvider(
                        ResourceUtils.getDimensionPixelSize(com.daldelia.quickdelivery.R.dimen.sushi_spacing_base),
                        it
                )
                // Decorations apply in the order they are added, so spacing is registered before
                // the SnippetHelper color decoration.
                binding.recyclerView.addItemDecoration(SpacingItemDecoration(spacingProvider))
            }
            binding.recyclerView.addItemDecoration(
                    SnippetHelper(
                            GenericBottomSheetColorProvider(
                                    this
                            )
                    )
            )
            binding.recyclerView.adapter = adapter

            // A null type becomes "" and so gets the minimum height. Only the five listed types
            // size to their content alone.
            val currentType = bottomSheetData?.type.orEmpty()
            if (currentType != "offer_info"
                    && currentType != "call_masking_bottom_sheet"
                    && currentType != "UNLOCK_PRO_PLUS_INTERSTITIAL"
                    && currentType != "customer_number_sharing"
                    && currentType != "order_switch") {
                binding.recyclerView.minimumHeight = minimumSheetHeight
            }

            // Wires the data container and cross button into the dialog's bottom sheet layout,
            // with dismiss as the cross action.
            dialog.setupBottomSheetLayout(
                    binding.dataContainer,
                    binding.crossButtonContainer,
                    binding.crossButton,
                    { dismiss() }
            )
        }

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed rather
        // than the fragment.
        viewModel?.loadingOverlay?.observe(
                viewLifecycleOwner,
                {
                    binding.loadingErrorOverlay.setData(
                            it
                    )
                }
        )

        viewModel?.pageContent?.observe(
                viewLifecycleOwner,
                {
                    // Each emission replaces the adapter's whole item list.
                    val snippetList = it
                    adapter?.apply {
                        setItems(snippetList)
                    }
                }
        )

        viewModel?.bottomButtonLD?.observe(
                viewLifecycleOwner,
                {
                    // Rebound on every emission. A click listener is set only when clickAction is
                    // non-null, so a listener from an earlier emission stays in place otherwise.
                    bindButton(
                            binding.bottomButton.root,
                            it
                    )
                    // A tap runs the button's action, then its secondary actions, on this sheet.
                    it?.clickAction?.let { action ->
                        binding.bottomButton.root.setOnClickListener(ClickDispatcher(it, 10, this, action))
                    }
                }
        )

        viewModel?.stickyInfo?.observe(
                viewLifecycleOwner,
                {
                    binding.stripInformation.setTextData(
                            it
                    )
                }
        )
        viewModel?.bottomButton2LD?.observe(
                viewLifecycleOwner,
                {
                    // Same binding and click handling as the first bottom button, applied to the
                    // second container.
                    bindButton(
                            binding.bottomButton2.root,
                            it
                    )
                    // A tap runs the button's action, then its secondary actions, on this sheet.
                    it?.clickAction?.let { action ->
                        binding.bottomButton2.root.setOnClickListener(ClickDispatcher(it, 10, this, action))
                    }
                }
        )
        viewModel?.bottomTextLD?.observe(
                viewLifecycleOwner,
                {
                    binding.bottomText.setTextData(
                            it
                    )
                }
        )
        (viewModel as? BaseViewModel)?.pageTrackingMetaLd?.observe(
                viewLifecycleOwner,
                {
                    // Null tracking meta is ignored. Otherwise the sub-page attributes are pushed,
                    // and because screenVisitMode is always MANUAL here, the sub-page visit is
                    // also tracked.
                    it?.let {
                        PageAttributesTracker.setSubPage(getSubScreenAttributesModel())
                        if (screenVisitMode == ScreenVisitTrackMode.MANUAL) {
                            getPageVisitHandler()?.let { handler ->
                                getSubScreenAttributesModel()?.let { model -> handler.trackSubPage(model) }
                            }
                        }
                    }
                }
        )

        // Must come before the header check below, since it is what assigns layoutId.
        fetchContentWithParams()

        // A non-empty layout id hides the header and separator. Otherwise both are shown and
        // filled from the sheet data's header.
        if (layoutId.isNullOrEmpty().not()) {
            binding.bottomSheetHeader.root.visibility = View.GONE
            binding.nitroSeperatorSeperator.visibility = View.GONE
        } else {
            binding.bottomSheetHeader.root.visibility = View.VISIBLE
            binding.nitroSeperatorSeperator.visibility = View.VISIBLE
            binding.bottomSheetHeader.title.setTextData(
                    ZTextData.create(
                            26,
                            bottomSheetData?.header?.title,
                            "details"
                    )
            )
            binding.bottomSheetHeader.subtitle.setTextData(
                    ZTextData.create(
                            13,
                            bottomSheetData?.header?.subtitle,
                            defaultColorAttr = R.attr.themeColor500
                    )
            )
        }
        // Called after the server request is issued; both paths feed the same LiveData observed
        // above.
        viewModel?.loadBottomSheetContent()
        // Overrides the header visibility chosen above; a null flag leaves the layoutId-based
        // choice. True swaps the header for the overlay cross glyph and removes container padding.
        // False shows the header only when it has a title, and hides the cross and separator.
        bottomSheetData?.shouldShowOverlayCross?.let {
            if (it) {
                binding.bottomSheetHeader.root.visibility = View.GONE
                binding.overlayCrossButton.visibility = View.VISIBLE
                binding.nitroSeperatorSeperator.visibility = View.VISIBLE
                binding.overlayCrossButton.text = context?.resources?.getString(com.zomato.ui.lib.R.string.icon_font_cross)
                binding.container.setPadding(0, 0, 0, 0)
            } else {
                binding.bottomSheetHeader.root.visibility =
                        if (bottomSheetData?.header?.title == null) View.GONE else View.VISIBLE
                binding.overlayCrossButton.visibility = View.GONE
                binding.nitroSeperatorSeperator.visibility = View.GONE
            }
        }
        setCornerRadius(
                0,
                ResourceUtils.getDimension(com.zomato.ui.lib.R.dimen.sushi_spacing_base),
                binding.root
        )
    }

    /**
     * Dismisses only when isActivityGone() reports false for the host activity, so no dismiss is
     * attempted otherwise.
     */
    fun dismissIfDetached(currentFormValues: Boolean) {
        if (activity.isActivityGone().not()) {
            dismiss()
        }
    }

    /**
     * Re-reads the "init_model" argument. For example, params {layout_id: "abc", store: "5",
     * count: 3} give layoutId "abc" and forward {store: "5", cart_type: current cart type}; the
     * non-string count is dropped.
     */
    fun fetchContentWithParams() {
        val locationConstants = (arguments?.getSerializable(
                "init_model"
        ) as? GenericBottomSheetDeeplinkModel)
        layoutId = locationConstants?.params?.get("layout_id") as? String

        // Every string param except the layout id is forwarded to the server
        val params = HashMap<String, String>()
        locationConstants?.params?.forEach {
            // Non-string values and the layout id both map to null here and are skipped.
            val value = (it.value as? String)?.let { i ->
                if (it.key == "layout_id") {
                    null
                } else i
            }
            if (value != null) {
                params[it.key] = value
            }
        }
        // Written last, so it replaces any cart_type that came in through the params.
        params["cart_type"] = CartDataProvider.getCartType()

        // No request is made when the params carry no string "layout_id".
        layoutId?.let { viewModel?.getContentFromServer(it, params) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null result leaves the listener null, and every callback on it is then skipped.
        listener = parentFragment as? GenericBottomSheetActions ?: activity as? GenericBottomSheetActions
    }

    override fun onDismiss(dialog: DialogInterface) {
        // onRetry on the listener and onSheetClosed on the host context run on every dismiss,
        // whatever triggered it.
        listener?.onRetry()
        (context as? DismissListener)?.onSheetClosed()
        var hasToggleSnippet = false
        // onSheetDismissed is sent only when at least one loaded item is an
        // ImageTextSnippetDataType37.
        adapter?.items?.forEachIndexed { _, item ->
            if (item is ImageTextSnippetDataType37) {
                item.toggleButton?.isSelected
                hasToggleSnippet = true
            }
        }
        if (hasToggleSnippet) {
            (context as? DismissListener)?.onSheetDismissed()
        }
        // The type is null unless the "init_model" argument is a GenericBottomSheetDeeplinkModel
        // carrying sheet data.
        val hashMap = hashMapOf(
                "event_name" to "Bottom Sheet Dismissed",
                "type" to (arguments?.getSerializable(
                        "init_model"
                ) as? GenericBottomSheetDeeplinkModel)?.data?.identifier
        )
        // Logged before super.onDismiss so the arguments are still readable.
        SafeAnalytics.logEvent(hashMap)
        super.onDismiss(dialog)
    }

    /**
     * Action types are compared case-insensitively. A null actionType matches neither string and
     * falls through to ActionManager.
     */
    fun handleAction(data: ActionItemData) {
        if (data.actionType.equals(
                        "dismiss_page",
                        ignoreCase = true
                )
        ) {
            dismissIfDetached(true)
        } else if (data.actionType.equals(
                        "send_back_result",
                        ignoreCase = true
                )
        ) {
            val hasActionData = data.actionData is ActionItemData
            val map = formFieldValues.mapValues {
                when (it.value) {
                    is TextFieldData -> (it.value as? TextFieldData)?.text?.text
                    is ImageTextSnippetDataType5 -> (it.value as? ImageTextSnippetDataType5)?.value
                    else -> ""
                }
            }
            // For send_back_result, the listener gets onDismiss then onShow, both before the sheet
            // dismisses itself.
            listener?.onDismiss()
            listener?.onShow()
            dismissIfDetached(false)
        } else {
            ActionManager.performAction(
                    context,
                    data
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = view.findViewById<ConstraintLayout>(R.id.root)
        // Applied only if the inflated view contains a ConstraintLayout with id root.
        root?.elevation = ResourceUtils.getDimension(
                com.zomato.sushilib.R.dimen.sushi_spacing_pico
        )
    }

    /**
     * Implemented by the host context. onSheetClosed fires on every dismiss; onSheetDismissed
     * fires only when a type-37 toggle snippet was loaded.
     */
    interface DismissListener {
        fun onSheetDismissed()
        fun onSheetClosed()
    }

}
