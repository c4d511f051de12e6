/*
 * Renders one product card that plays a video and shows a product strip with image, title, prices,
 * offer tag, quantity and stepper, and forwards stepper and click events to a
 * ProductCardInteractionListener. The constructor inflates the layout, looks up the views, styles
 * the offer tag and hooks the stepper to the listener. setData configures the video view model
 * only on its first call or when the video URL changes, but rebinds the stepper and the strip on
 * every call. bindProductData is a lighter path that refreshes only the stepper. productData is
 * the state shared between setData and the stepper callbacks, which report whichever product
 * setData stored last.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typevideoproductcard

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.interfaces.StepperItemsListener
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardInteractionListener
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductCardView
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper
import com.calvizo.calvizoCommonsKit.utils.stepper.applyGroupActions
import com.calvizo.calvizoCommonsKit.utils.stepper.bindStepperInteraction
import com.calvizo.devicedetails.DeviceDetails
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.R as UiLibR
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoAllControlsView1

/**
 * The card inflates its children into itself, so it is both the layout root and the
 * ProductCardView that receives data.
 */
class VideoProductCardVH : LinearLayout, ProductCardView<VideoProductCardData> {
    private val imageView: ZRoundedImageView
    private val stepper: Stepper
    private val rootContainer: ConstraintLayout
    private val titleText: ZTextView
    private val sellingPriceText: ZTextView
    private val mrpText: ZTextView
    private val quantityText: ZTextView
    private val offerTagText: ZTextView
    private val soldOutText: ZTextView
    /**
     * Public so owners can reach the embedded video view directly.
     */
    val zVideoAllControlsView1: ZVideoAllControlsView1

    /**
     * Set only by setData; the stepper callbacks read it when an event fires, so they report null
     * until the first non-null setData.
     */
    private var productData: VideoProductCardData? = null

    private var videoControlsData: VideoAllControlsType1Data? = null

    /**
     * Together with boundVideoUrl, this decides whether setData must rebuild the video setup.
     */
    private var videoInitialized: Boolean = false

    /**
     * Video URL the current setup was built for; it may be null, and a null URL matches a later
     * null URL.
     */
    private var boundVideoUrl: String? = null

    /**
     * Must be non-null by the first setData, where it is cast to a non-null type.
     */
    var videoViewModel: VideoAllControlsType1VM? = null

    val interaction: ProductCardInteractionListener?

    private val aspectRatio: Float = 1.43f

    @JvmOverloads
    constructor(
            ctx: Context,
            attrs: AttributeSet? = null,
            defStyle: Int = 0,
            viewModel: VideoAllControlsType1VM? = null,
            interaction: ProductCardInteractionListener?=null
    ) : super(ctx, attrs, defStyle) {
        View.inflate(context, R.layout.qd_video_product_card_widget, this)

        imageView = findViewById<ZRoundedImageView>(R.id.image)
        stepper = findViewById<Stepper>(R.id.stepper)
        rootContainer = findViewById<ConstraintLayout>(R.id.root_container)
        titleText = findViewById<ZTextView>(R.id.title)
        sellingPriceText = findViewById<ZTextView>(R.id.selling_price_txt)
        mrpText = findViewById<ZTextView>(R.id.mrp_txt)
        quantityText = findViewById<ZTextView>(R.id.quantity)
        offerTagText = findViewById<ZTextView>(R.id.tv_offer_tag)
        soldOutText = findViewById<ZTextView>(R.id.sold_out_text)
        zVideoAllControlsView1 = findViewById<ZVideoAllControlsView1>(R.id.video_all_control_view)

        // The offer tag's corner radius comes from the sushi_spacing_mini dimension.
        val cornerRadius = ViewUtils.resolveDimenPixelOffset(UiLibR.dimen.sushi_spacing_mini, context).toFloat()
        // Eight radii, two per corner; the first and last pairs are 0, so two corners of the tag
        // stay square.
        ViewUtils.setRoundedBackground(
                view =offerTagText,
                bgColor=ResourceUtils.getColor(R.color.sushi_blue_500),
                radius=floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f),
                strokeColor=ResourceUtils.getColor(R.color.tag_background_transparency),
                strokeWidth=ViewUtils.resolveDimenPixelOffset(UiLibR.dimen.sushi_spacing_femto, context),
                dashWidth=null,
                dashGap=null
        )

        // Set from the constructor and possibly null; being a public var, it can be assigned
        // later, before setData runs.
        videoViewModel = viewModel
        this.interaction = interaction

