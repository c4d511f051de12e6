/*
 * Draws a two-board path game as a horizontally scrolling snippet, with coins and locks placed
 * over board backgrounds and an animated avatar that walks along a path of points. setData fills
 * three image maps keyed by asset catalogue id (initial, intermediate, final), and setupGameBoard
 * then builds the board views from those maps. setData then compares the path's end with the end
 * stored in preferences on the previous bind. If they match, the avatar jumps to the end and locks
 * show their final images. Otherwise animateAvatarToNextPosition and prepareAvatarAnimation chain
 * one animator per path segment, sharing currentIndex, currentPosition, nextPosition and
 * currentAnimator.
 */
package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.isVisible

import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.ClickDispatcher
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType1.AssetPosition
import com.zomato.ui.atomiclib.data.GameBoardItem
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.ImageUtils

import java.util.LinkedHashMap

/**
 * Both boards live side by side in one FrameLayout (scrollFrame), with the second board shifted
 * right by BOARD_WIDTH. Every asset and avatar position is therefore a board-local dp centre
 * converted to pixels plus that shift.
 */
class GameSnippetType1View : LinearLayout, DataBindable<GameSnippetType1Data> {
    /**
     * Sizes are read once through ResourceUtils when the class is first used and are shared by
     * every instance.
     */
    companion object {
        @JvmField
        val AVATAR_WIDTH = ResourceUtils.getDimensionPixelSize(R.dimen.avatar_width)
        @JvmField
        val AVATAR_HEIGHT = ResourceUtils.getDimensionPixelSize(R.dimen.avatar_height)
        /**
         * Mutable: setupGameBoard replaces it with the pixel width of board "1"'s background when
         * that image has a width. Because it sits in the companion, the new value affects all
         * instances and all later offset maths.
         */
        @JvmField
        var BOARD_WIDTH = ResourceUtils.getDimensionPixelSize(R.dimen.board_width)
        @JvmField
        val SUSHI_SPACING = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    }

    /**
     * Delegates with no attributes, and so ends in the four-argument constructor that inflates the
     * layout.
     */
    constructor(context: Context, interaction: GameSnippetInteraction?) : this(
        context,
        null,
        interaction = interaction
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        interaction: GameSnippetInteraction?
    ) : this(
        context,
        attrs,
        0,
        interaction = interaction
    )

    /**
     * Inflates the layout into this view and looks up the child views once. Every later method
     * reads these fields, and each of them may be null if the layout lacks the id.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        interaction: GameSnippetInteraction?
    ) : super(context, attrs, defStyle) {
        this.interaction = interaction
        inflate(context, R.layout.layout_game_snippet_type1, this)
        scrollFrame = findViewById(R.id.scroll_frame)
        bgImage = findViewById(R.id.bg_img)
        bgImage2 = findViewById(R.id.bg_img2)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        scrollView = findViewById(R.id.game_scroll_view)
    }

    /**
     * Set only here. The interface's callback takes the clicked action data and its view.
     */
    val interaction: GameSnippetInteraction?
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Holds the most recently prepared segment animator. animateAvatarToNextPosition compares it
     * by identity to tell whether prepareAvatarAnimation built a new one.
     */
    private var currentAnimator: ObjectAnimator? = null
    /**
     * Coin and lock views keyed by asset id. A duplicate id replaces the entry, so only the last
     * view with that id is later hidden or updated.
     */
    private val assetViews = LinkedHashMap<String?, View?>()
    /**
     * Keyed by catalogue id and filled, never cleared, in setData, so an id keeps the image from
     * the latest bind that supplied it.
     */
    private val initialImages = LinkedHashMap<String?, ImageData?>()
    private val intermediateImages = LinkedHashMap<String?, ImageData?>()
    private val finalImages = LinkedHashMap<String?, ImageData?>()

    private val scrollFrame: FrameLayout?
    private val bgImage: ZRoundedImageView?
    private val bgImage2: ZRoundedImageView?
    private val title: ZTextView?
    private val subtitle: ZTextView?
    private val scrollView: HorizontalScrollView?

