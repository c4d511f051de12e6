/*
 * Lays out the assets of one or two game boards inside a scrolling frame and walks a Lottie avatar
 * along a path of positions, one straight-line step at a time. setData fills the catalogue image
 * maps, setupGameBoard scales positions and places asset views, then the avatar is rebuilt and
 * either animated through animateNextStep and animateAssetTranslation or jumped straight to its
 * end. The avatar's end point is stored in shared preferences under "game_board_animation_feed"
 * and read back on the next bind, so a path that has already been played is not replayed. The
 * companion sizes are shared by every instance and are overwritten by each bind.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.gms.SnippetHeightHelper
import com.calvizo.calvizoCommonsKit.databinding.LayoutGameSnippetType2Binding
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisibleIf
import com.calvizo.preferences.PreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.floatDpToPxInt
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.intDpToPxInt
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.atomiclib.utils.ViewUtils2.setViewWidth
import com.zomato.ui.atomiclib.utils.setZImageData
import com.zomato.ui.lib.utils.ImageUtils

class GameSnippetType2Holder : LinearLayout, SnippetLifecycleHolder<GameSnippetType2Data> {

    /**
     * Coordinate strings parsed from the cached entry; they are compared as text with avatarEndX
     * and avatarEndY to detect a path that has already been played.
     */
    var savedX: String? = null
    var savedY: String? = null

    /**
     * These values are shared by all instances, so the last constructed or bound holder sets the
     * sizes that every other holder reads.
     */
    companion object {
        var screenWidthDp = 360f // default fallback
        var avatarHeight =
            ResourceUtils.getDimensionPixelOffset2(com.calvizo.calvizoCommonsKit.R.dimen.qd_size_66
            )
        var avatarWidth =
            ResourceUtils.getDimensionPixelOffset2(com.calvizo.calvizoCommonsKit.R.dimen.qd_size_66
            )
        /**
         * This starts as the 360 fallback and is replaced by setupGameBoard with the board
         * background width in px.
         */
        var boardWidth = screenWidthDp.toInt()

    }

    /**
     * X shift of the board the cached avatar stood on: boardWidth for prefix "2", 0 otherwise.
     */
    var avatarCachedOffset = 0f

    /**
     * Runs before setData writes the new entry, so it sees the previous bind's end position; an
     * empty entry leaves savedX, savedY and the offset as they were.
     */
    private fun getCachedAvatarPosition() {
        val savedData =
            PreferencesManager.instance.sharedPreferencesManager.getString(
                "game_board_animation_feed",
                ""
            )

        if (savedData.isNotEmpty()) {
            val data =
                PreferencesManager.instance.sharedPreferencesManager.getString(
                    "game_board_animation_feed",
                    ""
                )
            // Only the first character selects the offset, so "2-120-300" yields boardWidth and
            // "1-..." yields 0.
            val prefix = if (data.isNotEmpty()) data[0].toString() else ""
            avatarCachedOffset = when (prefix) {
                "2" -> boardWidth.toFloat()
                "1" -> 0f
                else -> 0f
            }
            // The parts are split at the first '-' and at the next '-' after savedX's first
            // character. For "2-120-300" this gives prefix "2" (offset boardWidth), savedX "120"
            // and savedY "300".
            val startIndex = data.indexOf('-')
            val endIndex = data.indexOf('-', startIndex + 2)
            savedX = data.substring(startIndex + 1, endIndex)
            savedY = data.substring(endIndex+1, data.length)
        }
    }


    /**
     * This is inflated during property initialisation, which runs after super(), so context is
     * available; it is attached by the constructor through addView.
     */
    val binding = LayoutGameSnippetType2Binding.inflate(
        LayoutInflater.from(context),
        this, false,
    )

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
     * The animator for the step now running, kept so that a later bind can strip its listeners and
     * cancel it.
     */
    var translationAnimator: ObjectAnimator? = null
    /**
     * Index into animationPath of the point the current step starts from; a step runs from
     * currentIndex to currentIndex + 1.
     */
    var currentIndex = 0
    var currentPosition: AssetPosition? = null
    var nextPosition: AssetPosition? = null

    /**
     * Carries the delayed scroll posted by setData; onDetachedFromWindow clears it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Inflated asset views keyed by assetId, filled by setupGameBoard and looked up when the
     * avatar passes an asset.
     */
    val assetViewsById = mutableMapOf<String?, View>()
    /**
     * Initial image per catalogue id; bg_image gets an ImageData built in setData instead of the
     * catalogue entry.
     */
    val imageDataByCatalogueId = mutableMapOf<String?, ImageData>()

    /**
     * Lottie data played on a lock asset as the avatar leaves it.
     */
    val intermediateImagesById = mutableMapOf<String?, ImageData>()
    /**
     * Image a lock asset shows once it has been passed.
     */
    val finalImagesById = mutableMapOf<String?, ImageData>()

    /**
     * Board ids of the first and last path points, parsed from their gameBoardId strings.
     */
    var boardIdStart: Int? = 0
    var boardIdEnd: Int? = 0
    /**
     * Avatar start and end as top-left px coordinates: the path point's centre in px minus half
     * the avatar size.
     */
    var avatarStartX: Int? = 0
    var avatarStartY: Int? = 0
    var avatarEndX: Int? = 0
    var avatarEndY: Int? = 0
    /**
     * Ratio of screen width in dp to the bg_image width, used to fit centerX values to the screen.
     */
    var scaleFactor=0f

    val interaction: Listener?

    interface Listener {
        fun onGameSnippetType2AssetClicked(
            actionItem: ActionItemData?,
            view: View?,
        )

    }

    override fun releaseResources() {
    }

    override fun resetState() {
    }

    /**
     * Chains to the three-argument constructor with null attributes, which then passes a
     * defStyleAttr of 0.
     */
    constructor(
        context: Context,
        interaction: Listener?,
    )

            : this(context, null, interaction)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        interaction: Listener?,
    ) : this(context, attrs, 0,interaction)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        interaction: Listener?,
    ) : super(context, attrs, defStyleAttr) {
        this.interaction = interaction
        addView(binding.root)
        scaleFactor = 1.0f
        // Screen width in dp is px divided by density, so 1080 px at density 3 gives 360.
        screenWidthDp = context.resources.displayMetrics.let {
            it.widthPixels / it.density
        }
    }

    /**
     * Needs imageDataByCatalogueId to be filled first, because both the background and every asset
     * view take their images and sizes from it.
     */
    private fun setupGameBoard(data: GameSnippetType2Data) {

        val boardToDraw = data.gameBoards?.find { it.gameBoardId == "1" }

        // Draw static board
        boardToDraw?.let {
            binding.bgImg.setImageData(
                imageDataByCatalogueId[it.background?.assetCatalogueId],
            )
            boardWidth =
                imageDataByCatalogueId[it.background?.assetCatalogueId]?.width?.intDpToPxInt()
                    ?: screenWidthDp.toInt()

            ImageUtils.applyImageSize(
                binding.bgImg,
                imageDataByCatalogueId[it.background?.assetCatalogueId],
                boardWidth,
                imageDataByCatalogueId[it.background?.assetCatalogueId]?.height?.intDpToPxInt()
                    ?: 0
            )
        }

        // centerX values are changed in place on the data, so isRecycled keeps a second bind of
        // the same object from scaling them again. With a 720-wide bg_image on a 360 dp screen the
        // factor is 0.5 and a centerX of 400 becomes 200; a missing or zero width falls back to 1.
        // centerY values are not scaled.
        if (!data.isRecycled) {
            val contextWidth = (data
                .assetCatalogue
                ?.find { it.assetCatalogueId == "bg_image" }
                ?.asset
                ?.initial
                ?.width
                ?.takeIf { it != 0  } ?: 1)


            scaleFactor = screenWidthDp / contextWidth

            data.gameBoards?.forEach { gameBoard ->
                val positions = gameBoard.assetPosition
                positions?.forEach {
                    it.centerX = it.centerX?.times(scaleFactor)?.toInt()
                }
                gameBoard.assetPosition = positions
            }

            val animation = data.animatingAsset?.animationPath
            animation?.forEach {
                it.centerX = it.centerX?.times(scaleFactor)?.toInt()
            }
            data.animatingAsset?.animationPath = animation

        }
        data.isRecycled =true


        data.gameBoards?.forEach { gameBoard ->
            val positions = gameBoard.assetPosition
            // Assets on board "2" are shifted right by one screen width in px, which puts that
            // board after board "1".
            val cw = if (gameBoard.gameBoardId == "2" )screenWidthDp.floatDpToPxInt() else 0
            positions?.forEach { asset ->
                if (asset.assetCatalogueId == null) return@forEach

                val imageData = imageDataByCatalogueId[asset.assetCatalogueId]
                val viewHeight = imageData?.height?.intDpToPxInt() ?: 0
                val viewWidth = imageData?.width?.intDpToPxInt() ?: 0

                // Inflated with a null parent, so the view gets its layout params only when it is
                // added to scrollFrame.
                val view =
                    LayoutInflater.from(ImageUtils.findActivity(context))
                        .inflate(R.layout.layout_game_snippet_asset, null).apply {
                            val image = findViewById<ImageView>(R.id.normalLockImage)

                            image.setZImageData(
                                ZImageData.fromImageData(
                                    imageDataByCatalogueId[asset.assetCatalogueId]
                                )
                            )

                            image.setViewSize(viewWidth, viewHeight)

                            // The assetId tag lets a repeat bind find the view from the previous
                            // bind and replace it rather than stack a duplicate.
                            tag = asset.assetId
                            // Replace existing asset view (with same tag) if any
                            val existing = binding.scrollFrame.findViewWithTag<View>(asset.assetId)
                            if (existing == null) {
                                binding.scrollFrame.addView(this)
                            } else {
                                binding.scrollFrame.removeView(existing)
                                binding.scrollFrame.addView(this)
                            }

                            // The number tag is shown only when the asset has one.
                            ZTag.bindIfTextPresent(findViewById<ZTag>(R.id.lockNumberText), asset.tag)
                            findViewById<View>(R.id.lockNumberCard)
                                .setVisibleIf(asset.tag != null)

                            // This places the view's top-left corner: centre in px minus half the
                            // view size, plus the board shift. A centerX of 100 dp at density 3
                            // with a 60 dp view gives 300 - 90 = 210 px before cw.
                            x = ((asset.centerX?.intDpToPxInt()?.minus(viewWidth / 2)) ?: 0)
                                .toFloat() + cw
                            y = ((asset.centerY?.intDpToPxInt()?.minus(viewHeight / 2)) ?: 0)
                                .toFloat()

                            assetViewsById[asset.assetId] = this
                            // Taps pass the asset's clickAction and its whole inflated view to the
                            // listener.
                            image.setOnClickListener {
                                interaction?.onGameSnippetType2AssetClicked(asset.clickAction, this)
                            }

                        }
            }
        }

    }

    /**
     * A null bind returns at once and leaves all views and state as they were.
     */
    override fun setData(data: GameSnippetType2Data?) {
        if (data == null) return

        // With a single point, animateNextStep returns at once, so the avatar just sits at its
        // start.
        val isSinglePosition = data.animatingAsset?.animationPath?.size == 1

        // A colour that does not resolve clears the background instead of keeping the previous
        // one.
        resolveColor(
            context,
            data.bgColor
        ).let {
            if (it != null) setBackgroundColor(it)
            else background = null
        }
        binding.apply{
            // Splits each catalogue entry into the three image maps. bg_image is rebuilt from its
            // initial url with width / aspectRatio, so a width of 720 at ratio 2 gives 360, and a
            // zero ratio counts as 1.
            data.assetCatalogue?.forEach { item ->
                if (item.assetCatalogueId == "bg_image"){
                    val ratio = item.asset?.initial?.aspectRatio ?: 1f
                    val safeRatio = if (ratio == 0f) 1f else ratio // Prevent division by zero
                    val initailImageData = ImageData(
                        item.asset?.initial?.url ?: "",
                        null,
                        null,
                        (item.asset?.initial?.width?.div(safeRatio))?.toInt(),
                        screenWidthDp.toInt()
                    )

                    item.assetCatalogueId?.let {
                        imageDataByCatalogueId.put(it, initailImageData) }

                }
                else{
                    val initailImageData = item.asset?.initial
                    item.assetCatalogueId?.let { initailImageData?.let { x ->
                        imageDataByCatalogueId.put(it,
                            x
                        )
                    } }

                    val intermediateImages = item.asset?.intermediate
                    item.assetCatalogueId?.let { intermediateImages?.let { x ->
                        intermediateImagesById.put(it,
                            x
                        )
                    } }

                    val finalImages = item.asset?.final
                    item.assetCatalogueId?.let { finalImages?.let { x ->
                        finalImagesById.put(it,
                            x
                        )
                    } }
                }
            }

            // Order matters: the maps must be filled before setupGameBoard reads them, and
            // getCachedAvatarPosition needs the boardWidth that setupGameBoard sets and must read
            // before the cache is overwritten below.
            setupGameBoard(data)
            getCachedAvatarPosition()

            val animation = data.animatingAsset?.animationPath
            // Get the list of animation positions for the avatar
            val animationSize = animation?.size
            avatarStartX = animation?.let { getListItemOrNull(0, it) }?.centerX?.intDpToPxInt()
                ?.minus(avatarWidth / 2) ?: 0
            avatarStartY = animation?.let { getListItemOrNull(0, it) }?.centerY?.intDpToPxInt()
                ?.minus(avatarHeight / 2) ?: 0

            if (animationSize != null) {
                // The end point is the last path entry; when the path is null the previous end
                // values stay.
                avatarEndX = animation?.let { getListItemOrNull(animationSize - 1, it) }?.centerX?.intDpToPxInt()?.minus(avatarWidth / 2) ?: 0
                avatarEndY = animation?.let { getListItemOrNull(animationSize - 1, it) }?.centerY?.intDpToPxInt()?.minus(avatarHeight / 2) ?: 0
            }

            boardIdStart =data.animatingAsset?.animationPath?.firstOrNull()?.gameBoardId?.toInt()
            boardIdEnd =data.animatingAsset?.animationPath?.lastOrNull()?.gameBoardId?.toInt()


            val aid =data.animatingAsset?.assetCatalogueId

            // Only one avatar is kept: the one from the previous bind is removed before a new one
            // is added.
            val existingAvatar = binding.scrollFrame.findViewWithTag<View>( "avatar")
            existingAvatar?.let { binding.scrollFrame.removeView(it) }


                    val avatar = LayoutInflater.from(ImageUtils.findActivity(context)).inflate(R.layout.layout_image_or_animation_v2,null)

                    val lottieView = avatar?.findViewById<LottieAnimationView>(R.id.animation_view)

                    val prevHeight = imageDataByCatalogueId[aid]?.height
                    val prevWidth = imageDataByCatalogueId[aid]?.width

                    lottieView?.setAnimationFromUrl(imageDataByCatalogueId[aid]?.animationData?.url)
                    lottieView?.visibility = View.VISIBLE
                    lottieView?.setRepeatCount(LottieDrawable.INFINITE)


                    avatar?.tag  = "avatar"
                    // The avatar size from the catalogue, converted from dp to px, replaces the
                    // shared companion values that later offset and scroll maths read.
                    prevHeight?.let { avatarHeight =   it.dpToPxInt()}
                    prevWidth?.let {  avatarWidth =   it.dpToPxInt()}
                    lottieView?.setViewSize(avatarWidth, avatarHeight)
                    binding.scrollFrame.addView(avatar)
                    lottieView?.animate()
                    ?.start()

            // An end left of x 0 on board "1" clears the cache; otherwise the entry is stored as
            // start board, end X and end Y, e.g. "1-300-450", which the next bind reads back.
            if (( avatarEndX ?: 0) < 0 && boardIdEnd.toString() == "1"){
                PreferencesManager.instance.sharedPreferencesManager.remove(
                    "game_board_animation_feed"
                )
            }
            else{

                PreferencesManager.instance.sharedPreferencesManager.putString(
                    "game_board_animation_feed",
                    "${boardIdStart}-${avatarEndX}-${avatarEndY}"
                )

            }

            // Scroll target: one screen width in px when the path runs leftward, minus two
            // dimen_16 and the avatar width. With a 1080 px screen, dimen_16 at 48 px and a 198 px
            // avatar, a leftward path scrolls to 1080 - 294 = 786; a rightward path gives a
            // negative target.
            var cacheTranslation = 0
            if (( avatarEndX ?: 0) < ( avatarStartX ?: 0)){
                cacheTranslation =  screenWidthDp.floatDpToPxInt()
            }
            cacheTranslation -= (context.resources.getDimensionPixelOffset(R.dimen.dimen_16) * 2 + avatarWidth)

            // The scroll runs 300 ms later on the main thread; if the view detaches first, the
            // pending scroll is removed.
            mainHandler.postDelayed({
                binding.root.smoothScrollTo(cacheTranslation, 0)
            }, 300)

            // A cached end that equals this path's end means the path was already played, so the
            // final state is applied without animation.
            if (savedX == avatarEndX.toString() && savedY == avatarEndY.toString() && !isSinglePosition) {

                data.animatingAsset?.animationPath?.forEach { pathPosition ->
                    if (pathPosition.assetId?.getOrNull(0) == 'c') {
                        val parentView = assetViewsById[pathPosition.assetId]
                        parentView?.visibility = View.GONE
                    }
                    if (pathPosition.assetId?.getOrNull(0) == 'l') {
                        val parentView = assetViewsById[pathPosition.assetId]
                        val view = parentView?.findViewById<ImageView>(R.id.normalLockImage)

                        var assetCatalogueChild: String? = null
                        // Finds the board asset with the same assetId to reach its catalogue id;
                        // if several match, the last match is used.
                        data.gameBoards?.forEach { item ->
                            item.assetPosition?.forEach { boardAsset ->
                                if (boardAsset.assetId == pathPosition.assetId){
                                    assetCatalogueChild = boardAsset.assetCatalogueId

                                }
                            }
                        }

                        val initailImageData = finalImagesById[assetCatalogueChild]

                        view.setImageData(initailImageData)

                        assetViewsById[pathPosition.assetId]?.visibility = View.VISIBLE

                        val char = (pathPosition.assetId?.lastOrNull())

                        // The avatar is placed on each 'l' point in turn, so the last one on the
                        // path decides where it ends. Ids ending in '0' or '5' shift it by a full
                        // boardWidth; other ids shift it by the cached board offset.
                        if (pathPosition.assetId?.getOrNull(0) == 'l'  &&(char == '0'|| char == '5')) {
                            lottieView?.x = avatarEndX?.let { it.toFloat() + boardWidth } ?: 0f
                            lottieView?.y = ((avatarEndY ?: 0)).toFloat()
                        } else {
                            lottieView?.x = (( avatarEndX ?: 0) + avatarCachedOffset)
                            lottieView?.y = ((avatarEndY ?: 0)).toFloat()

                        }

                    }

                }
            }
            else {
                // Listeners are removed before cancel because cancel also fires onAnimationEnd,
                // which would otherwise advance the old chain.
                translationAnimator?.removeAllListeners()
                translationAnimator?.cancel()
                currentIndex = 0
                (lottieView)?.x = (avatarStartX  ?: 0).toFloat()
                (lottieView)?.y = (avatarStartY  ?: 0).toFloat()
                animateNextStep(data,lottieView)
            }
        }


    }

    /**
     * Builds, but does not start, the animator for one axis of a step; the caller adds its
     * listener and starts it. It also changes the asset the avatar is leaving.
     */
    fun animateAssetTranslation(property: String,animation :Boolean, lottieView: LottieAnimationView?,currentPosition: AssetPosition?) {
        // Target in px is the next point's centre, plus boardWidth on X when the flag is set. For
        // example, 100 dp at density 3 gives 300, plus a 1080 boardWidth gives 1380, and minus
        // half of a 198 px avatar the animator ends at 1281. A missing point or centre animates to
        // 0.
        val targetValue =
            (nextPosition?.let {
                if (property == "translationX") {
                    it.centerX?.intDpToPxInt()?.plus(if (animation)boardWidth else 0)
                } else {
                    it.centerY?.intDpToPxInt()
                }
            })
        val halfLottie = (if (property == "translationX") avatarWidth else avatarHeight) / 2

        translationAnimator = ObjectAnimator.ofFloat(
            lottieView,
            property,
            targetValue?.minus(halfLottie)?.toFloat() ?: 0f
        )
        translationAnimator?.setDuration(1500)

        val assetIdd =currentPosition?.assetId

        when {
            // A 'c' asset disappears as soon as the avatar leaves it.
            assetIdd?.getOrNull(0) == 'c' -> {
                val parentView = assetViewsById[assetIdd]
                parentView?.visibility = View.GONE
            }


            // Any other asset id plays its intermediate Lottie at its catalogue dp size. The final
            // image is loaded behind it while hidden and becomes visible only when that Lottie
            // ends.
            assetIdd != null -> {

                val parentView = assetViewsById[assetIdd]
                val view = parentView?.findViewById<LottieAnimationView>(R.id.normalLockLottie)
                val initailImageData = intermediateImagesById[currentPosition.assetCatalogueId]


                view?.setAnimationFromUrl(initailImageData?.animationData?.url)

                view?.let {
                    val safeHeight = initailImageData?.animationData?.height?.toFloat() ?: 0f
                    SnippetHeightHelper.setViewHeight(
                        safeHeight.floatDpToPxInt(),
                        it
                    )
                }
                view?.let {
                    val safeWidth  = initailImageData?.animationData?.width?.toFloat() ?: 0f
                    setViewWidth(
                        safeWidth.floatDpToPxInt(),
                        it
                    )
                }
                view?.setVisibility(View.VISIBLE)

                val imageView = assetViewsById[assetIdd]?.findViewById<ImageView?>(R.id.normalLockImage)

                imageView.setImageData(
                    finalImagesById[currentPosition.assetCatalogueId]

                )

                imageView?.visibility = View.GONE
                view?.animate()?.start()

                view?.let { lockLottie ->
                    lockLottie.addAnimatorListener(object : Animator.AnimatorListener {

                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            imageView?.visibility = View.VISIBLE
                            lockLottie.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
            }
        }

    }

    /**
     * Each call animates one step from currentIndex to currentIndex + 1, and the listener's
     * onAnimationEnd calls it again, so the whole path plays as a chain. It stops once
     * currentIndex reaches the last point, so a null, empty or one-point path animates nothing.
     */
    fun animateNextStep(data: GameSnippetType2Data?, lottieView: LottieAnimationView?) {
        if (currentIndex >= (data?.animatingAsset?.animationPath?.size
                ?: 0) - 1) return

        currentPosition = data?.animatingAsset?.animationPath?.let { getListItemOrNull(currentIndex, it) }

        nextPosition = data?.animatingAsset?.animationPath?.let { getListItemOrNull(currentIndex + 1, it) }

        // True when the step moves left or the path starts on board "2"; it makes
        // animateAssetTranslation add boardWidth to X targets.
        val translateAnimation = (nextPosition?.centerX ?: 0) < (currentPosition?.centerX ?: 0) ||
                boardIdStart.toString() == "2"

        // A missing next centre counts as a change, so such a step still animates toward 0.
        val isXChanged = nextPosition?.centerX?.let { it - (currentPosition?.centerX ?: 0) != 0 } ?: true
        val isYChanged = nextPosition?.centerY?.let { it - (currentPosition?.centerY ?: 0) != 0 } ?: true

        // Only one axis moves per step, with X taking precedence; a step with no change is skipped
        // at once without an animator.
        when {
            isXChanged -> {
                animateAssetTranslation("translationX",translateAnimation, lottieView,currentPosition)
            }

            isYChanged -> {
                animateAssetTranslation("translationY",translateAnimation, lottieView,currentPosition)

            }

            else -> {
                currentIndex++
                animateNextStep(data, lottieView)
                return
            }

        }

        // The avatar's own Lottie plays only while a step is moving.
        translationAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                lottieView?.playAnimation()
            }

            override fun onAnimationEnd(animation: Animator) {
                currentIndex++
                animateNextStep(data, lottieView)
                lottieView?.pauseAnimation()
            }
        })

        translationAnimator?.start()
    }


    /**
     * Pending scrolls are dropped and listeners stripped, so the step chain stops advancing after
     * detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mainHandler.removeCallbacksAndMessages(null)
        translationAnimator?.removeAllListeners()
    }
}
