package com.calvizo.bistro.jobs

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.base.rv.CalvizoSnippetRegistry
import com.calvizo.calvizoCommonsKit.databinding.BTextTimerSnippetType1Binding
import com.calvizo.calvizoCommonsKit.databinding.ImageTagBinding
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.TimerData
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.models.tips.Currency
import com.calvizo.calvizoCommonsKit.network.helpers.NetworkHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.BLottieAnimationView
import com.calvizo.calvizoCommonsKit.ui.customviews.collapsiblecontainer.BCollapsibleContainer
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTagView.ImageTagView
import com.calvizo.calvizoCommonsKit.ui.customviews.lottieOverlay.LottieOverlayWrapper
import com.calvizo.calvizoCommonsKit.ui.customviews.lottieOverlay.LottieWrapperPosition
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.TooltipWrapperV2
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.ofseTooltip.OffsetTooltipView
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextTimerSnippetType1.BTextTimerSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripDataV3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripV3
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripV3Listener
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripV3VR
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs.HorizontalTabContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs.HorizontalTabContainerView
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.BaseGroupImageSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.GroupImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.top.TopGroupImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.top.TopGroupImageSnippetFactory
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetVH
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.devicedetails.DeviceDetails
import com.daldelia.quickdelivery.ui.snippets.data.TopGroupImageDataWrapper
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.genericsnippetslist.GenericSuccessPage
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.data.action.OpenGenericSuccessPageData
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.counter.ZCounterSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputText4TopContainer
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ZV2ResCardCarouselData15
import com.zomato.ui.lib.utils.SnippetRendererFactory
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier
import java.time.Duration
import java.util.Collections
import java.util.IdentityHashMap
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.javaField
import androidx.media3.ui.PlayerView
import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BStarRatingBar
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper3D
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet.OrderRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet.OrderRatingSnippetInteraction
import com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet.OrderRatingSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardTypeHorizontalAspiration.ProductCardTypeHorizontalAspirationData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardTypeHorizontalAspiration.ProductCardTypeHorizontalAspirationView
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.VideoPlaybackHelperImpl
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.FloatingLabelData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoAutoPlaySnippetVM
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.calvizo.calvizoCommonsKit.ui.spacing.OverlappingFactor
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import com.daldelia.quickdelivery.ui.snippets.data.BTextButtonIconData
import com.daldelia.quickdelivery.ui.snippets.updater.SnippetUpdaterRegistry
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateMediaPreviewSnippet
import com.daldelia.quickdelivery.ui.WidgetTransformers
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.zomato.android.zcommons.init.CommonsCommunicator
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.chatsdk.init.ChatSdkInteractionConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.android.zcommons.legacyViews.NitroTextView

/**
 * The job "a page renders the snippet types it is sent": every snippet type whose renderer a
 * page's adapter is built with (the commons kit's registry as a widgetized page builds it, the ui
 * lib's renderer list, the chat window's list, and the lists that their containers' nested
 * adapters are given) is made as the page's UniversalAdapter makes it, its renderer found through
 * the adapter's registry, and bound with its data type parsed from an empty object by the pages'
 * parser (the fields that its type is never sent without given empty values). A throw, or a
 * snippet view or holder that found none of its view fields after the binding (its layout gave
 * none of them), fails the type; all failing types show in one message.
 */
@RunWith(AppHostRunner::class)
class SnippetRenderJobTest {

