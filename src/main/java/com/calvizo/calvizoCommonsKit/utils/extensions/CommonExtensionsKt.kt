@file:JvmName("CommonExtensionsKt")

package com.calvizo.calvizoCommonsKit.utils.extensions

import android.animation.AnimatorInflater
import android.animation.StateListAnimator
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.PageMeta
import com.calvizo.calvizoCommonsKit.store.volatileData.state.utils.OneTimeIdentifierUtils
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTagView.ImageTagData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.QdCartActionData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.enums.CartActionType
import com.calvizo.calvizoCommonsKit.utils.interfaces.ClickActionsProvider
import com.daldelia.blinkitanalytics.identification.model.PageMeta as AnalyticsPageMeta
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.SecondaryClickActionHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.PaymentOptionCallbacks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Appends to the list already stored under the key; when the key is absent, the passed list itself
 * becomes the stored value, so later appends for that key also change the caller's list.
 */
fun <T> HashMap<String, MutableList<T>>.addAllOrPut(key: String, value: ArrayList<T>) {
    val list = this[key]
    if (list != null) {
        list.addAll(value)
    } else {
        put(key, value)
    }
}

/**
 * Collection runs in the owner's lifecycleScope, so it is cancelled when the owner is destroyed;
 * onCollect is called once for each emitted value.
 */
fun <T> Flow<T>.collectWithLifecycle(
    owner: LifecycleOwner,
    onCollect: (T) -> Unit
) {
    owner.lifecycleScope.launch {
        collect {
            onCollect(it)
        }
    }
}

fun Any?.hasClickActions(): Boolean {
    // True if any of the four holder types carries an action; a null receiver or an unrelated type
    // gives false, and an empty clickActions list counts as no action.
    return (this as? AccessibleItem)?.clickAction != null ||
        (this as? SecondaryClickActionHolder)?.secondaryClickAction != null ||
        (this as? SecondaryActionsProvider)?.secondaryClickActions != null ||
        !CommonUtils.isEmpty((this as? ClickActionsProvider)?.clickActions)
}

/**
 * Marks the animation as one-time only while its image name is not yet recorded; with no image
 * name it is always treated as one-time.
 */
fun AnimationData?.copyWithOneTimeCheck(): AnimationData? {
    return this?.copy(
        isOneTimeIdentifier = this.imageName?.let {
            !OneTimeIdentifierUtils.containsOneTimeIdentifier(it)
        } ?: true
    )
}

/**
 * Wraps each image in its own tag item in the same order; a null list gives null and an empty list
 * gives an empty list.
 */
fun List<ImageData>?.toImageTagDataList(): ArrayList<ImageTagData>? {
    return this?.run {
        ArrayList<ImageTagData>().apply {
            for (item in this@run) {
                add(ImageTagData(image = item))
            }
        }
    }
}

/**
 * Returns null when the id or list is null, and also when no item matches; items without
 * identification data never match.
 */
fun getPositionOfItemWithId(id: String?, list: List<UniversalRvData>?): Int? {
    return if (id != null && list != null) {
        list.indexOfFirst { it.getIdentificationId() == id }.takeIf { it != -1 }
    } else {
        null
    }
}

fun AnimationType.getClickStateListAnimator(context: Context): StateListAnimator? {
    return when (this) {
        // Click feedback for BOUNCE uses the same scale animator as SCALE_EFFECT, and ALPHA_EFFECT
        // uses the text-button click animator instead of the plain alpha animator.
        AnimationType.SCALE_EFFECT -> AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        AnimationType.BOUNCE -> AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        AnimationType.ALPHA_EFFECT -> AnimatorInflater.loadStateListAnimator(context, R.animator.sushi_text_button_click_animator)
        else -> null
    }
}

fun AnimationType.getStateListAnimator(context: Context): StateListAnimator? {
    return when (this) {
        AnimationType.SCALE_EFFECT, AnimationType.BOUNCE -> AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        AnimationType.ALPHA_EFFECT -> AnimatorInflater.loadStateListAnimator(context, R.animator.alpha_animator)
        else -> null
    }
}

fun Border?.getBorderColor(context: Context): Int {
    // Only the first border colour is used; with no colours, or none resolved, the result is 0.
    return if (this?.colors?.firstOrNull() != null) {
        ColorUtils.resolveColorOrFallback(context, this?.colors?.firstOrNull(), 0)
    } else {
        0
    }
}

fun UniversalRvData.getIdentificationId(): String? {
    return (this as? IdentificationDataHolder)?.identificationData?.id
}

/**
 * The id of any item that carries identification data; null for anything else.
 */
fun Any?.getItemId(): String? = (this as? IdentificationDataHolder)?.identificationData?.id

/**
 * The same id, for callers that pass the item as an argument.
 */
@JvmName("getItemIdOf")
fun getItemId(item: Any?): String? = item.getItemId()

/**
 * The adapter position of the item whose id is [itemId], or -1 when the list's universal adapter
 * holds no such item (or the list has none).
 */
fun androidx.recyclerview.widget.RecyclerView.getPositionForId(itemId: String): Int =
    (adapter as? com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter)
        ?.items?.indexOfFirst { it.getItemId() == itemId } ?: -1

