/*
 * A FrameLayout that shows one rating widget, picked by a type string ("text", "block", "stars",
 * "bar", "bar_3d", "solo_star"/"solo_star_v2", "tag", "tag_v2"), and fills it from
 * BRatingSnippetItemData. The init block reads the starting type and dimension config from XML
 * attributes and builds the first child. bindRatingData (a list) and setRatingSnippetItem (one
 * item) each first decide whether to rebuild that child through inflateRatingView, then bind data
 * to it according to ratingViewType. The three pieces of shared state are ratingViewType, the
 * weakly held data list that inflateRatingView reads to size its containers, and the weak
 * reference to the current child. Because inflation reads the list, it must be stored before
 * inflateRatingView is called.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.starRating

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating3D.BProductRating3D
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.snippets.BlockRatingItemData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingStarView
import com.zomato.ui.atomiclib.snippets.TextRatingItemData
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.snippets.ZBlockRatingView
import com.zomato.ui.atomiclib.snippets.ZCircularStarRating
import com.zomato.ui.atomiclib.snippets.ZTagRatingV2
import com.zomato.ui.atomiclib.snippets.ZTagRatingV2WithSubtitle
import com.zomato.ui.atomiclib.snippets.ZTextRatingView
import com.zomato.ui.atomiclib.snippets.RatingDataBindable
import com.zomato.ui.atomiclib.utils.alignmentToGravity
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.toZDimensionPixelSize
import java.lang.ref.WeakReference

/**
 * The constructor keeps attrs, defStyleAttr and defStyleRes as properties because the "stars"
 * child and the ZTag children added later in the "tag" branch are built with this layout's own XML
 * attributes and style.
 */
