/*
 * Runs one of two RecyclerView callbacks chosen by constructor. The IntRef constructor sets kind
 * 0, which scrolls the chat window to a position derived from a counter. The BillBoardType1VH
 * constructor sets kind 1, which walks the billboard's visible children to play the video at one
 * position and pause the rest. For kind 1, playback needs flag to be true and the holder's
 * lifecycle to be RESUMED. Resume points are kept in the holder's playbackInfos, keyed by
 * normalised position, so a paused child can later continue, and any failure during the walk is
 * logged rather than thrown.
 */
package com.zomato.chatsdk.activities.fragments

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Action
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayBackInfoException
import com.zomato.ui.lib.organisms.snippets.viewpager2.vh.BillBoardType1VH
import com.zomato.ui.lib.organisms.snippets.videoSnippets.PlaybackInfoController
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetInteraction
import kotlin.jvm.internal.Ref

class ChildVideoPlaybackUpdater : (Any?) -> Unit {
    /**
     * Fixed by the constructor. The holder and extra fields are typed Any? and cast back in invoke
     * according to this value.
     */
    val kind: Int
    val holder: Any?
    val flag: Boolean
    val extra: Any?
    constructor(flag: Boolean, holder: Ref.IntRef, extra: ChatMainWindowFragment) {
        kind = 0
        this.flag = flag
        this.holder = holder
        this.extra = extra
    }
    constructor(holder: BillBoardType1VH, flag: Boolean, extra: Int?) {
        kind = 1
        this.holder = holder
        this.flag = flag
        this.extra = extra
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val recyclerView = value as RecyclerView
                // A detached RecyclerView is ignored, so no scroll is attempted on it.
                if (!recyclerView.isAttachedToWindow) {
                    return
                }
                val intRef = holder as Ref.IntRef
                // Example: element 5 gives 3 when flag is true and 4 when false.
                val firstScrollItem = if (flag) intRef.element - 2 else intRef.element - 1
                // Results of 0 or below skip the scroll, so element 2 with flag true does nothing.
                if (firstScrollItem > 0) {
                    (extra as ChatMainWindowFragment).chatWindow.scrollToPosition(firstScrollItem)
                }
            }
            else -> {
                val billBoardVh = holder as BillBoardType1VH
                val recyclerView = value as RecyclerView
                val extra = extra as Int?

                // Plays the video child at the selected position and pauses all others
                try {
                    // The index loop rereads childCount on each pass rather than caching it.
                    var aa = 0
                    while (true) {
                        val rvCount = recyclerView.childCount
                        if (!(aa < rvCount)) {
                            break
                        }
                        val aaC = aa++
                        val rvBC = recyclerView.getChildAt(aaC)
                        when (rvBC) {
                            // A null child throws, and the catch below logs it and stops the walk
                            // for the remaining children.
                            null ->
                                throw IndexOutOfBoundsException()
                            else -> {

                                val bChildPosition = recyclerView.getChildAdapterPosition(rvBC)

                                // Children with no adapter position (NO_POSITION, -1, for example
                                // while being removed) are skipped.
                                if (bChildPosition >= 0) {
                                    if (rvBC is VideoSnippetInteraction) {

                                        // When this is false, even the selected child goes to the
                                        // pause path below.
                                        val doPlayBACK =
                                            billBoardVh.lifecycleState == Lifecycle.State.RESUMED && flag
                                        val playbackInfos = billBoardVh.playbackInfos
                                        // The selected child is played only if extra is set and
                                        // playback is allowed.
                                        if (extra != null && bChildPosition == extra && doPlayBACK) {
                                            val savedInfo = playbackInfos.get(
                                                billBoardVh.getNormalisedPosition(bChildPosition)
                                            ) ?: PlaybackInfo()
                                            val currentPlaybackInfo =
                                                (rvBC as? PlaybackInfoController)?.playbackInfo ?: PlaybackInfo()
                                            // The saved point is restored only if it is at or past
                                            // the child's current one. A saved 5000 over a current
                                            // 3000 is restored, while a saved 1000 keeps the
                                            // current 3000.
                                            if (savedInfo.resumePosition >= currentPlaybackInfo.resumePosition) {
                                                (rvBC as? PlaybackInfoController)?.playbackInfo = savedInfo
                                            }
                                            rvBC.play()
                                            (rvBC as? PlaybackInfoController)
                                                ?.setResetPlaybackInfoListener {
                                                    TabSnippetType3Action(
                                                        billBoardVh,
                                                        bChildPosition,
                                                        2
                                                    ).invoke()
                                                }
                                        } else {
                                            // A selected child that may not play has its info
                                            // saved before the pause and reset. With extra 4,
                                            // children at 3 and 5 get onAttachToWindow, and
                                            // farther ones get onDetachFromWindow.
                                            if (extra != null && bChildPosition == extra) {
                                                val playbackInfo =
                                                    (rvBC as? PlaybackInfoController)?.playbackInfo
                                                        ?: PlaybackInfo()
                                                playbackInfos.put(
                                                    billBoardVh.getNormalisedPosition(
                                                        bChildPosition
                                                    ), playbackInfo
                                                )
                                            } else if (extra != null && (extra == bChildPosition - 1 || extra == bChildPosition + 1)) {
                                                (rvBC as? ViewRenderer)?.onAttachToWindow()
                                            } else {
                                                (rvBC as? ViewRenderer)?.onDetachFromWindow()
                                            }
                                            // Every video child that is not played is paused and
                                            // reset, and the reset comes after any save above.
                                            rvBC.pause()
                                            (rvBC as? PlaybackInfoController)?.resetPlayback()
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Nothing is logged when the host is null, and the error is dropped.
                    AtomicLibInit.host?.logException(
                        PlayBackInfoException("PlayBackInfoException: BillBoardType1VH: updateChildrenVideos: executeAfterAllRvAnimationsAreFinished", e)
                    )
                }
            }
        }
    }
}
