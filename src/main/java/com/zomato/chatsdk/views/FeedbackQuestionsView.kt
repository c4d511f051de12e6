/*
 * Shows one feedback question as a LinearLayout with a question title, a flow of option tags and a
 * free-text field, all found in the inflated layout. setData stores the QuestionsAndTagsData and
 * fills the title. Select-type questions get one styled ZTag per option, and a tap reports the
 * option through Interaction. Text questions get the edit text, with a hint, any earlier answer,
 * an optional length limit and a QuestionTextWatcher that reports edits. Tags are styled once from
 * each option's selected flag, and a tap only reports the choice; this view does not restyle the
 * tag.
 */
package com.zomato.chatsdk.views

import android.content.Context
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextTouchListener
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatuikit.data.CSATQuestionType
import com.zomato.chatsdk.chatuikit.data.QuestionsAndTagsData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.ViewUtils2

class FeedbackQuestionsView(context: Context?, val interaction: Interaction) :
    LinearLayout(context) {
    /**
     * Callbacks the host implements. Both carry the question id read from questionsAndTags when
     * the event fires.
     */
    interface Interaction {
        fun onOptionSelected(questionId: Int, optionId: Int)
        fun onTextChanged(questionId: Int, text: String)
    }

    /**
     * These three views are assigned only once, in init, from findViewById after inflation.
     */
    val tagsLayout: FlowLayout?
    val questionView: ZTextView?
    val answerEditText: EditText?
    var questionsAndTags: QuestionsAndTagsData? = null

    companion object {
        @JvmStatic
        fun inputTextOf(feedbackView: FeedbackQuestionsView): String = feedbackView.inputText

        @JvmStatic
        fun styleTag(item: TagData, selected: Boolean, tag: ZTag) {
            tag.setZTagData(
                if (selected) ZTagData.create(
                    tagData = item,
                    tagColorStartKeyRes = R.attr.color_base_white,
                    tagType = 3,
                    borderColorKeyRes = R.color.sushi_grey_050
                ) else ZTagData.create(
                    tagData = item,
                    tagColorStartKeyRes = R.attr.color_text_quaternary,
                    tagType = 3,
                    borderColorKeyRes = R.color.sushi_grey_400
                )
            )

            // These are dimension resource ids, not pixel values, and ViewUtils2 resolves them.
            val paddingHorizontal = R.dimen.sushi_spacing_page_side
            val paddingVertical = R.dimen.sushi_spacing_mini
            ViewUtils2.setPaddingDimens(
                tag, paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical
            )
        }
    }

    /**
     * Trimmed answer, so "  ok " gives "ok". It is empty when the field is missing or holds no
     * text.
     */
    private val inputText: String
        get() = answerEditText?.text?.toString()?.trim() ?: ""

    fun getQuestionId(): Int? = questionsAndTags?.questionID

    init {
        // The inflate must run before the findViewById calls, or they would find no child views.
        inflate(context, R.layout.feedback_questions_tags, this)
        tagsLayout = this.findViewById(R.id.tagsLayout)
        questionView = this.findViewById(R.id.question)
        answerEditText = this.findViewById(R.id.editText)
        val paddingMicro = ChatViewUtils.spacingMicro

        answerEditText?.apply {
            setOnTouchListener(
                AutoSizeEditTextTouchListener(10)
            )
        }

    }

    /**
     * Each call adds tags and a text watcher without removing ones added by earlier calls.
     */
    fun setData(questionsAndTags: QuestionsAndTagsData) {
        this.questionsAndTags = questionsAndTags
        questionView?.apply {
            ViewUtils2.setTextData(
                this,
                ZTextData.create(
                    textSize = 24,
                    textData = questionsAndTags.question,
                    colorRes = R.attr.color_text_secondary
                )
            )
        }
        // No branch covers any other question type, so neither the tags nor the edit text is
        // changed for it.
        when (questionsAndTags.questionType) {
            CSATQuestionType.SINGLE_SELECT,
            CSATQuestionType.MULTI_SELECT -> {
                val options = questionsAndTags.options
                tagsLayout?.visibility = View.VISIBLE

                // add tags
                options.forEach { option ->
                    tagsLayout?.addView(context?.let { ctx ->
                        ZTag(ctx, null).apply {
                            layoutParams = FlowLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            setTagSize(2)
                            styleTag(option.tag, option.selected, this)
                            setOnClickListener {
                                // Reads the current field rather than the setData argument, so a
                                // tap reports the question id in place at click time.
                                this@FeedbackQuestionsView.questionsAndTags?.let { questionData ->
                                    interaction.onOptionSelected(
                                        questionData.questionID,
                                        option.id
                                    )
                                }
                            }
                        }
                    })
                }

            }
            CSATQuestionType.TEXT -> {
                val preSelectedText = questionsAndTags.textAnswer
                answerEditText?.apply {
                    visibility = View.VISIBLE
                    // The size comes from ZTextView's dimension for size 14 in pixels, so the unit
                    // passed is COMPLEX_UNIT_PX.
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ResourceUtils2.getDimension(ZTextView.getTextSizeDimen(14)).toFloat()
                    )
                }
                answerEditText?.hint = this.questionsAndTags?.placeHolder
                // A blank prefill such as "  " becomes null, which leaves the field empty so the
                // hint shows.
                answerEditText?.setText(
                    if (preSelectedText.isNullOrBlank()) null else preSelectedText
                )
                val charLimit = this.questionsAndTags?.charLimit
                if (charLimit != null) {
                    val charLimitVal = charLimit.toInt()
                    // This replaces the whole filters array. With charLimit 200, input stops at
                    // 200 characters.
                    answerEditText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(charLimitVal))
                }
                // The watcher is added after setText, so filling in the earlier answer does not
                // fire onTextChanged on the first call.
                answerEditText?.addTextChangedListener(QuestionTextWatcher(this))
            }
        }
    }

}
