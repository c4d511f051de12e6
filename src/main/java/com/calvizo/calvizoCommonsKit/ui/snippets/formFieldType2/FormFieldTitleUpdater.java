/*
 * When invoked as a Kotlin no-argument function, builds a title row for a checkbox group and binds
 * it to a title view holder. The title text comes from the checkbox data, or is null when that
 * data is null, and the image/button container gets fixed spacing. Index 0 and any other index run
 * the same steps and both return Unit.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2;

import com.zomato.ui.atomiclib.data.config.LayoutConfigData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.lib.R;
import com.zomato.ui.lib.organisms.snippets.checkbox.MultiCheckboxDataType1;
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.ZFormFieldType2VH;
import com.zomato.ui.lib.utils.rv.data.TitleRvData;
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FormFieldTitleUpdater implements Function0 {
    public final int index;
    /**
     * May be null; the title then carries no text instead of the call throwing.
     */
    public final MultiCheckboxDataType1 checkboxData;
    /**
     * Dereferenced on every invoke, so it must be non-null by then.
     */
    public final TitleVH titleHolder;

    public FormFieldTitleUpdater(MultiCheckboxDataType1 multiCheckboxDataType1, TitleVH titleVH, int index) {
        this.index = index;
        this.checkboxData = multiCheckboxDataType1;
        this.titleHolder = titleVH;
    }

    @Override
    public final Object invoke() {
        TitleVH titleVH = this.titleHolder;
        MultiCheckboxDataType1 multiCheckboxDataType1 = this.checkboxData;
        switch (this.index) {
            case 0:
                int i = ReceiverFormFieldType2VH.DEFAULT_VALUE;
                // Only the title text is taken from the checkbox data; it is read at invoke time,
                // so later changes to that data show on the next invoke.
                TextData titleData = multiCheckboxDataType1 != null ? multiCheckboxDataType1.getTitleData() : null;
                // Every parameter but the title text takes TitleRvData's own default (letter
                // spacing 0, position Int.MIN_VALUE), passed explicitly as Java must.
                TitleRvData titleRvData = new TitleRvData(titleData, null, null, null, null, false, false, null, 0f, null, null, null, null, null, null, null, Integer.MIN_VALUE, null, null, null, null, null, false, null, null, null, null, null, null, null, null);
                // These are dimension resource ids, not pixel sizes; nothing here resolves them,
                // and LayoutConfigData receives the ids as they are.
                int femtoSpacing = R.dimen.sushi_spacing_femto;
                int miniSpacing = R.dimen.sushi_spacing_mini;
                // Spacing goes into the image/button container config as its paddings (start mini,
                // the other sides femto); margins stay 0 and the rest take their defaults.
                titleRvData.setTitleImageButtonContainerLayoutConfigData(new LayoutConfigData(0, 0, 0, 0, miniSpacing, femtoSpacing, femtoSpacing, femtoSpacing));
                // Each invoke binds a freshly built TitleRvData, so calling it again fully
                // replaces the holder's previous title data.
                titleVH.setData(titleRvData);
                return Unit.INSTANCE;
            default:
                int i4 = ZFormFieldType2VH.DEFAULT_INT;
                TextData titleData2 = multiCheckboxDataType1 != null ? multiCheckboxDataType1.getTitleData() : null;
                TitleRvData titleRvData2 = new TitleRvData(titleData2, null, null, null, null, false, false, null, 0f, null, null, null, null, null, null, null, Integer.MIN_VALUE, null, null, null, null, null, false, null, null, null, null, null, null, null, null);
                int femtoSpacing2 = R.dimen.sushi_spacing_femto;
                int miniSpacing2 = R.dimen.sushi_spacing_mini;
                titleRvData2.setTitleImageButtonContainerLayoutConfigData(new LayoutConfigData(0, 0, 0, 0, miniSpacing2, femtoSpacing2, femtoSpacing2, femtoSpacing2));
                titleVH.setData(titleRvData2);
                return Unit.INSTANCE;
        }
    }
}
