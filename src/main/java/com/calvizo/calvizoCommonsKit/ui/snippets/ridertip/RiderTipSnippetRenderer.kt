/*
 * Binds a rider tip card in a RecyclerView list: the renderer inflates the CartRiderTip layout
 * and, on each bind, styles the root, title, subtitle, bottom button, left image, background image
 * and a row of tip pills from RiderTipSnippetData. Each optional part has its visibility set in
 * both branches of its null check, so a recycled holder shows only what the current item supplies.
 * Tip pills are rebuilt inside optionsContainer on each bind that has tip buttons, and taps on
 * them come back through RiderTipOptionListener to the interaction passed in.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.ridertip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.analytics.core.jumbo.tables.metrics.helper.ViewCallback
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.RiderTipSnippetData
import com.calvizo.calvizoCommonsKit.base.gms.SnippetClickListener
import com.calvizo.calvizoCommonsKit.base.ui.viewholder.BindingViewHolder
import com.calvizo.calvizoCommonsKit.databinding.CartRiderTipBinding
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.molecules.ZTipPillView

class RiderTipSnippetRenderer(val interaction: RiderTipInteraction) :
    BaseRenderer<RiderTipSnippetData, BindingViewHolder<CartRiderTipBinding>>(RiderTipSnippetData::class.java) {

    companion object {
        /**
         * Sets all four layout guidelines to the same inset, so content sits that distance from
         * every edge; bind passes the dimen_12 size when a background image shows and dimen_0
         * otherwise. A null holder or binding makes this a no-op.
         */
        fun applyGuidelineInset(
            holder: BindingViewHolder<CartRiderTipBinding>?,
            inset: Int
        ) {
            val binding = holder?.binding ?: return
            binding.guidelineHorizontalTop.setGuidelineBegin(inset)
            binding.guidelineHorizontalBottom.setGuidelineEnd(inset)
            binding.guidelineVerticalLeft.setGuidelineBegin(inset)
            binding.guidelineVerticalRight.setGuidelineEnd(inset)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<CartRiderTipBinding> {
        val binding = BindingViewHolder(
            CartRiderTipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        return binding
    }

    override fun bind(item: RiderTipSnippetData, holder: BindingViewHolder<CartRiderTipBinding>?) {
        val viewHolder = holder
        // super.bind runs before the null check, so the base class gets the item even when no
        // holder is given.
        super.bind(item, viewHolder)
        viewHolder ?: return

        val binding = viewHolder.binding ?: return

        val bgColor = ViewUtils.getColorFromData(AtomicLibInit.requireContext(), item.bgColor)
        // A resolvable bgColor turns the root into a padded rounded card; the corner radius is
        // converted from dp, the stroke takes the first border colour or white, and a missing
        // border width gives no stroke.
        if (bgColor != null) {
            val padding = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_12)
            binding.root.setPadding(padding, padding, padding, padding)

            // _______________ bg_color, corner_radius & border __________________
            ViewUtils.setRoundedRectBackground(
                binding.root,
                bgColor = bgColor,
                cornerRadius = item.cornerRadius?.let { ViewUtils.dpToPx(it).toFloat() } ?: 0f,
                strokeColor =
                    (ViewUtils.getColorFromData(AtomicLibInit.requireContext(), CommonUtils.getSafeItem(0, item.snippetBorder?.colors)))
                        ?: AtomicLibInit.getColor(R.color.white),
                strokeWidth = item.snippetBorder?.width?.let { ViewUtils.dpToPx(it) } ?: 0
            )
        } else {
            // With no colour, padding and background are cleared so a recycled card drops any
            // earlier styling.
            val padding = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0)
            binding.root.setPadding(padding, padding, padding, padding)
            binding.root.background = null
        }

        // _______________ title __________________
        if (item.title != null) {
            // Title and subtitle use GONE when absent, so they free their space rather than
            // leaving a blank gap.
            binding.tipTitle.visibility = View.VISIBLE
            ViewUtils.setTextData(
                binding.tipTitle,
                textData = ZTextData.create(
                    sizeType = 23,
                    text = item.title,
                    colorAttr = android.R.attr.textColorPrimary
                )
            )
        } else {
            binding.tipTitle.visibility = View.GONE
        }

        // _______________ subtitle __________________
        if (item.subtitle != null) {
            binding.subtitle.visibility = View.VISIBLE
            ViewUtils.setTextData(
                binding.subtitle,
                textData = ZTextData.create(
                    sizeType = 12,
                    text = item.subtitle,
                    colorResId = R.color.sushi_grey_700
                )
            )
        } else {
            binding.subtitle.visibility = View.GONE
        }

        // _______________ bottom action button __________________
        if (item.bottomButton != null) {
            binding.giveRiderTipButton.apply {
                // Only when getButtonType maps the type to 1 is the button stretched to full width
                // and its text rebuilt with an icon span; other types keep wrap_content and the
                // plain button data.
                if (ViewUtils.getButtonType(item.bottomButton?.type) == 1) {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    val isPrefixVisible = item.bottomButton!!.prefixIcon != null
                    val bottomCharSequence = item.bottomButton!!.text ?: ""
                    // A prefix icon wins over a suffix icon; with neither, the icon code is an
                    // empty string.
                    val buttonIcon = if (item.bottomButton!!.prefixIcon != null) {
                        item.bottomButton!!.prefixIcon!!.code ?: ""
                    } else if (item.bottomButton!!.suffixIcon != null) {
                        item.bottomButton!!.suffixIcon!!.code ?: ""
                    } else ""

                    /** string builder to hold the string */
                    val stringBuilder = StringBuilder()

                    /** list to hold the octal icon list to be used to set the icon */
                    val icodeArray: ArrayList<String> = ArrayList()

                    // Example: text "Add tip" with a prefix icon gives "$ Add tip"; without one it
                    // gives "Add tip $", the $ sitting where the comments below place the icon.
                    if (isPrefixVisible) {
                        /**
                         * setting the string to the string builder with prefix ["icon",text]
                         */
                        stringBuilder.append("$")
                        stringBuilder.append(" ")
                        stringBuilder.append(bottomCharSequence)
                    } else {
                        /**
                         * setting the string to the string builder with suffix [text,"icon"]
                         */
                        stringBuilder.append(bottomCharSequence)
                        stringBuilder.append(" ")
                        stringBuilder.append("$")
                    }

                    /** adding the icon into the list */
                    icodeArray.add(buttonIcon)

                    val octalIcon = icodeArray.toTypedArray()

                    val textSize =
                        ViewUtils.getDimensionPx(R.dimen.sushi_textsize_300, context)

                    // The icon colour comes from the button's bgColor, falling back to
                    // sushi_red_400 when that cannot be resolved.
                    val iconColor =
                        ViewUtils.resolveColorData(viewHolder.itemView.context,item.bottomButton?.bgColor) ?: ContextCompat.getColor(viewHolder.itemView.context, R.color.sushi_red_400)

                    // The spanned text is stored on the button data item itself and read back just
                    // below.
                    item.bottomButton?.modifiedCharsequence =
                        TextIconSupportUtils.applyIconSpansDefault(
                            context,
                            stringBuilder,
                            octalIcon,
                            null,
                            null,
                            textSize.toFloat(),
                            iconColor
                        )

                    ZButton.applyButtonData(
                        this,
                        item.bottomButton
                    )

                    // Assigned after applyButtonData, so the icon-spanned text is the last text
                    // set on the button in this branch.
                    this.text = item.bottomButton?.modifiedCharsequence
                } else {
                    // Cleared so a value left by an earlier full-width bind of the same data is
                    // not carried into this layout.
                    item.bottomButton?.modifiedCharsequence = null
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    ZButton.applyButtonData(
                        this,
                        item.bottomButton
                    )
                }
                visibility = View.VISIBLE
                // A fresh click listener replaces the one from any previous bind.
                setOnClickListener(
                    SnippetClickListener(18, this@RiderTipSnippetRenderer, item)
                )
            }
        } else {
            binding.giveRiderTipButton.visibility = View.GONE
        }

        // _______________ tip action buttons __________________
        val tipAmountsSize = if (!item.tipButtons.isNullOrEmpty()) item.tipButtons?.size ?: 0 else 0
        if (tipAmountsSize > 0) {
            binding.optionsContainer.visibility = View.VISIBLE
        } else {
            binding.optionsContainer.visibility = View.GONE
        }

        // _______________ left image __________________
        if (item.leftImage != null) {
            binding.leftImage.visibility = View.VISIBLE
            // With no layout params nothing is resized; otherwise each side uses the given dp size
            // or falls back to size28, e.g. height 40 with no width gives 40dp high by size28
            // wide.
            binding.leftImage.layoutParams?.apply {
                height = if (item.leftImage!!.height != null) {
                    ViewUtils.dpToPxInt(item.leftImage!!.height!!)
                } else {
                    ResourceUtils.getDimensionPixelSize(R.dimen.size28)
                }
                width = if (item.leftImage!!.width != null) {
                    ViewUtils.dpToPxInt(item.leftImage!!.width!!)
                } else {
                    ResourceUtils.getDimensionPixelSize(R.dimen.size28)
                }
            }
            binding.leftImage.scaleType = ImageView.ScaleType.CENTER_CROP
            ViewUtils.loadImage(
                binding.leftImage,
                ZImageData.fromImageData(item.leftImage)
            )
        } else {
            binding.leftImage.visibility = View.GONE
        }

        // _______________ background image __________________
        if (item.bgImage != null) {
            binding.bgView.visibility = View.VISIBLE
            ViewUtils.loadImage(binding.bgView, ZImageData.fromImageData(item.bgImage))
            applyGuidelineInset(viewHolder, ResourceUtils.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.dimen_12))
        } else {
            binding.bgView.visibility = View.GONE
            applyGuidelineInset(viewHolder, ResourceUtils.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.dimen_0))
        }

        // _______________ tip pills __________________
        if (!item.tipButtons.isNullOrEmpty()) {
            // Selection index is reset and old pills removed before rebuilding, so a rebind
            // neither duplicates pills nor keeps the previous item's selection.
            binding.optionsContainer.lastSelectedChildIndex = -1
            val container = binding.optionsContainer.container
            container.removeAllViews()
            // toMutableList copies only the list, so setting viewindex and dismissText below
            // changes the same objects held in item.tipButtons.
            val tipDataList = item.tipButtons!!.toMutableList()
            if (tipDataList.isNotEmpty()) {
                tipDataList.toMutableList().forEachIndexed { index, it ->
                    it.viewindex = index

                    // A text field whose right button lacks dismiss text gets the ordersdk_close
                    // string; with no right button the safe-call assignment does nothing.
                    if (it.textfield != null
                        && (it.textfield?.rightButton?.dismissText == null)) {
                        it.textfield?.rightButton?.dismissText =
                            ResourceUtils.getString(R.string.ordersdk_close)
                    }

                    // Index 0 gets page-side start padding and every later pill the macro spacing;
                    // the null branch would need a negative index, which forEachIndexed never
                    // gives.
                    val paddingLeft =
                        when (index) {
                            0 -> R.dimen.sushi_spacing_page_side
                            in 1..Int.MAX_VALUE -> R.dimen.sushi_spacing_macro
                            else -> {
                                null
                            }
                        }

                    // Only the last pill gets page-side end padding. With three pills: 0 has
                    // page-side start, 1 macro start, 2 macro start plus page-side end; a single
                    // pill gets page-side on both sides.
                    val paddingRight =
                        if (index == tipDataList.size - 1) {
                            R.dimen.sushi_spacing_page_side
                        } else {
                            null
                        }

                    val child = ZTipPillView(context = binding.optionsContainer.context)
                    child.setData(it)
                    child.setTipToggleClickListener(binding.optionsContainer)
                    child.setAsEnlarged(it.isEnlarged ?: false)
                    container.addView(child)
                    ViewUtils.setPaddingDimens(child, paddingLeft, endPadding = paddingRight)
                }
            }
            // Deferred until optionsContainer has been laid out, so the callback runs once the
            // pills just added have been measured.
            ViewUtils.runAfterLayout(binding.optionsContainer) {
                ViewCallback(-1, tipDataList, binding.optionsContainer, 1).invoke()
            }
            // A new listener is attached on each bind so a tapped pill's click action reaches this
            // renderer's interaction.
            binding.optionsContainer.setCartRiderTipOptionViewListener(RiderTipOptionListener(renderer = this))
        }
    }
}
