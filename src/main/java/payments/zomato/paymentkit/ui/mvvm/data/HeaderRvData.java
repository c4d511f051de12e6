package payments.zomato.paymentkit.ui.mvvm.data;

import payments.zomato.paymentkit.ui.sexyadapter.CustomRecyclerViewData;

/**
 * A section header row: its title, an optional subtitle, and whether a separator line shows under
 * it. The caller sets the view type.
 */
public class HeaderRvData extends CustomRecyclerViewData {

    public String title;
    public String subtitle;
    public boolean isShowSeparator;

    public HeaderRvData(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