class BRatingSnippetItem @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
    interaction: ZBlockRatingView.BlockRatingInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the type the current child was built for. Both bind methods compare the incoming type
     * against it to decide on re-inflation, and every binding `when` dispatches on it. The default
     * "stars" matches the fallback used when the XML attribute is absent.
     */
    var ratingViewType: String = "stars"
    /**
     * Passed to RatingStarView and to the tag-v2 widgets made by createChildView. Read from the
     * ratedBlockDimenConfig attribute and defaults to WEIGHT_100.
     */
    var dimenConfig: String = RATING_DIMEN_TYPES.WEIGHT_100
    /**
     * inflateRatingView reads this list to decide how many children a container gets and whether
     * solo_star/tag_v2 get a bare view or a container. It is held weakly, so get() can return null
     * once callers drop the list; the container branches then build an empty LinearLayout.
     */
    var ratingSnippetItemDataList: WeakReference<List<BRatingSnippetItemData>>? = null

    /**
     * Chooses the tag-v2 widget for the item at index. A V2TagRatingData with a non-null
     * subtitleData gets ZTagRatingV2WithSubtitle; anything else gets plain ZTagRatingV2, including
     * other data types, a null list or an index for which getListItemOrNull yields no item.
     * Example: for [tag with subtitle, tag without], index 0 gives the subtitle variant and index
     * 1 the plain one.
     */
    fun createChildView(
        index: Int,
        ratingSnippetItemData: List<BRatingSnippetItemData>?
    ): ViewGroup {
        val ratingData = ratingSnippetItemData?.let { getListItemOrNull(index, it) }?.ratingData

        return when {
            ratingData is V2TagRatingData && ratingData.subtitleData != null -> {
                ZTagRatingV2WithSubtitle(
                    context = context,
                    dimenConfig = dimenConfig
                )
            }
            else -> ZTagRatingV2(
                context = context,
                dimenConfig = dimenConfig
            )
        }
    }

    /**
     * Weak reference to the child currently shown. While attached, this layout's child list keeps
     * that view alive. Every bind path reads it through get() and safe-casts it to the class
     * expected for ratingViewType; a cast that misses turns that bind into a no-op.
     */
    var inflatedRatingView: WeakReference<View>? = null

    // The interaction is not retained by this view
    var interaction: ZBlockRatingView.BlockRatingInteraction?
        get() = null
        set(value) {}

    /**
     * Runs once at construction, so a child already exists before any bind call. At this point
     * ratingSnippetItemDataList is still null, so container types start out empty and single-view
     * types start out bare.
     */
    init {
        context.theme?.obtainStyledAttributes(
            attrs,
            R.styleable.RatingSnippetItem,
            defStyleAttr,
            defStyleRes
        )?.let {
            // Falls back to "stars" when the attribute is missing, the same value as the field
            // default.
            ratingViewType = it.getString(R.styleable.RatingSnippetItem_ratingType) ?: "stars"
            dimenConfig = it.getString(R.styleable.RatingSnippetItem_ratedBlockDimenConfig) ?: RATING_DIMEN_TYPES.WEIGHT_100
            // The TypedArray is recycled after both values have been copied into fields and before
            // inflation, which uses only those fields.
            it.recycle()
            /* Inflate the rating view attached  */

            inflateRatingView(ratingViewType)
        }
    }


    /**
     * Re-inflates the child rating view for the given rating type and attaches it to this layout.
     */
    fun inflateRatingView(ratingViewType: String) {
        if (context == null) return

        // Detaches the previous child so that only one rating child is attached at a time; a new
        // one is created below.
        inflatedRatingView?.get()?.let {
            removeView(it)
        }
        // A type that matches no branch leaves inflatedRatingView pointing at the view just
        // removed, so the addView at the end attaches that same view again.
        when (ratingViewType) {
            "text" -> {
                // "text" creates one ZTextRatingView per stored item. Every item, including the
                // last one, gets the extra-spacing end margin; block, tag and tag_v2 drop the
                // margin on the last item.
                val layout = LinearLayout(context)
                layout.orientation = LinearLayout.HORIZONTAL
                ratingSnippetItemDataList?.get()?.forEach { item ->
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // setMargins takes left, top, right, bottom, so only the right (trailing) gap
                    // is set.
                    params.setMargins(
                        0, 0,
                        R.dimen.sushi_spacing_extra.toZDimensionPixelSize(context),
                        0
                    )
                    val zTextRatingView = ZTextRatingView(context)
                    zTextRatingView.layoutParams = params
                    layout.addView(zTextRatingView)
                }
                // Each type tags its child with an id. "stars", "bar" and "bar_3d" share
                // rating_snippet_child_stars, and "tag" and "tag_v2" share
                // rating_snippet_child_tag.
                layout.id = R.id.rating_snippet_child_text
                inflatedRatingView = WeakReference(layout as View)
            }
            "block" -> {
                val layout = LinearLayout(context)
                layout.orientation = LinearLayout.HORIZONTAL
                // Every item except the last gets the base end margin. For 3 items, indices 0 and
                // 1 get spacing and index 2 gets 0.
                ratingSnippetItemDataList?.get()?.forEachIndexed { index, item ->
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(
                        0, 0,
                        if (index == (ratingSnippetItemDataList?.get()?.size
                                ?: 0) - 1
                        ) 0 else R.dimen.sushi_spacing_base.toZDimensionPixelSize(
                                context
                            ),
                        0
                    )
                    // Block children are always built with a null interaction.
                    val blockRatingView = ZBlockRatingView(context, interaction = null)
                    blockRatingView.layoutParams = params
                    layout.addView(blockRatingView)
                }
                layout.id = R.id.rating_snippet_child_block
                inflatedRatingView = WeakReference(layout as View)
            }

            "stars" -> {
                // The star view receives this layout's XML attrs and style, so styling set on this
                // layout in XML reaches it.
                val ratingView = RatingStarView(
                    context = context,
                    attrs = attrs,
                    defStyleAttr = defStyleAttr,
                    defStyleRes = defStyleRes,
                    dimenConfig = dimenConfig
                )
                ratingView.id = R.id.rating_snippet_child_stars
                inflatedRatingView = WeakReference(ratingView as View)
            }

            "bar_3d" -> {
                // "bar_3d" and "bar" build one fixed view whatever the data count; only the first
                // item is bound to them later.
                val ratingView = BProductRating3D(context)
                ratingView.id = R.id.rating_snippet_child_stars
                inflatedRatingView = WeakReference(ratingView as View)
            }

            "solo_star_v2", "solo_star" -> {
                // A bare ZCircularStarRating is built only when the stored list has exactly one
                // item. A null list, a cleared reference, zero items or several items all produce
                // a horizontal container. Example: size 1 gives a bare star, size 3 a container
                // with three stars, and a null list an empty container.
                if (ratingSnippetItemDataList?.get()?.size != 1) {
                    val layout = LinearLayout(context)
                    layout.orientation = LinearLayout.HORIZONTAL
                    layout.id = R.id.rating_snippet_child_circular_star
                    // The margin is set only if the freshly created star already carries
                    // LinearLayout.LayoutParams, since the safe cast otherwise yields null and the
                    // setMargins call is skipped.
                    ratingSnippetItemDataList?.get()?.forEachIndexed { index, item ->
                        val zCircularStarRated = ZCircularStarRating(context)
                        (zCircularStarRated.layoutParams as? LinearLayout.LayoutParams)?.setMargins(
                            0, 0,
                            if (index == (ratingSnippetItemDataList?.get()?.size
                                    ?: 0) - 1
                            ) 0 else R.dimen.sushi_spacing_base.toZDimensionPixelSize(
                                    context
                                ),
                            0
                        )
                        layout.addView(zCircularStarRated)
                    }
                    inflatedRatingView = WeakReference(layout as View)
                } else {
                    val zCircularStarRated = ZCircularStarRating(context)
                    zCircularStarRated.id = R.id.rating_snippet_child_circular_star
                    inflatedRatingView = WeakReference(zCircularStarRated as View)
                }
            }

            "bar" -> {
                // "bar" builds one BProductRating; only the first item is bound to it later.
                val ratingView = BProductRating(context)
                ratingView.id = R.id.rating_snippet_child_stars
                inflatedRatingView = WeakReference(ratingView as View)
            }

            "tag" -> {
                // "tag" builds one ZTag per stored item, each with nano padding on all four sides
                // and the base end margin on every item except the last.
                val layout = LinearLayout(context)

                layout.orientation = LinearLayout.HORIZONTAL
                ratingSnippetItemDataList?.get()?.forEachIndexed { index, item ->
                    val tagView = ZTag(context)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    tagView.layoutParams = params
                    tagView.setPadding(
                        R.dimen.sushi_spacing_nano.toZDimensionPixelSize(context),
                        R.dimen.sushi_spacing_nano.toZDimensionPixelSize(context),
                        R.dimen.sushi_spacing_nano.toZDimensionPixelSize(context),
                        R.dimen.sushi_spacing_nano.toZDimensionPixelSize(context)
                    )

                    // The margins are set after params were assigned to the tag. Since
                    // layoutParams holds this same object, the margins still apply when the tag is
                    // added and laid out.
                    params.setMargins(
                        0, 0,
                        if (index == (ratingSnippetItemDataList?.get()?.size
                                ?: 0) - 1
                        ) 0 else R.dimen.sushi_spacing_base.toZDimensionPixelSize(
                                context
                            ),
                        0
                    )
                    layout.addView(tagView)
                }
                layout.id = R.id.rating_snippet_child_tag
                inflatedRatingView = WeakReference(layout as View)
            }

            "tag_v2" -> {
                // Same split as solo_star: exactly one item gives a bare tag-v2 view, and any
                // other count gives a container. Each child's variant (with or without subtitle)
                // comes from createChildView for its own index.
                if (ratingSnippetItemDataList?.get()?.size != 1) {
                    val layout = LinearLayout(context)

                    layout.orientation = LinearLayout.HORIZONTAL
                    ratingSnippetItemDataList?.get()?.forEachIndexed { index, item ->

                        val tagRatingV2 = createChildView(index, ratingSnippetItemDataList?.get())

                        (tagRatingV2.layoutParams as? LinearLayout.LayoutParams)?.setMargins(
                            0, 0,
                            if (index == (ratingSnippetItemDataList?.get()?.size
                                    ?: 0) - 1
                            ) 0 else R.dimen.sushi_spacing_base.toZDimensionPixelSize(
                                    context
                                ),
                            0
                        )
                        layout.addView(tagRatingV2)
                    }
                    layout.id = R.id.rating_snippet_child_tag
                    inflatedRatingView = WeakReference(layout as View)
                } else {
                    // The bare case always looks at item 0 to choose between the subtitle and
                    // plain variants.
                    val tagRatingV2 = createChildView(0, ratingSnippetItemDataList?.get())
                    tagRatingV2.id = R.id.rating_snippet_child_tag
                    inflatedRatingView = WeakReference(tagRatingV2 as View)
                }
            }
        }

        // Attaches whichever child the branch produced, using default FrameLayout parameters.
        inflatedRatingView?.get()?.let { addView(inflatedRatingView?.get()) }
    }

    /**
     * Binds a list of items. The first item's ratingType decides the widget type, and the types of
     * the other items are ignored. tagSize is copied into the stars and tag_v2 data only where the
     * data has no tagSize of its own. Container types then grow or shrink their child count to
     * match the list before binding children by index. Margins and gravity are reset on every
     * call.
     */
    fun bindRatingData(
        tagSize: String?,
        blockRatingData: ArrayList<BRatingSnippetItemData>
    ) {
        // Any exception thrown while binding is caught at the end of the method and discarded, so
        // a bind that stops midway can leave some children updated and others still holding
        // earlier data.
        try {
            // For an empty list, data is null and ratingType is null, so no re-inflation happens
            // and binding runs with the current type.
            val data = getListItemOrNull(0, blockRatingData)
            // In the second condition, `run { ... } != false` is true when there is no child, when
            // the child is not a LinearLayout (the safe cast gives null) or when the container is
            // empty. So a stars, bar, bar_3d or bare tag_v2/solo_star child is rebuilt on every
            // call, while a filled container is reused.
            val ratingType = data?.ratingType
            // Re-inflate when the rating type changed, the rating view has not been populated yet,
            // or a single bare view was inflated but several items now need a container
            if (ratingType != null && (ratingViewType != ratingType || inflatedRatingView?.get()?.run { (this as? LinearLayout)?.childCount == 0 } != false ||
                        (blockRatingData.size != 1 && inflatedRatingView?.get() !is LinearLayout &&
                                (ratingType == "tag_v2" || ratingType == "solo_star" || ratingType == "solo_star_v2")))) {
                // Store the current data
                ratingSnippetItemDataList = WeakReference(blockRatingData)
                // Update the current rating type in view
                ratingViewType = ratingType
                // Inflate the view accordingly
                inflateRatingView(ratingViewType)
            }

            // Once we have the view inflated we need to set the visibility to visible
            if (inflatedRatingView?.get()?.visibility != VISIBLE) {
                // A rebuilt child, or one hidden elsewhere, is made visible before binding. This
                // does not change this layout's own visibility.
                inflatedRatingView?.get()?.visibility = VISIBLE
            }

            // After any re-inflation above, ratingViewType equals the first item's type. Otherwise
            // it keeps the type the current child was built for.
            when (ratingViewType) {
                "text" -> {

                    // Reconciles the container's child count with the list size. Example: with 2
                    // children and 4 items, 2 text views are appended; with 3 children and 1 item,
                    // 2 views are removed.
                    if (inflatedRatingView?.get() is LinearLayout &&
                        (inflatedRatingView?.get() as? LinearLayout)?.childCount != blockRatingData.size
                    ) {
                        if (blockRatingData.size > (inflatedRatingView?.get() as? LinearLayout)!!.childCount) {
                            // The `0 until n` range is evaluated once, so the children added
                            // inside the loop do not change how many times it runs.
                            for (child in 0 until blockRatingData.size - (inflatedRatingView?.get() as? LinearLayout)!!.childCount) {
                                val params = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                params.setMargins(
                                    0, 0,
                                    R.dimen.sushi_spacing_extra.toZDimensionPixelSize(
                                        context
                                    ),
                                    0
                                )
                                val zTextRatingView = ZTextRatingView(context)
                                zTextRatingView.layoutParams = params
                                (inflatedRatingView?.get() as? LinearLayout)!!.addView(
                                    zTextRatingView
                                )
                            }
                        } else if (blockRatingData.size < (inflatedRatingView?.get() as? LinearLayout)!!.childCount) {
                            // Each pass removes the child at index blockRatingData.size, which
                            // trims from the end. With 3 children and 1 item, index 1 is removed
                            // twice, leaving only child 0.
                            for (child in 0 until (inflatedRatingView?.get() as? LinearLayout)!!.childCount - blockRatingData.size) {
                                (inflatedRatingView?.get() as? LinearLayout)!!.removeViewAt(blockRatingData.size)
                            }
                        }
                    }

                    // Binds item i to child i. A child that is not a ZTextRatingView, or data that
                    // is not TextRatingItemData, leaves that child unchanged or binds null.
                    blockRatingData.forEachIndexed { index, item ->
                        (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(index)
                            .let { blockRating ->
                                (blockRating as? ZTextRatingView)?.setRatingSnippetData(item.ratingData as? TextRatingItemData)
                            }

                    }
                }

                "block" -> {

                    // Appended block views get no layout parameters here; the binding loop below
                    // gives every child its parameters.
                    if (inflatedRatingView?.get() is LinearLayout &&
                        (inflatedRatingView?.get() as? LinearLayout)?.childCount != blockRatingData.size
                    ) {
                        if (blockRatingData.size > (inflatedRatingView?.get() as? LinearLayout)!!.childCount) {
                            for (child in 0 until blockRatingData.size - (inflatedRatingView?.get() as? LinearLayout)!!.childCount) {
                                val blockRatingView = ZBlockRatingView(context, interaction = null)
                                (inflatedRatingView?.get() as? LinearLayout)!!.addView(
                                    blockRatingView
                                )
                            }
                        } else if (blockRatingData.size < (inflatedRatingView?.get() as? LinearLayout)!!.childCount) {
                            for (child in 0 until (inflatedRatingView?.get() as? LinearLayout)!!.childCount - blockRatingData.size) {
                                (inflatedRatingView?.get() as? LinearLayout)!!.removeViewAt(
                                    blockRatingData.size
                                )
                            }
                        }
                    }

                    // Margins are recomputed on every bind because the last index can change. When
                    // items are appended, the former last child gains base spacing and the new
                    // last child gets 0.
                    blockRatingData.forEachIndexed { index, item ->
                        (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(index)
                            .let { blockRatingView ->

                                val params = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                params.setMargins(
                                    0, 0,
                                    if (index == blockRatingData.size - 1) 0 else R.dimen.sushi_spacing_base.toZDimensionPixelSize(
                                            context
                                        ),
                                    0
                                )
                                (blockRatingView as? ZBlockRatingView)?.layoutParams=params

                                (blockRatingView as? ZBlockRatingView)?.setRatingSnippetData(item.ratingData as? BlockRatingItemData)
                            }
                    }
                    (inflatedRatingView?.get() as? LinearLayout)?.gravity =
                        ((getListItemOrNull(0, blockRatingData))?.ratingData as? BlockRatingItemData)?.alignment?.let {
                            alignmentToGravity(it)
                        } ?: Gravity.START
                }

                "bar" -> {
                    // Only the first item is used; the data is passed on only if it is a
                    // BarRatingData, and null is passed otherwise.
                    val blk = getListItemOrNull(0, blockRatingData)?.
                            ratingData?.run {this as? BarRatingData}
                    (inflatedRatingView?.get() as? BProductRating)?.
                    setRatingData(blk)
                }

                "bar_3d" -> {
                    // Same as "bar", but the target is the 3D widget.
                    val blk = getListItemOrNull(0, blockRatingData)?.
                    ratingData?.run {this as? BarRatingData}
                    (inflatedRatingView?.get() as? BProductRating3D)?.
                    setRatingData(blk)
                }

                "stars" -> {
                    // Only the first item is bound to the single star view.
                    val rating = getListItemOrNull(0, blockRatingData)?.ratingData as? RatingData

                    if (rating != null) {
                        // Writes the caller's tagSize into the RatingData object only when that
                        // object has none and the given value is non-empty. Because the shared
                        // data object itself is modified, later binds see the copied value as the
                        // data's own.
                        if (rating.tagSize == null && tagSize != null && tagSize.isNotEmpty() == true) {
                            rating.tagSize = tagSize
                        }
                    }
                    (inflatedRatingView?.get() as? RatingStarView)?.
                    setRatingData(
                        getListItemOrNull(0, blockRatingData)?.ratingData as? RatingData
                    )
                }

                "tag" -> {
                    // Same count reconciliation as "text". Appended ZTag children are built with
                    // this layout's attrs and style, while the ones created in inflateRatingView
                    // are not.
                    if (inflatedRatingView?.get() is LinearLayout &&
                        (inflatedRatingView?.get() as? LinearLayout)?.childCount != blockRatingData.size) {
                        if (blockRatingData.size > (inflatedRatingView?.get() as? LinearLayout)!!.childCount) {
                            for (child in 0 until blockRatingData.size - (inflatedRatingView?.get() as? LinearLayout)!!.childCount) {
                                (inflatedRatingView?.get() as? LinearLayout)!!.addView(ZTag(context,attrs,defStyleAttr,defStyleRes))
                            }
                        } else if (blockRatingData.size < (inflatedRatingView?.get() as? LinearLayout)!!.childCount) {
                            for (child in 0 until (inflatedRatingView?.get() as? LinearLayout)!!.childCount - blockRatingData.size) {
                                (inflatedRatingView?.get() as? LinearLayout)!!.removeViewAt(blockRatingData.size)
                            }
                        }
                    }

                    // Each tag is given nano padding, end margin and style-bound data by index, so
                    // padding and margins are reapplied even on reused tags.
                    blockRatingData.forEachIndexed { index, item ->
                        (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(index)
                            .let { tagView ->
                                val params = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                params.setMargins(
                                    0, 0,
                                    if (index == blockRatingData.size - 1) 0 else R.dimen.sushi_spacing_base.toZDimensionPixelSize(
                                            context
                                        ),
                                    0
                                )

                                (tagView as? ZTag)?.apply {
                                    setPadding(
                                        R.dimen.sushi_spacing_nano.toZDimensionPixelSize(
                                            context
                                        ),
                                        R.dimen.sushi_spacing_nano.toZDimensionPixelSize(
                                            context
                                        ),
                                        R.dimen.sushi_spacing_nano.toZDimensionPixelSize(
                                            context
                                        ),
                                        R.dimen.sushi_spacing_nano.toZDimensionPixelSize(
                                            context
                                        )
                                    )

                                    layoutParams = params

                                    // Binding goes through ZTag.bindWithStyle with the item's
                                    // TagData; an item of another type binds null.
                                    ZTag.bindWithStyle(
                                        this,
                                        item.ratingData as? TagData
                                    )
                                }
                            }
                    }
                    (inflatedRatingView?.get() as? LinearLayout)?.apply {
                        // Gravity follows the first item's TagData alignment; with no alignment,
                        // or another data type, it falls back to Gravity.START.
                        val alignment =
                            (getListItemOrNull(0, blockRatingData)?.ratingData as? TagData)?.alignment
                        if (alignment != null) {
                            gravity = alignmentToGravity(alignment)
                        } else {
                            gravity = Gravity.START
                        }
                    }
                }

                "tag_v2" -> {
                    // The single path needs both a bare bindable child and exactly one item. A
                    // bare child with several items does not reach here, because the third
                    // re-inflation condition above has already replaced it with a container.
                    if (inflatedRatingView?.get() is RatingDataBindable &&
                        blockRatingData.size == 1) {
                        val ratingData = getListItemOrNull(0, blockRatingData)?.ratingData as? V2TagRatingData
                        // Same rule as for stars: the caller's tagSize fills in only a missing
                        // value on the data object.
                        if (ratingData != null && ratingData.tagSize == null && tagSize != null && tagSize.isNotEmpty()) {
                            ratingData.tagSize = tagSize
                        }
                        (inflatedRatingView?.get() as? RatingDataBindable)?.setRatingData(
                            ratingData
                        )
                    } else {
                        // Container path. The reconciliation runs only when the child is a
                        // LinearLayout, so a bare child with an item count other than one skips
                        // straight to the index loop, where getChildAt on a non-container is never
                        // reached because the cast gives null.
                        if (inflatedRatingView?.get() is LinearLayout &&
                            (inflatedRatingView?.get() as? LinearLayout)?.childCount != blockRatingData.size) {
                            if (blockRatingData.size > (inflatedRatingView?.get() as? LinearLayout)!!.childCount) {
                                for (child in 0 until blockRatingData.size - (inflatedRatingView?.get() as? LinearLayout)!!.childCount) {
                                    // New children are created by the current count, so the
                                    // subtitle choice for an appended child follows the item at
                                    // its eventual position.
                                    val tagRatingV2 = createChildView(
                                        index = (inflatedRatingView?.get() as? LinearLayout)!!.childCount,
                                        ratingSnippetItemData = blockRatingData
                                    )
                                    (inflatedRatingView?.get() as? LinearLayout)!!.addView(
                                        tagRatingV2
                                    )
                                }
                            } else if (blockRatingData.size < (inflatedRatingView?.get() as? LinearLayout)!!.childCount) {
                                // Trimming removes from the end, as in the other types, so the
                                // surviving children keep their subtitle or plain variant even if
                                // the data at those positions has changed.
                                for (child in 0 until (inflatedRatingView?.get() as? LinearLayout)!!.childCount - blockRatingData.size) {
                                    (inflatedRatingView?.get() as? LinearLayout)!!.removeViewAt(
                                        blockRatingData.size
                                    )
                                }
                            }
                        }

                        // Children are bound through the RatingDataBindable interface, so both the
                        // plain and the subtitle variants are handled by the same code.
                        blockRatingData.forEachIndexed { index, item ->
                            (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(index)
                                .let { tagView ->
                                    val params = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                    params.setMargins(
                                        0, 0,
                                        if (index == blockRatingData.size - 1) 0 else R.dimen.sushi_spacing_base.toZDimensionPixelSize(
                                                context
                                            ),
                                        0
                                    )

                                    (tagView as? RatingDataBindable)?.apply {
                                        (this as View).layoutParams = params

                                        (tagView as? RatingDataBindable)?.setRatingData(
                                            (item.ratingData as? V2TagRatingData)?.apply {

                                                // The tagSize fill-in is applied per item inside the
                                                // apply block before the data is handed to the
                                                // child.
                                                if (this.tagSize == null && tagSize != null && tagSize.isNotEmpty() == true) {
                                                    this.tagSize = tagSize
                                                }
                                            }
                                        )
                                    }
                                }
                        }
                    }
                }

                "solo_star", "solo_star_v2" -> {
                    // The bare star is used only when the child is a ZCircularStarRating and
                    // exactly one item is given; all other cases go through the container path.
                    if (inflatedRatingView?.get() is ZCircularStarRating &&
                        blockRatingData.size == 1) {
                        val rating = getListItemOrNull(0, blockRatingData)?.ratingData as? ZStarRatingData

                        (inflatedRatingView?.get() as? ZCircularStarRating)?.
                        setRating(rating)
                    } else {
                        if (inflatedRatingView?.get() is LinearLayout &&
                            (inflatedRatingView?.get() as? LinearLayout)?.childCount != blockRatingData.size) {
                            if (blockRatingData.size > (inflatedRatingView?.get() as? LinearLayout)!!.childCount) {
                                for (child in 0 until blockRatingData.size - (inflatedRatingView?.get() as? LinearLayout)!!.childCount) {
                                    // Appended stars are added with default LinearLayout
                                    // parameters, which the loop below then replaces.
                                    val circularRating = ZCircularStarRating(context)
                                    (inflatedRatingView?.get() as? LinearLayout)!!.addView(
                                        circularRating
                                    )
                                }
                            } else if (blockRatingData.size < (inflatedRatingView?.get() as? LinearLayout)!!.childCount) {
                                for (child in 0 until (inflatedRatingView?.get() as? LinearLayout)!!.childCount - blockRatingData.size) {
                                    (inflatedRatingView?.get() as? LinearLayout)!!.removeViewAt(
                                        blockRatingData.size
                                    )
                                }
                            }
                        }

                        // Each star gets the base end margin except the last, then its
                        // ZStarRatingData; other data types bind null.
                        blockRatingData.forEachIndexed { index, item ->
                            (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(index)
                                .let { circularRating ->
                                    val params = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                    params.setMargins(
                                        0, 0,
                                        if (index == blockRatingData.size - 1) 0 else R.dimen.sushi_spacing_base.toZDimensionPixelSize(
                                                context
                                            ),
                                        0
                                    )
                                    (circularRating as? ZCircularStarRating)?.layoutParams = params

                                    (circularRating as? ZCircularStarRating)?.setRating(item.ratingData as? ZStarRatingData)
                                }
                        }
                    }
                }
            }
        } catch (err: Exception) {
        }
    }

    /**
     * Binds a single item. On re-inflation the item is wrapped in a one-element list, so container
     * types get exactly one child. Only child 0 of any container is bound, so when the type is
     * unchanged and a container still holds children from an earlier bindRatingData, those later
     * children keep their old data. No tagSize handling happens here.
     */
    fun setRatingSnippetItem(ratingSnippetItemData: BRatingSnippetItemData) {
        try {
            val data = ratingSnippetItemData
            val ratingType = data.ratingType
            // Re-inflate when the rating type changed or the rating view has not been populated yet
            if (ratingType != null && (ratingViewType != ratingType || inflatedRatingView?.get()?.run { (this as? LinearLayout)?.childCount == 0 } != false)) {
                // Store the current data
                val itemDataList = arrayListOf(ratingSnippetItemData)
                // The weak reference points at the local list, which is still strongly held by
                // itemDataList while inflateRatingView reads it.
                ratingSnippetItemDataList =
                    WeakReference(itemDataList)
                // Update the current rating type in view
                ratingViewType = ratingType
                // Inflate the view accordingly
                inflateRatingView(ratingViewType)
                // The local list stays strongly reachable until inflation has read it
                if (ratingSnippetItemDataList?.get() !== itemDataList) ratingSnippetItemDataList = WeakReference(itemDataList)
            }

            // Dispatches on the possibly updated ratingViewType, as in bindRatingData.
            when (ratingViewType) {
                "text" -> {
                    (inflatedRatingView?.get() as? LinearLayout)?.let {
                        // Only the first text view is bound.
                        it.getChildAt(0)?.let { blockRating ->
                            (blockRating as? ZTextRatingView)?.
                            setRatingSnippetData(
                                    ratingSnippetItemData.ratingData as? TextRatingItemData
                            )
                        }
                    }
                }

                "block" -> {
                    (inflatedRatingView?.get() as? LinearLayout)?.let {
                        // Only the first block view is bound. Its margins and the row gravity are
                        // left as they were.
                        it.getChildAt(0)?.let { blockRating ->
                            (blockRating as? ZBlockRatingView)?.setRatingSnippetData(
                                    ratingSnippetItemData.ratingData as? BlockRatingItemData
                            )
                        }
                    }
                }

                "bar" -> {
                    // The data is passed on only if it is a BarRatingData; otherwise null is
                    // bound.
                    val blk = ratingSnippetItemData.ratingData?.run {this as? BarRatingData}
                    (inflatedRatingView?.get() as? BProductRating)?.
                    setRatingData(blk)
                }

                "bar_3d" -> {
                    val blk = ratingSnippetItemData.ratingData?.run {this as? BarRatingData}
                    (inflatedRatingView?.get() as? BProductRating3D)?.
                    setRatingData(blk)
                }

                "stars" -> {
                    (inflatedRatingView?.get() as? RatingStarView)?.
                    setRatingData(ratingSnippetItemData.ratingData as? RatingData)
                }

                "tag" -> {
                    (inflatedRatingView?.get() as? LinearLayout)?.apply {
                        ratingSnippetItemData.let {
                            getChildAt(0)?.let { tagView ->
                                val params = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                // With a single tag there is no trailing neighbour, so all margins
                                // are zero.
                                params.setMargins(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                                (tagView as? ZTag)?.apply {

                                    setPadding(
                                        R.dimen.sushi_spacing_nano.toZDimensionPixelSize(
                                            context
                                        ),
                                        R.dimen.sushi_spacing_nano.toZDimensionPixelSize(
                                            context
                                        ),
                                        R.dimen.sushi_spacing_nano.toZDimensionPixelSize(
                                            context
                                        ),
                                        R.dimen.sushi_spacing_nano.toZDimensionPixelSize(
                                            context
                                        )
                                    )

                                    layoutParams = params

                                    ZTag.bindWithStyle(
                                        this,
                                        ratingSnippetItemData.ratingData as? TagData
                                    )
                                }
                            }
                        }
                        // Gravity follows this item's TagData alignment, or Gravity.START when it
                        // has none.
                        val alignment =
                            (ratingSnippetItemData.ratingData as? TagData)?.alignment

                        if (alignment != null) {
                            gravity = alignmentToGravity(alignment)
                        } else {
                            gravity = Gravity.START
                        }
                    }
                }

                "tag_v2" -> {
                    // A bare tag-v2 view is bound directly; otherwise the first child of the
                    // container is used.
                    if (inflatedRatingView?.get() is RatingDataBindable) {
                        (inflatedRatingView?.get() as? RatingDataBindable)?.setRatingData(
                            ratingSnippetItemData.ratingData as? V2TagRatingData
                        )
                    } else {
                        (inflatedRatingView?.get() as? LinearLayout)?.let {
                            it.getChildAt(0)?.let { tagView ->
                                (tagView as? RatingDataBindable)?.setRatingData(
                                    ratingSnippetItemData.ratingData as? V2TagRatingData
                                )
                            }
                        }
                    }
                }

                "solo_star_v2", "solo_star" -> {
                    // A bare star is bound directly; otherwise the first star in the container is
                    // used.
                    if (inflatedRatingView?.get() is ZCircularStarRating) {
                        (inflatedRatingView?.get() as? ZCircularStarRating)?.setRating(
                            ratingSnippetItemData.ratingData as? ZStarRatingData
                        )
                    } else {
                        (inflatedRatingView?.get() as? LinearLayout)?.let {
                            it.getChildAt(0)?.let { circularRating ->
                                (circularRating as? ZCircularStarRating)?.setRating(
                                    ratingSnippetItemData.ratingData as? ZStarRatingData
                                )
                            }
                        }
                    }
                }
            }
        } catch (err: Exception) {
        }
    }

    /**
     * A null item hides this whole layout without touching the child. A non-null item makes the
     * layout visible first and then binds it through setRatingSnippetItem.
     */
    fun setRatingSnippetItemWithVisibility(data: BRatingSnippetItemData?) {
        if (data != null) {
            visibility = VISIBLE
            setRatingSnippetItem(data)
        } else {
            visibility = GONE
        }
    }


    // The interaction is ignored by this view
    fun setBlockRatingViewInteraction(zBlockRatingViewInteraction: ZBlockRatingView.BlockRatingInteraction) {
    }
}
