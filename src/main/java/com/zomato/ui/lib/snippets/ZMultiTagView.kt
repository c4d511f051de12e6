/*
 * Renders one or two tags from MultiTagData, either side by side or stacked, with a delimiter icon
 * that can appear only in the side-by-side case. Styled attributes read once in init fix the size
 * type and the vertical gap, and these then pick the paddings on every bind. setMultiTagData
 * drives each bind: it hides the view on an empty list, sets paddings and RelativeLayout rules for
 * the orientation, rounds corners, shows or hides the delimiter and binds the first two items.
 * Last, it posts work that gives both tags the same height after layout.
 * setMultiTagDataWithVisibility wraps it with the same empty check.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.utils.ViewModelBindings

class ZMultiTagView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflating with this view as parent returns the parent itself, so rootView is this component,
     * and hiding rootView hides the whole view.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.multi_tag_view, this)
    private val delimiterIcon: ZIconFontTextView = rootView.findViewById(R.id.icon_font)
    private val tag1: ZFontExtraMarginTagView = rootView.findViewById(R.id.tag1)
    private val tag2: ZFontExtraMarginTagView = rootView.findViewById(R.id.tag2)
    var tagsVerticalSpacing: Int? = null
    /**
     * A value of 1 selects the macro/nano padding set, and any other value selects the
     * micro/femto/mini set.
     */
    var tagSizeType = 1

    /**
     * tagSizeType is read before the spacing because the default for tagsVerticalSpacing depends
     * on it: sushi_spacing_micro for type 1 and sushi_spacing_nano otherwise. The typed array is
     * recycled in finally, even if a read throws.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.ZMultiTagView).apply {
            try {
                tagSizeType = getInt(R.styleable.ZMultiTagView_tag_size_type, 1)
                tagsVerticalSpacing = getDimensionPixelOffset(
                    R.styleable.ZMultiTagView_tagsVerticalSpacing,
                    this@ZMultiTagView.resources.getDimensionPixelOffset(if (tagSizeType == 1) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_nano)
                )
            } finally {
                recycle()
            }
        }
    }

    private fun setDelimeter(data: MultiTagData) {
        val iconData: IconData? = data.iconData
        // The delimiter shows only when all three hold: an icon is set, there are at least two
        // tags, and the orientation is not "vertical". For example, a one-item list with an icon
        // still hides it.
        if (iconData == null || (data.tagDataList?.size ?: 0) <= 1 || "vertical".equals(data.orientation)) {
            delimiterIcon.visibility = View.GONE
        } else {
            delimiterIcon.visibility = View.VISIBLE
            ViewUtils2.setIconData(delimiterIcon, data.iconData)
            ViewUtils2.applyCircularBorder(
                resources.getColor(R.color.sushi_white), delimiterIcon,
                resources.getColor(R.color.sushi_white),
                resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
            )
        }
    }

    /**
     * Gives a tag the same padding on left and right. This is used when a tag stands alone or is
     * stacked, so it has no neighbour on either side.
     */
    private fun setSingleItemSpacing(view : View){
        if(tagSizeType == 1) {
            view.setPadding(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
        } else {
            view.setPadding(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
        }
    }

    fun setMultiTagData(data: MultiTagData?) {
        // A null MultiTagData and a null or empty tag list both take the hide path below.
        val tagData = if (data?.tagDataList.isNullOrEmpty()) null else data
        if (tagData == null) {
            rootView.visibility = View.GONE
            return
        }
        rootView.visibility = View.VISIBLE
        tagData.run {
            //Text Data-1
            if ((tagDataList?.size ?: 1) < 2 || "vertical" == orientation) {
                setSingleItemSpacing(tag1)
            } else {
                // Side by side, the paddings of the two tags mirror each other. tag1's right edge
                // and tag2's left edge get sushi_spacing_base instead of macro when an icon is
                // set. In the other size type, tag1 gets mini on its right and tag2 gets mini on
                // its left.
                if(tagSizeType == 1) {
                    val hasIcon = iconData != null
                    val paddingLeft = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    val paddingRight = resources.getDimensionPixelOffset(if(hasIcon) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_macro)

                    tag1.setPadding(paddingLeft,
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                        paddingRight,
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
                }
                else{
                    tag1.setPadding(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
                }
            }
            //Text Data-2
            if ((tagDataList?.size ?: 1) > 1) {
                if ("vertical" == orientation) {
                    // When stacked, tagsVerticalSpacing is applied as a margin on tag2 to separate
                    // it from tag1.
                    ViewUtils2.setMargins(tag2, null, tagsVerticalSpacing)
                    setSingleItemSpacing(tag2)
                } else {
                    if(tagSizeType == 1) {
                        val hasIcon = iconData != null
                        val paddingLeft = resources.getDimensionPixelOffset(if(hasIcon) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_macro)
                        val paddingRight = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

                        tag2.setPadding(paddingLeft,
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                            paddingRight,
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
                    }
                    else{
                        tag2.setPadding(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
                    }
                }
            }

            // The view can be rebound with a different orientation. The vertical path therefore
            // strips the side-by-side rules an earlier bind added before placing tag2 below tag1.
            // The as? cast leaves the params untouched if they are not RelativeLayout params.
            if (orientation == "vertical") {
                val params = tag2.layoutParams as? RelativeLayout.LayoutParams
                params?.removeRule(RelativeLayout.RIGHT_OF)
                params?.removeRule(RelativeLayout.ALIGN_TOP)
                params?.removeRule(RelativeLayout.ALIGN_BOTTOM)
                params?.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                params?.addRule(RelativeLayout.BELOW, R.id.tag1)
                params?.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                tag2.layoutParams = params
                ViewUtils2.applyRoundedCorners(ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_nano, context), tag1)
                ViewUtils2.applyRoundedCorners(ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_nano, context), tag2)
            } else {
                // Fresh params replace tag2's old ones completely. This drops any BELOW rule and
                // any margin left by an earlier vertical bind before tag2 is placed right of tag1
                // and aligned to its top and bottom.
                val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.addRule(RelativeLayout.RIGHT_OF, R.id.tag1)
                params.addRule(RelativeLayout.ALIGN_TOP, R.id.tag1)
                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tag1)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                tag2.layoutParams = params
                // Side by side, the pair is rounded as one unit, while the vertical path rounds
                // each tag separately.
                ViewUtils2.applyRoundedCorners(ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_nano, context), rootView)
            }
            //adding clip-shape for horizontal tags without a delimiter icon
            if (!"vertical".equals(orientation) && iconData == null) {
                // Without a delimiter, tag2 gets micro margins and its outline is clipped to
                // rounded corners, so the two tags read as separate shapes.
                ViewUtils2.setMarginsDimen(tag2, R.dimen.sushi_spacing_micro)
                ViewModelBindings.clipToRoundedOutline(
                    ViewUtils2.getDimensionPixelSize(
                        R.dimen.sushi_spacing_nano,
                        context
                    ), tag2
                )
                ViewUtils2.applyRoundedCorners(
                    ViewUtils2.getDimensionPixelSize(
                        R.dimen.sushi_spacing_nano,
                        context
                    ), tag1
                )
            }

            // Inside run, this is the MultiTagData being bound.
            setDelimeter(this)

            // Only indices 0 and 1 are ever bound, so items beyond the second are ignored.
            getListItemOrNull(0, tagDataList)?.let {
                tag1.bindData(it, tagSizeType)
            }

            // tag2 is made visible only when there are at least two items; otherwise it is set to
            // GONE.
            if ((tagDataList?.size ?: 0) > 1) {
                getListItemOrNull(1, tagDataList)?.let {
                    tag2.bindData(it, tagSizeType)
                }
                tag2.visibility = View.VISIBLE
            } else {
                tag2.visibility = View.GONE
            }

            // keep both tags at the same height once each has been laid out
            var tag1Height = 0
            // Both posted blocks share these captured locals, and a height of 0 means the block
            // has not run yet. Whichever block runs second sees the other height and applies the
            // maximum to both tags. For example, tag1 at 40px and tag2 at 52px: the tag1 block
            // stores 40 and waits, then the tag2 block stores 52 and sets both to 52.
            var tag2Height = 0
            // Heights fixed by an earlier bind are cleared, and the laid-out heights of this bind
            // are read after its layout pass, so WRAP_CONTENT tags report their real size.
            tag1.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Resetting the heights to WRAP_CONTENT here means a height forced to the maximum in
            // an earlier bind does not carry over into this one.
            tag2.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            tag1.post {
                tag1Height = tag1.height
                // With a single tag, tag2Height stays 0 because the tag2 block returns early, so
                // tag1 keeps its wrapped height.
                if(tag2Height != 0) {
                    val maxHeight = maxOf(tag1Height, tag2Height)
                    tag1.layoutParams.height = maxHeight
                    tag2.layoutParams.height = maxHeight
                    tag1.requestLayout()
                }
            }
            tag2.post {
                // A hidden second tag keeps the height of an earlier bind, so it is not compared.
                if (tag2.visibility != View.VISIBLE) return@post
                // tag2Height is recorded only for a visible second tag, so a GONE tag2 never
                // affects tag1's size.
                tag2Height = tag2.height
                if(tag1Height != 0) {
                    val maxHeight = maxOf(tag1Height, tag2Height)
                    tag1.layoutParams.height = maxHeight
                    tag2.layoutParams.height = maxHeight
                    tag1.requestLayout()
                }
            }
        }
    }

    /**
     * On an empty or null list this view is hidden without calling setMultiTagData. Otherwise it
     * is made visible and the bind is passed on.
     */
    fun setMultiTagDataWithVisibility(data: MultiTagData?) {
        if (data?.tagDataList.isNullOrEmpty()) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
            setMultiTagData(data)
        }
    }
}
