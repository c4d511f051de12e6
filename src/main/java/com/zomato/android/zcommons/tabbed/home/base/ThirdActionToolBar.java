/*
 * Toolbar variant that adds a third action view, looked up as action_three, next to the dual-icon
 * actions of its base type. findViews binds and shows that view, and every other method here
 * dereferences it, so they work only after findViews has run. updateViews fills the view with an
 * icon when one is set, else with text, before the base update runs.
 */
package com.zomato.android.zcommons.tabbed.home.base;

import android.content.Context;
import android.view.View;

import com.zomato.android.zcommons.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.text.ZIconData;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.lib.molecules.toolbar.ZToolBar;

public class ThirdActionToolBar extends ZToolBar {

    public IconData thirdActionIcon;
    public String thirdActionText;
    public ZIconFontTextView thirdActionView;

    public ThirdActionToolBar(Context context) {
        super(context, ZToolBar.ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION);
    }

    public ZIconFontTextView getThirdAction() {
        return thirdActionView;
    }

    @Override
    public final void updateViews() {
        // An icon takes precedence: thirdActionText is used only while thirdActionIcon is null.
        if (thirdActionIcon == null) {
            setIconText(thirdActionView, thirdActionText);
        } else {
            ViewUtils2.INSTANCE.setIconData(
                    thirdActionView,
                    ZIconData.Companion.create(thirdActionIcon, null, Integer.MIN_VALUE, Integer.MIN_VALUE, null),
                    8, null, null);
        }

        super.updateViews();
    }

    @Override
    public final void findViews() {
        super.findViews();
        thirdActionView = findViewById(R.id.action_three);
        thirdActionView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCustomFeedbackForActions(int actionBackgroundRes) {
        super.setCustomFeedbackForActions(actionBackgroundRes);

        // Gives the third view the same background resource passed to the base call.
        thirdActionView.setBackgroundResource(actionBackgroundRes);
    }

    public void setOnThirdActionClickListener(OnClickListener onclick) {
        thirdActionView.setOnClickListener(onclick);
    }

    @Override
    public void setToolbarIconsColor(int color) {
        super.setToolbarIconsColor(color);
        thirdActionView.setTextColor(color);
    }
}