    @Test
    fun aPageRendersTheSnippetTypesItIsSent() {
        val home = HomeLaunch.start()
        val page = homePage(home)
        val orderId = HomeLaunch.backend.data.getAsJsonObject("chat").getAsJsonArray("conversations")
            .map { it.asJsonObject }.first { it.has("orderId") }.get("orderId").asString
        val chat = HomeLaunch.openOrderChat(home, orderId)
        val chatWindow = HomeLaunch.allViews(chat.window.decorView).filterIsInstance<ChatWindow>().first()

        val failures = mutableListOf<String>()
        val renderers = linkedMapOf<String, BaseRenderer<*, *>>()
        val lists = ArrayDeque<Pair<String, List<*>>>(listOf(
            "commons kit registry" to CalvizoSnippetRegistry.createRenderersWithExtras(page.cwInteractionProvider, page.extraVerticalRenderers),
            "ui lib renderers" to SnippetRendererFactory.buildAllRenderers(BaseCommonsSnippetInteraction("CHAT", home)),
            "chat window" to renderersOf(chatWindow.getUniversalAdapter()!!),
        ))
        val seen = Collections.newSetFromMap(IdentityHashMap<List<*>, Boolean>())
        while (lists.isNotEmpty()) {
            val (name, list) = lists.removeFirst()
            if (!seen.add(list)) continue
            runCatching { UniversalAdapter(list) }.onFailure { failures += "the list of $name: ${describe(it)}" }
            list.filterIsInstance<BaseRenderer<*, *>>().forEach { renderer ->
                renderers.putIfAbsent(renderer.javaClass.name + "/" + renderer.dataType.name, renderer)
                nestedLists(renderer).forEach { lists += (renderer.javaClass.simpleName to it) }
            }
        }

        val parent = RecyclerView(home).apply { layoutManager = LinearLayoutManager(home) }
        renderers.values.forEach { renderer ->
            renderFailure(renderer, parent)?.let { failures += "${renderer.javaClass.name} (${renderer.dataType.simpleName}): $it" }
        }
        println("SnippetRenderJobTest: ${renderers.size} snippet types:")
        renderers.values.forEach { println("  ${it.javaClass.name} (${it.dataType.name})") }
        assertTrue("${failures.size} of ${renderers.size} snippet types fail:\n" + failures.joinToString("\n"), failures.isEmpty())
    }

    /**
     * Snippets bound with plain data as a page is sent it (parsed from JSON by the pages' parser)
     * where a value that such data may hold made the binding throw.
     */
    @Test
    fun snippetsTakePlainDataTheirBindingOnceThrewOn() {
        val home = HomeLaunch.start()
        val page = homePage(home)
        val renderers = CalvizoSnippetRegistry.createRenderersWithExtras(page.cwInteractionProvider, page.extraVerticalRenderers)
            .filterIsInstance<BaseRenderer<*, *>>()
        fun rendererOf(type: Class<*>) = renderers.first { it.dataType == type }
        val parent = RecyclerView(home).apply { layoutManager = LinearLayoutManager(home) }
        val gson = CommonsKitConfig.getNetworkGson()

        // 1. A product whose id is not a number, with quick delivery on (the signed-in user's):
        // it reads not subscribed.
        assertTrue("quick delivery is on", NetworkHelper.isQuickDeliveryEnabled)
        val product = gson.fromJson("""{"identity": {"id": "sku_12"}, "title": {"text": "Milk"}, "notify_text": {"text": "Notify me"}}""",
            HorizontalProductSnippetData::class.java)
        var subscribed: Boolean? = null
        assertNull(renderFailure(rendererOf(HorizontalProductSnippetData::class.java), parent, product) { view ->
            subscribed = (view as HorizontalProductSnippetVH).isProductSubscribed()
        })
        assertEquals(false, subscribed)

        // 2. A group image snippet whose inner column count is 0: it binds with the default columns.
        val group = gson.fromJson("""{"grouped_item_v2": {"items": [{"image_list": [{"image": {"url": "a.png"}}, {"image": {"url": "b.png"}}],
            "inner_item_config": {"column_count": 0}}]}}""", TopGroupImageDataWrapper::class.java).let { it.transformToCuratedData(it) }
        assertNull(renderFailure(rendererOf(TopGroupImageSnippetData::class.java), parent, group))

        // 3. An order rated with a tag whose title is "4.5": it binds.
        val rated = gson.fromJson("""{"rating_snippets": [{"type": "tag_v2", "tag_v2": {"title": {"text": "4.5"}}}]}""",
            OrderRatingData::class.java)
        assertNull(renderFailure(rendererOf(OrderRatingData::class.java), parent, rated))
    }

