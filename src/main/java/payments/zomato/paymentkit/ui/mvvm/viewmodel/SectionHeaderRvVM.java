package payments.zomato.paymentkit.ui.mvvm.viewmodel;

import android.view.View;

import payments.zomato.paymentkit.ui.mvvm.data.HeaderRvData;

/**
 * View model of a section header row (SectionHeaderRvBinding observes it in slot 0): the header's
 * title and subtitle and whether the separator below them shows.
 */
public class SectionHeaderRvVM extends ViewModel {
    private HeaderRvData data;

    /** Binds the row to [headerRvData] and tells the binding that every field changed. */
    public void setItem(HeaderRvData headerRvData) {
        this.data = headerRvData;
        notifyChange();
    }

    public String getTitle() {
        return data != null ? data.title : null;
    }

    public String getSubtitle() {
        return data != null ? data.subtitle : null;
    }

    public int getSeparatorVisibility() {
        return data != null && data.isShowSeparator ? View.VISIBLE : View.GONE;
    }
}
