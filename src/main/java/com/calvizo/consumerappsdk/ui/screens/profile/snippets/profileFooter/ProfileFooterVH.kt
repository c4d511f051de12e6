/*
 * Renders the profile footer as a LinearLayout that inflates one layout, wraps its image and text
 * views in a hand-built binding, and fills them on setData. Each bind takes the image from the SDK
 * callback and the text from the data's nameData, shown in grey.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.snippets.profileFooter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.ImageTextBinding2
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ProfileFooterVH @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet?=null,
    defStyle: Int = 0
) : LinearLayout(ctx, attributeSet, defStyle),
    DataBindable<ProfileFooterData> {

    /**
     * Holds the last non-null data passed to setData, which is read back when the text is built.
     */
    private var data: ProfileFooterData? = null

    private val binding: ImageTextBinding2

    /**
     * Inflates with attachToRoot false and then adds the root itself. Each lookup throws a
     * NullPointerException naming the missing ID, and the cast throws if the root is not a
     * ConstraintLayout.
     */
    init {

        val view =
            LayoutInflater.from(ctx).inflate(R.layout.layout_profile_footer, this, false)
        addView(view)
        val image = view.findViewById<ImageView>(R.id.image)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image))
        val version = view.findViewById<ZTextView>(R.id.tv_version)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_version))
        binding = ImageTextBinding2(
            view as ConstraintLayout,
            image,
            version
        )
    }

    override fun setData(data: ProfileFooterData?) {
        // A null bind is ignored, so the views keep whatever the previous bind showed.
        if (data == null) return
        this.data = data
        with(binding) {
            // The logo resource is fetched from the SDK callback on every bind and is not cached
            // here.
            image.setImageResource(
                ConsumerAppSdkInit.getCallback()
                    .profileCallback.getProfileFooterLogo()
            )
            // this.data was assigned above, so this reads the nameData just passed in; 22 is
            // passed unchanged, with grey 400 as the text colour.
            ViewUtils2.setTextData(
                text,
                ZTextData.create(
                    22,
                    this@ProfileFooterVH.data?.nameData,
                    colorResId = com.zomato.ui.lib.R.color.sushi_grey_400
                )
            )
        }
    }
}