    /**
     * The ui lib's snippets bound with plain data as a page is sent it, or bound again with new
     * data as a recycled row is, where the binding threw.
     */
    @Test
    fun uiLibSnippetsTakePlainDataAndARebindTheirBindingOnceThrewOn() {
        val home = HomeLaunch.start()
        val renderers = SnippetRendererFactory.buildAllRenderers(BaseCommonsSnippetInteraction("CHAT", home))
            .filterIsInstance<BaseRenderer<*, *>>()
        val parent = RecyclerView(home).apply { layoutManager = LinearLayoutManager(home) }
        val gson = CommonsKitConfig.getNetworkGson()
        fun renders(type: Class<*>, json: String, use: (View) -> Unit = {}) =
            renderFailure(renderers.first { it.dataType == type }, parent, gson.fromJson(json, type), use)

        // 1. A counter bound again with the next item's data.
        val counter = """{"counter": {"value": 5}, "title": {"text": "Orders"}}"""
        assertNull(renders(CounterSnippetDataType1::class.java, counter) { view ->
            (view as ZCounterSnippetType1).setData(gson.fromJson(counter, CounterSnippetDataType1::class.java))
        })
        // 2. A card list with an item: its first bind makes the item's card.
        assertNull(renders(V2ImageTextSnippetDataType47::class.java, """{"items": [{"title": {"text": "Pizza"}}]}"""))
        // 3. A right tag whose title has no font: it takes the default size.
        assertNull(renders(V2ImageTextSnippetDataType40::class.java, """{"top_container": {"right_tag": {"title": {"text": "New"}}}}"""))
        // 4. An image timer with no items and a selected page.
        assertNull(renders(ImageTimerSnippetType1Data::class.java, """{"items": [], "current_selected_page": 2}"""))
        // 5. A restaurant card whose media carousel is empty, with a selected page.
        val card = ZV2ResCardCarouselData15(mediaCarousel = emptyList()).apply { currentSelectedPage = 2 }
        assertNull(renderFailure(renderers.first { it.dataType == card.javaClass }, parent, card))
    }

    /**
     * Snippets whose binding gave a wrong result: a commons kit countdown that runs out finishes
     * its snippet, and an amount input's top row lists its items.
     */
    @Test
    fun aCountdownThatRunsOutFinishesAndAnAmountInputListsItsTopItems() {
        val home = HomeLaunch.start()
        val parent = RecyclerView(home).apply { layoutManager = LinearLayoutManager(home) }
        val countdown = BTextTimerSnippetType1Data(timer = TimerData(duration = 3000), timerObject = null)
        val page = homePage(home)
        val commons = CalvizoSnippetRegistry.createRenderersWithExtras(page.cwInteractionProvider, page.extraVerticalRenderers)
            .filterIsInstance<BaseRenderer<*, *>>()
        assertNull(renderFailure(commons.first { it.dataType == BTextTimerSnippetType1Data::class.java }, parent, countdown))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(true, countdown.timer?.isTimerFinished)

        val renderers = SnippetRendererFactory.buildAllRenderers(BaseCommonsSnippetInteraction("CHAT", home))
            .filterIsInstance<BaseRenderer<*, *>>()
        val item = CommonsKitConfig.getNetworkGson().fromJson("{}", V2ImageTextSnippetDataType47::class.java)
        var listed: Int? = null
        assertNull(renderFailure(renderers.first { it.dataType == InputTextDataType4::class.java }, parent,
            InputTextDataType4(topContainer = InputText4TopContainer(items = listOf(item)), isEditable = true)) { view ->
            listed = (view as ZInputTextType4).recyclerView?.adapter?.itemCount
        })
        assertEquals(1, listed)
    }

    /**
     * A snippet binding whose layout is merged into the snippet's own view, made without a parent
     * or without attaching to one: it makes that view.
     */
    @Test
    fun aMergeLayoutsBindingIsMadeWithoutAParent() {
        val home = HomeLaunch.start()
        val inflater = LayoutInflater.from(home)
        assertTrue(ImageTagBinding.inflate(inflater).root is ImageTagView)
        val parent = FrameLayout(home)
        val timer = BTextTimerSnippetType1Binding.inflate(inflater, parent, true)
        assertSame(parent, timer.root.parent)
    }

    /**
     * Page data read by the pages' parser where one value is a JSON null or of the wrong type:
     * the value is left out and the rest of its object still reads.
     */
    @Test
    fun pageDataWithANullOrAWrongTypedValueKeepsItsOtherFields() {
        HomeLaunch.start()
        val gson = CommonsKitConfig.getNetworkGson()

        // 1. An image whose filter has a null type.
        val filtered = gson.fromJson("""{"url": "a.png", "filter": {"type": null}, "aspect_ratio": 2.0}""", ImageData::class.java)
        assertEquals(2.0f, filtered?.aspectRatio)

        // 2. An image whose background colour code is a list.
        val listed = gson.fromJson("""{"url": "a.png", "bg_color_hex": ["#fff", "#000"], "aspect_ratio": 2.0}""", ImageData::class.java)
        assertEquals(2.0f, listed?.aspectRatio)

        // 3. Tracking data whose tap event name is null.
        val tracking = gson.fromJson("""{"event_names": {"tap": null, "impression": "seen"}}""", TrackingData::class.java)
        assertEquals("seen", tracking?.eventNames?.impressionPayload)
    }

