/*
 * Shows a product's assets as a swipeable pager with a horizontal thumbnail strip, and ties video
 * and web view playback to the fragment lifecycle. setup reads the PdpModel from the arguments and
 * gives one asset list to both the thumbnail adapter and the PdpImageAdapter pager. A thumbnail
 * tap moves the pager, and a PdpPageChangeCallback receives the thumbnail adapter. onResume,
 * onPause and onDestroyView walk the pager's visible holders to resume, pause or tear down players
 * and web views, and onDestroy releases what the pager adapter holds.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.customviews.carousel.CarouselVideoAllControlsVideoVM
import com.calvizo.calvizoCommonsKit.utils.extensions.firstVisibleItemPosition
import com.calvizo.calvizoCommonsKit.utils.extensions.lastVisibleItemPosition
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.common.custom.ZoomView
import com.daldelia.quickdelivery.databinding.PdpGalleryFragmentLayoutBinding

class PdpGalleryFragment : ViewBindingFragment<PdpGalleryFragmentLayoutBinding>(),
    PdpGalleryFragmentContract {

    /**
     * Lazy so arguments are read only once, after newInstance has set them; the page's model comes
     * under "model", as the deeplink navigator puts it in the intent. A missing or wrong-typed
     * extra yields null and an empty gallery.
     */
    private val modelLazy: Lazy<PdpGalleryActivity.PdpModel?> = lazy {
        arguments?.getSerializable("model") as? PdpGalleryActivity.PdpModel
    }

    /**
     * Set only in setup; the lifecycle methods check isInitialized so that they do nothing if
     * setup has not built it.
     */
    lateinit var pdpGalleryViewPagerAdapter: PdpImageAdapter
    companion object {
        fun newInstance(bundle: Bundle?): PdpGalleryFragment {
            return PdpGalleryFragment().apply {
                // A null bundle becomes an empty one, so arguments is never null and modelLazy
                // then yields null.
                arguments = bundle ?: Bundle()
            }
        }

        fun visibleItemRange(view: RecyclerView): Pair<Int, Int> {
            // Returns the first and last visible adapter positions, both inclusive, as the
            // callers' count end - start + 1 relies on.
            return view.layoutManager.firstVisibleItemPosition() to view.layoutManager.lastVisibleItemPosition()
        }
    }

    override fun isCurrentPageWebView(): Boolean {
        val currentPage: Int = binding.viewPager.currentItem
        // Indexes itemList by the pager's current item, so that list must line up with the pager's
        // pages; only an asset type of exactly "webview" counts.
        return pdpGalleryViewPagerAdapter.itemList[currentPage].assetType == "webview"
    }

    override fun setup(savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            setVisible(
                (modelLazy.value?.imageUrls?.size ?: 0) > 1
            )
            // The same mutable list instance feeds both adapters, so thumbnail n and pager page n
            // refer to the same asset.
            val imageList = modelLazy.value?.imageUrls?.toMutableList() ?: mutableListOf()
            val galleryAdapter = PdpGalleryAdapter(imageList)
            galleryAdapter.setListener { position ->
                binding.viewPager.setCurrentItem(position, false)
            }
            adapter = galleryAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemAnimator = null

            binding.viewPager.apply {
                val imageAdapter = PdpImageAdapter(imageList)
                this@PdpGalleryFragment.pdpGalleryViewPagerAdapter = imageAdapter
                adapter = pdpGalleryViewPagerAdapter
                registerOnPageChangeCallback(
                    PdpPageChangeCallback(
                        this@PdpGalleryFragment,
                        galleryAdapter
                    )
                )
                // The initial page is applied after the adapter is attached, so setCurrentItem has
                // pages to move to; with no position the pager stays on page 0.
                modelLazy.value?.position?.let { position ->
                    setCurrentItem(position, false)
                } ?: Unit
            }
            binding.crossButton.setOnClickListener {
                activity?.finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!this::pdpGalleryViewPagerAdapter.isInitialized) return
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0; if that child is
        // absent, nothing is resumed.
        val recyclerView: RecyclerView = binding.viewPager.getChildAt(0) as? RecyclerView ?: return
        val (start, end) = visibleItemRange(recyclerView)
        repeat(end - start + 1) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(start + it)
            // viewModels is looked up by the holder's binding position, so only videos on visible
            // pages are unmuted and played; for example start 2 and end 3 visits positions 2 and
            // 3.
            pdpGalleryViewPagerAdapter.viewModels[viewHolder?.bindingAdapterPosition]?.apply {
                helper?.unmute()
                playVideo()
            }
            (viewHolder as? PdpImageAdapter.ImageViewHolder)?.apply {
                webViewActive = true
                webView.onResume()
            }

        }
    }

    override fun onPause() {
        super.onPause()
        if (!this::pdpGalleryViewPagerAdapter.isInitialized) return
        val recyclerView: RecyclerView = binding.viewPager.getChildAt(0) as? RecyclerView ?: return
        val (start, end) = visibleItemRange(recyclerView)
        repeat(end - start + 1) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(start + it)
            // Unlike onResume, every view model in the adapter is sent stop analytics, muted and
            // paused, so players on off-screen pages stop too; web views are paused only for
            // visible holders.
            pdpGalleryViewPagerAdapter.viewModels.forEach {
                it.value.apply {
                    (this as? CarouselVideoAllControlsVideoVM)?.sendVideoStoppedAnalytics(false)
                    helper?.mute()
                    pausePlayback()
                }
            }
            (viewHolder as? PdpImageAdapter.ImageViewHolder)?.apply {
                webViewActive = false
                webView.onPause()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::pdpGalleryViewPagerAdapter.isInitialized) {
            // Runs after onDestroyView and releases whatever the adapter still holds.
            pdpGalleryViewPagerAdapter.releaseAll()
        }
    }

    override fun onDestroyView() {
        val recyclerView: RecyclerView =
            binding.viewPager.getChildAt(0) as? RecyclerView ?: run { return super.onDestroyView() }
        val (start, end) = visibleItemRange(recyclerView)
        repeat(end - start + 1) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(start + it)
            (viewHolder as? PdpImageAdapter.ImageViewHolder)?.apply {
                // Each visible web view is marked inactive, detached, stripped of its JsBridge
                // interface, pointed at about:blank and then destroyed, in that order, because a
                // destroyed WebView must not be used again.
                webViewActive = false
                binding.root.removeView(webView)
                webView.removeJavascriptInterface("JsBridge")
                webView.loadUrl("about:blank")
                webView.destroy()
            }

        }
        super.onDestroyView()
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> PdpGalleryFragmentLayoutBinding {
        return PdpGalleryFragmentLayoutBinding::inflate
    }

    override val screenEventName: String? get() {
        return ScreenEventName.PDPGallery.event
    }

    override val screenType: ScreenType get() {
        return ScreenType.PDPGallery
    }

    override val baseViewModel: BaseViewModel? get() {
        return null
    }

    override val screenVisitMode: ScreenVisitTrackMode get() {
        return ScreenVisitTrackMode.AUTO
    }

    override fun getCustomScreenProperties(): HashMap<String, Any>? {
        return null
    }

    override fun isImageZoomed(): Boolean {
        val pdpImage = binding.contentLayout.findViewById<ZoomView>(R.id.image)
        // A scale factor of exactly 1f means unzoomed; if no ZoomView with id image is found, null
        // differs from 1f, so the image counts as zoomed and the activity does not close on a
        // swipe.
        return pdpImage?.currentScaleFactor != 1f
    }
}
