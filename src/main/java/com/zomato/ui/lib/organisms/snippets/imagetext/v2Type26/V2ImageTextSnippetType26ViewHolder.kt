/*
 * RecyclerView view holder whose item view is the root of an ImageTagTitleBinding, which it keeps
 * in the binding field for binding data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.lib.databinding.ImageTagTitleBinding

class V2ImageTextSnippetType26ViewHolder(val binding: ImageTagTitleBinding) : RecyclerView.ViewHolder(binding.root), RvItemMarker
