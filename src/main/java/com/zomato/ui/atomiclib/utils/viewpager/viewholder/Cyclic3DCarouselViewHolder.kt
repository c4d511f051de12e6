/*
 * Hosts a ViewPager2 carousel that shows UniversalRvData items through a UniversalAdapter built
 * from the renderers it is given. The constructor inflates the layout and wires the inner
 * RecyclerView listener, the 3D transformer, the item decoration, the adapter and a page-change
 * callback. setData loads the items, then after a post restores the saved or start page. The
 * callback writes each selected page back into data, so a later rebind returns to the same page.
 */
package com.zomato.ui.atomiclib.utils.viewpager.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.databinding.Cyclic3DCarouselBinding
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.viewpager.data.Cyclic3DCarouselData
import com.zomato.ui.atomiclib.utils.viewpager.utils.CarouselItemDecoration
import com.zomato.ui.atomiclib.utils.viewpager.utils.Cyclic3DPageTransformer

class Cyclic3DCarouselViewHolder : ConstraintLayout, DataBindable<Cyclic3DCarouselData> {
    /**
     * This is the last bound data. Cyclic3DPageChangeCallback writes currentPagePosition into it.
     */
    @JvmField
    var data: Cyclic3DCarouselData? = null
    val ctx: Context
    /**
     * These renderers are handed to circularAdapter when it is first read.
     */
    val list: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>

    constructor(
        ctx: Context,
        list: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>
    ) : this(ctx, null, 0, list)

    constructor(
        ctx: Context,
        attrs: AttributeSet?,
        list: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>
    ) : this(ctx, attrs, 0, list)

    constructor(
        ctx: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        list: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>
    ) : super(ctx, attrs, defStyleAttr) {
        this.ctx = ctx
        this.list = list
        LayoutInflater.from(ctx)
            .inflate(
                R.layout.cyclic_3d_carousel,
                this
            )
        binding = Cyclic3DCarouselBinding.bind(this)
        binding.apply {
            // ViewPager2 holds its RecyclerView as a child view. If no RecyclerView child is
            // found, no listener is added.
            val recyclerView = binding.viewPager.children.firstOrNull { it is RecyclerView } as? RecyclerView
            recyclerView?.addOnChildAttachStateChangeListener(CarouselChildAttachStateListener())
            // On a 1080px-wide screen the gap is 129.6. The pair then becomes (270, 399.6), used
            // as spacing and translationDistance.
            val spaceBetweenPages = context.resources.displayMetrics.widthPixels.times(0.12).toFloat()
            val movementBetweenPages = context.resources.displayMetrics.widthPixels.times(0.25).toFloat().let {
                it to it + spaceBetweenPages
            }
            viewPager.apply {
                // Keeping two pages attached on each side lets the transformer draw the pages at
                // ±2 behind the front ones.
                offscreenPageLimit = 2
                setPageTransformer(Cyclic3DPageTransformer(movementBetweenPages.first, movementBetweenPages.second))
                addItemDecoration(CarouselItemDecoration(context, movementBetweenPages.first))
                // This first read builds the lazy adapter. It depends on list, which is assigned
                // above, so this line must come after that assignment.
                adapter = circularAdapter
                registerOnPageChangeCallback(Cyclic3DPageChangeCallback(this@Cyclic3DCarouselViewHolder))
            }
        }

    }

    val circularAdapter: UniversalAdapter by lazy {
        UniversalAdapter(list)
    }

    /**
     * This is set once in the constructor, right after inflation.
     */
    private val binding: Cyclic3DCarouselBinding

    override fun setData(data: Cyclic3DCarouselData?) {
        // A null value is ignored, and the previous data and items stay shown.
        data ?: return
        this.data = data
        data.horizontalListItems?.let {
            circularAdapter.setItems(it)
        }
        // The post defers the jump until after the new items are queued, so setCurrentItem sees
        // them.
        binding.viewPager.post {
            applyPagePosition(this@Cyclic3DCarouselViewHolder)
        }
    }

    companion object {
        internal const val initialValue = 0

        // Shows the saved page, or the adapter's start position when none was saved
        @JvmStatic
        fun applyPagePosition(holder: Cyclic3DCarouselViewHolder) {
            holder.apply {
                binding.viewPager.setCurrentItem(
                    (data?.currentPagePosition ?: circularAdapter.getStartPosition()),
                    false
                )
                // setCurrentItem is called without smooth scroll, so requestTransform reruns the
                // transformer on the pages at their new offsets.
                binding.viewPager.requestTransform()
            }
        }
    }
}
