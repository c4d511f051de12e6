package com.zomato.android.zcommons.legacyViews;

import com.zomato.android.zcommons.R;
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerItem;
import com.zomato.ui.atomiclib.init.AtomicLibInit;

/**
 * List item for a section header; getType returns the type given to the int constructor, 0
 * otherwise.
 */
public class SectionHeaderRvData implements RecyclerItem {
    /**
     * Read once at construction, so two instances match on this field only if the dimension
     * resolves the same.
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
        // Comparing a constant to itself never fails, so this check never rejects.
        if (Float.compare(0.0f, 0.0f) != 0) {
            return false;
        }
        if (this.verticalPadding != sectionHeaderRvData.verticalPadding) {
            return false;
        }
        // Null titles count as equal only when both are null; subtitle and description follow the
        // same rule.
        String str = this.title;
        String str2 = sectionHeaderRvData.title;
        if (str != null ? !str.equals(str2) : str2 != null) {
            return false;
        }
        String str3 = this.subtitle;
        String str4 = sectionHeaderRvData.subtitle;
        if (str3 != null ? !str3.equals(str4) : str4 != null) {
            return false;
        }
        str3 = this.description;
        str4 = sectionHeaderRvData.description;
        if (str3 != null ? !str3.equals(str4) : str4 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    public SectionHeaderRvData(int i) {
        this.type = i;
    }

    public SectionHeaderRvData(String str, String str2, String str3, boolean z) {
        this.title = str;
        this.subtitle = str2;
        this.description = str3;
        this.showDivider = z;
    }
}
