/*
 * A vertical view showing a title, two subtitles, top and bottom separators and a stepper, bound
 * from a ZTextSnippetType7Data. The constructor inflates the layout and wires stepper clicks once;
 * setData later stores the model, so the click handlers act on whichever data was bound last. Each
 * stepper tap writes a direction into the model's click action, then hands that same model to
 * interaction.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type7

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.popup.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setStepperData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R

class ZTextSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TextSnippetType7Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZTextSnippetType7Data> {

    companion object {
        const val VIEW_TYPE = 0
    }

    private val separatorTop: View
    private val separatorBottom: View
    val stepper: ZStepper
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val title: ZTextView
    /**
     * On the JVM the property's generated setter would clash with the setData override below,
     * which has the same signature, so it is given another name.
     */
    @set:JvmName("setDataValue")
    var data: ZTextSnippetType7Data? = null

    init {
        View.inflate(context, R.layout.layout_text_snippet_type_7, this)
        separatorTop = findViewById(R.id.separator1)
        separatorBottom = findViewById(R.id.separator2)
        stepper = findViewById(R.id.stepper)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        title = findViewById(R.id.title)

        orientation = VERTICAL

        stepper.versionedView.apply {
            setDisabledColorConfig(DISABLED_COLOR_CONFIG_2)
            disabledClickListener = ClickActionListener(9)
        }

        // Action identifier 1 marks an increase, 2 a decrease
        stepper.stepperInterface = object : ZStepper.StepperInterface {
            override fun onAddClick() {
                // The shared click action is changed before the callback, so the listener sees
                // actionIdentifier already set; the callback still runs when data or its click
                // action is null.
                data?.stepperData?.clickAction?.apply { actionIdentifier = 1 }
                interaction?.onType7SnippetStepperIncrease(data)
            }
            override fun onRemoveClick() {
                data?.stepperData?.clickAction?.apply { actionIdentifier = 2 }
                interaction?.onType7SnippetStepperDecrease(data)
            }
            override fun onMaxCountReached() {}
        }
    }

    override fun setData(data: ZTextSnippetType7Data?) {
        // Null input leaves the views and the stored data as they were.
        data ?: return

        this.data = data
        title.setTextData(data.titleData)
        subtitle.setTextData(data.subtitleData)
        subtitle2.setTextData(data.subtitle2Data)

        (if (data.showSeparators) VISIBLE else GONE).let {
            separatorBottom.visibility = it
            separatorTop.visibility = it
        }

        stepper.setStepperData(data.stepperData)
    }

    interface TextSnippetType7Interaction {
        fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)
        fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)
    }
}