    private var currentIndex = 0
    /**
     * Start and end points of the segment being animated, read by prepareAvatarAnimation.
     */
    private var currentPosition: AssetPosition? = null
    private var nextPosition: AssetPosition? = null

    /**
     * Parsed with toInt from the path's first and last points; null when the path is empty or the
     * id is absent.
     */
    private var currentGameBoardId: Int? = 0
    private var lastGameBoardId: Int? = 0
    /**
     * Pixel coordinates of the avatar's top-left corner, obtained as each point's centre minus
     * half the avatar size.
     */
    private var avatarStartX: Int? = 0
    private var avatarStartY: Int? = 0
    private var avatarEndX: Int? = 0
    private var avatarEndY: Int? = 0

    /**
     * Only assigned when a cached value exists, so with no cached value they keep whatever an
     * earlier bind left, or null.
     */
    private var cachedAvatarX: String? = null
    private var cachedAvatarY: String? = null
    /**
     * Either BOARD_WIDTH or 0, added to the end X when the avatar is placed at a cached end that
     * isn't a lock id ending in 0 or 5.
     */
    var avatarCachedOffset: Float = 0f

    // The cached value has the form "<gameBoardId>-<endX>-<endY>"
    private fun getCachedAvatarPosition() {
        // The stored value has the form "<gameBoardId>-<endX>-<endY>", for example "2-340-120".
        // That gives X "340" (after the first '-', up to the next separating '-'), Y "120" (after that '-') and an
        // offset of BOARD_WIDTH because the first character is '2'. A negative X such as
        // "1--20-50" still gives X "-20".
        if (BasePreferencesManager.getString("game_board_animation", "") != "") {
            // Re-read instead of reusing the value from the check above; both reads use the same
            // key and default.
            val cachedAvatarPosition =
                BasePreferencesManager.getString("game_board_animation", "")
            avatarCachedOffset =
                if ((cachedAvatarPosition.firstOrNull() ?: "").toString() == "2") BOARD_WIDTH.toFloat() else 0f
            val endPosition = cachedAvatarPosition.substring(cachedAvatarPosition.indexOf('-') + 1)
            // Starting the search at index 1 skips a leading minus sign, so a negative X is not
            // split at its own sign.
            val separator = endPosition.indexOf('-', 1)
            cachedAvatarX =
                endPosition.substring(0, separator)
            cachedAvatarY =
                endPosition.substring(separator + 1)
        }
    }

