/*
 * Turns a network Resource into the UI value its observer needs: the FAQ screen's toolbar model,
 * background colour, flat snippet list and FAQ list; a resource's bare status; a home list's
 * bottom button, bottom container and page config; and a credit-line sign-up event. One apply
 * switches on the kind fixed at construction, and every branch first casts its input to Resource.
 * Most branches read data only when the status is SUCCESS and otherwise return null. Case 11 walks
 * the response's results in order, so the built list follows the response, and it sets fields on
 * the objects it reads before adding them.
 */
package androidx.camera.camera2.internal

import android.view.Gravity
import androidx.arch.core.util.Function
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.faq.helpers.GenericFaqListDeserializer
import com.zomato.android.zcommons.faq.models.GenericFaqResponse
import com.zomato.android.zcommons.faq.models.GenericFaqToolbarModel
import com.zomato.android.zcommons.faq.models.ZGenericFaqToolbarModel
import com.zomato.android.zcommons.faq.views.GenericFaqCuratorSpacingConfiguration
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.text.ZTextRvData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineSignUpData
import payments.zomato.paymentkit.creditlinewallet.viewmodel.SignUpEvent

/**
 * One Function that switches on [kind]; each value is a separate mapping, and a cast fails with
 * ClassCastException when the input type does not match that case. Values 0 to 8 are camera
 * mappings of the CameraX libraries, built from their jars; the mappings here are the app's.
 */