    /** A tip currency whose affix is "suffix", read by the pages' parser, reads as a suffix. */
    @Test
    fun aSuffixCurrencyReadByTheParserIsASuffix() {
        HomeLaunch.start()
        val currency = CommonsKitConfig.getNetworkGson().fromJson("""{"affix": "suffix", "symbol": "AED"}""", Currency::class.java)
        assertEquals("AED", currency.symbol)
        assertTrue("a suffix currency reads as a prefix", currency.affixBoolean)
    }

    /** An animation given only by its URL (the stand-in's) is shown once it has loaded. */
    @Test
    fun aLottieAnimationGivenOnlyByItsUrlIsShownOnceLoaded() {
        val home = HomeLaunch.start()
        val view = BLottieAnimationView(home)
        view.applyAnimationData(AnimationData(url = HomeLaunch.backend.baseUrl + "animations/order_success.json"))
        HomeLaunch.waitUntil(seconds = 20) { view.composition != null }
        assertTrue("no animation call among ${HomeLaunch.backend.requests}",
            "GET /animations/order_success.json 200" in HomeLaunch.backend.requests)
        assertNotNull("the loaded animation was not set on the view", view.composition)
    }

    /** A collapsible container's header tapped twice expands the container, then collapses it. */
    @Test
    fun aCollapsibleContainersHeaderTappedTwiceExpandsThenCollapsesIt() {
        val home = HomeLaunch.start()
        val container = BCollapsibleContainer(home)
        val header = container.findViewById<View>(R.id.header_section)
        header.performClick()
        assertTrue("the first tap did not expand the container", container.expanded)
        header.performClick()
        assertFalse("the second tap did not collapse the container", container.expanded)
        assertEquals(View.GONE, container.findViewById<View>(R.id.child_layout).visibility)
    }

