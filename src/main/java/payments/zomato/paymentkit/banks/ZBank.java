package payments.zomato.paymentkit.banks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


import payments.zomato.paymentkit.common.PaymentMethodType;

/**
 * A bank payment option as the payments API sends it (net banking or bank transfer): which bank,
 * how it is shown, and the params a payment with it posts back.
 */
public class ZBank extends PaymentMethodType {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    /** "netbanking" or "bank_transfer". */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    @SerializedName("subtitle_color")
    @Expose
    private String subtitleColor;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("description_color")
    @Expose
    private String descriptionColor;

    @SerializedName("status")
    @Expose
    private int status;

    /** Whether the bank is listed among the featured ones at the top. */
    @SerializedName("featured")
    @Expose
    private int featured;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public int getStatus() {
        return status;
    }

    public int getFeatured() {
        return featured;
    }
}
