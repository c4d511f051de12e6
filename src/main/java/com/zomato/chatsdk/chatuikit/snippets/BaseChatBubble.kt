/*
 * Binds a BaseBubbleData into a shared chat bubble frame that subclasses extend. Inflating the
 * base layout resolves the header, owner image, read status, reaction, quoted reply and bottom
 * button views once, and setData then lays them out from the bound data. setData stores the data
 * first, and every helper after it reads that stored copy, so the helpers only make sense after a
 * bind. rebind reruns a subset of those helpers for one event without repeating the full bind.
 * Clicks on the bottom button, left icon and reply quote all go through
 * BaseChatBubbleClickListener, told apart by the indices 0, 1 and 2. The nested interfaces declare
 * a media cache contract and the action callbacks.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.android.zcommons.bottomsheets.DeferredUiAction
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import com.zomato.chatsdk.chatuikit.data.ChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.bubblePaddingEnd
import com.zomato.chatsdk.chatuikit.helpers.bubblePaddingStart
import com.zomato.chatsdk.chatuikit.helpers.withHalfAlpha
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setPaddingConfig
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setZIconData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setupTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2

abstract class BaseChatBubble @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val listener: BubbleActionListener? = null
) : BaseBubbleProperties(ctx, attrs, defStyleAttr, defStyleRes, listener), DataBindable<BaseBubbleData> {

    /**
     * Each view field is looked up once in init from base_chat_bubble, so later binds and rebinds
     * reuse the same instances instead of searching the tree again.
     */
    val solidColorBubbleContainer: ChatBubbleBackground
    val leftIcon: ZIconFontTextView
    val placeholderLayout: LinearLayout
    val headerLayout: ConstraintLayout
    val ownerNameText: ZTextView
    val leftOwnerImage: ZRoundedImageView
    val rightOwnerImage: ZRoundedImageView
    val readStatusIcon: ZIconFontTextView
    val reactionIcon: ZIconFontTextView
    val readStatusTimestamp: ZTextView
    val replyBubbleHolder: ConstraintLayout
    val replyBubbleLeftDecorator: View
    val replyBubbleMessage: ZTextView
    val replyBubbleMessageSender: ZTextView
    val replyBubbleMessagePrefixIcon: ZIconFontTextView
    val replyBubbleMessageThumb: ZRoundedImageView
    val bubbleBottomContainer: FrameLayout
    val bubbleBottomContainerButton: ZButton

    /**
     * Only setData assigns this, and a null argument leaves it unchanged, so after the first
     * non-null bind it holds the last bubble shown.
     */
    final override var data: BaseBubbleData? = null
        private set

    init {
        // The layout is inflated into this view itself, and vertical orientation stacks its parts
        // top to bottom.
        inflate(ctx, R.layout.base_chat_bubble, this)
        orientation = VERTICAL
        solidColorBubbleContainer = findViewById(R.id.base_chat_snippet)
        leftIcon = findViewById(R.id.chat_left_icon)
        placeholderLayout = findViewById(R.id.layout_placeholder)
        headerLayout = findViewById(R.id.chat_header_layout)
        ownerNameText = findViewById(R.id.owner_name)
        leftOwnerImage = findViewById(R.id.left_owner_image)
        rightOwnerImage = findViewById(R.id.right_owner_image)
        readStatusIcon = findViewById(R.id.read_status_icon)
        reactionIcon = findViewById(R.id.reaction_icon)
        readStatusTimestamp = findViewById(R.id.read_status_timestamp)
        replyBubbleHolder = findViewById(R.id.reply_bubble_holder)
        replyBubbleLeftDecorator = findViewById(R.id.reply_bubble_left_decorator)
        replyBubbleMessage = findViewById(R.id.reply_bubble_message)
        replyBubbleMessageSender = findViewById(R.id.reply_bubble_message_sender)
        replyBubbleMessagePrefixIcon = findViewById(R.id.reply_bubble_message_prefix_icon)
        replyBubbleMessageThumb = findViewById(R.id.reply_bubble_message_thumb)
        bubbleBottomContainer = findViewById(R.id.bubble_bottom_container)
        bubbleBottomContainerButton = findViewById(R.id.bubble_bottom_container_button)

        // Index 0 marks the bottom button, as against the left icon (1) and the reply quote (2),
        // in the shared click listener.
        bubbleBottomContainerButton.setOnClickListener(BaseChatBubbleClickListener(this, 0))

        // Long-press handling is attached only when the logger reports it enabled; otherwise this
        // code attaches no long-click listener.
        if (ChatUiKit.getLogger().isLongClickEnabled())
            setOnLongClickListener(this)

        // With clipping turned off for children and padding, child views may draw past the
        // bubble's bounds and padding instead of being cut off.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * A null argument returns at once, leaving the previous data and all views as they were.
     * Otherwise the stored data drives each step below in order. The header flag decides gravity,
     * padding, the owner name and the owner images together. The tail flag given to the background
     * is isLastMessageInCollection, treated as true when unknown.
     */
    override fun setData(data: BaseBubbleData?) {
        data ?: return
        this.data = data
        setBaseLayoutParams(data)

        // set gravity
        val gravity = if (this.data?.shouldShowHeader == true) Gravity.CENTER else this.data?.owner?.ownerType?.gravity ?: Gravity.CENTER
        // A header bubble is centered whatever its owner. A bubble without a header uses its owner
        // type's gravity, and a missing owner or type falls back to center.
        setGravity(gravity)

        // set bg data
        // corner radius
        val cornerRadius = this.data?.isLastMessageInCollection ?: true

        // background
        applyBubbleBackground(solidColorBubbleContainer, context, this.data, cornerRadius)

        // set padding
        val padding = this.data?.baseChatSnippetBubbleConfig?.spacingConfigData

        // An explicit spacing config from the data wins, and only when it is absent does the owner
        // type supply padding. Example: with no spacing config and the header shown,
        // headerPaddingConfig is used whether or not the V2 flag is on. With the header off, the
        // flag chooses between paddingConfigBubbleV2 and paddingConfig.
        if (padding != null)
            ViewUtils2.setSpacingConfig(solidColorBubbleContainer, padding)
        else {
            val paddingConfig = if (ChatUiKit.getLogger().isBubbleV2Enabled()) {
                if (this.data?.shouldShowHeader == true) this.data?.owner?.ownerType?.headerPaddingConfig else this.data?.owner?.ownerType?.paddingConfigBubbleV2
            } else {
                if (this.data?.shouldShowHeader == true) this.data?.owner?.ownerType?.headerPaddingConfig else this.data?.owner?.ownerType?.paddingConfig
            }
            solidColorBubbleContainer.setPaddingConfig(paddingConfig)
        }

        // set read status
        updateReadStatus()

        // set left icon
        leftIcon.setOnClickListener(BaseChatBubbleClickListener(this, 1))

        // The timestamp and owner images are also rebuilt from rebind, so both paths run the same
        // helpers on the same views.
        updateLeftIcon()
        readStatusTimestamp.bindTimestamp(this.data)
        updateOwnerImages()

        // set header view
        if (this.data?.shouldShowHeader == true) {
            // With a header, the owner's name appears as the title inside headerLayout, so the
            // inline name is hidden. Otherwise the inline name is set grey for SENDER and blue for
            // any other owner type.
            ownerNameText.visibility = GONE
        } else {
            ownerNameText.setData(
                    ZTextData.create(
                            type = 32,
                            textData = this.data?.owner?.ownerName,
                            textColor = if (this.data?.owner?.ownerType == OwnerType.SENDER) R.color.sushi_grey_700 else R.color.sushi_blue_700
                    )
            )
        }

        solidColorBubbleContainer.applyBubbleColors(this.data)

        // set reaction icon
        bindReactionIcon(reactionIcon, this.data)

        // set quoted reply bubble data.
        setReplyData(this.data?.replyData)

        updateBottomContainer()

        setUpHeaderLayoutUI(data)

        // Only an explicit false triggers this; null or true does nothing. The flag is set to true
        // on the data object even when internalMessageId is null, so rebinding the same object
        // does not report it again.
        if (data.hasPrimaryUserRead == false) {
            data.internalMessageId?.let { listener?.onMessageIdSelected(it) }
            data.hasPrimaryUserRead = true
        }
    }

    /**
     * The quoted text is white and ellipsized at the end, and it uses markdown version 2 when the
     * text gives none.
     */
    private fun setMessageTextData(data: TextData) {
        replyBubbleMessage.setupTextView(
                ZTextData.create(
                        type = 13,
                        textData = data,
                        textColor = R.color.sushi_white,
                ),
                isEllipsisEllipsizeEnd = true,
                markDownVersion = data.markDownVersion ?: 2,
        )
    }

    /**
     * A null reply hides the quote block and returns, so a view bound earlier with a reply stops
     * showing it.
     */
    private fun setReplyData(data: ReplyData?) {
        data ?: run {
            replyBubbleHolder.visibility = GONE
            return
        }

        val localSenderOwnerType = this.data?.owner?.ownerType
        val replySenderOwnerType = data.sender.ownerType

        val ctx = context
        replyBubbleHolder.setOnClickListener(BaseChatBubbleClickListener(this, 2))

        // The background comes from the reply's bgColor when that resolves. Otherwise it is
        // half-alpha blue when this bubble's own owner is RECEIVER and half-alpha grey for any
        // other owner, so this fallback follows the outer bubble, not the quoted sender.
        replyBubbleHolder.setBackgroundColor(
            ChatUiKit.resolveColor(ctx, data.bgColor) ?: run {
                if (localSenderOwnerType == OwnerType.RECEIVER)
                    ChatUiKit.getColor(ctx, R.color.sushi_blue_400).withHalfAlpha()
                else
                    ChatUiKit.getColor(ctx, R.color.sushi_grey_600).withHalfAlpha()
            },
        )

        // Unlike the background, the decorator's fallback follows the quoted sender: blue for a
        // RECEIVER sender, red for anyone else.
        replyBubbleLeftDecorator?.setBackgroundColor(
            ChatUiKit.resolveColor(ctx, data.verticalSeparatorColor)
                ?: if (replySenderOwnerType == OwnerType.RECEIVER)
                    ChatUiKit.getColor(ctx, R.color.sushi_blue_400)
                else
                    ChatUiKit.getColor(ctx, R.color.sushi_red_400),
        )

        replyBubbleMessageSender.setData(
            ZTextData.create(
                type = 32,
                textData = data.sender.ownerName,
                textColor = R.color.sushi_white
            )
        )

        val leftIcon = data.leftIcon
        // The prefix icon takes the quoted message's own color and falls back to white to match
        // the message text.
        val color = ChatUiKit.resolveColor(ctx, data.message.color) ?: ContextCompat.getColor(ctx, R.color.sushi_white)
        replyBubbleMessagePrefixIcon.setIconData(data = leftIcon)
        replyBubbleMessagePrefixIcon.setTextColor(color)

        setMessageTextData(data.message)

        // The thumbnail is shown only when the reply carries one and is hidden otherwise.
        val thumbImage = data.thumbImage
        if (thumbImage != null) {
            replyBubbleMessageThumb.setImageData(thumbImage)
            replyBubbleMessageThumb.visibility = VISIBLE
        } else {
            replyBubbleMessageThumb.visibility = GONE
        }

        // The width is reset to WRAP_CONTENT on every bind before the posted action. post puts
        // that action on the view's message queue, so it runs after this bind returns rather than
        // inline.
        replyBubbleHolder.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        solidColorBubbleContainer.post(DeferredUiAction(this, replyBubbleHolder, 12))

        replyBubbleHolder.visibility = VISIBLE
        // The corners are rounded with a zero first argument and the base corner radius, after the
        // holder has been made visible.
        val cornerRadius = AtomicLibInit.dimenOffset(R.dimen.corner_radius_base)
        setRoundedCorners(AtomicLibInit.dimenOffset(R.dimen.dimen_0), cornerRadius, replyBubbleHolder)
    }

    /**
     * The views inside headerLayout are looked up on every bind rather than kept in fields.
     */
    private fun setUpHeaderLayoutUI(data: BaseBubbleData) {
        if (data.shouldShowHeader) {
            headerLayout.visibility = VISIBLE
            val ownerData = data.owner

            // When the owner's name is null or empty, the title shows "Customer". That text is
            // written onto the owner's name object itself, so the change stays in the bound data.
            // If ownerName itself is null, the title gets null text data.
            headerLayout.findViewById<ZTextView>(R.id.title).setTextData(
                    ZTextData.create(
                            type = 24,
                            textData = if (ownerData?.ownerName?.text.isNullOrEmpty()) ownerData?.ownerName?.apply { text = "Customer" } else ownerData?.ownerName,
                            colorAttr = R.attr.color_text_default
                    )
            )

            headerLayout.findViewById<ZTextView>(R.id.timestamp).setTextData(
                    ZTextData.create(
                            type = 13,
                            textData = data.timeData,
                            textColor = R.color.sushi_grey_600
                    )
            )

            headerLayout.findViewById<ZTextView>(R.id.participantsTV).setTextData(
                    ZTextData.create(
                            type = 13,
                            textData = data.subtitle,
                            textColor = R.color.sushi_grey_600
                    )
            )

            // The designation is passed as a plain string and may wrap to 15 lines.
            headerLayout.findViewById<ZTextView>(R.id.subtitle).setTextData(
                    ZTextData.create(
                            type = 13,
                            textString = ownerData?.ownerDesignation,
                            maxLines = 15,
                            textColor = R.color.sushi_grey_600
                    )
            )

            // A null or empty picture url shows the bundled default icon; otherwise the owner's
            // picture is loaded into the same view.
            if (ownerData?.ownerPicture?.url.isNullOrEmpty()) {
                headerLayout.findViewById<ZCircularImageView>(R.id.user_image).setImageResource(R.drawable.default_user_icon)
            } else {
                headerLayout.findViewById<ImageView>(R.id.user_image).loadImage(ownerData?.ownerPicture, null)
            }

        } else {
            headerLayout.visibility = GONE
        }
    }

    /**
     * The result is the container's bubble width minus the data's start and end padding. Example:
     * a computed width of 300 with start padding 12 and end padding 16 gives 272. forStretched
     * goes straight to computeBubbleWidth.
     */
    fun computeContentWidth(forStretched: Boolean): Int {
        return solidColorBubbleContainer.computeBubbleWidth(forStretched) - data.bubblePaddingStart() - data.bubblePaddingEnd()
    }

    /**
     * Runs only the helpers an event affects, using the data from the last setData. Gravity,
     * padding, the owner name, the reply and the header are not touched here, and any other event
     * does nothing.
     */
    open fun rebind(event: BaseBubbleRebindEvent)
    {
        when(event) {
            BaseBubbleRebindEvent.UPDATE_MESSAGE_BODY -> {
                readStatusTimestamp.bindTimestamp(data)
                solidColorBubbleContainer.applyBubbleColors(data)
                updateLeftIcon()
                updateBottomContainer()
                updateReadStatus()
                bindReactionIcon(reactionIcon, data)
            }
            // The tail flag is again treated as true when isLastMessageInCollection is unknown. As
            // in setData, the colors are applied after the background is replaced.
            BaseBubbleRebindEvent.UPDATE_TAIL_AND_MARGIN -> {
                applyBubbleBackground(
                        solidColorBubbleContainer,
                        context,
                        data,
                        data?.isLastMessageInCollection ?: true
                )
                setBaseLayoutParams(data)
                updateOwnerImages()
                solidColorBubbleContainer.applyBubbleColors(data)
            }
            BaseBubbleRebindEvent.UPDATE_DELIVERY_STATUS -> {
                updateReadStatus()
            }
            else -> {}
        }
    }

    /**
     * The container is hidden when there is no bottom data or no bound data. Otherwise the button
     * gets its data with micro spacing and the container is shown.
     */
    fun updateBottomContainer() {
        val bottomContainerData = data?.bottomContainerData
        if (bottomContainerData == null) {
            bubbleBottomContainer.visibility = GONE
            return
        }

        bubbleBottomContainerButton.setButtonData(bottomContainerData.buttonData, R.dimen.sushi_spacing_micro)
        bubbleBottomContainer.visibility = VISIBLE
    }

    /**
     * Only an explicit false hides the icon early. With no bound data the check yields null and
     * falls through to the delivery status test, which then hides the icon. Example: status READ
     * with no resolvable custom color shows the READ icon in blue, and any other status uses grey.
     */
    fun updateReadStatus() {
        val data = this@BaseChatBubble.data
        if (data?.shouldShowReadStatus == false) {
            readStatusIcon.visibility = GONE
            return
        }

        if (data?.deliveryStatus != null) {
            readStatusIcon.text = ChatUiKit.getString(data.deliveryStatus!!.deliveryIcon)
            readStatusIcon.setTextColor(
                    ChatUiKit.resolveColor(readStatusIcon.context, data.deliveryStatusColor)
                            ?: if (data.deliveryStatus == DeliveryStatus.READ)
                                ChatUiKit.getColor(readStatusIcon.context, R.color.sushi_blue_500)
                            else
                                ChatUiKit.getColor(readStatusIcon.context, R.color.sushi_grey_500)
            )
            readStatusIcon.visibility = VISIBLE
        } else {
            readStatusIcon.visibility = GONE
        }
    }

    /**
     * The icon data may be null when the bubble has none, and it is passed with themeColor500 and
     * sushi_red_500 as its colors.
     */
    fun updateLeftIcon() {
        leftIcon.setZIconData(
                ZIconData.getSolidIconData(
                        iconData = data?.bubbleLeftIcon,
                        colorAttr = R.attr.themeColor500,
                        colorRes = R.color.sushi_red_500
                )
        )
    }

    /**
     * Without a header, a RECEIVER's picture goes on the left and any other owner type's on the
     * right, and the opposite image is hidden. The last-in-collection flag, true when unknown,
     * goes to bindImage. With a header, or with no bound data, both images are hidden.
     */
    fun updateOwnerImages() {
        if (data?.shouldShowHeader == false) {
            if (data?.owner?.ownerType == OwnerType.RECEIVER) {
                leftOwnerImage.bindImage(
                        data?.owner?.ownerPicture,
                        data?.isLastMessageInCollection ?: true
                )
                rightOwnerImage.visibility = GONE
            } else {
                rightOwnerImage.bindImage(
                        data?.owner?.ownerPicture,
                        data?.isLastMessageInCollection ?: true
                )
                leftOwnerImage.visibility = GONE
            }
        } else {
            leftOwnerImage.visibility = GONE
            rightOwnerImage.visibility = GONE
        }
    }

    /**
     * Changes nothing when the placeholder has no layout params yet.
     */
    fun setPlaceholderWidthInPixels(width: Int) {
        placeholderLayout.layoutParams?.width = width
    }

    interface MediaCache {
        /**
         * Checks for media existence in local cache
         *
         * @param url raw media url
         *
         * @return Path of the media if found
         */
        fun checkMediaInCache(url: String): String?

        /**
         * Checks for media existence in local cache and if not found,
         * requests the [ChatBubbleDataInterface] to be cached
         *
         * @param data data bubble data which holds the url
         * @param url raw media url
         *
         * @return Path of the media if found along with a Boolean
         * indicating if a fetch request was added or not.
         */
        fun checkMediaInCacheAndRequestDownload(
            data: ChatBubbleDataInterface,
            url: String?,
        ): Pair<String?, Boolean>?

        /**
         * Requests for the media to be cached
         *
         * @param url raw media url
         */
        fun downloadMediaAndCache(messageId: String?, url: String, mediaType: String?)
    }

    /**
     * Adds message click, reply click and long-press callbacks to
     * ChatCollectionData.ChatCollectionListener, so one implementation serves both.
     */
    interface BubbleActionListener : ChatCollectionData.ChatCollectionListener {
        fun onMessageClick(data: BaseBubbleData)
        fun onReplyClick(data: BaseBubbleData)
        fun onMessageLongPress(data: BaseBubbleData)
    }
}
