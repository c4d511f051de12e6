package com.zomato.chatsdk.chatuikit.chatwindow

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.utils.extensions.MultiTaskRunnable
import com.zomato.android.zcommons.tabbed.home.base.DispatchRunnable
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.chatsdk.chatuikit.data.ChatWindowData
import com.zomato.chatsdk.chatuikit.data.ChatWindowPaginationLoaderData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.SystemMessageType1Data
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.TypingBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaChildVisibility
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

class ChatWindow @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: InteractionListener? = null
) : RecyclerView(ctx, attributeSet, defStyleAttr) {

    companion object {
        const val PAGE_SIZE = 20
    }

    interface InteractionListener {
        fun isSenderSwipeEnabled(): Boolean
        fun isReceiverSwipeEnabled(): Boolean

        fun onLoadMore()
        fun onAtBottomChanged(atBottom: Boolean)
        fun onReceiverCountChanged(count: Int)
        fun onBubbleAdded(bubble: BaseBubbleData)
        fun onScrollEnd()
        fun onBubbleSwiped(bubble: BaseBubbleData)
    }

    var chatAdapter: UniversalAdapter? = null

    /**
     * The item pinned above the list while a form sheet is open; null unpins it. Setting it
     * redraws the list's decorations.
     */
    var stickyHeader: UniversalRvData? = null
        set(value) {
            field = value
            invalidateItemDecorations()
        }
    var receiverCount = 0
    var anchorPosition: Int? = null
    var autoScroll = true
    val sequence = AtomicInteger(0)
    val maxItems = 5;

    private fun getBubbleAddPosition(): Int {
        // While the typing bubble is last, new bubbles go just above it so it stays at the bottom;
        // with three items and a typing bubble the insert position is 2, not 3.
        return if (isTypingBubbleShown()) (chatAdapter?.items?.size?.minus(1) ?: 0) else (chatAdapter?.items?.size ?: 0)
    }

    fun addBubbles(bubbles: ArrayList<UniversalRvData>, isFromPushAPI: Boolean) {
        val insertPos = getBubbleAddPosition()

        // The bubble before the insert point is handed to the runnable with the new bubbles; with
        // no adapter or an empty list this index is -1.
        val lastIndex = insertPos - 1
        val lastBubble = chatAdapter?.getItem(lastIndex) as? ChatWindowData
        val runnable = MultiTaskRunnable(bubbles, lastBubble, this, lastIndex, 4)
        this.post(runnable)

        // Read before inserting, because the insert itself can change whether the list can still
        // scroll down.
        val wasAtBottom = isAtBottom() || isFromPushAPI

        chatAdapter?.insertAll(insertPos, bubbles)

        if (wasAtBottom) {
            // A push always scrolls to the new bubbles and drops any anchor; otherwise the first
            // insert position is kept as the anchor until something clears it.
            if (isFromPushAPI) {
                this.anchorPosition = null
            } else {
                if (anchorPosition == null) {
                    anchorPosition = insertPos
                }
            }
            // Posted so the scroll runs after the adapter has laid out the inserted rows.
            post(ChatWindowScrollRunnable(this, insertPos))
        } else {
            // Count new receiver bubbles that arrived while the user was scrolled away from the bottom
            for (item in bubbles) {
                if ((item as? BaseBubbleData)?.owner?.ownerType == OwnerType.RECEIVER) {
                    receiverCount++
                }
            }
            // Fired once per batch with the running total, not once per receiver bubble.
            interaction?.onReceiverCountChanged(receiverCount)
        }
    }

    // Collects failed sent messages back to the second receiver message, oldest first
    fun getFailedMessages(): List<TextBubbleData> {
        val failedMessages = mutableListOf<TextBubbleData>()
        var ctr = 0
        chatAdapter?.let {
            // Starts at items.size, one past the last index, so the first read is out of range and
            // is expected to give null through the safe cast.
            for (i in it.items.size downTo 0) {
                val bubble = chatAdapter?.getItem(i) as? TextBubbleData
                if (bubble != null) {
                    if (bubble.owner.ownerType == OwnerType.RECEIVER) {
                        // The scan stops at the second receiver text bubble, so only failed
                        // messages after it are gathered.
                        if (++ctr >= 2) {
                            // The list was filled newest first; asReversed returns it oldest
                            // first.
                            return failedMessages.asReversed()
                        }
                    } else if (bubble.deliveryStatus == DeliveryStatus.FAILED) {
                        failedMessages.add(bubble)
                    }
                }
            }
            return failedMessages.asReversed()
        }
        return failedMessages
    }


    val lastZiaMessage: ZiaBaseChatBubbleDataInterface?
        get() {
            // Scans from the newest item backwards and returns the first Zia bubble; null when the
            // adapter is missing or holds none.
            for (i in ((chatAdapter?.items?.size ?: 0) - 1) downTo 0) {
                chatAdapter?.getItem(i)?.let {
                    if (it is ZiaBaseChatBubbleDataInterface) {
                        return it
                    }
                }
            }

            return null
        }

    fun getLastZiaMessageQuestionId(): String? {
        for (i in ((chatAdapter?.items?.size ?: 0) - 1) downTo 0) {
            chatAdapter?.getItem(i)?.let {
                if (it is ZiaBaseChatBubbleDataInterface) {
                    return it.internalMessageId
                }
            }
        }
        return null
    }

    fun getLastZiaMessageReceivedQuestionId(): String? {
        // Like getFailedMessages, this starts one past the last index.
        chatAdapter?.let { for (i in it.items.size downTo 0) {
            val bubble = chatAdapter?.getItem(i) as? BaseBubbleData

            // Only the newest receiver bubble counts; if it is not a ZiaBaseChatBubbleData the
            // result is null even when an older one is.
            if (bubble != null && bubble.owner.ownerType == OwnerType.RECEIVER) {
                return (bubble as? ZiaBaseChatBubbleData)?.internalMessageId
            }

            // A SystemMessageType1Data ends the search, so receiver bubbles older than it are
            // never reached.
            if (chatAdapter?.getItem(i) is SystemMessageType1Data) {
                return null
            }
        } }
        return null
    }

    fun getLastZiaMessageWithVisibleOptions(): UniversalRvData? {
        return chatAdapter?.items?.lastOrNull { item ->
            (item as? ZiaBaseChatBubbleDataInterface)?.interactiveChildOptions?.visibility == true
        }
    }

    /**
     * True only when the first item is the pagination loader.
     */
    fun getPaginationLoaderVisibility() = chatAdapter?.getItem(0) is ChatWindowPaginationLoaderData

    fun showTypingBubble(typingBubble: TypingBubbleData) {
        // At most one typing bubble is kept, always as the last item.
        if (isTypingBubbleShown()) {
            return
        }
        chatAdapter?.let { adapter ->
            adapter.insert(adapter.items.size, typingBubble)
        }
        if (isAtBottom()) {
            // Only scrolls when the user was already at the bottom, so reading older messages is
            // not interrupted.
            post(DispatchRunnable(this, 10))
        }

    }

    fun getUniversalAdapter(): UniversalAdapter? {
        return chatAdapter
    }

    fun getBubblesByParentId(parentId: String?): ArrayList<BaseBubbleData>? {
        if (parentId == null) {
            return null
        }
        val list = ArrayList<BaseBubbleData>()
        chatAdapter?.items?.forEach {
            val mData = it as? BaseBubbleData ?: return@forEach
            val ziaBaseMetaData = mData.ziaBaseMetaData
            if (ziaBaseMetaData?.associatedParentInternalMessageId == parentId) {
                list.add(mData)
            }
        }
        return list
    }

    fun findBubbleByMessageId(messageId: String): Pair<Int, BaseBubbleData>? {
        chatAdapter?.items?.forEachIndexed { i, item ->
            val baseBubbleData = item as? BaseBubbleData
            if (baseBubbleData != null && baseBubbleData.messageId == messageId) {
                return Pair(i, baseBubbleData)
            }
        }
        return null
    }

    fun findBubbleByInternalMessageId(internalMessageId: String): Pair<Int, BaseBubbleData>? {
        // An empty id would match every bubble whose internal id is also empty, so it returns null
        // at once.
        if (internalMessageId == "") {
            return null
        }
        chatAdapter?.items?.forEachIndexed { i, item ->
            val baseBubbleData = item as? BaseBubbleData
            if (baseBubbleData != null && baseBubbleData.internalMessageId == internalMessageId) {
                return Pair(i, baseBubbleData)
            }
        }
        return null
    }

    /**
     * Shows or hides the options (children) of the bot bubble [internalMessageId]: its row is
     * rebound with [visibility] as payload.
     */
    fun showTypingTitleAndSubtitle(internalMessageId: String, visibility: ZiaChildVisibility) {
        val index = findBubbleByInternalMessageId(internalMessageId)?.first ?: return
        chatAdapter?.notifyItemChanged(index, visibility)
    }

    fun isTypingBubbleShown(): Boolean {
        return chatAdapter?.items?.lastOrNull() is TypingBubbleData
    }

    fun isAtBottom(): Boolean {
        // While autoScroll is set this reports the bottom even when the list can still scroll
        // down.
        return !canScrollVertically(1) || autoScroll
    }

    fun setupSwipeActions() {
        val callback = object : SwipeCallback() {
            override var swipeEnded = false

            override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
                // Swallow the direction once when flagged so the item is not swiped away
                if (swipeEnded) {
                    swipeEnded = false
                    return 0
                }
                return super.convertToAbsoluteDirection(flags, layoutDirection)
            }

            private var swipeIcon: Drawable? = null
            private var fadeProgress = 0f
            private var lastFrameTime = 0L
            private val iconSize = 12 // in dps
            private val swipeThreshold = 60f
            override val maxSwipeDistance = swipeThreshold

            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // Swipes are allowed only on bubbles that are neither FAILED nor SENDING; left
                // also needs a sender bubble, right accepts any owner.
                val item = chatAdapter?.getItem(viewHolder.adapterPosition)
                val isBubble = item is BaseBubbleData

                var canSwipeLeft = 0
                if (isBubble && interaction?.isSenderSwipeEnabled() == true) {
                    val bubble = item
                    val isSender = bubble.owner.ownerType == OwnerType.SENDER
                    val isNotFailed = bubble.deliveryStatus != DeliveryStatus.FAILED
                    val isNotSending = bubble.deliveryStatus != DeliveryStatus.SENDING

                    if (isSender && isNotFailed && isNotSending) {
                        canSwipeLeft = ItemTouchHelper.LEFT
                    }
                }

                var canSwipeRight = 0
                if (isBubble && interaction?.isReceiverSwipeEnabled() == true) {
                    val bubble = item
                    val isNotFailed = bubble.deliveryStatus != DeliveryStatus.FAILED
                    val isNotSending = bubble.deliveryStatus != DeliveryStatus.SENDING
                    if (isNotFailed && isNotSending) {
                        canSwipeRight = ItemTouchHelper.RIGHT
                    }
                }

                // Drag flags are 0, so items can be swiped but never dragged.
                return makeMovementFlags(
                    0, canSwipeLeft or canSwipeRight
                )
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // We don't support moving items up/down
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    // Installs a new touch listener on every frame of an active swipe, replacing
                    // the earlier one.
                    recyclerView.setOnTouchListener(SwipeTouchListener(this, viewHolder, this@ChatWindow))
                }
                // Past the threshold the base call is skipped, so the row stays at its last drawn
                // offset and the icon keeps its last direction.
                if (abs(viewHolder.itemView.translationX) < ViewUtils2.floatDpToPx(swipeThreshold)) {
                    if (chatAdapter?.getItem(viewHolder.adapterPosition) is BaseBubbleData) {
                        swipeIcon = if (viewHolder.itemView.translationX >= 0) {
                            AtomicLibInit.getDrawable(R.drawable.chat_ui_right_swipe_icon)
                        } else {
                            AtomicLibInit.getDrawable(R.drawable.chat_ui_left_swipe_icon)
                        }
                    }
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                }
                swipeIcon?.let { icon ->
                    val swipeRight = viewHolder.itemView.translationX > 0
                    val dx = viewHolder.itemView.translationX

                    // Fade calculation based on elapsed frame time
                    val currentTime = System.currentTimeMillis()
                    // Frame time is capped at 17 ms so a long pause does not jump the fade; at 180
                    // ms per full fade that is about 11 frames from 0 to 1.
                    val deltaTime = minOf(17L, currentTime - lastFrameTime)
                    lastFrameTime = currentTime

                    val fadeThreshold = 0.4f // 40% of swipe threshold
                    val isPastFadeThreshold =
                        abs(dx) >= ViewUtils2.floatDpToPx(swipeThreshold * fadeThreshold)

                    // When past threshold, track the maximum progress achieved
                    if (isPastFadeThreshold) {
                        // Only increase fade progress when past threshold
                        if (fadeProgress < 1f) {
                            fadeProgress += deltaTime / 180f
                            if (fadeProgress > 1f) fadeProgress = 1f
                            else viewHolder.itemView.invalidate()
                        }
                    } else {
                        // Reset when swiping back or when not past threshold
                        when {
                            // When swiping in the opposite direction (back toward center)
                            (swipeRight && dx <= 0) || (!swipeRight && dx >= 0) -> {
                                fadeProgress = 0f
                            }
                            // When not yet at the fade threshold
                            else -> {
                                // Reduce fade progress when below threshold
                                if (fadeProgress > 0) {
                                    fadeProgress -= deltaTime / 180f // Same speed as increasing
                                    // Progress under 0.1 snaps to 0 so a faint icon does not
                                    // linger.
                                    if (fadeProgress < 0.1f) fadeProgress = 0f // Reset completely when close to zero
                                    else viewHolder.itemView.invalidate()
                                }
                            }
                        }
                    }

                    val animationScale = when {
                        isPastFadeThreshold -> {
                            // Past the threshold the icon grows to 1.2x at progress 0.8, then
                            // shrinks to 1x at 1.0; for example 0.9 gives 1.2 - 0.5 * 0.2 = 1.1.
                            when {
                                // Expand phase: grow up to 1.2x
                                fadeProgress <= 0.8f -> (fadeProgress / 0.8f) * 1.2f
                                // Contract phase: shrink from 1.2x back to 1x
                                else -> 1.2f - ((fadeProgress - 0.8f) / 0.2f) * 0.2f
                            }
                        }
                        else -> fadeProgress // Same scale as alpha when not activated
                    }

                    // Set alpha value
                    val alpha = when {
                        // Alpha reaches 1 at progress 0.8 and can go to 1.25 after that, so it is
                        // capped at 255 below.
                        isPastFadeThreshold -> fadeProgress / 0.8f
                        else -> fadeProgress // Standard linear fade-in before threshold
                    }
                    icon.alpha = (minOf(255f, alpha * 255).toInt())

                    val maxIconTranslation = ViewUtils2.floatDpToPx(swipeThreshold) / 1
                    val xMarginStart =
                        if (abs(dx) > ViewUtils2.floatDpToPx(swipeThreshold)) {
                            // The icon's centre follows half the swipe distance and stops at half
                            // the threshold, 30 dp.
                            (maxIconTranslation / 2).toInt()
                        } else (abs(dx) / 2).toInt()

                    // Vertical centre of the row in RecyclerView coordinates, used as the icon's
                    // Y.
                    val itemHeight = viewHolder.itemView.top + viewHolder.itemView.measuredHeight / 2
                    val iconSizeRightLeftSwipe = ViewUtils2.intDpToPx(iconSize)

                    val iconX = xMarginStart
                    val iconY = itemHeight

                    // iconSize is added on each side of the centre, so the full icon is 24 dp at
                    // scale 1.
                    icon.setBounds(
                        (iconX - iconSizeRightLeftSwipe * animationScale).toInt(),
                        (iconY - iconSizeRightLeftSwipe * animationScale).toInt(),
                        (iconX + iconSizeRightLeftSwipe * animationScale).toInt(),
                        (iconY + iconSizeRightLeftSwipe * animationScale).toInt()
                    )
                    icon.draw(c)
                    // Alpha is reset because the drawable may be shared by other users of the same
                    // resource.
                    icon.alpha = 0xFF // Reset alpha after drawing
                }
            }
        }
        ItemTouchHelper(callback).attachToRecyclerView(this)
    }

    fun scrollTo(scrollType: ScrollType) {
        chatAdapter?.let {
            val lastIndex = it.items.size - 1
            if (lastIndex < 0) {
                return
            }
            when (scrollType) {
                ScrollType.SMOOTH -> {
                    smoothScrollToPosition(lastIndex)
                }

                ScrollType.BETTER_SMOOTH -> {
                    ViewLayoutUtils.smoothScrollCentered(this, lastIndex)
                }

                else -> {
                    scrollToPosition(lastIndex)
                }
            }
            // Reaching the end counts as reading the new receiver messages, so the count is
            // cleared and reported only when it was not already zero.
            if (receiverCount > 0) {
                receiverCount = 0
                interaction?.onReceiverCountChanged(receiverCount)
            }
            interaction?.onAtBottomChanged(false)
        }
    }

    fun updateDeliveryStatus(messageId: String, deliveryStatus: DeliveryStatus?, deliveryStatusColor: ColorData?) {
        findBubbleByMessageId(messageId)?.let { (index, chatBubbleData) ->
            chatBubbleData.deliveryStatus = deliveryStatus // Set the delivery status
            chatBubbleData.deliveryStatusColor = deliveryStatusColor // Set the delivery status color
            // The payload lets the bubble rebind only its status instead of fully binding again.
            chatAdapter?.notifyItemChanged(index, BaseBubbleRebindEvent.UPDATE_DELIVERY_STATUS)
        }
    }

    fun updateDeliveryStatusByInternalId(internalMessageId: String, deliveryStatus: DeliveryStatus?, deliveryStatusColor: ColorData?) {
        findBubbleByInternalMessageId(internalMessageId)?.let { (index, chatBubbleData) ->
            chatBubbleData.deliveryStatus = deliveryStatus // Set the delivery status
            chatBubbleData.deliveryStatusColor = deliveryStatusColor // Set the delivery status color
            chatAdapter?.notifyItemChanged(index, BaseBubbleRebindEvent.UPDATE_DELIVERY_STATUS)
        }
    }

    fun updateMessageBody(messageId: String, data: ChatCollectionData?) {
        // Only bubble data can replace a message body; anything else is ignored.
        if (data !is BaseBubbleData) {
            return
        }
        findBubbleByMessageId(messageId)?.let { (index, oldData) ->
            oldData.updateMessageBody(data) // Set the new message data
            chatAdapter?.notifyItemChanged(index, BaseBubbleRebindEvent.UPDATE_MESSAGE_BODY)
        }
    }

    /**
     * Swipe handling of the list rows. SwipeTouchListener sets [swipeEnded] when the finger lifts
     * (the next direction lookup is then swallowed once) and compares the row's offset against
     * [maxSwipeDistance], in dp.
     */
    abstract class SwipeCallback : ItemTouchHelper.Callback() {
        abstract var swipeEnded: Boolean
        abstract val maxSwipeDistance: Float
    }

    inner class ItemDiffCallback : UniversalDiffCallback<UniversalRvData>() {
        override fun areItemsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
            return when {
                // Chat items are matched by messageId, click-action items by id and parentId,
                // anything else by equality.
                oldItem is ChatCollectionData && newItem is ChatCollectionData -> {
                    oldItem.messageId == newItem.messageId
                }

                // This cast assumes every ClickActionProvider here is also IdentifiableData, and
                // throws otherwise.
                oldItem is ClickActionProvider && newItem is ClickActionProvider -> {
                    (oldItem as IdentifiableData).id == (newItem as IdentifiableData).id &&
                            oldItem.parentId == newItem.parentId
                }

                else -> oldItem == newItem
            }
        }

        override fun areContentsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
            return when {
                oldItem is BaseBubbleData && newItem is BaseBubbleData -> {
                    // Only timestamp, delivery status and the two last-message flags are compared;
                    // body changes go through notifyItemChanged instead.
                    oldItem.timestamp == newItem.timestamp && oldItem.deliveryStatus == newItem.deliveryStatus &&
                            oldItem.isLastMessageInCollection == newItem.isLastMessageInCollection &&
                            oldItem.isLastMessageInWindow == newItem.isLastMessageInWindow
                }

                else -> true
            }
        }
    }
}
