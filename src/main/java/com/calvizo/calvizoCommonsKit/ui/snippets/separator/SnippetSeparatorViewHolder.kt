/*
 * Holds the inflated separator binding so that bind can reach its views directly.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.separator

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.databinding.SeparatorLayoutBinding

class SnippetSeparatorViewHolder(val binding: SeparatorLayoutBinding): RecyclerView.ViewHolder(binding.root)
