/*
 * Draws a two-board game map in a horizontal scroller and walks an avatar animation across it.
 * setData fills three image maps from the asset catalogue, lays out backgrounds, coins and locks
 * through setupGameBoard, reads the cached avatar position, rebuilds the avatar, then either draws
 * the finished state at once or starts advanceAnimation. advanceAnimation and animateAsset chain
 * one ObjectAnimator per path step, each step starting the next from its end listener, hiding
 * coins and unlocking locks as the avatar leaves them. The preferences cache, the image maps,
 * assetViews and the companion's boardWidth are shared state, so setData's call order matters.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType1

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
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
import com.airbnb.lottie.LottieAnimationView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.convertIntegerValue
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.preferences.PreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.intDpToPxInt
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setMarkdownTextWithDefaults
import com.zomato.ui.lib.utils.applyImageSize
import com.zomato.ui.lib.utils.findActivity

/**
 * A LinearLayout snippet that inflates its own layout and is bound through setData; interaction,
 * which may be null, receives taps on lock assets.
 */
class GameSnippetType1Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Listener?
) : LinearLayout(context, attrs, defStyleAttr), SnippetLifecycleHolder<GameSnippetType1Data> {

    /**
     * Called with a lock point's clickAction and the tapped lock container; coins get no click
     * listener.
     */
    interface Listener {
        fun onGameSnippetType1AssetClicked(data: ActionItemData?, view: View?)
    }

    /**
     * Main-thread handler for the delayed scroll; its pending posts are dropped in
     * onDetachedFromWindow.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Views placed by setupGameBoard, keyed by assetId; animateAsset and the restore branch of
     * setData look up path points here to hide coins and swap lock images.
     */
    private val assetViews = mutableMapOf<String?, View>()
    /**
     * Per catalogue id, the image shown before an asset is reached; also the source of board
     * backgrounds and the avatar animation.
     */
    private val initialImages = mutableMapOf<String?, ImageData?>()
    /**
     * Per catalogue id, the in-between animation; only the "normal_lock" entry is read, for the
     * lock Lottie.
     */
    private val intermediateImages = mutableMapOf<String?, ImageData?>()
    /**
     * Per catalogue id, the image shown once an asset has been reached.
     */
    private val finalImages = mutableMapOf<String?, ImageData?>()

    /**
     * Layer inside gameScrollView; asset and avatar views are positioned in it by setting x and y
     * in px.
     */
    private val scrollFrame: FrameLayout?
    private val bgImage: ZRoundedImageView?
    private val bgImage2: ZRoundedImageView?
    private val titleView: ZTextView?
    private val subtitleView: ZTextView?
    val gameScrollView: HorizontalScrollView?

    /** Width of the scrolled item, the avatar, that the scroll runnable centres on. */
    val itemWidth: Int?
        get() = avatarWidth

    /** Start offset of the board the avatar stands on: the cached board offset, in px. */
    val startOffset: Int?
        get() = avatarCachedOffset.toInt()

    /** Edge padding taken off the scroll target, the same two dimen_16 the board scroll keeps. */
    val scrollPadding: Int
        get() = -(context.resources.getDimensionPixelOffset(R.dimen.dimen_16) * 2)

    /**
     * Path points of the step in flight; animateAsset takes its target from nextPosition.
     */
    private var currentPosition: AssetPosition? = null
    private var nextPosition: AssetPosition? = null

    /**
     * Board ids of the path's first and last points; null when those points or ids are missing.
     */
    private var startGameBoardId: Int? = 0
    private var endGameBoardId: Int? = 0

    /**
     * Avatar top-left corners in px for the first and last path point; lastX and lastY are what
     * gets cached and compared.
     */
    private var initialX: Int? = 0
    private var initialY: Int? = 0
    private var lastX: Int? = 0
    private var lastY: Int? = 0

    init {
        View.inflate(context, R.layout.layout_game_snippet_type1, this)
        scrollFrame = findViewById(R.id.scroll_frame)
        bgImage = findViewById(R.id.bg_img)
        bgImage2 = findViewById(R.id.bg_img2)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        gameScrollView = findViewById(R.id.game_scroll_view)
    }

    /**
     * Index of the path point the current step starts from; reset to 0 before a fresh run.
     */
    private var pathIndex: Int = 0
    /**
     * boardWidth when the cached string starts with '2', else 0.
     */
    var avatarCachedOffset: Float = 0f
    /**
     * Animator of the step in flight; null when the current step has no movement.
     */
    private var animator: ObjectAnimator? = null

    /**
     * Reads the stored "start-lastX-lastY" string and derives avatarCachedOffset, savedX and
     * savedY from it; with nothing stored all three keep their previous values.
     */
    private fun getCachedAvatarPosition() {
        if (PreferencesManager.getAppStorePreferences(PreferencesManager.getInstance())
                .getString("game_board_animation", "").isNotEmpty()
        ) {
            // Retrieve and assign values from SharedPreferences
            val cachedAvatarPosition = PreferencesManager.getAppStorePreferences(
                PreferencesManager.getInstance()
            ).getString("game_board_animation", "")

            // The first character is the stored start board id; '2' gives the current boardWidth,
            // so setupGameBoard must already have set it.
            this.avatarCachedOffset =
                (if ((if (cachedAvatarPosition.isNotEmpty()) cachedAvatarPosition[0] else "")
                        .toString() == "2") boardWidth else 0).toFloat()
            // savedX is the text between the first '-' and the separator '-' that follows it, and
            // savedY is everything after that separator. Either value may carry a leading '-'.
            val xStart = cachedAvatarPosition.indexOf('-') + 1
            // Starting the search at xStart + 1 skips a leading '-' on X: for "1--40-200" xStart
            // is 2, the search from 3 finds 5, so savedX is "-40" and savedY "200".
            val ySeparator = cachedAvatarPosition.indexOf('-', xStart + 1)
            this.savedX =
                cachedAvatarPosition.substring(xStart, ySeparator).toString()
            this.savedY =
                cachedAvatarPosition.substring(ySeparator + 1, cachedAvatarPosition.length).toString()
        }
    }

    /**
     * Rebuilds the board layer: removes asset views from the previous call, draws the backgrounds
     * of boards "1" and "2", and adds one positioned view per asset point, recording it under its
     * assetId. Reads initialImages, so it must run after setData fills the maps.
     */
    private fun setupGameBoard(gameBoards: List<GameBoardItem>?) {
        val initialImagesMap = this.initialImages
        assetViews.values.forEach { scrollFrame?.removeView(it) }
        assetViews.clear()

        // Only the first board with id "1" is used; its background image and size go to bgImage.
        gameBoards?.firstOrNull { it.gameBoardId == "1" }?.let { board1 ->
            bgImage?.loadImageWithDefaults(
                imageType = initialImagesMap[board1.background?.assetCatalogueId]

            )
            // boardWidth lives in the companion, so this width in px, or the board_width dimen
            // when the image has no width, is seen by every holder and later read by
            // getCachedAvatarPosition, animateAsset and the restore branch.
            boardWidth = initialImagesMap[board1.background?.assetCatalogueId]
                ?.width?.intDpToPxInt() ?: ResourceUtils.getDimensionPixelOffset2(R.dimen.board_width)
            bgImage?.apply {
                applyImageSize(
                    data = initialImagesMap[board1.background?.assetCatalogueId],
                    width = initialImagesMap[board1.background?.assetCatalogueId]
                        ?.width?.intDpToPxInt() ?: 0,
                    height = initialImagesMap[board1.background?.assetCatalogueId]
                        ?.height?.intDpToPxInt() ?: 0
                )
            }
        }

        // Board "2" gets its own background view and does not change boardWidth.
        gameBoards?.firstOrNull { it.gameBoardId == "2" }?.let { board2 ->
            bgImage2?.apply {
                loadImageWithDefaults(
                    imageType = initialImagesMap[board2.background?.assetCatalogueId]

                )
                applyImageSize(
                    data = initialImagesMap[board2.background?.assetCatalogueId],
                    width = initialImagesMap[board2.background?.assetCatalogueId]
                        ?.width?.intDpToPxInt() ?: 0,
                    height = initialImagesMap[board2.background?.assetCatalogueId]
                        ?.height?.intDpToPxInt() ?: 0
                )
            }
        }

        // Add placeholders for coins and locked items
        gameBoards?.let {
            for (board in it) {
                // Board 2 sits right of board 1, so its assets shift by the board_width dimen;
                // this uses the resource value, not the boardWidth just measured.
                val offset = if (board.gameBoardId == "2") context.resources.getDimensionPixelOffset(R.dimen.board_width) else 0
                board.assetPosition?.forEach { assetPosition ->
                    assetPosition.assetCatalogueId?.let { catalogueId ->
                        if (catalogueId == "coin") {
                            // Coins use the image-or-animation layout with its animation hidden.
                            val image: View = LayoutInflater.from(context)
                                .inflate(R.layout.layout_image_or_animation, null)
                            image.findViewById<ZRoundedImageView>(R.id.image)?.apply {
                                loadImageOrHide(
                                    data = initialImagesMap[assetPosition.assetCatalogueId],
                                )
                                // The coin image takes the initial image's dp size, converted to
                                // px, when one is given.
                                initialImages[assetPosition.assetCatalogueId]?.width?.let {
                                    layoutParams.width = it.intDpToPxInt()
                                }
                                initialImages[assetPosition.assetCatalogueId]?.height?.let {
                                    layoutParams.height = it.intDpToPxInt()
                                }
                            }
                            image.findViewById<LottieAnimationView>(R.id.animation_view)?.visibility =
                                GONE
                            scrollFrame?.addView(image)

                            // Coins are centred on their point: at density 2, centerX 50 becomes
                            // 100 px, minus half the coin_width dimen, plus the board 2 offset; a
                            // missing centre puts the edge at 0 plus that offset.
                            image.x = (assetPosition.centerX?.intDpToPxInt()
                                ?.minus(context.resources.getDimensionPixelOffset(R.dimen.coin_width) / 2)?.toFloat() ?: 0f) + offset.toFloat()
                            image.y = assetPosition.centerY?.intDpToPxInt()
                                ?.minus(context.resources.getDimensionPixelOffset(R.dimen.coin_height) / 2)?.toFloat() ?: 0f

                            assetViews[assetPosition.assetId] = image
                        } else {
                            // Five catalogue ids take the normal_lock size; any other non-coin id
                            // takes special_lock.
                            val sizeResId = when (catalogueId) {
                                "normal_lock", "normal_scratch_card", "normal_scratch_card_consumed", "normal_lock_unlocked", "expired_scratch_card" ->
                                    R.dimen.normal_lock
                                else -> R.dimen.special_lock
                            }
                            val size = context.resources.getDimensionPixelOffset(sizeResId)
                            val container: View = LayoutInflater.from(context.findActivity())
                                .inflate(R.layout.layout_game_snippet_normal_lock, null)
                            val imageView = container.findViewById<ImageView>(R.id.normalLockImage)
                            imageView.loadImageWithDefaults(
                                imageType = initialImagesMap[assetPosition.assetCatalogueId],
                            )

                            scrollFrame?.addView(container)

                            ZTag.bindIfTextPresent(
                                container.findViewById<ZTag>(R.id.lockNumberText),
                                assetPosition.tag
                            )
                            // Centred the same way as coins but with the square lock size, e.g.
                            // centerX 50 at density 2 with size 60 gives x 70 on board 1.
                            container.x = ((assetPosition.centerX?.intDpToPxInt()?.minus(size / 2) ?: 0) + offset)
                                .toFloat() // Center the ImageView

                            container.y = assetPosition.centerY?.intDpToPxInt()
                                ?.minus(size / 2)?.toFloat() ?: 0f

                            assetViews[assetPosition.assetId] = container

                            // Taps report this point's clickAction together with the container
                            // view.
                            imageView.setOnClickListener {
                                this.interaction?.onGameSnippetType1AssetClicked(assetPosition.clickAction, view = container)
                            }
                        }
                    }
                }
            }
        }
    }

    // Last avatar position read from preferences, compared with the current one
    private var savedX: String? = null
    /**
     * Neither is reset when the cache is empty, so both can hold values read by an earlier setData
     * on this holder.
     */
    private var savedY: String? = null

    /**
     * Builds the one-second animator for a single path step along translationX or translationY and
     * updates the asset at the point being left; it does not start the animator, which
     * advanceAnimation does.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun animateAsset(key: String, isMod: Boolean, view: LottieAnimationView? = null, assetId: String? = null) {
        // Only horizontal moves get the board offset.
        val offset = if (isMod && key=="translationX") boardWidth else 0

        // Do pre calculation for avatar width and height
        val assetLength = (if (key=="translationX") avatarWidth else avatarHeight)/2
        // Target is the next point's centre on that axis via convertIntegerValue, plus the offset,
        // minus half the avatar size; e.g. with a converted centerX of 300 and isMod true, 300 +
        // boardWidth - avatarWidth/2. A missing next point gives 0.
        val newValue = ((if (key=="translationX") nextPosition?.centerX?.convertIntegerValue() else nextPosition?.centerY?.convertIntegerValue()))?.plus(offset)?.minus(assetLength)?.toFloat()?: 0F
        // With one value, ObjectAnimator animates from the view's current translation to newValue;
        // storing it lets advanceAnimation see that a step was built.
        animator = ObjectAnimator.ofFloat(view, key, newValue)
        animator?.apply {
            duration = 1000L
        }
        assetId?.let { id ->
            if(id.getOrNull(0)=='c') {
                // Ids starting with 'c' are coins: the coin at the point being left is hidden as
                // the step begins, not when it ends.
                val asset = assetViews[assetId]
                asset?.visibility = GONE
            }
            else{
                // Any other id is treated as a lock: its Lottie gets the intermediate
                // "normal_lock" animation while its static image is loaded with the final
                // "normal_lock" picture and hidden, whatever the lock's own catalogue id.
                val asset = assetViews[assetId]?.findViewById<LottieAnimationView>(R.id.normalLockLottie)
                asset?.setAnimationFromUrl(intermediateImages["normal_lock"]?.animationData?.url)
                asset?.visibility = VISIBLE
                val assetImage = assetViews[assetId]?.findViewById<ImageView>(R.id.normalLockImage)
                assetImage.loadImageWithDefaults(finalImages["normal_lock"])
                assetImage?.visibility = GONE
                asset?.animate()?.start()
                asset?.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Once the lock Lottie ends, the final image is shown in its place.
                    override fun onAnimationEnd(animation: Animator) {
                        assetImage?.visibility = VISIBLE
                        asset.visibility = GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    }
                )
            }
        }
    }

    /**
     * Walks the path one step at a time: each call takes points pathIndex and pathIndex + 1, asks
     * animateAsset for an animator, and on its end bumps pathIndex and calls itself again. A path
     * of n points gives at most n - 1 steps, and none for an empty, null or single-point path.
     */
    private fun advanceAnimation(data: GameSnippetType1Data? , view: LottieAnimationView?=null) {
        if(this.pathIndex < (data?.animatingAsset?.animationPath?.size?:0)-1) {
            var assetId: String?=null
            this.currentPosition = data?.animatingAsset?.animationPath?.getListItemOrNull(this.pathIndex)
            this.nextPosition = data?.animatingAsset?.animationPath?.getListItemOrNull(this.pathIndex + 1)
            this.animator = null
            // True when the step moves left or the path starts on board 2; e.g. from centerX 400
            // to 120 it is true even on board 1.
            var isMod = ((this.nextPosition?.centerX ?: 0) < (this.currentPosition?.centerX ?: 0)
                    || this.startGameBoardId.toString()== "2")
            // Horizontal movement wins: y is animated only when x is unchanged, a step with both
            // unchanged builds no animator, and a null next centerX counts as horizontal.
            if (this.nextPosition?.centerX?.minus(this.currentPosition?.centerX ?: 0) == 0) {
                if (this.nextPosition?.centerY?.minus(this.currentPosition?.centerY ?: 0) != 0) {
                    assetId = data?.animatingAsset?.animationPath?.getListItemOrNull(this.pathIndex )?.assetId
                    this.animateAsset("translationY",isMod,view,assetId)
                }
            } else {
                assetId = data?.animatingAsset?.animationPath?.getListItemOrNull(this.pathIndex )?.assetId
                this.animateAsset("translationX",isMod,view,assetId)
            }

            // A step without movement leaves animator null, so the index advances and the next
            // step is tried at once; repeated points recurse once each.
            if (animator == null) {
                this.pathIndex++
                this.advanceAnimation(data, view)
                return
            }
        // The end listener chains the next step; onDetachedFromWindow removes it, which stops the
        // chain after the step in flight.
        animator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    this@GameSnippetType1Holder.pathIndex++
                    this@GameSnippetType1Holder.advanceAnimation(data,view)
                }
            })
            animator?.start()
        }
    }

    /**
     * Drops the pending scroll and the chaining listener; a running step finishes but starts no
     * further step.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
        animator?.removeAllListeners()
    }

    /**
     * Nothing is released here; pending work is cleared in onDetachedFromWindow.
     */
    override fun releaseResources() {}

    /**
     * Order matters: the image maps are filled before setupGameBoard reads them, setupGameBoard
     * sets boardWidth before getCachedAvatarPosition reads it, and the cache is read into savedX
     * and savedY before this call overwrites it, so the later comparison sees the previous run's
     * position.
     */
    override fun setData(data: GameSnippetType1Data?) {
        // A one-point path always takes the animation branch below; advanceAnimation then builds
        // no step and the avatar stays at initialX, initialY.
        val overlappingCondition = data?.animatingAsset?.animationPath?.let{it.size ==1}?:false

        // No resolvable colour clears the background.
        resolveColor(context,data?.bgColor)?.let {
            setBackgroundColor(it)
        } ?: setBackground(null)

        val title = data?.title
        val subtitle = data?.subtitle
        val spacingBase = spacingBase
        titleView?.setMarkdownTextWithDefaults(
            textData = ZTextData.create(
                size = 23,
                text = title,
                color = R.color.sushi_white
            ),
        )
        subtitle?.let {
            subtitleView?.setMarkdownTextWithDefaults(
                textData = ZTextData.create(
                    size = 23,
                    text = it,
                    color = R.color.sushi_white
                ),
            )
            // With a subtitle the title keeps only a micro bottom gap.
            titleView?.setPaddingRelative(spacingBase, spacingBase, spacingBase, ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_micro))
        } ?: run {
            // Without one the title gets base padding on every side and the subtitle is hidden.
            titleView?.setPaddingRelative(spacingBase, spacingBase, spacingBase, spacingBase)
            subtitleView?.visibility = GONE
        }


        // Entries without an id or a given stage are skipped for that map; the maps are never
        // cleared, so ids from earlier data stay until overwritten.
        data?.assetCatalogue?.let {
            for (asset in it) {
                asset.asset?.final.let { imageData ->
                    if (imageData != null && asset.assetCatalogueId != null) {
                        finalImages[asset.assetCatalogueId] = imageData
                    }
                }
                asset.asset?.initial.let { imageData ->
                    if (imageData != null && asset.assetCatalogueId != null) {
                        initialImages[asset.assetCatalogueId] = imageData
                    }
                }
                asset.asset?.intermediate.let { imageData ->
                    if (imageData != null && asset.assetCatalogueId != null) {
                        intermediateImages[asset.assetCatalogueId] = imageData
                    }
                }
            }
        }
        this.setupGameBoard(data?.gameBoards)
        this.getCachedAvatarPosition()
        val secondLastBoard = data?.animatingAsset?.animationPath
        val secondLastIndex = secondLastBoard?.size
        // Top-left corner is the dp centre in px minus half the avatar size; e.g. at density 2,
        // centerX 60 with avatarWidth 80 gives 120 - 40 = 80.
        this.initialX = secondLastBoard?.getListItemOrNull(0)?.centerX?.intDpToPxInt()?.minus(avatarWidth/2)?:0
        this.initialY = secondLastBoard?.getListItemOrNull(0)?.centerY?.intDpToPxInt()?.minus(avatarHeight/2)?:0
        secondLastIndex?.let {
            this.lastX = secondLastBoard?.getListItemOrNull(it-1)?.centerX?.intDpToPxInt()?.minus(
                avatarWidth/2) ?: 0
            this.lastY = secondLastBoard?.getListItemOrNull(it-1)?.centerY?.intDpToPxInt()?.minus(
                avatarHeight/2) ?: 0
        }
        // Ids are parsed to Int with toInt.
        this.startGameBoardId = data?.animatingAsset?.animationPath?.getListItemOrNull(0)?.gameBoardId?.toInt()
        this.endGameBoardId = data?.animatingAsset?.animationPath?.getListItemOrNull((data.animatingAsset?.animationPath?.size ?: 0) - 1)?.gameBoardId?.toInt()

        val assetCatalogueId = data?.animatingAsset?.assetCatalogueId

        // The avatar from an earlier setData is found by its tag and removed, so only one avatar
        // is ever in the frame.
        scrollFrame?.removeView(scrollFrame.findViewWithTag("avatar"))
        (LayoutInflater.from(context.findActivity())
            .inflate(R.layout.layout_image_or_animation, null))?.let { image ->
            val view = image.findViewById<LottieAnimationView>(R.id.animation_view)

            view?.apply {
                // The avatar Lottie loops while it walks; the static image in the same layout is
                // hidden.
                repeatCount = ValueAnimator.INFINITE
                playAnimation()
            }
            image.findViewById<ZRoundedImageView>(R.id.image)?.apply {
                visibility = GONE
            }
            // The animation comes from the initial image of the animating asset's catalogue id.
            assetCatalogueId.let {
                view?.setAnimationFromUrl(initialImages[it]?.animationData?.url)
            }

            // Lets the next setData find and remove this avatar.
            image.tag = "avatar"

            scrollFrame?.addView(image)
            view?.animate()?.start()

            // Cleared when the last point is left of zero and the path ends on board 1; otherwise
            // stores "start-lastX-lastY", e.g. "1-120-340", the format getCachedAvatarPosition
            // splits.
            if (lastX?:0 < 0 && endGameBoardId.toString() == "1") {
                PreferencesManager.getAppStorePreferences(PreferencesManager.getInstance())
                    .remove("game_board_animation")
            } else {
                // Set the values in SharedPreferences
                PreferencesManager.getAppStorePreferences(PreferencesManager.getInstance())
                    .putString(
                        "game_board_animation",
                        startGameBoardId.toString() + "-" + lastX.toString() + "-" + lastY.toString()
                    )
            }

            // Horizontal scroll target for the board holding the last position
            var scrollX: Number = if ((lastX ?: 0) < (initialX ?: 0)) context.resources.getDimensionPixelOffset(R.dimen.board_width) else 0
            // Start is the board_width dimen when the path ends left of where it began, else 0,
            // less twice dimen_16 and the avatar width; e.g. 1000 px, 16 px and an 80 px avatar
            // give 1000 - 112 = 888.
            scrollX = scrollX.toInt() - (context.resources.getDimensionPixelOffset(R.dimen.dimen_16) * 2 + avatarWidth)
            // Runs 300 ms later on the main thread, after the new views are added.
            this.handler.postDelayed({
                gameScrollView?.smoothScrollTo(scrollX.toInt(), 0)
            }, 300L)
            // When the stored last position equals this path's last position the walk has already
            // been shown, so the end state is drawn directly.
            if(savedX==lastX.toString() && savedY==lastY.toString() && !overlappingCondition){
                    for(animatingAsset in data?.animatingAsset?.animationPath?: emptyList()){
                        if(animatingAsset.assetId?.getOrNull(0) == 'c'){
                            // A reached coin is hidden outright.
                            val asset = assetViews[animatingAsset.assetId]
                            asset?.visibility = GONE
                        }
                        else if(animatingAsset.assetId?.getOrNull(0)=='l'){
                            // Ids starting with 'l' are locks; the lock's own catalogue id is
                            // searched across all boards, the last match winning, to show that
                            // entry's final image.
                            val asset = assetViews[animatingAsset.assetId]
                            var finalImagesId : String? = null
                            data?.gameBoards?.forEach{
                                it.assetPosition?.forEach{
                                    if(it.assetId==animatingAsset.assetId) {
                                        finalImagesId = it.assetCatalogueId
                                    }
                                }

                            }

                            val assetImage = asset?.findViewById<ImageView>(R.id.normalLockImage)
                            assetImage.loadImageWithDefaults(imageType = finalImages[finalImagesId])
                            asset?.visibility = VISIBLE
                            // Lock ids ending in '0' or '5' put the avatar at lastX plus
                            // boardWidth; others use avatarCachedOffset. Each lock repositions the
                            // avatar, so the last one decides, and with no lock the avatar is not
                            // moved here.
                            if(animatingAsset.assetId!=null &&((animatingAsset.assetId?.getOrNull((animatingAsset.assetId?.length ?: 0) - 1)=='0') || animatingAsset.assetId?.getOrNull((animatingAsset.assetId?.length ?: 0) - 1)=='5')){
                                view?.x = lastX?.toFloat()?.plus(boardWidth) ?: 0F
                                view?.y = (lastY?.toFloat()?:0F)
                            }
                            else{
                                view?.x = (lastX?.toFloat()?:0F) + avatarCachedOffset
                                view?.y = (lastY?.toFloat()?:0F)
                            }
                        }
                    }
                } else{
                    // Fresh run: place the avatar at the first point, detach and cancel any
                    // earlier animator so its listener cannot advance, and start at index 0.
                    view?.x= (initialX?:0).toFloat()
                    view?.y= (initialY?:0).toFloat()
                    animator?.removeAllListeners()
                    animator?.cancel()
                    this.pathIndex = 0
                    this.advanceAnimation(data, view)
                }
            }
    }

    /**
     * Resolved when the companion is first used and shared by all holders; only boardWidth is
     * reassigned, by setupGameBoard.
     */
    companion object {
        val avatarWidth = ResourceUtils.getDimensionPixelOffset2(R.dimen.avatar_width)
        val avatarHeight = ResourceUtils.getDimensionPixelOffset2(R.dimen.avatar_height)
        var boardWidth = ResourceUtils.getDimensionPixelOffset2(R.dimen.board_width)
        val spacingBase = ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
    }

    /**
     * Does nothing; a later setData call redraws the boards, assets and avatar.
     */
    override fun resetState() {
    }
}
