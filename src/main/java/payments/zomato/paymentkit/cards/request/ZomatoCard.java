/*
 * A plain Java bean holding one card in two roles. The fields with serialized names travel to and
 * from the server through Gson, while the unannotated fields at the end hold only what the form
 * collects before a token exists. Each property is a private field with a getter and a setter that
 * only store and return it, with no checks or copying, so the caller sets state field by field in
 * whatever order it chooses.
 */
package payments.zomato.paymentkit.cards.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A card as the add-card flow builds it (and as the API returns a newly saved one): its id and
 * token, name and last digits, how it is shown, and its CVV and saving state. Its JSON keys are
 * ZCard's, so PaymentUtils.toZCard converts one into the other.
 */
public class ZomatoCard implements Serializable {

    /**
     * A primitive, so a card built in the app, or parsed without this key, holds 0 rather than
     * null; null cannot be used to tell whether an id was ever given.
     */
    @SerializedName("card_id")
    @Expose
    private int cardId;

    @SerializedName("card_token")
    @Expose
    private String cardToken;

    @SerializedName("card_name")
    @Expose
    private String cardName;

    @SerializedName("last_four_digits")
    @Expose
    private String lastFourDigits;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    /**
     * Colours are held as the strings the server sends; nothing here parses or checks them.
     */
    @SerializedName("subtitle_color")
    @Expose
    private String mSubtitleColor;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("description_color")
    @Expose
    private String mDescriptionColor;

    /**
     * Boxed, unlike the other numbers, so null means no length was given; unboxing it into an int
     * while it is null throws NullPointerException.
     */
    @SerializedName("cvv_length")
    @Expose
    private Integer cvvLength;

    /**
     * The flags below are primitives, so each one is false unless its key is sent as true or its
     * setter is called with true.
     */
    @SerializedName("is_recache")
    @Expose
    private boolean recache;

    @SerializedName("retain_card")
    @Expose
    private boolean retainCard;

    @SerializedName("is_card_saved_only_locally")
    @Expose
    private boolean isCardSavedOnlyLocally;

    /**
     * A long that stays 0 until it is set; nothing in this class sets it or fixes its unit.
     */
    @SerializedName("timestamp_of_tokenization")
    @Expose
    private long timeStampOfTokenization;

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public void setLastFourDigits(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitleColor() {
        return mSubtitleColor;
    }

    /**
     * The colour setters are named setmSubtitleColor and setmDescriptionColor, while their getters
     * are getSubtitleColor and getDescriptionColor, so callers must use these exact names.
     */
    public void setmSubtitleColor(String subtitleColor) {
        this.mSubtitleColor = subtitleColor;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionColor() {
        return mDescriptionColor;
    }

    public void setmDescriptionColor(String descriptionColor) {
        this.mDescriptionColor = descriptionColor;
    }

    public Integer getCvvLength() {
        return cvvLength;
    }

    public void setCvvLength(Integer cvvLength) {
        this.cvvLength = cvvLength;
    }

    public boolean isRecache() {
        return recache;
    }

    public void setRecache(boolean recache) {
        this.recache = recache;
    }

    public boolean isRetainCard() {
        return retainCard;
    }

    public void setRetainCard(boolean retainCard) {
        this.retainCard = retainCard;
    }

    public boolean isCardSavedOnlyLocally() {
        return isCardSavedOnlyLocally;
    }

    /**
     * Unlike setRecache and setRetainCard, this setter keeps the is prefix, and the getter has the
     * same name as the field.
     */
    public void setIsCardSavedOnlyLocally(boolean cardSavedOnlyLocally) {
        this.isCardSavedOnlyLocally = cardSavedOnlyLocally;
    }

    public long getTimeStampOfTokenization() {
        return timeStampOfTokenization;
    }

    public void setTimeStampOfTokenization(long timeStampOfTokenization) {
        this.timeStampOfTokenization = timeStampOfTokenization;
    }

    /*
     * What the user typed into the add-card form: the name on the card, the full number, the
     * expiry and the CVV. They carry no JSON key; the tokenize request is built from them, and
     * the number and CVV are cleared once the card is saved.
     */
    private String firstName;
    /**
     * allDigits is the whole card number as a String; nothing here strips, checks or formats its
     * characters.
     */
    private String allDigits;
    private String cardExpiryMonth;
    private String cardExpiryYear;
    private String cvv;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getAllDigits() {
        return allDigits;
    }

    public void setAllDigits(String allDigits) {
        this.allDigits = allDigits;
    }

    public String getCardExpiryMonth() {
        return cardExpiryMonth;
    }

    public void setCardExpiryMonth(String cardExpiryMonth) {
        this.cardExpiryMonth = cardExpiryMonth;
    }

    public String getCardExpiryYear() {
        return cardExpiryYear;
    }

    public void setCardExpiryYear(String cardExpiryYear) {
        this.cardExpiryYear = cardExpiryYear;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }
}