    /**
     * Requires initialImages to be filled already, since every background and asset image is
     * looked up there by catalogue id. It first removes the previous bind's asset views from the
     * frame, so rebinding does not stack them.
     */
    private fun setupGameBoard(gameBoards: List<GameBoardItem>?) {
        assetViews.values.forEach { scrollFrame?.removeView(it) }
        assetViews.clear()
        (gameBoards?.find { it.gameBoardId == "1" })?.apply {
            this@GameSnippetType1View.bgImage?.let {
                ViewUtils2.loadImageData(it, initialImages[background?.assetCatalogueId])
            }

            // Board "1" decides the shared width used as the horizontal shift for board "2", for
            // the avatar target and for scrolling. Without a width, the dimension resource is used
            // again.
            BOARD_WIDTH = initialImages[background?.assetCatalogueId]?.width?.let {
                ViewUtils2.intDpToPxInt(it)
            } ?: ResourceUtils.getDimensionPixelSize(R.dimen.board_width)

            this@GameSnippetType1View.bgImage?.let {
                ImageUtils.applyImageSize(
                    it,
                    initialImages[background?.assetCatalogueId],
                    initialImages[background?.assetCatalogueId]?.width?.let { width ->
                        ViewUtils2.intDpToPxInt(
                            width
                        )
                    } ?: 0,
                    initialImages[background?.assetCatalogueId]?.height?.let { height ->
                        ViewUtils2.intDpToPxInt(
                            height
                        )
                    } ?: 0
                )
            }
        }
        (gameBoards?.find { it.gameBoardId == "2" })?.apply {
            // Board "2" gets an image and size only; its width never changes BOARD_WIDTH.
            this@GameSnippetType1View.bgImage2?.let {
                ViewUtils2.loadImageData(it, initialImages[background?.assetCatalogueId])
            }

            this@GameSnippetType1View.bgImage2?.let {
                ImageUtils.applyImageSize(
                    it,
                    initialImages[background?.assetCatalogueId],
                    initialImages[background?.assetCatalogueId]?.width?.let { width ->
                        ViewUtils2.intDpToPxInt(
                            width
                        )
                    } ?: 0,
                    initialImages[background?.assetCatalogueId]?.height?.let { height ->
                        ViewUtils2.intDpToPxInt(
                            height
                        )
                    } ?: 0
                )
            }
        }

        // Assets from both boards go into the same scrollFrame; assets without a catalogue id are
        // skipped.
        gameBoards?.forEach { gameBoard ->
            val gameOffset = gameBoard.gameBoardId?.let { if (it == "2") BOARD_WIDTH else 0 } ?: 0
            gameBoard.assetPosition?.forEach { asset ->
                if (asset.assetCatalogueId != null) {
                    // Coins reuse the image-or-animation layout with the animation hidden. Every
                    // other catalogue id is treated as a lock-style view.
                    when (asset.assetCatalogueId == "coin") {
                        true -> {
                            val inflatedView =
                                LayoutInflater.from(context).inflate(R.layout.layout_image_or_animation, null)
                            inflatedView.findViewById<ZRoundedImageView>(R.id.image)?.apply {
                                ViewUtils2.loadImageOrHide(
                                    this,
                                    initialImages[asset.assetCatalogueId],
                                    null
                                )
                                initialImages[asset.assetCatalogueId]?.width?.let {
                                    // Sizes come from the image data in dp. Centring below uses
                                    // the coin_width and coin_height dimensions, not these sizes.
                                    layoutParams.width = ViewUtils2.intDpToPxInt(it)
                                }
                                initialImages[asset.assetCatalogueId]?.height?.let {
                                    layoutParams.height = ViewUtils2.intDpToPxInt(it)
                                }
                            }
                            inflatedView.findViewById<ZLottieAnimationView>(R.id.animation_view)?.apply {
                                visibility = GONE
                            }

                            // Added before x and y are set, and x and y are top-left positions, so
                            // half the coin dimension is subtracted from the centre.
                            scrollFrame?.addView(inflatedView)
                            inflatedView.x = (asset.centerX?.let {
                                ViewUtils2.intDpToPxInt(it) - context.resources.getDimensionPixelOffset(
                                    R.dimen.coin_width
                                ) / 2
                            }?.toFloat() ?: 0f) + gameOffset.toFloat()
                            inflatedView.y = asset.centerY?.let {
                                ViewUtils2.intDpToPxInt(it) - context.resources.getDimensionPixelOffset(
                                    R.dimen.coin_height
                                ) / 2
                            }?.toFloat() ?: 0f
                            assetViews[asset.assetId] = inflatedView
                        }

                        false -> {
                            // The five listed ids are centred with the normal_lock width and all
                            // other ids with special_lock. Vertical centring uses normal_lock for
                            // every id.
                            val width = if (asset.assetCatalogueId
                                !in listOf(
                                    "normal_scratch_card", "expired_scratch_card",
                                    "normal_lock", "normal_scratch_card_consumed", "normal_lock_unlocked"
                                )
                            ) context.resources.getDimensionPixelOffset(R.dimen.special_lock)
                            else context.resources.getDimensionPixelOffset(R.dimen.normal_lock)
                            // Inflated with the activity found from the context rather than the
                            // view's own context.
                            val inflatedView = LayoutInflater.from(ImageUtils.findActivity(context))
                                .inflate(R.layout.layout_game_snippet_normal_lock, null)
                            val image = inflatedView.findViewById<ImageView>(R.id.normalLockImage)
                            ViewUtils2.loadImageData(image, initialImages[asset.assetCatalogueId])
                            scrollFrame?.addView(inflatedView)
                            // The lock's tag text is shown only when the asset carries tag text.
                            ZTag.bindIfTextPresent(inflatedView.findViewById(R.id.lockNumberText), asset.tag)
                            inflatedView.x = ((asset.centerX?.let {
                                ViewUtils2.intDpToPxInt(it) - width / 2
                            } ?: 0) + gameOffset).toFloat()
                            inflatedView.y = asset.centerY?.let {
                                ViewUtils2.intDpToPxInt(it) - context.resources.getDimensionPixelOffset(
                                    R.dimen.normal_lock
                                ) / 2
                            }?.toFloat() ?: 0f
                            assetViews[asset.assetId] = inflatedView
                            // Only the lock image, not the whole inflated view, receives clicks.
                            // ClickDispatcher is given this snippet, the inflated view and the
                            // asset.
                            image.setOnClickListener(
                                ClickDispatcher(
                                    this@GameSnippetType1View,
                                    17,
                                    inflatedView,
                                    asset
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds, but does not start, a one-second animator that moves the avatar along one axis to
     * nextPosition. It also updates the asset at the segment's starting point. The caller owns
     * starting it and chaining the next segment.
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun prepareAvatarAnimation(
        transitionAxis: String,
        lastGameBoard: Boolean,
        avatarView: ZLottieAnimationView?,
        assetId: String?
    ) {
        // The board shift is added only to horizontal moves onto the second board. Vertical
        // targets never get it.
        val offset = when {
            lastGameBoard && transitionAxis == "translationX" -> {
                BOARD_WIDTH
            }

            else -> 0
        }

        val dimensionOffset = when {
            transitionAxis == "translationX" -> AVATAR_WIDTH
            else -> AVATAR_HEIGHT
        } / 2

        // A null next point or centre makes the target 0. Example: centerX converting to 500,
        // lastGameBoard true, BOARD_WIDTH 1000 and AVATAR_WIDTH 80 gives a target of 500 + 1000 -
        // 40 = 1460.
        val position = when {
            transitionAxis == "translationX" -> nextPosition?.centerX?.let { CalvizoUiHelpers.convertIntegerValue(it) }
            else -> nextPosition?.centerY?.let { CalvizoUiHelpers.convertIntegerValue(it) }
        }

        // Animates translationX or translationY by property name, while setData positions the
        // avatar through x and y.
        currentAnimator = ObjectAnimator.ofFloat(
            avatarView,
            transitionAxis,
            position?.let { it + offset - dimensionOffset }?.toFloat() ?: 0f
        ).apply {
            duration = 1000L
        }

        // Ids starting with 'c' are hidden at once. Every other id plays the intermediate
        // "normal_lock" lottie and preloads the final "normal_lock" image hidden, whatever the
        // asset's own catalogue id.
        assetId?.let { id ->
            when (id.getOrNull(0) == 'c') {
                true -> {
                    val inflatedView = assetViews[assetId]
                    inflatedView?.isVisible = false
                }

                false -> {
                    val inflatedView = assetViews[assetId]
                    val animation =
                        inflatedView?.findViewById<ZLottieAnimationView?>(R.id.normalLockLottie)
                    animation?.setAnimationFromUrl(intermediateImages["normal_lock"]?.animationData?.url)
                    animation?.isVisible = true
                    val image = inflatedView?.findViewById<ImageView>(R.id.normalLockImage)
                    ViewUtils2.loadImageData(image, finalImages["normal_lock"])
                    image?.isVisible = false
                    animation?.animate()?.start()
                    // When the lock lottie ends, LockAnimationListener swaps it back to the final
                    // image loaded just above.
                    animation?.setAnimatorListener(LockAnimationListener(image, animation))
                }
            }
        }
    }

    /**
     * Runs one segment per call and recurses from the animator's end listener until currentIndex
     * reaches the last point. An empty or single-point path returns at once.
     */
    fun animateAvatarToNextPosition(data: GameSnippetType1Data?, avatarView: ZLottieAnimationView?) {
        if (currentIndex >= (data?.animatingAsset?.animationPath?.size ?: 0) - 1) {
            return
        }

        val currentXPosition =
            data?.animatingAsset?.animationPath?.let {
                getListItemOrNull(
                    currentIndex,
                    it
                )
            }

        currentPosition = currentXPosition
        val nextXPosition =
            data?.animatingAsset?.animationPath?.let {
                getListItemOrNull(
                    currentIndex + 1,
                    it
                )
            }

        nextPosition = nextXPosition
        // True when the path jumps back left, which is read as moving onto board "2" with its
        // local coordinates, or when the path began on board "2". For example, current centerX 300
        // and next 40 gives true.
        val lastGameBoard = (nextPosition?.centerX ?: 0) < (currentPosition?.centerX
            ?: 0) || currentGameBoardId.toString() == "2"

        // No animation is prepared when the next point is the same as the current one, and the
        // chain moves straight on to the next segment.
        val previousAnimator = currentAnimator
        // Equal X with a different Y animates vertically, and any X change animates horizontally
        // only, even when Y changes too. A null next centerX also falls to the horizontal branch.
        when {
            nextPosition?.centerX?.minus(currentPosition?.centerX ?: 0) == 0 -> {
                if (nextPosition?.centerY?.minus(currentPosition?.centerY ?: 0) != 0) {
                    prepareAvatarAnimation(
                        "translationY",
                        lastGameBoard,
                        avatarView,
                        data?.animatingAsset?.animationPath?.let { getListItemOrNull(currentIndex, it) }?.assetId
                    )
                }
            }

            else -> {
                prepareAvatarAnimation(
                    "translationX",
                    lastGameBoard,
                    avatarView,
                    data?.animatingAsset?.animationPath?.let { getListItemOrNull(currentIndex, it) }?.assetId
                )
            }
        }

        // No new animator means the step was skipped. The index advances synchronously, and the
        // asset at that point is neither hidden nor unlocked.
        if (currentAnimator === previousAnimator) {
            currentIndex++
            animateAvatarToNextPosition(data, avatarView)
            return
        }

        // ObjectAnimator also calls onAnimationEnd after a cancel, so a cancelled segment still
        // advances the chain unless its listeners were removed.
        currentAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                currentIndex++
                animateAvatarToNextPosition(data, avatarView)
            }
        })

        currentAnimator?.start()
    }

    /**
     * Reacts only to the end of the lottie: it shows the final lock image and hides the animation.
     */
    class LockAnimationListener(
        val view: ImageView?,
        val lottie: ZLottieAnimationView
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            view?.isVisible = true
            lottie.isVisible = false
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending delayed scroll.
        handler.removeCallbacksAndMessages(null)
        // Removing the listeners stops the segment chain from recursing after detach.
        currentAnimator?.removeAllListeners()
    }

    /**
     * Binding order matters: maps before setupGameBoard, and the cached read before the new value
     * is written. Otherwise the snap-to-end check would always compare against the current bind.
     */
    override fun setData(data: GameSnippetType1Data?) {
        val singlePointAnim = data?.animatingAsset?.animationPath?.size == 1
        ViewUtils2.resolveColor(context, data?.bgColor)?.let {
            // rootView is the top of the hierarchy this view belongs to. When the colour doesn't
            // resolve, its background is cleared.
            rootView.setBackgroundColor(it)
        } ?: run {
            rootView.background = null
        }

        val titleData = data?.title
        val subtitleData = data?.subtitle

        title?.let {
            ViewUtils2.setMarkdownTextWithDefaults(
                it,
                ZTextData.Companion.create(
                    23,
                    textData = titleData,
                    textColor = R.color.sushi_white
                )
            )
        }

        // With a subtitle, the title gets extra bottom spacing. Without one, the title gets equal
        // padding and the subtitle is hidden.
        subtitleData?.let {
            subtitle?.let { subtitleView ->
                ViewUtils2.setMarkdownTextWithDefaults(
                    subtitleView,
                    ZTextData.Companion.create(
                        23,
                        textData = subtitleData,
                        textColor = R.color.sushi_white
                    )
                )
            }
            title?.setPaddingRelative(
                SUSHI_SPACING, SUSHI_SPACING, SUSHI_SPACING,
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            )
        } ?: run {
            title?.setPaddingRelative(
                SUSHI_SPACING, SUSHI_SPACING, SUSHI_SPACING,
                SUSHI_SPACING
            )
            subtitle?.isVisible = false
        }

        // An entry may fill any of the three maps. Parts that are null, or entries without a
        // catalogue id, are skipped.
        data?.assetCatalogue?.forEach {
            val initial = it.asset?.initial
            val initialCatalogueId = it.assetCatalogueId
            if (initial != null && initialCatalogueId != null) {
                initialImages[initialCatalogueId] = initial
            }
            val intermediate = it.asset?.intermediate
            val intermediateCatalogueId = it.assetCatalogueId
            if (intermediate != null && intermediateCatalogueId != null) {
                intermediateImages[intermediateCatalogueId] = intermediate
            }
            val final = it.asset?.final
            val finalCatalogueId = it.assetCatalogueId
            if (final != null && finalCatalogueId != null) {
                finalImages[finalCatalogueId] = final
            }
        }

        setupGameBoard(data?.gameBoards)
        // Must run before the putString below, so the cached fields hold the end position from the
        // previous bind.
        getCachedAvatarPosition()
        val animationPath = data?.animatingAsset?.animationPath
        val totalWidth = animationPath?.size
        // The first path point gives the avatar's start, and the last gives its end; a missing
        // point or coordinate gives 0.
        avatarStartX =
            animationPath?.let { getListItemOrNull(0, it) }?.centerX?.let { ViewUtils2.intDpToPxInt(it) - AVATAR_WIDTH / 2 } ?: 0
        avatarStartY =
            animationPath?.let { getListItemOrNull(0, it) }?.centerY?.let { ViewUtils2.intDpToPxInt(it) - AVATAR_HEIGHT / 2 } ?: 0
        totalWidth?.let { size ->
            avatarEndX =
                animationPath.let { getListItemOrNull(size - 1, it) }?.centerX?.let { ViewUtils2.intDpToPxInt(it) - AVATAR_WIDTH / 2 } ?: 0
            avatarEndY =
                animationPath.let { getListItemOrNull(size - 1, it) }?.centerY?.let { ViewUtils2.intDpToPxInt(it) - AVATAR_HEIGHT / 2 } ?: 0
        }

        currentGameBoardId =
            data?.animatingAsset?.animationPath?.let { getListItemOrNull(0, it) }?.gameBoardId?.toInt()

        lastGameBoardId =
            data?.animatingAsset?.animationPath?.let {
                getListItemOrNull(
                    (data?.animatingAsset?.animationPath?.size ?: 0) - 1,
                    it
                )
            }?.gameBoardId?.toInt()
        val assetId = data?.animatingAsset?.assetCatalogueId

        // Removes the previous bind's avatar by its tag, so rebinding leaves a single avatar.
        scrollFrame?.removeView(scrollFrame.findViewWithTag<View>("avatar"))

        val inflatedView = LayoutInflater.from(ImageUtils.findActivity(context))
            .inflate(R.layout.layout_image_or_animation, null)
        val avatarAnimation = inflatedView?.findViewById<ZLottieAnimationView>(R.id.animation_view)
        avatarAnimation?.apply {
            // A repeatCount of -1 makes the lottie loop without end while it moves.
            repeatCount = -1
            playAnimation()
        }
        inflatedView?.findViewById<ZRoundedImageView>(R.id.image)?.apply {
            isVisible = false
        }

        // The avatar's animation comes from the initial image of the animating asset's catalogue
        // id.
        avatarAnimation?.setAnimationFromUrl(initialImages[assetId]?.animationData?.url)
        inflatedView?.tag = "avatar"
        scrollFrame?.addView(inflatedView)
        avatarAnimation?.animate()?.start()

        // The cache is cleared only when the end X is negative and the last point is on board "1".
        // Otherwise it stores the first point's board id with the end top-left, for example
        // "1-380-260".
        when ((avatarEndX ?: 0) < 0 && lastGameBoardId.toString() == "1") {
            true -> {
                BasePreferencesManager.remove("game_board_animation")
            }

            false -> {
                BasePreferencesManager.putString(
                    "game_board_animation",
                    "${currentGameBoardId}-${avatarEndX}-${avatarEndY}"
                )
            }
        }

        // A path whose end lies left of its start has wrapped onto board "2". Example: BOARD_WIDTH
        // 1000, special_lock 60 and AVATAR_WIDTH 80 give 1000 - 280 = 720.
        val add = if ((avatarEndX ?: 0) < (avatarStartX ?: 0)) BOARD_WIDTH else 0
        val extraDiff = when {
            else -> add - (context.resources.getDimensionPixelOffset(R.dimen.special_lock) + AVATAR_WIDTH) * 2
        }
        val boardOffset = when {
            currentGameBoardId.toString() == "2" -> BOARD_WIDTH
            else -> 0
        }

        // Runs on the main thread after 100 ms. HorizontalScrollView clamps a negative or
        // too-large value to its scroll range.
        handler.postDelayed({
            scrollView?.scrollX = extraDiff + boardOffset
        }, 100L)

        // Skips the walk when this path ends where the previously stored one ended, unless the
        // path has a single point. In that case coins are hidden, locks show their final image and
        // the avatar is placed at the end.
        when (cachedAvatarX == avatarEndX.toString() && cachedAvatarY == avatarEndY.toString() && !singlePointAnim) {
            true -> {
                data?.animatingAsset?.animationPath?.forEach { asset ->
                    when (asset.assetId?.getOrNull(0) == 'c') {
                        true -> {
                            val inflatedView = assetViews[asset.assetId]
                            inflatedView?.isVisible = false
                        }

                        false -> {
                            when (asset.assetId?.getOrNull(0) == 'l') {
                                true -> {
                                    val inflatedView = assetViews[asset.assetId]
                                    val image = inflatedView?.findViewById<ImageView>(
                                        R.id.normalLockImage
                                    )
                                    // Finds the lock's catalogue id by scanning every board's
                                    // assets for the same asset id; the last match wins.
                                    var catalogueId: String? = null
                                    data?.gameBoards?.forEach { gameBoard ->
                                        gameBoard.assetPosition?.forEach { position ->
                                            if (position.assetId == asset.assetId) {
                                                catalogueId = position.assetCatalogueId
                                            }
                                        }
                                    }
                                    ViewUtils2.loadImageData(image, finalImages[catalogueId])
                                    inflatedView?.isVisible = true
                                    // Inside the 'l' branch, a last character of '0' or '5'
                                    // selects the first placement. Each lock on the path sets the
                                    // avatar again, so the last lock decides where it stays.
                                    when (asset.assetId?.getOrNull(0) == 'l' &&
                                            (asset.assetId?.getOrNull((asset.assetId?.length?.minus(1)
                                                ?: 0))) == '0'
                                            || asset.assetId?.getOrNull((asset.assetId?.length?.minus(
                                            1
                                        )
                                            ?: 0)) == '5'
                                    ) {
                                        true -> {
                                            avatarAnimation?.x = avatarEndX?.let { it.toFloat() + BOARD_WIDTH }
                                                ?: 0f
                                            avatarAnimation?.y = avatarEndY?.toFloat() ?: 0f
                                        }

                                        else -> {
                                            avatarAnimation?.x =
                                                (avatarEndX?.toFloat() ?: 0f) + avatarCachedOffset
                                            avatarAnimation?.y = avatarEndY?.toFloat() ?: 0f
                                        }
                                    }
                                }

                                false -> {}
                            }
                        }
                    }
                }
            }

            // Resets to the first point and starts the segment chain from index 0.
            false -> {
                avatarAnimation?.x = (avatarStartX ?: 0).toFloat()
                avatarAnimation?.y = (avatarStartY ?: 0).toFloat()
                currentIndex = 0
                animateAvatarToNextPosition(data, avatarAnimation)
            }
        }
    }

    /**
     * Implemented by the host to receive clicked action data together with the view that was
     * clicked.
     */
    interface GameSnippetInteraction {
        fun onActionItemClicked(actionItemData: ActionItemData?, view: View?)
    }
}