class MergedResourceMapper(
    @JvmField val kind: Int
) : Function<Any?, Any?> {
    /**
     * Apply keeps no state between calls, but case 11 sets radius, layout and colour fields on
     * snippet and separator objects taken from the response before it returns them.
     */
    override fun apply(
        input: Any?
    ): Any? {
        // This is the shared return slot. In cases 9, 10, 12 and 14 to 16 it stays null unless the
        // success path finds data, so null there means both "not loaded or failed" and "loaded but
        // empty".
        var result: Any? = null
        // Any kind outside 9 to 16 falls to the else branch, so an unlisted value is treated as
        // the sign-up mapping.
        return when (kind) {
            9 -> {
                // The input must be a Resource. A null input or any other type fails this cast
                // before the status is checked.
                val resource = input as Resource<*>
                // Non-success states give null, so observers see no toolbar while loading or on
                // error.
                if (resource.status == Resource.Status.SUCCESS) {
                    // The data is cast as nullable, so a success with no data passes and every
                    // field below comes from a null toolbar. Data of another type still fails the
                    // cast.
                    val response = resource.data as GenericFaqResponse?
                    val toolbar: GenericFaqToolbarModel? = response?.toolbar
                    // The create calls take a nullable toolbar, so a success with no data still
                    // yields a model.
                    val leftIcon = ZIconData.Companion.create(toolbar?.leftIcon)
                    val title: ZTextData = ZTextData.Companion.create(35, toolbar?.titleData)
                    val subtitle: ZTextData = ZTextData.Companion.create(24, toolbar?.subtitleData)
                    val rightButtons = toolbar?.rightButtonList
                    // The background colour stays null when there is no toolbar, so
                    // ZColorData.create receives null just as the other create calls do.
                    var bgColor: ColorData? = null
                    if (toolbar != null) {
                        bgColor = toolbar.bgColor
                    }
                    val zBgColor = ZColorData.Companion.create(bgColor)
                    // The right buttons go into the model as they are, and may be null.
                    result = ZGenericFaqToolbarModel(leftIcon, title, subtitle, rightButtons, zBgColor)
                }
                result
            }
            10 -> {
                val resource = input as Resource<*>
                if (resource.status == Resource.Status.SUCCESS) {
                    val response = resource.data as GenericFaqResponse?
                    if (response != null) {
                        // Case 10 returns the response's own colour data unconverted, unlike case
                        // 9, which wraps the toolbar colour through ZColorData.create.
                        result = response.bgColor
                    }
                }
                result
            }
            // Builds the flat FAQ list; a non-success resource gives null, a success with no
            // results gives an empty list.
            11 -> {
                val resource = input as Resource<*>
                if (resource.status == Resource.Status.SUCCESS) {
                    val response = resource.data as GenericFaqResponse?
                    val results: List<GenericFaqListDeserializer.TypeData?>? = response?.results
                    if (results == null) {
                        result = emptyList<Any>()
                    } else {
                        // The list holds mixed element types: accordion data, separator types,
                        // text rows, renderer data, image-text items and empty snippets. Whoever
                        // consumes it has to dispatch on each element's class.
                        val list = ArrayList<Any?>()
                        // Each entry matches at most one model type and ends in continue; types
                        // not listed are dropped.
                        for (typeData in results) {
                            // A null entry gives null apiData, matches none of the checks below
                            // and is skipped.
                            val apiData = typeData?.data
                            if (apiData is GenericFaqListDeserializer.AccordionSnippetType5Model) {
                                // The non-null assertion cannot fail here, because apiData could
                                // only be non-null when typeData was non-null.
                                val model = typeData!!.data
                                val snippetConfig: SnippetConfig? =
                                    typeData.data.snippetConfig
                                val snippetData: AccordionSnippetDataType5? = model.snippetData
                                if (snippetData != null) {
                                    // Corners come from the snippet config, and the plain corner
                                    // radius is set to zero.
                                    snippetData.topRadius = snippetConfig?.topRadius
                                    snippetData.bottomRadius = snippetConfig?.bottomradius
                                    snippetData.cornerRadius = 0.0f
                                    // These are dimension resource ids, not pixel values.
                                    // LayoutConfigData receives ids for the margins.
                                    val spacingMicro = R.dimen.sushi_spacing_micro
                                    snippetData.layoutConfigData = LayoutConfigData(
                                        marginStart = spacingMicro,
                                        marginEnd = spacingMicro,
                                        marginBottom = R.dimen.sushi_spacing_base
                                    )
                                    list.add(snippetData)
                                }
                                // The separator, if present, is added right after its snippet, so
                                // list order follows the response.
                                if (snippetConfig != null) {
                                    // A separator is added even when the snippet itself had no
                                    // data, because this check does not depend on snippetData.
                                    val bottomSeparator: SnippetConfigSeparator? = snippetConfig.bottomSeparator
                                    if (bottomSeparator != null) {
                                        val separatorType: SnippetConfigSeparatorType? =
                                            bottomSeparator.snippetConfigSeparatorType
                                        if (separatorType != null) {
                                            // This reads bottomSeparator again. It is the property
                                            // just checked for null, so the colour comes from that
                                            // same separator.
                                            val currentSeparator: SnippetConfigSeparator? = snippetConfig.bottomSeparator
                                            // The colour is copied from the separator into its
                                            // type, because only the type goes into the list.
                                            separatorType.colorData = currentSeparator?.colorData
                                            list.add(separatorType)
                                        }
                                    }
                                }
                                continue
                            }
                            if (apiData is GenericFaqListDeserializer.TextSnippetData) {
                                val model = typeData!!.data
                                val titleSnippet: TextSnippetType1Data? = model.titleData
                                val title: ZTextData = ZTextData.Companion.create(34, titleSnippet?.titleData)
                                // A fixed top spacing comes before every text title.
                                val spacing = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                                val highlightData: SnippetHighlightData? = model.snippetConfig?.highlightData
                                // Both values read the same property, so shouldShowHighlight is
                                // true exactly when the highlight data is non-null.
                                val highlightCheck: SnippetHighlightData? = model.snippetConfig?.highlightData
                                list.add(
                                    ZTextRvData(
                                        title,
                                        spacingConfiguration = object : SpacingConfiguration {
                                            // Only the top side carries a real dimension here.
                                            // Left, right and bottom return Int.MIN_VALUE.
                                            override fun getLeftSpacing(): Int = Int.MIN_VALUE
                                            override fun getTopSpacing(): Int = spacing.toInt()
                                            override fun getRightSpacing(): Int = Int.MIN_VALUE
                                            override fun getBottomSpacing(): Int = Int.MIN_VALUE
                                        },
                                        highlightData = highlightData,
                                        shouldShowHighlight = highlightCheck != null
                                    )
                                )
                                continue
                            }
                            if (apiData is GenericFaqListDeserializer.ImageTextType60Model) {
                                val model = typeData!!.data
                                val snippetData: SnippetItemListResponse<V2ImageTextSnippetType60Data>? = model.snippetData
                                // Image-text sections with no snippet or no items add nothing at
                                // all, not even their title.
                                if (snippetData == null) {
                                    continue
                                }
                                val itemList: List<V2ImageTextSnippetType60Data>? = snippetData.itemList
                                if (itemList == null || itemList.isEmpty()) {
                                    continue
                                }
                                val titleData: TextData? = snippetData.titleData
                                // Without a title, the items are still added, just with no header
                                // row in front of them.
                                if (titleData != null) {
                                    val alignment: String? = titleData.alignment
                                    // The same gravity is used for both layoutGravity and gravity,
                                    // so the text and its container align the same way.
                                    val gravity = if (alignment != null) {
                                        ViewUtils.alignmentToGravity(alignment)
                                    } else {
                                        // Used when the title gives no alignment.
                                        Gravity.START
                                    }
                                    val textColorAttr = R.attr.color_text_default
                                    val title: ZTextData =
                                        ZTextData.Companion.create(25, titleData, maxLines = Int.MIN_VALUE)
                                    val layoutConfig = LayoutConfigData(layoutGravity = gravity, gravity = gravity)
                                    val itemData = ZTextViewItemData(
                                        title,
                                        textColorAttr = textColorAttr,
                                        layoutConfigData = layoutConfig
                                    )
                                    // The title becomes a renderer row with its own spacing
                                    // configuration, created fresh for each image-text section.
                                    val rendererData = ZTextViewItemRendererData(itemData)
                                    rendererData.spacingConfiguration = GenericFaqCuratorSpacingConfiguration()
                                    list.add(rendererData)
                                }
                                // Items are added one by one after the title, not wrapped in a
                                // single row.
                                for (item in itemList) {
                                    list.add(item)
                                }
                                continue
                            }
                            // This is the last type test, so it needs no continue. An
                            // empty-snippet entry whose data is null adds nothing.
                            if (apiData is GenericFaqListDeserializer.EmptySnippetModel) {
                                val model = typeData!!.data
                                val snippetData: EmptySnippetData? = model.snippetData
                                if (snippetData != null) {
                                    list.add(snippetData)
                                }
                            }
                        }
                        // The result is set only on the non-null results path. The null path was
                        // given an empty list above, so a success never returns null from this
                        // case.
                        result = list
                    }
                }
                result
            }
            12 -> {
                val resource = input as Resource<*>
                if (resource.status == Resource.Status.SUCCESS) {
                    val response = resource.data as GenericFaqResponse?
                    if (response != null) {
                        // The FAQs are returned as they are and may still be null on a success.
                        result = response.faqs
                    }
                }
                result
            }
            // Maps the resource to its status alone, dropping the data.
            13 -> (input as Resource<*>).status
            14 -> {
                val resource = input as Resource<*>
                // ERROR and LOADING both fall into the empty else arm and leave result null. Cases
                // 14, 15 and 16 differ only in which field of HomeListGenericResponse they return.
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // A success whose data is not a HomeListGenericResponse fails this cast.
                        // Null data just leaves the result null.
                        val response = resource.data as HomeListGenericResponse?
                        if (response != null) {
                            result = response.bottomButton
                        }
                    }
                    else -> {}
                }
                result
            }
            15 -> {
                val resource = input as Resource<*>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val response = resource.data as HomeListGenericResponse?
                        if (response != null) {
                            result = response.bottomContainer
                        }
                    }
                    else -> {}
                }
                result
            }
            16 -> {
                val resource = input as Resource<*>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val response = resource.data as HomeListGenericResponse?
                        if (response != null) {
                            result = response.pageConfig
                        }
                    }
                    else -> {}
                }
                result
            }
            else -> {
                // Maps every status to a sign-up event: success turns into SignUpSuccess, error
                // into Idle, loading into Dismissed.
                val resource = input as Resource<*>
                // The when has no else, so it compiles only because SUCCESS, ERROR and LOADING
                // cover every Resource.Status. This branch therefore never returns null.
                val event: SignUpEvent = when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // Throws if a success carries no data.
                        val data = resource.data!!
                        // If a success payload is not CreditLineSignUpData, this cast fails with
                        // ClassCastException.
                        SignUpEvent.SignUpSuccess(data as CreditLineSignUpData)
                    }
                    // An error resets the flow to Idle rather than producing a failure event, so
                    // the observer sees no error payload from this mapping.
                    Resource.Status.ERROR -> SignUpEvent.Idle
                    Resource.Status.LOADING -> SignUpEvent.Dismissed
                }
                event
            }
        }
    }
}
