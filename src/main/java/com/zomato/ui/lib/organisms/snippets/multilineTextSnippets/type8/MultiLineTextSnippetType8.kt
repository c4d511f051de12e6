/*
 * Draws a rounded, stroked, elevated card with two optional sections: a top section holding a
 * title and a tag, and a bottom section of three titles and three subtitles. The init block
 * inflates the layout, looks up every child view once and styles the card. setData then fills
 * those children from MultilineTextSnippetDataType8 and shows or hides each section depending on
 * whether its container is null.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class MultiLineTextSnippetType8 @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(
    ctx, attributeSet, defStyleAttr,
),
    DataBindable<MultilineTextSnippetDataType8> {
    private val topContainer: View
    private val bottomContainer: View
    private val topContainerTitle: ZTextView
    private val topContainerTag: ZTag
    private val type7Title1: ZTextView
    private val type7Subtitle1: ZTextView
    private val type7Subtitle2: ZTextView
    private val type7Subtitle3: ZTextView
    private val type7Title2: ZTextView
    private val type7Title3: ZTextView

    init {
        // Inflation must come before the findViewById calls below, or they would find no children.
        View.inflate(context, R.layout.layout_multiline_snippet_type_8, this)
        bottomContainer = findViewById(R.id.bottom_container)
        topContainer = findViewById(R.id.top_container)
        // The title and tag are searched for inside topContainer only, while the other views are
        // searched from this root.
        topContainerTitle = topContainer.findViewById(R.id.top_container_title)
        topContainerTag = topContainer.findViewById(R.id.top_container_tag)
        type7Title1 = findViewById(R.id.title1)
        type7Subtitle1 = findViewById(R.id.subtitle1)
        type7Subtitle2 = findViewById(R.id.subtitle2)
        type7Subtitle3 = findViewById(R.id.subtitle3)
        type7Title2 = findViewById(R.id.title2)
        type7Title3 = findViewById(R.id.title3)
        orientation = LinearLayout.VERTICAL
        val radius = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_extra, context).toFloat()
        // Eight equal entries give an x and a y radius for each of the four corners, so every
        // corner gets the same radius.
        val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val strokeWidth = ViewUtils2.getDimensionPixelOffset(R.dimen.dimen_point_five, context)
        ViewUtils2.setRoundedBackground(
            this, ContextCompat.getColor(context, R.color.sushi_white), radii,
            resources.getColor(R.color.sushi_grey_200),
            ContextCompat.getColor(context, R.color.sushi_grey_300), strokeWidth,
        )
        // All four sides get the same sushi_spacing_base padding.
        setPadding(padding, padding, padding, padding)
        elevation = ViewUtils2.getDimensionPixelOffset(R.dimen.elevation_small, context).toFloat()
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: MultilineTextSnippetDataType8?) {
        // Null data returns at once and leaves the views exactly as the previous bind set them.
        val currentData = data ?: return

        // Both branches set visibility because views are recycled: a section hidden for an earlier
        // item has to be shown again here, and a shown one has to be hidden.
        currentData.topContainer?.let {
            topContainer.visibility = View.VISIBLE
            ViewUtils2.setTextData(
                topContainerTitle,
                ZTextData.create(
                    22, it.title,
                ),
            )
            topContainerTag.setZTagDataWithVisibility(ZTagData.create(it.tagData))
        } ?: run { topContainer.visibility = View.GONE }

        currentData.bottomContainer?.let {
            bottomContainer.visibility = View.VISIBLE

            // Titles are created with 22 and subtitles with 32, and each view reads its own field;
            // for example, JSON subtitle1 reaches type7Subtitle1 through subtitleData.
            ViewUtils2.setTextData(type7Title1, ZTextData.create(22, it.title1Data))

            ViewUtils2.setTextData(type7Title2, ZTextData.create(22, it.title2Data))

            ViewUtils2.setTextData(type7Title3, ZTextData.create(22, it.title3Data))

            ViewUtils2.setTextData(type7Subtitle1, ZTextData.create(32, it.subtitleData))

            ViewUtils2.setTextData(type7Subtitle2, ZTextData.create(32, it.subtitle2Data))

            ViewUtils2.setTextData(type7Subtitle3, ZTextData.create(32, it.subtitle3Data))
        } ?: run { bottomContainer.visibility = View.GONE }
    }
}
