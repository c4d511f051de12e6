package com.calvizo.calvizoCommonsKit.ui.snippets.personalizedCardSnippet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.request.target.Target
import com.calvizo.analytics.core.firebase.ActionLambdaDispatcher
import com.calvizo.base.core.extensions.shake
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextVH
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.zimageloader.ZImageLoader

/**
 * A personalised card: two auto-size edit texts side by side, each over its half of one merged
 * background image, and a counter below them. The counter shows the characters typed against the
 * field's limit and turns into the line-limit error text, with a shake, when a field runs out of
 * lines. Every edit puts both texts and the template id in the form store as a
 * [PersonalizedCardFormData].
 */
class PersonalizedCardSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interactionProvider: BaseCalvizoSnippetInteractionProvider? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<PersonalizedCardSnippetData> {

    /**
     * The views of layout_personalized_card_snippet: the row holding the two halves, each half's
     * edit text over its background, and the counter text.
     */
    class Binding(
        val root: PersonalizedCardSnippet,
        val cardContainer: LinearLayout,
        val leftImage: AutoSizeEditTextVH,
        val rightImage: AutoSizeEditTextVH,
        val counterText: ZTextView,
    )

    val binding: Binding

    var data: PersonalizedCardSnippetData? = null
        private set

    /**
     * The edit texts report to this wrapper, which updates the counter here and forwards the rest
     * to [interactionProvider].
     */
    private val wrappedInteraction: BaseCalvizoSnippetInteractionProvider? =
        interactionProvider?.let { SnippetInteractionWrapper(it, this) }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_personalized_card_snippet, this)
        binding = Binding(
            this,
            requireChild(R.id.card_container),
            requireChild(R.id.left_image),
            requireChild(R.id.right_image),
            requireChild(R.id.counter_text),
        )
        binding.leftImage.setInteraction(wrappedInteraction)
        binding.rightImage.setInteraction(wrappedInteraction)
    }

    private fun <T : View> requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun setData(item: PersonalizedCardSnippetData?) {
        data = item
        item ?: return
        setBackgroundColor(ColorUtils.parseColorOrDefault(item.bgColorHex))
        item.padding?.let { padding ->
            CommonUtils.parseFourWaySpacing(padding)?.let {
                setPadding(it.start ?: 0, it.top ?: 0, it.end ?: 0, it.bottom ?: 0)
            }
        }
        binding.leftImage.setData(item.leftEditTextData)
        binding.rightImage.setData(item.rightEditTextData)
        applyConfig(item.config)
        binding.counterText.visibility = View.GONE
        loadMergedBgImage(item)
    }

    /**
     * Rotates and scales the card row, greys its two halves by the config's grey scale (0 keeps the
     * colours, 1 is fully grey) and rounds the card's outer corners.
     */
    private fun applyConfig(config: PersonalizedCardSnippetData.Config?) {
        val row = binding.cardContainer
        row.rotation = config?.rotation ?: 0f
        row.scaleX = config?.scale ?: 1f
        row.scaleY = config?.scale ?: 1f
        val filter = config?.greyScale?.let {
            ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(1f - it) })
        }
        binding.leftImage.binding.image.colorFilter = filter
        binding.rightImage.binding.image.colorFilter = filter
        val radius = ViewUtils2.dpToPxFloat(config?.cornerRadius ?: 0f)
        binding.leftImage.binding.image.setCornerRadius(radius, 0f, 0f, radius)
        binding.rightImage.binding.image.setCornerRadius(0f, radius, radius, 0f)
    }

    /**
     * Loads the merged background and splits it down the middle; the halves go to the two edit
     * texts on the view's own queue (ActionLambdaDispatcher case 25).
     */
    private fun loadMergedBgImage(item: PersonalizedCardSnippetData) {
        val url = item.mergedBgImage?.url ?: return
        ZImageLoader.preload(
            context,
            url,
            0,
            Target.SIZE_ORIGINAL,
            Target.SIZE_ORIGINAL,
            object : ZImageLoader.ImageLoadCallback {
                override fun onLoadStarted() {}

                override fun onLoadFailed(e: Exception?, stackTrace: List<Throwable>?) {}

                override fun onResourceReady(resource: Bitmap) {
                    // A rebind to other data while loading drops the stale image.
                    if (data !== item) return
                    val half = resource.width / 2
                    val left = Bitmap.createBitmap(resource, 0, 0, half, resource.height)
                    val right = Bitmap.createBitmap(resource, half, 0, resource.width - half, resource.height)
                    ActionLambdaDispatcher(this@PersonalizedCardSnippet, 25).invoke(Pair(left, right))
                }
            },
            null,
        )
    }

    /**
     * Called once both halves hold their bitmaps: the edit texts redraw their hints over them.
     */
    fun onBgImagesSet() {
        binding.leftImage.updateHintVisibility()
        binding.rightImage.updateHintVisibility()
    }

    /**
     * Shows "count/limit" in the style of the counter's default text; hides the counter when the
     * field has no limit.
     */
    fun updateCharacterCount(count: Int?, maxLength: Int?) {
        val counterText = binding.counterText
        if (maxLength == null) {
            counterText.visibility = View.GONE
            return
        }
        val defaultText = data?.counterData?.characterLimitData?.defaultText
        counterText.setZTextData(ZTextData.create(COUNTER_TEXT_TYPE, defaultText, textString = "${count ?: 0}/$maxLength"))
        counterText.visibility = View.VISIBLE
    }

    /**
     * An edit happened: the card's texts and template id go to the form store.
     */
    fun onTextUpdated() {
        val item = data ?: return
        val formData = PersonalizedCardFormData(
            leftText = binding.leftImage.data?.text?.text,
            rightText = binding.rightImage.data?.text?.text,
            templateId = item.templateId,
        )
        interactionProvider?.onFormFieldUpdated(item, formData, null)
    }

    /**
     * A field ran out of its [lines]: the counter shows the line-limit error text and shakes for
     * the configured duration.
     */
    fun onMaxLineLimitReached(lines: Int?) {
        lines ?: return
        val counterData = data?.counterData ?: return
        val errorText: TextData = counterData.lineLimitData?.errorText ?: return
        val counterText = binding.counterText
        counterText.setZTextData(ZTextData.create(COUNTER_TEXT_TYPE, errorText))
        counterText.visibility = View.VISIBLE
        counterData.errorTextShakeDuration?.let { counterText.shake(it) }
    }

    companion object {
        private const val COUNTER_TEXT_TYPE = 12
    }
}
