/*
 * Describes one text snippet for the list and converts the network model into it. fromNetworkData
 * wraps each text field with a fixed text type and colour, builds the bottom container the same
 * way, and then copies the border, background colour and corner radii onto the result. isExpanded
 * is not taken from the network model, so every converted snippet starts collapsed.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R

data class ZTextSnippetType6Data(
    val titleData: ZTextData? = null,
    val subtitle1Data: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val expandableDescription: ZTextData? = null,
    val bottomContainer: ZTextSnippetType6BottomContainer? = null,
    var isExpanded: Boolean = false,
    override var bgColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData, BgColorHolder
{
  companion object {
    fun fromNetworkData(networkData: TextSnippetType6Data): ZTextSnippetType6Data {
      val data = ZTextSnippetType6Data(
          titleData = ZTextData.create(
            type = 26,
            textData = networkData.titleData
          ),

          subtitle1Data = ZTextData.create(
            type = 12,
            textData = networkData.subtitle1Data,
            color = R.color.sushi_grey_600
          ),

          subtitle2Data = ZTextData.create(
            type = 12,
            textData = networkData.subtitle2Data,
            color = R.color.sushi_grey_600
          ),

          expandableDescription = ZTextData.create(
            type = 24,
            textData = networkData.expandableDescription,
            color = R.color.sushi_grey_900
          ),

          bottomContainer = networkData.bottomContainer?.run {
            // The empty companion adds nothing to scope, so titleData, subtitle1Data,
            // rightButtonData and bgColor in this block are the network bottom container's own
            // fields; a null network container leaves bottomContainer null, and the view then
            // hides the box.
            ZTextSnippetType6BottomContainer.Companion.run {
              ZTextSnippetType6BottomContainer(
                  titleData = ZTextData.create(
                    type = 12,
                    textData = titleData,
                    color = R.color.sushi_grey_600
                  ),
                  subtitle1Data = ZTextData.create(
                    type = 22,
                    textData = subtitle1Data,
                    color = R.color.sushi_grey_900
                  ),
                  rightButtonData = rightButtonData,
                  bgColor = bgColor
              )
            }
          }
      )
      // These four are set after construction rather than passed in; bgColor is applied here even
      // though the constructor also takes it.
      data.border = networkData.border
      data.bgColor = networkData.bgColor
      data.bottomRadius = networkData.bottomRadius
      data.topRadius = networkData.topRadius
      return data
    }
  }
}