// Only type 91 is excluded
fun isNotExcludedType(type: Int): Boolean {
    return type != 91
}

/**
 * True for a country code other than 91, the home code whose numbers have exactly ten digits
 * (the login screens allow 7 to 15 digits otherwise).
 */
fun Int.isInternationalCountryCode(): Boolean = isNotExcludedType(this)

/**
 * Not atomic: the get and the put are separate calls, so two threads adding to the same key at
 * once can lose one of the adds.
 */
fun ConcurrentHashMap<String, Double>.addToDouble(key: String, value: Double) {
    put(key, (get(key) ?: 0.0) + value)
}

fun ConcurrentHashMap<String, Int>.addToInt(key: String, value: Int) {
    put(key, (get(key) ?: 0) + value)
}

fun PageMeta.toAnalyticsPageMeta(): AnalyticsPageMeta {
    return AnalyticsPageMeta(
        name = name,
        title = title,
        id = pageId,
        revisionId = revisionId,
        variationId = variationId,
        layoutId = layoutId,
        trackingId = trackingId,
        customData = HashMap<String, Any>().apply {
            // Entries are copied into a new map, so the analytics copy does not share customData
            // with this PageMeta; null customData gives an empty map.
            customData?.also {
                for (o in it.entries) {
                    put(o.key, o.value)
                }
            }
        }
    )
}

fun getCartActionItemData(actionType: CartActionType, actionItemData: ActionItemData?, source: String?): ActionItemData {
    // The action type's enum name is used as the action's type string.
    return ActionItemData(actionType.name, QdCartActionData(actionType, actionItemData, source))
}

fun LayoutConfig.toLayoutConfigData(): LayoutConfigData? {
    // Returns null when no padding or margin is set; once any one is set, the unset ones become
    // the zero dimension.
    if (paddingTop != null || paddingBottom != null || paddingLeft != null || paddingRight != null ||
        marginTop != null || marginRight != null || marginBottom != null || marginLeft != null
    ) {
        val topPadding = resolveSpacingDimen(paddingTop, R.dimen.dimen_0)
        val leftPadding = resolveSpacingDimen(paddingLeft, R.dimen.dimen_0)
        val rightPadding = resolveSpacingDimen(paddingRight, R.dimen.dimen_0)
        val bottomPadding = resolveSpacingDimen(paddingBottom, R.dimen.dimen_0)
        val leftMargin = resolveSpacingDimen(marginLeft, R.dimen.dimen_0)
        val rightMargin = resolveSpacingDimen(marginRight, R.dimen.dimen_0)
        val topMargin = resolveSpacingDimen(marginTop, R.dimen.dimen_0)
        val bottomMargin = resolveSpacingDimen(marginBottom, R.dimen.dimen_0)
        // Arguments are positional: margins top, bottom, left, right first, then paddings in the
        // same order.
        return LayoutConfigData(
            topMargin,
            bottomMargin,
            leftMargin,
            rightMargin,
            topPadding,
            bottomPadding,
            leftPadding,
            rightPadding
        )
    }
    return null
}

/**
 * Shows a toast with the app context, for callers that hold no context of their own; a null or
 * empty text shows nothing.
 */
fun showToast(duration: Int, text: String?) {
    if (text.isNullOrEmpty()) return
    Toast.makeText(ResourceUtils.context, text, duration).show()
}

/**
 * The second map's entries over the first's; null only when both are null.
 */
fun <K, V> mergeMaps(first: Map<K, V>?, second: Map<K, V>?): HashMap<K, V>? {
    if (first == null && second == null) return null
    return HashMap<K, V>().apply {
        first?.let { putAll(it) }
        second?.let { putAll(it) }
    }
}

/**
 * Both maps' entries, the other map's winning on a shared key; an absent map counts as empty.
 */
fun Map<String, Any?>?.merge(other: Map<String, Any?>?): Map<String, Any?> =
    (this ?: emptyMap()) + (other ?: emptyMap())

/**
 * Position of the first item whose identification id equals [id], or null when [id] is null or no
 * item matches.
 */
fun findIndexById(id: String?, items: List<*>?): Int? {
    if (id == null) return null
    return items?.indexOfFirst { it.getItemId() == id }?.takeIf { it >= 0 }
}

/**
 * The string itself when it has at least one character, otherwise null.
 */
fun String.takeIfNotEmpty(): String? = takeIf { it.isNotEmpty() }

/**
 * The collection itself when it has at least one element, otherwise null.
 */
fun <C : Collection<*>> C.takeIfNotEmpty(): C? = takeIf { it.isNotEmpty() }

/**
 * Shows the dialog unless the fragment manager is missing or has already saved its state, in which
 * case nothing is shown instead of throwing.
 */
fun androidx.fragment.app.DialogFragment.showSafely(
    fragmentManager: androidx.fragment.app.FragmentManager?,
    tag: String?,
) {
    if (fragmentManager == null || fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
    try {
        show(fragmentManager, tag)
    } catch (e: IllegalStateException) {
        timber.log.Timber.e(e)
    }
}
