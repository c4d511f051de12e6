/*
 * Runs one fixed callback body, chosen by the actionId given at construction, so each instance
 * always takes the same branch. invoke casts its single untyped argument to the type that branch
 * expects. It then either returns a computed value (a Boolean, map, String, pixel offset or null)
 * or changes a view, layout params object or fragment and returns Unit. If the argument does not
 * match the type the chosen id expects, the cast throws ClassCastException. Ids 21 to 26 and any
 * unmatched id return Unit without reading the argument.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.cart.models.Customisation
import com.calvizo.calvizoCommonsKit.ui.customviews.BLottieAnimationView
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.utils.extensions.dismissIfShowing
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import com.zomato.ui.lib.R as ResourcesR

/**
 * Runs one of several small callbacks, chosen by [actionId].
 */
class OrderRefundActionLambda(val actionId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when(actionId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val it = p1 as View
                // True only for VISIBLE; both INVISIBLE and GONE give false.
                return it.visibility == View.VISIBLE
            }
            1 -> {
                val it = p1 as BShapeableImageView
                it.visibility = View.VISIBLE
                return Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val it = p1 as CalvizoTextView
                // Replaces the view's text with the notify string, in theme colour 500 at bold
                // size 300.
                it.bindTextDataWithDefaults(
                    ZTextData.create(
                        30,
                        TextData(
                            ResourceUtils.getString(R.string.notify_text),
                            ColorData("theme", "500"),
                            TextSizeData("bold", "300")
                        )
                    )
                )
                return Unit
            }
            3 -> {
                val snippet = p1 as BVImageTextSnippetType68
                val playerHelper = snippet.videoVM?.helper
                // The stop event is sent only while the player is actually playing and a listener
                // is attached.
                if (playerHelper != null && playerHelper.isPlaying()) {
                    val interaction = snippet.listener
                    if (interaction != null) {
                        val data = snippet.snippetData
                        // The watched position is computed from the snippet's playback count,
                        // which falls back to 0 when the data or playback details are null; the
                        // position itself is null when videoVM is null.
                        val watchedDuration = snippet.videoVM?.computeSeekPosition(
                            data?.videoPlaybackDetails?.playbackCount ?: 0
                        )
                        interaction.bImageTextSnippetType68Stopped(data, watchedDuration)
                    }
                }
                // This runs on every path, so the video stops even when no stop event was sent.
                snippet.stopVideo()
                return Unit
            }
            4 -> {
                val snippet = p1 as BVImageTextSnippetType68
                snippet.playVideo()
                return Unit
            }
            5 -> {
                val type = p1 as ConstraintLayout.LayoutParams
                type.topToTop = Int.MIN_VALUE
                return Unit
            }
            6 -> {
                val type = p1 as ConstraintLayout.LayoutParams
                type.endToEnd = Int.MIN_VALUE
                return Unit
            }
            7 -> {
                val it = p1 as ZLottieAnimationView
                it.translationY = ResourceUtils.getDimension(R.dimen.sushi_spacing_alone_negative)
                return Unit
            }
            8 -> {
                val it = p1 as BLottieAnimationView
                ViewUtils2.setLayoutGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, it)
                return Unit
            }
            9 -> {
                val type = p1 as ConstraintLayout.LayoutParams
                // In ConstraintLayout, 0 is the parent id and -1 means unset, so this pins the
                // bottom edge to the parent's bottom.
                type.bottomToBottom = 0
                return Unit
            }
            10 -> {
                val type = p1 as ConstraintLayout.LayoutParams
                // This is the reverse of cases 11 and 12: vertical placement moves from the
                // baseline to the parent's bottom.
                type.baselineToBaseline = -1
                type.bottomToBottom = 0
                return Unit
            }
            11 -> {
                val type = p1 as ConstraintLayout.LayoutParams
                // This clears the top link and aligns the view's baseline with the parent instead.
                type.topToTop = -1
                type.baselineToBaseline = 0
                return Unit
            }
            12 -> {
                val type = p1 as ConstraintLayout.LayoutParams
                // Same as case 11, except that it clears the bottom link rather than the top.
                type.bottomToBottom = -1
                type.baselineToBaseline = 0
                return Unit
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val it = p1 as CalvizoTextView
                // Binds the bullet separator string, with sushi_grey_400 as the fallback colour
                // when the data sets none.
                it.bindTextDataWithDefaults(
                    ZTextData.create(
                        12,
                        textString = ResourceUtils.getString(R.string.qd_bullet_separator),
                        defaultTextColor = R.color.sushi_grey_400
                    )
                )
                return Unit
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val vh = p1 as RecyclerView.ViewHolder
                val data = vh
                // Cases 14 and 16 both report whether the view holder implements RvItemMarker.
                return data is RvItemMarker
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val vh = p1 as RecyclerView.ViewHolder
                val data = vh
                // Returns the extra spacing in pixels only for rows whose item view is a
                // ZV2ImageTextSnippetType22; every other row gets null.
                return if (data.itemView is ZV2ImageTextSnippetType22) ResourceUtils.getDimensionPixelOffset(ResourcesR.dimen.sushi_spacing_extra) else null
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val vh = p1 as RecyclerView.ViewHolder
                val data = vh
                return data is RvItemMarker
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val customisation = p1 as Customisation
                return customisation.offerIdToBundleDataMap
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = p1 as Map.Entry<String, String>

                val charset: Charset = StandardCharsets.UTF_8
                val keyEncoded = URLEncoder.encode(pair.key, charset.toString())
                val valueEncoded = URLEncoder.encode(pair.value, charset.toString())
                // Both halves are form-encoded in UTF-8; for example, key "a b" and value "x&y"
                // give "a+b=x%26y".
                return keyEncoded + "=" + valueEncoded
            }
            19 -> {
                @Suppress("UNCHECKED_CAST")
                val fragment = p1 as Fragment
                // For a fragment that is not a DialogFragment, as? yields null, so the call below
                // is skipped and nothing happens.
                val dialogFragment = fragment as? DialogFragment
                dialogFragment?.dismissIfShowing()
                return Unit
            }
            20 -> {
                // Returns true without reading the argument.
                return true
            }
            21 -> {
                // Cases 21 through 26 return Unit and ignore the argument, as the else branch
                // does.
                return Unit
            }
            22 -> {
                return Unit
            }
            23 -> {
                return Unit
            }
            24 -> {
                return Unit
            }
            25 -> {
                return Unit
            }
            26 -> {
                return Unit
            }
            27 -> {
                // Fragment.isVisible also requires the fragment to be shown and not hidden; case
                // 28 checks only that it is added.
                return (p1 as Fragment).isVisible
            }
            28 -> {
                return (p1 as Fragment).isAdded
            }
            else -> {
                return Unit
            }
        }
    }
}
