/*
 * Hosts one rating child inside a FrameLayout and picks its kind from a rating type string such as
 * "stars", "bar", "tag", "tag_v2", "tag_v4", "solo_star", "text" or "block". recreateRatingView
 * removes the old child and builds a new one, which is usually a horizontal LinearLayout row with
 * one sub-view per item. updateRatingData and setRatingSnippetItem decide whether a rebuild is
 * needed and then push each item's rating data into the matching sub-view. All three share
 * ratingViewType, inflatedRatingView and ratingSnippetItemDataList, and the list must be stored
 * before recreateRatingView runs because that method reads it to size the row. init builds a first
 * child from XML attributes, so the view has a child before any data arrives.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.snippet.commons.R
import java.lang.ref.WeakReference

/**
 * attrs, defStyleAttr and defStyleRes are kept as properties because recreateRatingView passes
 * them on to RatingStarView, and updateRatingData passes them to the ZTag children it adds.
 */
class RatingSnippetItem @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
    interaction: ZBlockRatingView.BlockRatingInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * The type the current child was built for. Both bind methods compare it with the incoming
     * item's type to decide on a rebuild. It starts as "stars" and init may replace it from the
     * ratingType attribute.
     */
    var ratingViewType: String = "stars"
    /**
     * The current child, held weakly. While it is attached, this FrameLayout holds it as a child,
     * so get() returns it. Every read goes through get(), which can return null, and a null
     * reference or a null get() both count as "no child" when deciding on a rebuild.
     */
    var inflatedRatingView: WeakReference<View>? = null
    /**
     * The list that recreateRatingView reads to decide between a single view and a row, and to
     * size rows. Because it is held weakly, it is only dependable during the call that stored it,
     * while the caller's list is still referenced.
     */
    var ratingSnippetItemDataList: WeakReference<List<RatingSnippetItemData>>? = null
    /**
     * Passed to RatingStarView and to both V2 tag views when they are built. It is read from the
     * ratedBlockDimenConfig attribute in init, with WEIGHT_100 as the fallback.
     */
    var dimenConfig: String = RATING_DIMEN_TYPES.WEIGHT_100

    fun setInteraction(interaction: ZBlockRatingView.BlockRatingInteraction?) {

    }

    fun getInteraction(): ZBlockRatingView.BlockRatingInteraction? {
        return null
    }

    /**
     * Chooses the view class for one item of the tag types from that item's own data, so different
     * items in one row can get different classes. The ratingType field is not consulted here.
     */
    fun createRatingView(
        index: Int,
        ratingSnippetItemDataList: List<RatingSnippetItemData>?
    ): ViewGroup {
        // A V4RatingData with a non-null title wins first. For example, an item whose ratingData
        // is a V2TagRatingData with subtitleData set skips this test, fails the next one and gets
        // ZTagRatingV2WithSubtitle.
        return if ((getListItemOrNull<RatingSnippetItemData>(index, ratingSnippetItemDataList)?.ratingData as? V4RatingData)?.title != null)
            V4RatingItemView(context)
        else if (((if (ratingSnippetItemDataList != null) getListItemOrNull<RatingSnippetItemData>(
                index,
                ratingSnippetItemDataList
            ) else null)?.ratingData as? V2TagRatingData)?.subtitleData == null
        )
            // Also the result when there is no item at index, or when its data is neither V4 with
            // a title nor V2. In those cases the V2 cast yields null, so subtitleData reads as
            // null.
            ZTagRatingV2(context, dimenConfig = dimenConfig)
        else
            ZTagRatingV2WithSubtitle(context, dimenConfig = dimenConfig)
    }

    /**
     * Replaces the frame's child with a fresh one for the given type. The parameter shadows the
     * ratingViewType field, and callers set the field themselves.
     */
    fun recreateRatingView(ratingViewType: String?) {
        context ?: return
        // The old child is removed first. Otherwise the new child would be stacked on top of it in
        // the FrameLayout.
        if (inflatedRatingView != null && inflatedRatingView!!.get() != null) {
            removeView(inflatedRatingView!!.get())
        }
        when (ratingViewType) {
            "bar" -> {
                // A single view for the whole list. The bind step only ever gives it the first
                // item.
                inflatedRatingView = WeakReference(ZMenuRating(context).also {
                    it.id = R.id.rating_snippet_child_stars
                })
            }
            "stars" -> {
                // The only builder that forwards the frame's XML attributes and dimenConfig.
                inflatedRatingView =
                    WeakReference(RatingStarView(context, attrs, defStyleAttr, defStyleRes, dimenConfig).also {
                        it.id = R.id.rating_snippet_child_stars
                    })
            }
            "solo_star", "solo_star_v2" -> {


                // Exactly one item gives a bare star view. Any other size, including a null or
                // collected list as in init, gives a row. With a null list that row is empty, and
                // updateRatingData treats an empty row as needing a rebuild.
                if (ratingSnippetItemDataList?.get()?.size == 1) {

                    inflatedRatingView = WeakReference(ZCircularStarRating(context).also {
                        it.id = R.id.rating_snippet_child_circular_star
                    })

                } else {

                    val lp =
                        LinearLayout(context).apply {
                            orientation = LinearLayout.HORIZONTAL
                            // The single view and the row share one id, so a lookup by id finds
                            // either form.
                            id = R.id.rating_snippet_child_circular_star
                        }

                    ratingSnippetItemDataList?.get()?.forEachIndexed { index, item ->

                        val starRating = ZCircularStarRating(context)
                        // Margins apply here only when the new child already carries
                        // LinearLayout.LayoutParams. The solo_star bind step in updateRatingData
                        // sets fresh params on each index anyway.
                        starRating.layoutParams
                            ?.let {
                                (it as?
                                        LinearLayout.LayoutParams)?.setMargins(
                                    0,
                                    0,
                                    if (index == (ratingSnippetItemDataList?.get()?.size ?: 0) - 1)
                                        0
                                    else
                                        ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context),
                                    0
                                )
                            }
                        lp.addView(starRating)
                    }

                    inflatedRatingView = WeakReference(lp)
                }
            }

            "tag_v4" -> {


                // For one item, the class still comes from createRatingView. A single item without
                // a V4 title therefore gets a V2 tag view even under "tag_v4".
                if (ratingSnippetItemDataList?.get()?.size == 1) {

                    inflatedRatingView = WeakReference(createRatingView(0,ratingSnippetItemDataList?.get()).also {
                        it.id = R.id.rating_snippet_child_tag
                    })


                } else {

                    val lp =
                        LinearLayout(context).apply {
                            orientation = LinearLayout.HORIZONTAL
                        }

                    ratingSnippetItemDataList?.get()?.forEachIndexed { index, item ->


                        val starRating = createRatingView(index,ratingSnippetItemDataList?.get())

                        starRating?.layoutParams
                            ?.let {
                                (it as?
                                        LinearLayout.LayoutParams)?.setMargins(
                                    0,
                                    0,
                                    if (index == (ratingSnippetItemDataList?.get()?.size ?: 0) - 1)
                                        0
                                    else
                                        ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context),
                                    0
                                )
                            }
                        lp.addView(starRating)
                    }

                    // The id is set on the row after it is filled, matching the id the single-item
                    // branch uses.
                    lp.id = R.id.rating_snippet_child_tag
                    inflatedRatingView = WeakReference(lp)


                }


            }

            "tag_v2" -> {

                // Same shape as "tag_v4". Only the data each item carries decides between V4, V2
                // and V2-with-subtitle views.
                if (ratingSnippetItemDataList?.get()?.size == 1) {

                    inflatedRatingView = WeakReference(createRatingView(0,ratingSnippetItemDataList?.get()).also {
                        it.id = R.id.rating_snippet_child_tag
                    })
                } else {


                    val lp =
                        LinearLayout(context).apply {
                            orientation = LinearLayout.HORIZONTAL
                        }

                    ratingSnippetItemDataList?.get()?.forEachIndexed { index, item ->

                        val starRating = createRatingView(index,ratingSnippetItemDataList?.get())

                        starRating?.layoutParams
                            ?.let {
                                (it as?
                                        LinearLayout.LayoutParams)?.setMargins(
                                    0,
                                    0,
                                    if (index == (ratingSnippetItemDataList?.get()?.size ?: 0) - 1)
                                        0
                                    else
                                        ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context),
                                    0
                                )
                            }
                        lp.addView(starRating)
                    }
                    lp.id = R.id.rating_snippet_child_tag
                    inflatedRatingView = WeakReference(lp)


                }
            }
            "block" -> {

                    // "block" has no single-item shortcut: even one item gets a row. This is why
                    // setRatingSnippetItem binds block data through getChildAt(0).
                    val lp =
                        LinearLayout(context).apply {
                            orientation = LinearLayout.HORIZONTAL
                        }

                    ratingSnippetItemDataList?.get()?.forEachIndexed { index, item ->

                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // End margin rule shared by the rows. With three items, indexes 0 and
                            // 1 get sushi_spacing_base on their end side and index 2 gets 0, so
                            // the row has no trailing gap.
                            setMargins(
                                0,
                                0,
                                if (index == (ratingSnippetItemDataList?.get()?.size ?: 0) - 1)
                                    0
                                else
                                    ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context),
                                0
                            )
                        }

                        // Block views are built with a null interaction. The params built above
                        // are applied before the view is added.
                        ZBlockRatingView(context, interaction = null).apply {
                            layoutParams = params
                        }.let { lp.addView(it) }
                    }
                lp.id = R.id.rating_snippet_child_block
                inflatedRatingView = WeakReference(lp)
            }
            "text" -> {

                val lp =
                    LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                    }

                // Text rows take each item's end margin from its layoutConfigData.marginEnd, a
                // dimension resource id handed to dimenToPx, falling back to sushi_spacing_extra.
                // Unlike the other rows, the last item gets this margin too.
                if(ratingSnippetItemDataList?.get() != null)
                    ratingSnippetItemDataList!!.get()!!.forEach { item ->

                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, 0, ViewUtils2.dimenToPx((item.ratingData as?
                                    TextRatingItemData)?.layoutConfigData?.marginEnd ?: com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_extra, context), 0)
                        }

                        ZTextRatingView(context).apply {
                            layoutParams = params
                        }.let { lp.addView(it) }
                    }

                lp.id = R.id.rating_snippet_child_text
                inflatedRatingView = WeakReference(lp)
            }
            "tag" -> {
                // Tag chips get sushi_spacing_nano padding on all four sides. The end margin
                // follows the same last-item-zero rule as the other rows.
                val lp =
                    LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                    }
                ratingSnippetItemDataList?.get()?.forEachIndexed { index, item ->

                    ZTag(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        setPadding(
                            ViewUtils2.dimenToPx(R.dimen.sushi_spacing_nano, this.context),
                            ViewUtils2.dimenToPx(R.dimen.sushi_spacing_nano, this.context),
                            ViewUtils2.dimenToPx(R.dimen.sushi_spacing_nano, this.context),
                            ViewUtils2.dimenToPx(R.dimen.sushi_spacing_nano, this.context)
                        )
                        (layoutParams as? LinearLayout.LayoutParams)?.setMargins(
                            0,
                            0,
                            if (index == (ratingSnippetItemDataList?.get()?.size ?: 0) - 1)
                                0
                            else
                                ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context),
                            0
                        )
                    }.let { lp.addView(it) }
                }
                lp.id = R.id.rating_snippet_child_tag
                inflatedRatingView = WeakReference(lp)
            }
            else -> {
                // For an unknown or null type, nothing is built. The old child was already
                // removed, so the frame is left empty, and the null reference makes the next
                // updateRatingData call rebuild.
                inflatedRatingView = null
            }
        }

        // The child is added only if one was built. The weak reference is still live here because
        // the local builder just created it.
        inflatedRatingView?.get()?.let {
            addView(inflatedRatingView?.get())
        }
    }

    /**
     * Binds a whole list. It rebuilds the child when needed, grows or shrinks rows to match the
     * list size, then hands each item's data to the sub-view at the same index. tagsize is a
     * fallback tag size, copied into data that has none.
     */
    fun updateRatingData(
        tagsize: String?,
        ratingSnippetItemDataList: List<RatingSnippetItemData>,
    ) {
        // Any exception thrown while rebuilding or binding is caught and dropped, which leaves the
        // view in whatever state it had reached.
        try {
            // Only the first item's ratingType is read; later items' types are ignored. With an
            // empty list or a null type, no rebuild happens and binding uses the previous
            // ratingViewType.
            val ratingTypeTemp = getListItemOrNull<RatingSnippetItemData>(
                0,
                ratingSnippetItemDataList
            )?.ratingType

            // Beyond a type change or a missing child, the third test covers single-item views
            // that cannot hold a list of two or more. The fourth covers empty rows, such as the
            // one init builds when there is no list yet.
            if (ratingTypeTemp != null) {
                // Rebuild the child view when the type changes or there is no usable child view
                if (ratingViewType != ratingTypeTemp
                    || (inflatedRatingView?.get() == null)
                    || (ratingSnippetItemDataList.size > 1 && inflatedRatingView?.get().let { it is ZCircularStarRating || it is ZTagRatingV2 || it is ZTagRatingV2WithSubtitle || it is V4RatingItemView })
                    || (inflatedRatingView?.get() is LinearLayout
                            && (inflatedRatingView?.get() as LinearLayout).childCount == 0)
                ) {
                    ratingViewType = ratingTypeTemp
                    // Stored before the rebuild because recreateRatingView reads it through this
                    // reference. The parameter keeps the list reachable for the length of this
                    // call.
                    this.ratingSnippetItemDataList = WeakReference(ratingSnippetItemDataList)
                    recreateRatingView(ratingTypeTemp)
                }
            }

            // The set call is skipped when there is no child, because of the safe call. Otherwise
            // it restores visibility if the child was hidden.
            if (inflatedRatingView?.get() == null || (inflatedRatingView?.get() as View).visibility != View.VISIBLE) {
                inflatedRatingView?.get()?.visibility = View.VISIBLE
            }
            // Dispatch uses the field, which is the newly applied type after a rebuild, or the
            // previous type when the first item carried none.
            when (ratingViewType) {

                    "tag_v2" -> {

                        // The direct path needs both a bindable single view and exactly one item.
                        // When the data has no tagSize, tagsize is written into the caller's
                        // V2TagRatingData object, so the filled value stays on that data after
                        // this call.
                        if (inflatedRatingView?.get() is RatingDataBindable && ratingSnippetItemDataList.size == 1) {
                            (getListItemOrNull(
                                0,
                                ratingSnippetItemDataList
                            )?.ratingData as? V2TagRatingData).apply {

                                if (this?.tagSize == null && !tagsize.isNullOrEmpty()) {
                                    this?.tagSize = tagsize
                                }
                            }.let { (inflatedRatingView?.get() as? RatingDataBindable)?.setRatingData(it) }
                        } else {
                            (inflatedRatingView?.get() as? LinearLayout)?.let { lp ->
                                if (ratingSnippetItemDataList.size > lp.childCount) {
                                    // Example: with two children and four items, loopCount is 2,
                                    // and the new children are built for index 2 and then index 3,
                                    // because childCount grows after each add.
                                    val loopCount = (ratingSnippetItemDataList.size - lp.childCount)
                                    for (i in 0 until loopCount) {
                                        // Each added child is built for its final position, so
                                        // its type follows its own item.
                                        lp.addView(createRatingView(lp.childCount, ratingSnippetItemDataList))
                                    }
                                } else if (ratingSnippetItemDataList.size < lp.childCount) {
                                    // Surplus children are removed from the end. With five
                                    // children and three items, the last two go and the first
                                    // three stay for rebinding.
                                    val loopCount = (lp.childCount - ratingSnippetItemDataList.size)
                                    for (i in 0 until loopCount) {
                                        lp.removeViewAt(lp.childCount - 1)
                                    }
                                }
                            }
                            // Params are rebuilt on every bind so margins follow the current size.
                            // When an item is appended, the previously last child gains its base
                            // end margin.
                            ratingSnippetItemDataList.forEachIndexed { index, item ->
                                val params = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    setMargins(
                                        0,
                                        0,
                                        if (index == ratingSnippetItemDataList.size - 1)
                                            0
                                        else
                                            ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context),
                                        0
                                    )
                                }

                                (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(index)?.let {
                                    (it as? RatingDataBindable)?.apply {
                                        // Only children that implement RatingDataBindable get new
                                        // params and data. Any other child at that index is left
                                        // as it is.
                                        it.layoutParams = params

                                        (item.ratingData as? V2TagRatingData).apply {
                                            if (this?.tagSize == null && !tagsize.isNullOrEmpty()) {
                                                this?.tagSize = tagsize
                                            }
                                        }.let { item2 -> setRatingData(item2) }

                                    }
                                }
                            }
                        }
                    }

                    "tag_v4" -> {
                        // This branch never adds or removes children. When the child is itself a
                        // V4RatingItemView, only index 0 binds to it. In a row, each index binds
                        // to the child at that position, and positions that are missing or not V4
                        // views are skipped.
                        ratingSnippetItemDataList.forEachIndexed { index, item ->
                            val child = inflatedRatingView?.get()
                            ((if (child is V4RatingItemView) child.takeIf { index == 0 } else (child as? LinearLayout)?.getChildAt(index)) as? V4RatingItemView)?.apply {
                                // The interaction is cleared before data is set, so a V4 view
                                // bound here does not keep an earlier interaction.
                                interaction = null
                                setDataWithVisibility(item.ratingData as? V4RatingData)
                            }
                        }
                    }

                    "solo_star_v2", "solo_star" -> {

                        // The bare star is used only with exactly one item. Otherwise the row path
                        // below runs, and that path does nothing when the child is not a
                        // LinearLayout.
                        if (inflatedRatingView?.get() is ZCircularStarRating && ratingSnippetItemDataList.size == 1) {
                            (getListItemOrNull(
                                0,
                                ratingSnippetItemDataList
                            )?.ratingData as? ZStarRatingData).let { (inflatedRatingView?.get() as? ZCircularStarRating)?.setRating(
                                it) }
                        } else {
                            (inflatedRatingView?.get() as? LinearLayout)?.let { lp ->
                                if (ratingSnippetItemDataList.size > lp.childCount) {
                                    val loopCount = (ratingSnippetItemDataList.size - lp.childCount)
                                    for (i in 0 until loopCount) {
                                        // Added stars have no params yet. The loop below gives
                                        // each child its margins.
                                        lp.addView(ZCircularStarRating(context))
                                    }
                                } else if (ratingSnippetItemDataList.size < lp.childCount) {
                                    val loopCount = (lp.childCount - ratingSnippetItemDataList.size)
                                    for (i in 0 until loopCount) {
                                        lp.removeViewAt(lp.childCount - 1)
                                    }
                                }
                            }
                            // Same margin rule as the other rows, then each star gets its item's
                            // ZStarRatingData, or null when the data is some other type.
                            ratingSnippetItemDataList.forEachIndexed { index, item ->
                                val params = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    setMargins(
                                        0,
                                        0,
                                        if (index == ratingSnippetItemDataList.size - 1)
                                            0
                                        else
                                            ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context),
                                        0
                                    )
                                }

                                (inflatedRatingView?.get()  as? LinearLayout)?.getChildAt(index)?.let {
                                    (it as? ZCircularStarRating)?.apply {
                                        layoutParams = params
                                        setRating(item.ratingData as? ZStarRatingData)
                                    }
                                }
                            }
                        }
                    }
                    "bar" -> {
                        (getListItemOrNull(
                            0,
                            ratingSnippetItemDataList
                        )?.ratingData as? BarRatingData).let { (inflatedRatingView?.get() as? ZMenuRating)?.setRatingData(it) }
                    }
                    "stars" -> {
                        // Only the first item is used. When its data is a RatingData without a
                        // tagSize, tagsize is written into that object before it is bound.
                        getListItemOrNull(
                            0,
                            ratingSnippetItemDataList
                        )?.ratingData.apply {
                            if (this is RatingData && this.tagSize == null && !tagsize.isNullOrEmpty())
                                this.tagSize = tagsize
                        }.let { (inflatedRatingView?.get() as? RatingStarView)?.setRatingData(it as? RatingData) }
                    }
                    "tag" -> {
                        (inflatedRatingView?.get() as? LinearLayout)?.let { lp ->
                            if (ratingSnippetItemDataList.size > lp.childCount) {
                                val loopCount = (ratingSnippetItemDataList.size - lp.childCount)
                                for (i in 0 until loopCount) {
                                    // Tags added here receive the frame's XML attributes, while
                                    // the tags built in recreateRatingView receive only the
                                    // context.
                                    lp.addView(ZTag(context,attrs,defStyleAttr,defStyleRes))
                                }
                            } else if (ratingSnippetItemDataList.size < lp.childCount) {
                                val loopCount = (lp.childCount - ratingSnippetItemDataList.size)
                                for (i in 0 until loopCount) {
                                    lp.removeViewAt(lp.childCount - 1)
                                }
                            }
                        }

                        // Every tag child gets its padding and params reset, then its item's
                        // TagData, or null when the data is of another type.
                        ratingSnippetItemDataList.forEachIndexed { index, item ->
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(
                                    0,
                                    0,
                                    if (index == ratingSnippetItemDataList.size - 1)
                                        0
                                    else
                                        ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context),
                                    0
                                )
                            }

                            (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(index)?.let {
                                (it as? ZTag)?.apply {
                                    setPadding(
                                        ViewUtils2.dimenToPx(R.dimen.sushi_spacing_nano, context),
                                        ViewUtils2.dimenToPx(R.dimen.sushi_spacing_nano, context),
                                        ViewUtils2.dimenToPx(R.dimen.sushi_spacing_nano, context),
                                        ViewUtils2.dimenToPx(R.dimen.sushi_spacing_nano, context)
                                    )

                                    layoutParams = params
                                    setTagData(
                                        item.ratingData as? TagData
                                    )
                                }
                            }
                        }

                        (getListItemOrNull(
                            0,
                            ratingSnippetItemDataList
                        )?.ratingData as? TagData)?.alignment.let {
                            // The first item's alignment sets the gravity of the whole row, mapped
                            // through alignmentToGravity. Without an alignment the row falls back
                            // to START.
                            if (it != null) {
                                (inflatedRatingView?.get() as? LinearLayout)?.gravity = ViewUtils2.alignmentToGravity(it)
                            } else
                                (inflatedRatingView?.get() as? LinearLayout)?.gravity =
                                Gravity.START
                        }

                    }
                    "text" -> {
                        (inflatedRatingView?.get() as? LinearLayout)?.let { lp ->
                            if (ratingSnippetItemDataList.size > lp.childCount) {
                                // Each added text view takes its end margin from the first item's
                                // marginEnd, not from its own item's. This branch never resets the
                                // params of children that already exist.
                                val loopCount = (ratingSnippetItemDataList.size - lp.childCount)
                                for (i in 0 until loopCount) {
                                    val params = LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        setMargins(
                                            0,
                                            0, ViewUtils2.dimenToPx(getListItemOrNull<RatingSnippetItemData>(
                                     0,
                                     ratingSnippetItemDataList
                                         )?.ratingData.let { item2 -> (item2 as? TextRatingItemData)?.layoutConfigData?.marginEnd  ?: com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_extra }, context), 0)
                                    }

                                    lp.addView(ZTextRatingView(context).apply {
                                        layoutParams = params
                                    })
                                }
                            } else if (ratingSnippetItemDataList.size < lp.childCount) {
                                val loopCount = (lp.childCount - ratingSnippetItemDataList.size)
                                for (i in 0 until loopCount) {
                                    lp.removeViewAt(lp.childCount - 1)
                                }
                            }
                        }

                        // Binding only passes data. Margins stay as they were set when each child
                        // was created.
                        ratingSnippetItemDataList.forEachIndexed { index, item ->

                            (inflatedRatingView?.get()   as? LinearLayout)?.getChildAt(index)?.let {
                                (it as? ZTextRatingView)?.apply {
                                      (item.ratingData as? TextRatingItemData).let { it2 -> setRatingSnippetData(it2) }
                                }
                            }
                        }
                    }
                    "block" -> {

                        (inflatedRatingView?.get() as? LinearLayout)?.let { lp ->
                            if (ratingSnippetItemDataList.size > lp.childCount) {
                                val loopCount = (ratingSnippetItemDataList.size - lp.childCount)
                                for (i in 0 until loopCount) {
                                    // Added block views have no params until the loop below
                                    // assigns them.
                                    lp.addView(ZBlockRatingView(context, interaction = null))
                                }
                            } else if (ratingSnippetItemDataList.size < lp.childCount) {
                                val loopCount = (lp.childCount - ratingSnippetItemDataList.size)
                                for (i in 0 until loopCount) {
                                    lp.removeViewAt(lp.childCount - 1)
                                }
                            }
                        }



                        // Block children get the usual last-item-zero margins and their item's
                        // BlockRatingItemData, or null when the data is of another type.
                        ratingSnippetItemDataList.forEachIndexed { index, item ->
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(
                                    0,
                                    0,
                                    if (index == ratingSnippetItemDataList.size - 1)
                                        0
                                    else
                                        ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context),
                                    0
                                )
                            }

                            (inflatedRatingView?.get()   as? LinearLayout)?.getChildAt(index)?.let {
                                (it as? ZBlockRatingView)?.apply {
                                    layoutParams = params
                                    (item.ratingData as? BlockRatingItemData).let { it2 -> setRatingSnippetData(it2) }
                                }
                            }
                        }

                        (inflatedRatingView?.get() as? LinearLayout)?.apply {
                            // Row gravity comes from the first item's alignment when that item is
                            // block data with an alignment, and is START otherwise.
                            gravity =  (getListItemOrNull<RatingSnippetItemData>(
                                0,
                                ratingSnippetItemDataList
                            )?.ratingData as? BlockRatingItemData).let { item ->
                                if(item != null && item.alignment != null)
                                    item.alignment?.let { alignment -> ViewUtils2.alignmentToGravity(alignment) } ?: Gravity.START
                                else
                                    Gravity.START
                            }
                        }

                    }
                }
            } catch (e: Exception) {
            }
        }


        fun setBlockRatingViewInteraction(zBlockRatingViewInteraction: ZBlockRatingView.BlockRatingInteraction) {
        }

    /**
     * Binds a single item. It rebuilds the child under the same type and emptiness tests as
     * updateRatingData, but without the multi-item test, then binds either the single view or a
     * row's first child.
     */
    fun setRatingSnippetItem(ratingSnippetItemData: RatingSnippetItemData) {
        try {
            val ratingTypeTemp = ratingSnippetItemData.ratingType
            // The one-item list exists so recreateRatingView sees a size of 1 and builds the
            // single-view forms for solo_star, tag_v2 and tag_v4.
            val list = ArrayList<RatingSnippetItemData>().apply {
                add(ratingSnippetItemData)
            }
            if (ratingTypeTemp != null) {
                // A row left by an earlier multi-item call with the same type is kept. Only its
                // first child is then bound, and the other children keep their old data.
                if (ratingViewType != ratingTypeTemp
                    || (inflatedRatingView?.get() == null)
                    || (inflatedRatingView?.get() is LinearLayout
                            && (inflatedRatingView?.get() as LinearLayout).childCount == 0)
                ) {
                    ratingViewType = ratingTypeTemp
                    // Only this local list refers to the new list, and it stays reachable while
                    // recreateRatingView runs inside this call.
                    ratingSnippetItemDataList = WeakReference(list)
                    recreateRatingView(ratingTypeTemp)
                }
            }

            when (ratingViewType) {

                    "tag_v2" -> {

                        // The single-view form is bound directly. Otherwise the first child of a
                        // row is bound, and for this branch no tagSize fallback is applied.
                        if (inflatedRatingView?.get() is RatingDataBindable) {


                            (inflatedRatingView?.get() as? RatingDataBindable)
                                ?.setRatingData(ratingSnippetItemData.ratingData as? V2TagRatingData)
                        } else {

                            (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)?.let {
                                (it as? RatingDataBindable)?.apply {

                                    setRatingData(ratingSnippetItemData.ratingData as? V2TagRatingData)

                                }
                            }
                        }
                    }

                    "solo_star" , "solo_star_v2"-> {

                        // The bare star takes the data when present. Otherwise the row's first
                        // star does.
                        if (inflatedRatingView?.get() is ZCircularStarRating) {
                            (inflatedRatingView?.get() as? ZCircularStarRating)?.setRating(ratingSnippetItemData.ratingData as? ZStarRatingData)
                        } else {

                            (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)?.let {
                                (it as? ZCircularStarRating)?.apply {
                                    setRating(ratingSnippetItemData.ratingData as? ZStarRatingData)

                                }
                            }
                        }
                    }

                    "tag_v4" -> {



                            (inflatedRatingView?.get() as? V4RatingItemView)?.interaction = null
                            (inflatedRatingView?.get() as? V4RatingItemView)?.setDataWithVisibility(ratingSnippetItemData.ratingData as? V4RatingData)



                    }
                    "bar" -> {
                        (ratingSnippetItemData.ratingData as? BarRatingData).let { (inflatedRatingView?.get() as? ZMenuRating)?.setRatingData(it) }
                    }
                    "stars" -> {
                        (inflatedRatingView?.get() as? RatingStarView)?.setRatingData(ratingSnippetItemData.ratingData as? RatingData)
                    }
                    "tag" -> {

                        // Zero margins, since a single tag has no neighbour to space from.
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, 0, 0, 0)
                        }

                        (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)?.let {
                            (it as? ZTag)?.apply {
                                setPadding(
                                    ViewUtils2.dimenToPx(R.dimen.sushi_spacing_nano, context),
                                    ViewUtils2.dimenToPx(R.dimen.sushi_spacing_nano, context),
                                    ViewUtils2.dimenToPx(R.dimen.sushi_spacing_nano, context),
                                    ViewUtils2.dimenToPx(R.dimen.sushi_spacing_nano, context)
                                )
                                layoutParams = params
                                setTagData(
                                    ratingSnippetItemData.ratingData as? TagData


                                )
                            }
                        }

                        (ratingSnippetItemData.ratingData as? TagData)?.alignment.let {
                            // Gravity comes from this item's alignment when it has one, and is
                            // START otherwise.
                            if (it != null) {
                                (inflatedRatingView?.get() as? LinearLayout)?.gravity = ViewUtils2.alignmentToGravity(it)
                            } else
                                (inflatedRatingView?.get() as? LinearLayout)?.gravity =
                                Gravity.START
                        }

                    }
                    "text" -> {

                        (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)?.let {
                            (it as? ZTextRatingView)?.apply { ratingSnippetItemData.ratingData.let { it2 -> setRatingSnippetData(it2 as? TextRatingItemData) } }
                        }
                    }
                    "block" -> {

                        (inflatedRatingView?.get()   as? LinearLayout)?.getChildAt(0)?.let {
                            (it as? ZBlockRatingView)?.apply { ratingSnippetItemData.ratingData.let { it2 -> setRatingSnippetData(it2 as? BlockRatingItemData) } }
                        }

                    }
                }
            } catch (e: Exception) {
            }
        }


        /**
         * A null item hides the whole frame with GONE. Any item makes the frame visible first,
         * then binds it.
         */
        fun setRatingSnippetItemWithVisibility(ratingSnippetItemData: RatingSnippetItemData?) {
            ratingSnippetItemData?.let {
                visibility = View.VISIBLE
                setRatingSnippetItem(it)
            } ?: run {
                visibility = View.GONE
            }
        }

        /**
         * Kotlin runs property initializers and init blocks in declaration order, so
         * ratingViewType and dimenConfig already hold their defaults here. Placing this block
         * above them would make it read them before they are set.
         */
        init {
            val a = context.theme?.obtainStyledAttributes(
                attrs, R.styleable.RatingSnippetItem,
                defStyleAttr, defStyleRes
            )
            a?.let {
                // The XML ratingType overrides the "stars" default only when the attribute is
                // present.
                ratingViewType =
                    a.getString(R.styleable.RatingSnippetItem_ratingType) ?: ratingViewType
                dimenConfig =
                    a.getString(R.styleable.RatingSnippetItem_ratedBlockDimenConfig)
                        ?: RATING_DIMEN_TYPES.WEIGHT_100
                // The list field is still null here, so size-dependent types build empty rows. The
                // first updateRatingData call then rebuilds them once real data arrives.
                recreateRatingView(ratingViewType)
                // The typed array is recycled only after every attribute has been read from it.
                a.recycle()
            }

        }

        companion object {
            const val DEFAULT_VALUE = 0
        }
    }
