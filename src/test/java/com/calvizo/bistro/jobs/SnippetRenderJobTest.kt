package com.calvizo.bistro.jobs

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.bistro.AppHostRunner
import com.calvizo.bistro.HomeLaunch
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.base.rv.CalvizoSnippetRegistry
import com.calvizo.calvizoCommonsKit.databinding.BTextTimerSnippetType1Binding
import com.calvizo.calvizoCommonsKit.databinding.ImageTagBinding
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.TimerData
import com.calvizo.calvizoCommonsKit.network.helpers.NetworkHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTagView.ImageTagView
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextTimerSnippetType1.BTextTimerSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.top.TopGroupImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetVH
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.daldelia.quickdelivery.ui.snippets.data.TopGroupImageDataWrapper
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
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

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeLaunch.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = HomeLaunch.stopBackend()
    }
}