    /** A tap on a toggle filter pill applies it and runs its selected click action. */
    @Test
    fun aToggleFilterPillsTapRunsItsSelectedAction() {
        val home = HomeLaunch.start()
        val state = FilterObject.FilterButtonState(prefixIconColor = null, isToggleButton = true,
            selectedClickAction = ActionItemData(actionType = "open_generic_success_page", actionData = OpenGenericSuccessPageData()))
        val pill = PillView(home)
        pill.setData(PillRenderer.PillData(data = state))
        pill.zPillButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, state.isApplied)
        val started = shadowOf(home).nextStartedActivity ?: shadowOf(home.application).nextStartedActivity
        assertEquals("the pill's selected action did not run", GenericSuccessPage::class.java.name, started?.component?.className)
    }

    /**
     * An overlay shown with a cancel handler, its animation (the app's own asset) started,
     * then cancelled: the cancel reaches the handler.
     */
    @Test
    fun aLottieOverlaysCancelHandlerRunsWhenItsAnimationIsCancelled() {
        val home = HomeLaunch.start()
        var cancels = 0
        val overlay = LottieOverlayWrapper(home).apply { anchorView = home.findViewById(android.R.id.content) }
        overlay.show(LottieWrapperPosition.LOTTIE_TOP_IRRESPECTIVE_OF_ANCHOR,
            AnimationData(imageName = "cart/share_icon_lottie.json", repeat = true), onAnimationCancel = { cancels++ })
        HomeLaunch.idle(2)
        val before = cancels
        overlay.lottieView.cancelAnimation()
        assertEquals("the cancel did not reach the overlay's cancel handler", before + 1, cancels)
        overlay.popupWindow.dismiss()
    }

    /**
     * A tooltip shown over a page: its window takes the user's taps (on the tooltip, which
     * dismisses it, and on its rows) rather than letting them through to the page.
     */
    @Test
    fun aShownTooltipsWindowTakesTheUsersTaps() {
        val home = HomeLaunch.start()
        val rows = listOf(TooltipItems(title = TextData("Delivery fee"), value = TextData("₹30"), secondaryClickActions = null))
        val tooltip = TooltipWrapperV2(home)
        tooltip.show(OffsetTooltipView(home, rows), home.findViewById(android.R.id.content),
            ShowTooltipActionData.TooltipConfigData(position = "below"))
        HomeLaunch.idle(2)
        assertTrue("the tooltip is not shown", tooltip.popupWindow.isShowing)
        val flags = (tooltip.rootView.layoutParams as WindowManager.LayoutParams).flags
        assertEquals("the tooltip's window lets taps through", 0, flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        tooltip.popupWindow.dismiss()
    }

    /**
     * A V3 cart strip sent the payload that removes it (its cart has emptied): it hides its
     * contents and starts its exit, and does not just show its animation overlay.
     */
    @Test
    fun aCartStripsRemovePayloadHidesTheStrip() {
        val home = HomeLaunch.start()
        val listener = object : CartStripV3Listener {
            override fun onCartStripV3Clicked(data: CartStripDataV3Data?) {}
        }
        val strip = CartStripV3(home, listener = listener)
        CartStripV3VR(listener).bindView(strip, CartStripDataV3Data(quantity = 2), CartStripV3VR.CartStripPayload.RemoveCartStrip)
        assertEquals(View.GONE, strip.binding.viewCart.visibility)
    }

    /**
     * A tab container whose second tab is selected: its single list item (that tab's content) is
     * spaced by the second tab's spacing, not the first tab's.
     */
    @Test
    fun aTabContainerSpacesItsContentByTheSelectedTab() {
        val home = HomeLaunch.start()
        val view = HorizontalTabContainerView(home, rendererList = mutableListOf<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>())
        fun spacing(dimen: Int) = LayoutConfigData(paddingStart = dimen, paddingEnd = dimen, paddingTop = dimen, paddingBottom = dimen)
        view.setData(HorizontalTabContainerData(selectedPosition = 1, tabsData = listOf(
            HorizontalTabContainerData.HorizontalTabRendererData(spacingLayoutConfig = spacing(R.dimen.sushi_spacing_micro)),
            HorizontalTabContainerData.HorizontalTabRendererData(spacingLayoutConfig = spacing(R.dimen.sushi_spacing_extra))
        )))
        val decoration = view.recyclerView.getItemDecorationAt(0) as SpacingItemDecoration
        val top = decoration.spacingProvider!!.getSpacing(0, view, view.recyclerView)!!.topSpacing
        assertEquals(home.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), top)
    }

    /** A group of six images in three columns: each image is a third of the width. */
    @Test
    fun aGroupImageSnippetSizesItsImagesByItsColumns() {
        val home = HomeLaunch.start()
        val images = (1..6).joinToString(",") { """{"image": {"url": "$it.png"}}""" }
        val group = CommonsKitConfig.getNetworkGson().fromJson(
            """{"grouped_item_v2": {"items": [{"image_list": [$images], "inner_item_config": {"column_count": 3}}]}}""",
            TopGroupImageDataWrapper::class.java).let { it.transformToCuratedData(it) }
        TopGroupImageSnippetFactory(object : BaseGroupImageSnippetView.Interaction {
            override fun onGroupImageSnippetClick(data: GroupImageSnippetData?) {}
        }).bindData(home, group)
        val dimension = group.groupedItem?.items?.first()?.imageList?.first()?.image?.imageDimensionInterface
        assertEquals(DeviceDetails.getScreenWidth() / 3, dimension?.viewportWidth)
    }

    /** An input field keeps its line limit, the data's or the default of five. */
    @Test
    fun anInputFieldKeepsItsLineLimit() {
        val home = HomeLaunch.start()
        val field = InputFieldSnippet(home, defaultFilter = null)
        field.setData(InputFieldSnippetData(maxLines = 3))
        assertEquals(3, field.binding.editText.maxLines)
        field.setData(InputFieldSnippetData())
        assertEquals(5, field.binding.editText.maxLines)
    }

    /** The widgetized page that the home shows. */
    private fun homePage(home: FragmentActivity): CwFragment {
        fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }
        return fragments(home.supportFragmentManager.fragments).filterIsInstance<CwFragment>().first()
    }

    /**
     * Makes [renderer]'s snippet as a page's adapter does, binds it with [data] (by default its
     * empty data), then hands its view to [use]; what failed, if anything.
     */
    private fun renderFailure(renderer: BaseRenderer<*, *>, parent: RecyclerView, data: Any? = null, use: (View) -> Unit = {}): String? = try {
        val adapter = UniversalAdapter(listOf(renderer))
        adapter.setItems(listOf((data ?: emptyOf(renderer.dataType)) as UniversalRvData))
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0, mutableListOf())
        shadowOf(Looper.getMainLooper()).idle()
        use(holder.itemView)
        unfoundViews(listOf(holder) + HomeLaunch.allViews(holder.itemView)).takeIf { it.isNotEmpty() }?.let { "views not found: $it" }
    } catch (e: Throwable) {
        describe(e)
    }

    /**
     * Valid data of [type] with nothing sent: parsed from an empty object by the pages' parser,
     * then each non-null constructor property of its Kotlin class that the parse left null (a page
     * is never sent the type without it) given an empty value of its own type: an empty list or
     * string, or its type's own empty data.
     */
    private fun emptyOf(type: Class<*>): Any {
        val data = CommonsKitConfig.getNetworkGson().fromJson("{}", type)
        if (!type.isAnnotationPresent(Metadata::class.java)) return data
        val parameters = type.kotlin.primaryConstructor?.parameters.orEmpty().map { it.name }
        type.kotlin.memberProperties.filter { it.name in parameters && !it.returnType.isMarkedNullable }.forEach { property ->
            val field = property.javaField?.apply { isAccessible = true } ?: return@forEach
            if (field.get(data) != null) return@forEach
            field.set(data, when (field.type) {
                String::class.java, CharSequence::class.java -> ""
                List::class.java, Collection::class.java -> emptyList<Any>()
                else -> emptyOf(field.type)
            })
        }
        return data
    }

    /**
     * The final view fields of the program's own classes among [owners] where an owner found none
     * of its views (its layout gave none of them; a view that a layout leaves out on purpose stays
     * unreported while the others are found), read through their getters where they have one (a
     * subclass may override an open property).
     */
    private fun unfoundViews(owners: List<Any>): List<String> = owners.flatMap { owner ->
        val views = ownFields(owner).filter { Modifier.isFinal(it.modifiers) && View::class.java.isAssignableFrom(it.type) }
        val unfound = views.filter { field ->
            val getter = runCatching { owner.javaClass.getMethod("get" + field.name.replaceFirstChar { it.uppercase() }) }.getOrNull()
            (getter?.invoke(owner) ?: field.get(owner)) == null
        }
        if (unfound.isNotEmpty() && unfound.size == views.size) unfound.map { "${it.declaringClass.simpleName}.${it.name}" } else emptyList()
    }.distinct()

    /** The renderer lists that [renderer] keeps for its nested adapters. */
    private fun nestedLists(renderer: Any): List<List<*>> =
        ownFields(renderer).mapNotNull { it.get(renderer) as? List<*> }.filter { list -> list.any { it is BaseRenderer<*, *> } }

    /** The instance fields declared by [owner]'s classes that are the program's own (not the platform's or a library's), made readable. */
    private fun ownFields(owner: Any) = generateSequence<Class<*>>(owner.javaClass) { it.superclass }
        .takeWhile { cls -> listOf("android", "java", "kotlin", "com.google", "org.").none { cls.name.startsWith(it) } }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) }
        .onEach { it.isAccessible = true }
        .toList()

    /** The renderers that [adapter]'s registry holds. */
    private fun renderersOf(adapter: RendererAdapter<*>): List<Any?> {
        val manager = (RendererAdapter::class.java.getDeclaredField("viewRendererManager\$delegate")
            .apply { isAccessible = true }.get(adapter) as Lazy<*>).value!!
        return (manager.javaClass.getDeclaredField("renderersByHash").apply { isAccessible = true }.get(manager) as Map<*, *>).values.toList()
    }

    /** The throw, its root cause and where in the program's own code the cause arose. */
    private fun describe(e: Throwable): String {
        val root = generateSequence(e) { it.cause }.last()
        val frame = root.stackTrace.firstOrNull { f -> listOf("com.zomato", "com.calvizo", "com.daldelia", "payments").any { f.className.startsWith(it) } }
        return (if (root === e) "$e" else "$e; cause $root").take(400) + (frame?.let { " at $it" } ?: "")
    }

    /** An order rating row that showed a rated order, bound again to an unrated one: it shows five stars that take taps. */
    @Test
    fun anOrderRatingRowReboundToAnUnratedOrderShowsFiveTappableStars() {
        val home = HomeLaunch.start()
        val view = OrderRatingSnippetView(home, interaction = object : OrderRatingSnippetInteraction {
            override fun onOrderRatingsClicked(orderRatingSnippetData: OrderRatingSnippetData?) {}
        })
        view.setData(OrderRatingSnippetData(currentRating = 4, isRated = true, isParent = null))
        view.setData(OrderRatingSnippetData(currentRating = 0, isRated = false, isParent = null))
        val bar = view.findViewById<BStarRatingBar>(R.id.rating_bar)
        assertEquals(5, bar.childCount)
        assertTrue("the unrated order's stars take no taps", bar.isClickable)
    }

    /** A horizontal aspiration card bound with a video before its first layout keeps the video's aspect ratio. */
    @Test
    fun aHorizontalAspirationCardBoundBeforeItsLayoutKeepsItsVideosAspectRatio() {
        val home = HomeLaunch.start()
        val video = NetworkVideoData().apply { aspectRatio = 1.5f }
        val card = ProductCardTypeHorizontalAspirationView(home)
        card.setData(ProductCardTypeHorizontalAspirationData().apply {
            mediaContainer = MediaContainer(items = listOf(Media(Media.MEDIA_TYPE_VIDEO, video)))
        })
        assertEquals(1.5f, video.aspectRatio, 0f)
    }

    /** A laid-out type 68 snippet bound with a video twice as high as wide: its player is twice the snippet's width high. */
    @Test
    fun aType68SnippetsVideoPlayerIsAsHighAsItsWidthOverTheVideosAspectRatio() {
        val home = HomeLaunch.start()
        val snippet = BVImageTextSnippetType68(home)
        snippet.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
        snippet.layout(0, 0, 320, 640)
        snippet.setData(BVImageTextSnippetType68Data(mediaContent = Media(Media.MEDIA_TYPE_VIDEO, NetworkVideoData().apply { aspectRatio = 0.5f })))
        val player = HomeLaunch.allViews(snippet).filterIsInstance<PlayerView>().single()
        assertEquals(640, player.layoutParams.height)
    }

    /** A tap that adds one on a 3D add-to-cart strip's stepper reaches the strip's listener as a product added. */
    @Test
    fun aThreeDAtcStripsStepperIncrementReportsAProductAdded() {
        val home = HomeLaunch.start()
        val events = mutableListOf<String>()
        val strip = ProductAtcStripType3DView(home, interactionListener = object : ProductAtcStripType3DView.ProductAtcStripInteraction {
            override fun onTypeProductAtcStripUpdateCustomisationButtonClicked(data: ProductAtcStripType3DData?) {}
            override fun onTypeProductAtcStripAddNewItemButtonClicked(data: ProductAtcStripType3DData?) {}
            override fun onTypeProductAtcStripProductAdded(data: ProductAtcStripType3DData?, actionList: List<ActionItemData>?) { events += "added" }
            override fun onTypeProductAtcStripProductRemoved(data: ProductAtcStripType3DData?, actionList: List<ActionItemData>?) { events += "removed" }
            override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripType3DData?) {}
            override fun onTypeProductAtcStripNotifyMeClicked(data: ProductAtcStripType3DData?, actionList: List<ActionItemData>?) {}
            override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripType3DData?) {}
            override fun onCustomStripClicked(data: CustomStripData?, text: String?) {}
        })
        val stepper = HomeLaunch.allViews(strip).filterIsInstance<Stepper3D>().single()
        stepper.setData(StepperData(count = 0))
        stepper.onIncrementClicked(stepper)
        assertEquals(listOf("added"), events)
    }

    /** A button-and-icon snippet bound with a floating label, then again without one, drops the title's room for the label. */
    @Test
    fun aButtonAndIconSnippetBoundWithoutAFloatingLabelAfterOneDropsTheTitlesLabelPadding() {
        val home = HomeLaunch.start()
        val snippet = TextSnippetTypeButtonAndIcon(home)
        snippet.setData(TextSnippetDataTypeButtonAndIcon(titleData = TextData("Gift wrap"), floatingLabelData = FloatingLabelData(text = TextData("New"))))
        snippet.setData(TextSnippetDataTypeButtonAndIcon(titleData = TextData("Gift wrap")))
        val title = snippet.findViewById<View>(R.id.tv_subtitle)
        assertEquals(0, title.paddingTop)
        assertEquals(0, title.paddingStart)
    }

    /**
     * An aspiration card's video player (its own auto-play view model and playback helper, as its
     * renderer makes them) given a video twice as wide as high: the player is half as high as wide.
     */
    @Test
    fun anAspirationCardsVideoPlayerIsSizedByItsVideosAspectRatio() {
        HomeLaunch.start()
        val viewModel = VideoAutoPlaySnippetVM()
        viewModel.setItem(BaseVideoData().apply { aspectRatio = 2f })
        assertEquals(200, VideoPlaybackHelperImpl(viewModel) { null }.getPlayerHeight(400))
    }

    /**
     * A container config with a background overlap and its items' own spacings, passed on as a
     * Serializable (as a screen's extras are): it is written whole.
     */
    @Test
    fun aContainerConfigWithABackgroundOverlapIsWrittenAsSerializable() {
        val config = ContainerLayoutConfig(bgOverlappingFactor = OverlappingFactor(top = 4f, bottom = 2f),
            customItemSpacingList = listOf(CommonUtils.IndividualSpacingConfig(8, 0, 8, 0)))
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(config) }
        assertTrue("nothing was written", bytes.size() > 0)
    }


    /** A text-button-icon snippet sent with a click action, curated as a page does: the curated snippet keeps the click action. */
    @Test
    fun aTextButtonIconSnippetKeepsItsClickActionWhenCurated() {
        HomeLaunch.start()
        val sent = CommonsKitConfig.getNetworkGson().fromJson(
            """{"title": {"text": "Gift wrap"}, "click_action": {"type": "open_generic_success_page"}}""", BTextButtonIconData::class.java)
        val curated = sent.transformToCuratedData(sent) as TextSnippetDataTypeButtonAndIcon
        assertEquals("open_generic_success_page", curated.clickAction?.actionType)
    }


    /** A media preview with no removed actions yet, sent an update that carries some: the snippet keeps them. */
    @Test
    fun aMediaPreviewsFirstUpdateWithRemovedActionsKeepsThem() {
        HomeLaunch.start()
        val preview = MediaPreviewSnippetData()
        SnippetUpdaterRegistry.collectUpdates(preview, null,
            UpdateMediaPreviewSnippet(removeActions = listOf(ActionItemData(actionType = "remove_media")))) {}
        assertEquals(listOf("remove_media"), preview.removeActions?.map { it.actionType })
    }


    /** A header widget (type 261) sent a title and a right icon, turned into rows as a page does: its header's right icon has the sent glyph. */
    @Test
    fun aTitledHeaderWidgetShowsItsRightIcon() {
        HomeLaunch.start()
        val widget = CommonsKitConfig.getNetworkGson().fromJson(
            """{"type": 261, "data": {"title": "Your orders", "right_icon": "e90a"}}""", WidgetModel::class.java)
        val header = WidgetTransformers.transform(listOf(widget)).single() as ImageTextDataTypeHeader
        assertEquals("e90a", header.rightIcon2Data?._code)
    }


    /**
     * A host that builds a tab's snippets and, on a tab's tap, calls the tab click back with the
     * tab's index: the click listener given to the registry's snippet lookup gets that index.
     */
    @Test
    fun aTabTapReachesTheRegistrysClickListenerWithItsIndex() {
        val host = object : CommonsCommunicator by ChatSdkInteractionConfig {
            override fun buildTabSnippets(
                items: List<*>?, isEnabled: Boolean, onTabClick: Function1<Int, Unit>?, tabSnippet: BaseTabSnippet?,
                tabIds: List<*>?, isRefresh: Boolean, extras: HashMap<String, Any>?,
            ): List<*>? {
                onTabClick?.invoke(1)
                return emptyList<UniversalRvData>()
            }
        }
        val taps = mutableListOf<Any?>()
        TagRegistry.configs["TABS"] = host
        try {
            TagRegistry.fetchSnippets("TABS", emptyList<Any>(), { taps.add(it) })
        } finally {
            TagRegistry.configs.remove("TABS")
        }
        assertEquals(listOf<Any?>(1), taps)
    }


    /**
     * A legacy text view made with the plain constructor after one made with another type takes
     * the default type's style, not the other view's.
     */
    @Test
    fun aPlainLegacyTextViewKeepsTheDefaultStyleAfterAnotherTypedOne() {
        val home = HomeLaunch.start()
        NitroTextView(home, 1)
        val plain = NitroTextView(home)
        assertEquals(NitroTextView(home, 4).textViewType, plain.textViewType)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
