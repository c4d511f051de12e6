package com.daldelia.quickdelivery.common.custom.crop.aspectratioHelper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripClickDispatcher
import com.daldelia.quickdelivery.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.zimageloader.ZImageLoader

/**
 * Lists the print-size options of the crop screen; a tapped row is handed to [onItemClick].
 */
class AspectRatioListAdapter(
    private val onItemClick: (AspectRatioItemViewState) -> Any?,
) : RecyclerView.Adapter<AspectRatioListAdapter.AspectRatioItemViewHolder>() {

    private val items = mutableListOf<AspectRatioItemViewState>()

    fun updateItems(newItems: List<AspectRatioItemViewState>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AspectRatioItemViewHolder =
        AspectRatioItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.aspect_ratio_item, parent, false))

    override fun onBindViewHolder(holder: AspectRatioItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * One option row: size name, proportion, dimension and the sample image; the chosen row is
     * shown selected.
     */
    inner class AspectRatioItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val sizeOptionLayout: View = itemView.findViewById(R.id.size_option_layout)
        private val textAspectRatio: ZTextView = itemView.findViewById(R.id.text_aspect_ratio)
        private val textDimension: ZTextView = itemView.findViewById(R.id.text_dimension)
        private val textSizeName: ZTextView = itemView.findViewById(R.id.text_size_name)
        private val sizeImage: ZRoundedImageView = itemView.findViewById(R.id.size_image)
        private val polaroidFrame: View = itemView.findViewById(R.id.polaroid_frame)

        init {
            itemView.setOnClickListener(CreditsStripClickDispatcher(this, 16))
        }

        fun bind(state: AspectRatioItemViewState) {
            textSizeName.text = state.itemText
            textAspectRatio.text = state.itemSubtext
            textDimension.text = state.itemDimension
            ZImageLoader.loadImage(sizeImage, state.imageUrl, 0, null)
            itemView.isSelected = state.isSelected
            sizeOptionLayout.background = state.itemBackground
            polaroidFrame.background = state.imageFrameBackground
        }

        fun onItemClicked(v: View?) {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClick(items[position])
            }
        }
    }
}
