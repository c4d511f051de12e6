/*
 * Binds tag data into a FlexboxLayout and sizes images. addTags matches tags to children by index,
 * reusing existing views or appending new ones from createTagView. It stops early based on
 * maxLines, hides leftover children, then binds an "N+" count tag. computeSize and
 * getSizeFromImage turn an optional width, height and aspect ratio into a concrete size.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.calvizo.calvizoCommonsKit.base.data.convertIntegerValue
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.snippet.commons.R

object TagViewHelper {

    /**
     * Children are matched to tags by index, so earlier views are rebound and only a missing index
     * gets a new appended view. With maxLines other than 1 or 2, or with addMoreTagIcon false,
     * every tag is shown and no count tag is added.
     */
    @JvmOverloads
    fun addTags(tagsLayout: FlexboxLayout, tags: List<TagData>, maxLines: Int, tagLayout: Int = R.layout.healthy_meal_tag, withSpacing: Boolean = true, addMoreTagIcon: Boolean = true) {

        val inflater = LayoutInflater.from(tagsLayout.context)
        var shownCount = 0
        for ((index, tag) in tags.withIndex()) {
            val existingView: View? = tagsLayout.getChildAt(index)
            val result = createTagView(tag, tagsLayout, inflater, tagLayout, withSpacing, existingView = existingView)
            result.visibility = View.VISIBLE

            if (existingView == null) {
                tagsLayout.addView(result)
            }
            shownCount = index + 1

            // Two lines stop after index 1 (two tags) and one line after index 3 (four tags),
            // matching the subtractions used for the count tag.
            if ((index == 1 && maxLines == 2 && addMoreTagIcon) || (index == 3 && maxLines == 1 && addMoreTagIcon)) {
                break
            }
        }

        // Extra children stay attached but GONE so a later bind can reuse them; an old count tag
        // is hidden here unless rebound below.
        if (tagsLayout.childCount > shownCount) {
            (shownCount until tagsLayout.childCount).forEach { index ->
                tagsLayout.getChildAt(index)?.visibility = View.GONE
            }
        }

        // The count tag rebinds the child right after the shown tags, or is appended when none
        // exists there. Example: 5 tags on two lines show 2 tags plus "3+".
        if (tags.size > 2 && maxLines == 2 && addMoreTagIcon)
            addCountTag(tagsLayout, inflater, tags.size - 2, tagLayout, shownCount)

        // One line: 7 tags show 4 plus "3+".
        if (tags.size > 4 && maxLines == 1 && addMoreTagIcon)
            addCountTag(tagsLayout, inflater, tags.size - 4, tagLayout, shownCount)
    }

    /**
     * index is shownCount, so the child there, hidden by the pass above, is reused and made
     * visible again.
     */
    private fun addCountTag(tagsLayout: FlexboxLayout, inflater: LayoutInflater, remainingCount: Int, tagLayout: Int, index: Int) {
        val existingView: View? = tagsLayout.getChildAt(index)
        val result = createCountTag(tagsLayout, inflater, remainingCount, tagLayout, existingView)
        result.visibility = View.VISIBLE
        if (existingView == null) {
            tagsLayout.addView(result)
        }
    }

    /**
     * Sets only the end margin, micro spacing or zero; a null tag is ignored.
     */
    fun applyTagSpacing(tag: ZTag?, withSpacing: Boolean) {
        if (tag != null) {
            if (withSpacing)
                ViewUtils.applyMarginDimen(tag, end = R.dimen.sushi_spacing_micro)
            else
                ViewUtils.applyMarginDimen(tag, end = R.dimen.dimen_0)
        }
    }

    /**
     * existingView is reused only when its type matches the branch; otherwise a new view is
     * created. Each paddingInfo side falls back to its own default.
     */
    @JvmOverloads
    fun createTagView(
        tag: TagData,
        tagsLayout: FlexboxLayout,
        inflater: LayoutInflater,
        @LayoutRes tagLayout: Int = R.layout.healthy_meal_tag,
        withSpacing: Boolean = true,
        useImageTag: Boolean = false,
        existingView: View? = null,
        paddingInfo: LayoutConfigData? = null,
        scaleType: ImageView.ScaleType? = null
    ): View {
        val tagData = ZTagData.create(tag, R.color.sushi_red_400, R.attr.themeColor400)
        return if (useImageTag) {
            val result = existingView as? ZImageTagView ?: ZImageTagView(inflater.context)
            result.bindTagView(tag, paddingInfo == null, scaleType ?: ImageView.ScaleType.CENTER_INSIDE)
            ViewUtils.applyPaddingDimens(
                result,
                paddingInfo?.paddingStart ?: R.dimen.sushi_spacing_micro,
                paddingInfo?.paddingTop ?: R.dimen.sushi_spacing_pico,
                paddingInfo?.paddingEnd ?: R.dimen.sushi_spacing_micro,
                paddingInfo?.paddingBottom ?: R.dimen.sushi_spacing_pico
            )
            result
        } else {
            val zTag = existingView as? ZTag ?: inflater.inflate(tagLayout, tagsLayout, false) as ZTag
            zTag.setZTagDataWithVisibility(tagData)
            applyTagSpacing(zTag.findViewById(R.id.tagView), withSpacing)
            // Only tags whose color data is present and not "white" get padding; the rest get zero
            // padding.
            if (tag.tagColorData != null && tag.tagColorData?.type != "white") {
                ViewUtils.applyPaddingDimens(
                    zTag,
                    paddingInfo?.paddingStart ?: R.dimen.sushi_spacing_micro,
                    paddingInfo?.paddingTop ?: R.dimen.sushi_spacing_nano,
                    paddingInfo?.paddingEnd ?: R.dimen.sushi_spacing_micro,
                    paddingInfo?.paddingBottom ?: R.dimen.sushi_spacing_nano
                )
            } else {
                zTag.setPadding(0, 0, 0, 0)
            }
            zTag
        }
    }

    /**
     * Returns null when the inflated root is not a ZTag. The inner tagView's end margin is set by
     * applyTagSpacing, then start and end are set from the two flags.
     */
    fun inflateZTag(data: TagData, layout: FlexboxLayout, inflater: LayoutInflater, isStartSpacingWithZero: Boolean = false, isEndSpacingWithZero: Boolean = false): ZTag? {
        return (inflater.inflate(R.layout.healthy_meal_tag, layout, false) as? ZTag)?.also { view ->
            ZTag.bindWithStyle(view, data)

            val tagView: ZTag? = view.findViewById(R.id.tagView)
            applyTagSpacing(tagView, true)
            val end = if (isEndSpacingWithZero) R.dimen.dimen_0 else R.dimen.sushi_spacing_micro
            val start = if (isStartSpacingWithZero) R.dimen.dimen_0 else R.dimen.sushi_spacing_micro
            tagView?.let { ViewUtils.applyMarginDimens(it, start, end = end) }
        }
    }

    fun computeSize(defaultWidth: Int, defaultHeight: Int, width: Int?, height: Int?, aspectRatio: Float?): Pair<Int, Int> {
        val finalWidth = width?.convertIntegerValue()
        val finalHeight = height?.convertIntegerValue()

        // With converted values, height 100 and ratio 1.5 give width 150, and width 300 gives
        // height 200; if both or neither side is present, the ratio is ignored.
        val (computedWidth, computedHeight) = if (aspectRatio != null) {
            if (finalWidth == null && finalHeight != null) {
                Pair((aspectRatio * finalHeight).toInt(), finalHeight)
            } else if (finalHeight == null && finalWidth != null) {
                Pair(finalWidth, (finalWidth / aspectRatio).toInt())
            } else {
                Pair(finalWidth, finalHeight)
            }
        } else {
            // Without a ratio, a missing side copies the other, so width 80 alone yields 80 by 80.
            Pair(finalWidth ?: finalHeight, finalHeight ?: finalWidth)
        }
        // Defaults fill only sides still null and are returned without conversion.
        return Pair(computedWidth ?: defaultWidth, computedHeight ?: defaultHeight)

    }

    fun getSizeFromImage(data: ImageData?, defaultWidth: Int, defaultHeight: Int): Pair<Int, Int> {

        // Null data makes every input null, so the defaults are returned.
        return computeSize(defaultWidth, defaultHeight, data?.width, data?.height, data?.aspectRatio)
    }

    fun createCountTag(tagsLayout: FlexboxLayout, inflater: LayoutInflater, remainingCount: Int, tagLayout: Int, existingView: View? = null): View {
        // Renders text like "3+" through the text ZTag branch, since useImageTag and withSpacing
        // keep their defaults.
        return createTagView(TagData(TextData("$remainingCount+"), null), tagsLayout, inflater, tagLayout, existingView = existingView)
    }
}
