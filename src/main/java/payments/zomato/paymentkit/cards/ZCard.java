/*
 * Gson fills this class from the payments API, or from a card's JSON, and the rest of the kit
 * reads it only through its getters. Keys missing from the JSON leave their fields at Java
 * defaults: 0 for the int and long fields, false for the flags and null for the object and String
 * fields. The one setter is for the tokenization timestamp, so that is the only field code can
 * change after parsing.
 */
package payments.zomato.paymentkit.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


import payments.zomato.paymentkit.common.PaymentMethodType;

import payments.zomato.paymentkit.cards.response.cvvscreen.CardDetailsObjectResponse;
import payments.zomato.paymentkit.models.NoCvvDetailsData;

/**
 * A saved card as the payments API sends it: which card (id, token, name, first six and last four
 * digits), how it is shown, what re-entering its CVV needs, and the params a payment with it
 * posts back. PaymentUtils.toZCard fills one from a ZomatoCard through JSON, so the keys follow
 * ZomatoCard's.
 */
public class ZCard extends PaymentMethodType {

    @SerializedName("card_id")
    @Expose
    private int cardId;

    @SerializedName("card_token")
    @Expose
    private String cardToken;

    @SerializedName("card_name")
    @Expose
    private String cardName;

    @SerializedName("first_six_digits")
    @Expose
    private String firstSixDigits;

    @SerializedName("last_four_digits")
    @Expose
    private String lastFourDigits;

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

    /**
     * A missing "status" key reads as 0, which cannot be told apart from a status the API sent as
     * 0.
     */
    @SerializedName("status")
    @Expose
    private int status;

    /**
     * This is a boxed Integer, unlike the int fields, so a card with no "cvv_length" keeps null
     * rather than 0.
     */
    @SerializedName("cvv_length")
    @Expose
    private Integer cvvLength;

    @SerializedName("is_recache")
    @Expose
    private boolean recache;

    @SerializedName("retain_card")
    @Expose
    private boolean retainCard;

    @SerializedName("is_card_saved_only_locally")
    @Expose
    private boolean cardSavedOnlyLocally;

    @SerializedName("is_touch_point_eligible")
    @Expose
    private boolean touchPointEligible;

    /**
     * This stays 0 when the key is absent, and setTimeStampOfTokenization below can replace it.
     */
    @SerializedName("timestamp_of_tokenization")
    @Expose
    private long timeStampOfTokenization;

    /**
     * This is null when the API sends no CVV screen details for the card.
     */
    @SerializedName("card_cvv_details")
    @Expose
    private CardDetailsObjectResponse cardCvvDetails;

    @SerializedName("no_cvv_details")
    @Expose
    private NoCvvDetailsData noCvvDetailsData;

    public int getCardId() {
        return cardId;
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getCardName() {
        return cardName;
    }

    public String getFirstSixDigits() {
        return firstSixDigits;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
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

    /**
     * This may return null, so a caller that unboxes it into an int must check for null first or
     * it will throw.
     */
    public Integer getCvvLength() {
        return cvvLength;
    }

    public boolean isRecache() {
        return recache;
    }

    public boolean isRetainCard() {
        return retainCard;
    }

    public boolean isCardSavedOnlyLocally() {
        return cardSavedOnlyLocally;
    }

    public boolean isTouchPointEligible() {
        return touchPointEligible;
    }

    public long getTimeStampOfTokenization() {
        return timeStampOfTokenization;
    }

    /**
     * This is the only mutator; every other field keeps the value it was parsed with.
     */
    public void setTimeStampOfTokenization(long timeStampOfTokenization) {
        this.timeStampOfTokenization = timeStampOfTokenization;
    }

    public CardDetailsObjectResponse getCardCvvDetails() {
        return cardCvvDetails;
    }

    public NoCvvDetailsData getNoCvvDetailsData() {
        return noCvvDetailsData;
    }
}