        // The listener holds no product of its own; each callback passes the current productData.
        stepper.bindStepperInteraction(object : StepperItemsListener {
            override fun onItemsAdded(newItemsAdded: ArrayList<ActionItemData>) {
                interaction?.onTypeBaseProductCardProductAdded(productData, newItemsAdded)
            }

            override fun onItemsRemoved(removedItems: ArrayList<ActionItemData>) {
                interaction?.onTypeBaseProductCardProductRemoved(productData, removedItems)
            }

            // The stepper could not add more: reported as an add on a disabled product.
            override fun onActionItemsChanged(actionItems: List<ActionItemData>) {
                interaction?.onTypeBaseProductCardDisabledProductAdded(productData)
            }
        })
    }

    override fun setData(data: VideoProductCardData?) {
        // Null data is ignored, and the previous binding stays on screen.
        if (data == null) return
        productData = data

        // The video is configured on the first setData and whenever the video URL changes. Other
        // setData calls keep the current video setup and only refresh the stepper and product strip.
        if (videoInitialized == false || boundVideoUrl != productData?.mediaContainer?.videoData?.url) {
            // Stored before the setup is built, so the next setData compares against this URL.
            boundVideoUrl = productData?.mediaContainer?.videoData?.url
            videoControlsData = VideoAllControlsType1Data(productData?.mediaContainer?.videoData)
            videoControlsData?.snippetVideoConfig?.autoplay = 1
            videoControlsData?.snippetVideoConfig?.showMute = 1
            videoControlsData?.snippetVideoConfig?.expandable = 0
            // Falls back to 1.4 when the video data gives no ratio.
            videoControlsData?.aspectRatio = productData?.mediaContainer?.videoData?.aspectRatio ?: 1.4f
            videoControlsData?.isFullscreen = false
            videoControlsData?.makeCornersRounded = false
            // The video view's layout must contain R.id.exo_play, because the result is used below
            // without a null check.
            val autoPlayView = zVideoAllControlsView1.findViewById<ZIconFontTextView>(R.id.exo_play)
            val parentLayoutParams = zVideoAllControlsView1.rootView.layoutParams
            // Unqualified LayoutParams here is LinearLayout.LayoutParams; with any other type, the
            // height is left as it is.
            val newLayoutParams = parentLayoutParams as? LayoutParams
            if (newLayoutParams != null) {
                // The height follows the screen width; for example, a 1080 px screen and a ratio
                // of 1.4 give 1080 / 1.4 = 771.4, truncated to 771 px.
                newLayoutParams.height = (DeviceDetails.getScreenWidth(DeviceDetails) / (videoControlsData?.aspectRatio ?: 0.5625f)).toInt()
                zVideoAllControlsView1.rootView.layoutParams = newLayoutParams
            }

            autoPlayView.setBackgroundResource(R.drawable.qd_bg_video_control_button)
            val cardViewLayoutParams = autoPlayView.layoutParams
            // Sets the play button's height to its width divided by 1.43; for example, a 143 px
            // width gives 100 px. This assumes the width is already a fixed pixel value.
            cardViewLayoutParams.height = (cardViewLayoutParams.width / aspectRatio).toInt()
            autoPlayView.layoutParams = cardViewLayoutParams

            // The old playback is reset before the new item is set, and the view is wired to the
            // view model only after the model holds the new item.
            videoViewModel?.resetPlayback()
            videoViewModel?.setItem(videoControlsData)
            // Throws if videoViewModel is still null at this point.
            zVideoAllControlsView1.setupVideoVMInteraction(videoViewModel as VideoAllControlsType1VM)

            // Set last, so if a call throws midway, the next setData runs the setup again.
            videoInitialized = true
        }

        productData?.let {
            // Group actions are applied on top of the raw stepper data on every setData;
            // bindProductData runs this same step on its own.
            val updatedStepperData = applyGroupActions(it.stepperData, it.groupActions)
            stepper.setData(updatedStepperData)
        }

        // Receives the non-null data parameter, so the strip never sees a null product.
        setupProductStrip(data)
    }

    private fun setupProductStrip(data: VideoProductCardData){
        // With details off, the strip views are hidden and everything below is skipped, including
        // the background color and the click listener.
        if(!data.showProductDetails){
            imageView.visibility = View.GONE
            titleText.visibility = View.GONE
            offerTagText.visibility = View.GONE
            sellingPriceText.visibility = View.GONE
            mrpText.visibility = View.GONE
            stepper.visibility = View.GONE
            soldOutText.visibility = View.GONE
            return
        }

        ViewUtils.setImageData(imageView, ZImageData.fromImageData(data.mediaContainer?.imageData))

        // The string must be one that Color.parseColor accepts, such as "#FF5722", or it throws;
        // null leaves the earlier background in place.
        data.cardBackgroundColor?.let { rootContainer.setBackgroundColor(Color.parseColor(it)) }

        ViewUtils.hideTextData(
                textView = titleText,
                textData = ZTextData.create(24, data.displayName, color = R.color.sushi_white)
        )

        // Replaced on each bind, so a click reports the data from the latest setData.
        rootContainer.setOnClickListener { interaction?.onTypeBaseProductCardItemClicked(data) }

        val offerTagData = data.offerTagData

        // This pass covers every stock level; the inventory branch below sets the tag again and
        // hides it for sold-out items.
        if(offerTagData!=null){
            offerTagText.visibility = View.VISIBLE
            ViewUtils.hideTextData(
                    textView = offerTagText,
                    textData = ZTextData.create(21, offerTagData.tagText, color = R.color.sushi_white)
            )
        }else{
            offerTagText.visibility = View.GONE
        }

        // The sold-out label is bound every time; only the inventory check below decides whether
        // it shows.
        ViewUtils.hideTextData(
                textView = soldOutText,
                textData = ZTextData.create(
                        25,
                        TextData(
                                ResourceUtils.getString(R.string.qd_sold_out),
                                font = TextSizeData("medium", "300")
                        ),
                        color = R.color.sushi_white
                )
        )

        ViewUtils.bindTextView(
                textView = quantityText,
                textData = ZTextData.create(21, data.variant?.textVariantData, color = R.color.sushi_white)
        )

        val inventory = data.inventory
        // Only null or 0 means sold out; any other value, for example 5, takes the in-stock path.
        if((inventory!=null) && (inventory!=0)){
            stepper.visibility = View.VISIBLE
            soldOutText.visibility = View.GONE
            titleText.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
            quantityText.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
            sellingPriceText.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
            mrpText.setTextColor(ResourceUtils.getColor(R.color.sushi_white))

            val offerTagData = data.offerTagData

            if(offerTagData!=null){
                offerTagText.visibility = View.VISIBLE
                ViewUtils.hideTextData(
                        textView = offerTagText,
                        textData = ZTextData.create(21, offerTagData.tagText, color = R.color.sushi_white)
                )
            }else{
                offerTagText.visibility = View.GONE
            }
            // Alphas are reset to 1 because a view earlier bound to a sold-out product would
            // otherwise keep the 0.4 dimming.
            imageView.alpha = 1f
            sellingPriceText.alpha = 1f
            mrpText.alpha = 1f
        } else {
            stepper.visibility = View.GONE
            offerTagText.visibility = View.GONE
            soldOutText.visibility = View.VISIBLE
            imageView.alpha = 0.4f
            // When sold out, the prices stay visible but are dimmed to 0.4, like the image.
            sellingPriceText.visibility = View.VISIBLE
            mrpText.visibility = View.VISIBLE
            titleText.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_500))
            quantityText.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_500))
            sellingPriceText.alpha = 0.4f
            mrpText.alpha = 0.4f
        }

        ViewUtils.hideTextData(
                textView = sellingPriceText,
                textData = ZTextData.create(32, data.normalPriceData, color = R.color.sushi_white)
        )

        // The MRP is hidden when it is missing or when its text equals the selling price text, for
        // example both "120", so no struck-through duplicate appears.
        if (data.mrpData == null || data.mrpData?.text == data.normalPriceData?.text) {
            mrpText.visibility = View.GONE
        } else {
            // Blank MRP text hides the view.
            data.mrpData?.text?.takeIf { it.isNotBlank() }?.let { text ->
                mrpText.visibility = View.VISIBLE
                val mrpStringText = SpannableString(data.mrpData?.text)
                // The span covers the whole string; text is the same mrpData text, so its length
                // matches mrpStringText.
                mrpStringText.setSpan(StrikethroughSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                mrpText.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
                mrpText.setTextViewType(12)
                mrpText.text = mrpStringText
            } ?: run {
                mrpText.visibility = View.GONE
            }
        }
    }

    /**
     * All other updates are handled once the view has been given corresponding data (setData call)
     */
    override fun bindProductData(payload: VideoProductCardData) {
        // Refreshes only the stepper; productData is not updated, so the stepper callbacks keep
        // reporting the product from the last setData.
        val updatedStepperData = applyGroupActions(
                data = payload.stepperData,
                actions = payload.groupActions
        )
        stepper.setData(updatedStepperData)
    }

    override fun resetState() {

    }

    override fun releaseResources() {

    }

}
