/*
 * Holds the text and layout values for a section header row in a recycler list. Equality is based
 * on field values, so a list can tell unchanged rows apart. The item type reported to the list is
 * the type field, which only the int constructor sets; the other constructors leave it 0.
 */
package com.zomato.android.zcommons.legacyViews;

import com.zomato.android.zcommons.R;
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerItem;
import com.zomato.ui.atomiclib.init.AtomicLibInit;

public class SectionHeaderRvData implements RecyclerItem {
    /**
     * Resolved through AtomicLibInit from the dimension resource each time an instance is built,
     * then compared in equals like the other fields.
     */
    public final int verticalPadding = AtomicLibInit.INSTANCE.getDimensionSize(R.dimen.nitro_vertical_padding_8);
    public String description;
    public boolean showDivider;
    public String subtitle;
    public String title;
    public int type;

    public SectionHeaderRvData() {}

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals a plain
        // SectionHeaderRvData.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SectionHeaderRvData sectionHeaderRvData = (SectionHeaderRvData) obj;
        if (this.showDivider != sectionHeaderRvData.showDivider) {
            return false;
        }
        if (this.type != sectionHeaderRvData.type) {
            return false;
        }
        if (Float.compare(0.0f, 0.0f) != 0) {
            return false;
        }
        if (this.verticalPadding != sectionHeaderRvData.verticalPadding) {
            return false;
        }
        String title = this.title;
        String otherTitle = sectionHeaderRvData.title;
        // Null-safe comparison: two null titles count as equal, but a null and a non-null title do
        // not. Subtitle and description follow the same rule below.
        if (title != null ? !title.equals(otherTitle) : otherTitle != null) {
            return false;
        }
        String value = this.subtitle;
        String otherValue = sectionHeaderRvData.subtitle;
        if (value != null ? !value.equals(otherValue) : otherValue != null) {
            return false;
        }
        value = this.description;
        otherValue = sectionHeaderRvData.description;
        if (value != null ? !value.equals(otherValue) : otherValue != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    public SectionHeaderRvData(int type) {
        this.type = type;
    }

    /**
     * Sets only the text fields and the divider flag, so getType reports 0 for headers built this
     * way.
     */
    public SectionHeaderRvData(String title, String subtitle, String description, boolean showDivider) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.showDivider = showDivider;
    }
}
