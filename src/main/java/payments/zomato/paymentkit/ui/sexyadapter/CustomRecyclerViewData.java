package payments.zomato.paymentkit.ui.sexyadapter;

/**
 * An item of a SexyAdapter list. Its type is the item's view type, which the adapter's
 * createItemViewHolder and onBindViewHolder switch on; subclasses carry the item's data.
 */
public class CustomRecyclerViewData {

    public int type;

    public CustomRecyclerViewData() {
    }

    public CustomRecyclerViewData(int type) {
        this.type = type;
    }
}
