/*
 * Holds the display, action, tracking and state values for one aerobar card as a mutable,
 * serializable object whose int type code is fixed at construction. Values arrive either one at a
 * time through setters or in bulk through two copy methods. One copies a fixed subset from another
 * instance. The other maps a server-side item onto these fields, resolving themed left image and
 * animation URLs with fallbacks. Both copy methods choose the right icon's accessibility text from
 * this object's own persistence state, so that state has to be set first. A card can also hold a
 * list of nested instances for a multi-card layout.
 */
package com.zomato.android.zcommons.aerobar;

import com.zomato.android.zcommons.R;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.helpers.Strings;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.GradientColorData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.image.AnimationData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends the tracking base class, whose tracking data list both copy methods fill through
 * setTrackingDataList. Being Serializable, Java serialization writes every non-transient field, so
 * each object value stored at runtime has to be serializable as well.
 */
public class AeroBarData extends BaseTrackingData implements Serializable {

    /**
     * Position of this card within a stack of cards. It starts at 0, is changed only through its
     * setter, and neither copy method touches it.
     */
    private int itemPositionInStack;

    private String id;

    /**
     * Public and written directly by callers, with no accessor. It starts false for every new
     * instance and is not copied by either copy method.
     */
    public boolean isEventCaptured = false;

    private String title;

    private String subtitle;

    /**
     * Type code passed to the constructor, which overwrites the 0 initializer. There is no setter,
     * so neither copy method changes it and it stays what the instance was built with.
     */
    private int type = 0;

    private String imageUrl;

    private String bottomRightImageUrl;

    private String lottieUrl;

    private String deeplink;

    private String deeplinkPostBackParams;

    private String compoundDeeplink;

    private boolean showIconAction;

    /**
     * Public flag with no accessor, false by default and left alone by both copy methods.
     */
    public boolean canShowGlowAnimation = false;

    private boolean showLeftIconAction;

    private boolean showRightIconAction;

    private String leftActionText;

    private String rightActionText;

    private TextData rightActionTextData;

    private String leftDeeplink;

    private String rightDeeplink;

    private GradientColorData aerobarBgGradientColorData;

    /**
     * Loaded from the dismiss string resource while fields are initialized, so resources must be
     * resolvable whenever an instance is created. Both copy methods later overwrite it based on
     * isPersistent().
     */
    private String rightIconTalkBackText =  ResourceUtils.getString4(R.string.dismiss);

    /**
     * Defaults to true, so a card built by hand is fully tappable unless switched off. Both copy
     * methods copy this value from their source.
     */
    private boolean isCompleteAeroBarTappable = true;

    private TextData compoundBtnActionTitleData;

    private TextData compoundBtnActionSubtitleData;

    private ColorData compoundBtnActionBgColor;

    private ColorData compoundBtnActionBorderColor;

    private boolean isRatingAnimationPlayed = false;

    private int numberOfItems = 0;

    /**
     * A boxed Boolean that starts at FALSE. The setter accepts null, so callers of
     * isCanShowtitleSuffixIcon should check for null before unboxing.
     */
    private Boolean canShowtitleSuffixIcon = Boolean.FALSE;

    private AeroBarApiDataV2.CTAFlagData body;

    /**
     * Persistence stored as an int. isPersistent() treats only the value 1 as persistent, and the
     * boolean setter writes 1 or 0. Any other number passed to the int setter, such as 2, reads
     * back as not persistent.
     */
    private int persistantState;

    private int photosCount;

    private Float cartItemTotal;

    private boolean shouldShowCartItemTotal;

    private String action;

    /**
     * Payload of any type. Because this object is serializable, a value placed here must be
     * serializable too, or writing the object throws NotSerializableException.
     */
    private Object data;

    private String resID;

    private String idForTtl;

    private String sessionId;

    /**
     * Boxed and null until set, so unset, true and false are three distinct states. Unboxing the
     * getter's result before a value is set throws NullPointerException.
     */
    private Boolean isMultiCardAeroBarExpanded;

    private String redirectionTemplate;

    public AccessibilityVoiceOverData contentDescription;

    private long timeStamp;

    private boolean isRecommendSnippetVisible;

    private Boolean isRecommended;

    /**
     * Both copy methods fill this field, cta2 and body from their source. The setters assign the
     * references, so the objects are shared with the source rather than duplicated.
     */
    private AeroBarApiDataV2.CTAFlagData cta1;

    private AeroBarApiDataV2.CTAFlagData cta2;

    private boolean isRatingSnippetVisible;

    private Float rightIconSize;

    private Float rightIconElevation;

    /**
     * Stored together with ttl, timeStamp and idForTtl, and only read back through their getters.
     * No method here compares them, and neither copy method sets them.
     */
    private long startTime;

    private long ttl;

    /**
     * Width and height start at 0 until a caller stores them through their setters.
     */
    private int currentAeroBarItemWidth;

    private int currentAeroBarItemHeight;

    private boolean showFailureContainer;

    /**
     * Returns the stored list itself, so changes made through the result alter this object's
     * nested cards. It is null until setMultiCardAeroBarData is called.
     */
    public ArrayList<AeroBarData> getMultiCardAeroBarData() {
        return multiCardAeroBarData;
    }

    /**
     * Nested instances for the multi-card form, each a full AeroBarData with its own type and
     * state. Neither copy method reads or writes this list.
     */
    private ArrayList<AeroBarData> multiCardAeroBarData;

    private boolean shouldTrackMultiCartImpression;

    /**
     * Read and written through getMultiCardAeroBarInteraction and setMultiCardAeroBarInteraction,
     * whose names drop the word Removal.
     */
    private AeroBarMarker multiCardAeroBarRemovalInteraction;

    private String aeroBarDataType;

    private AerobarItem.AnimButtonData positiveActionData;

    private AerobarItem.AnimButtonData negativeActionData;

    private AerobarItem.RatingConfig ratingConfig;

    private AerobarItem.RightButtonAnimationConfig rightButtonAnimationConfig;

    /**
     * cloneFromAeroBarItemData fills this field and the secondary list on the next line from the
     * item's rating config, and only when that config is present.
     */
    private ActionItemData ratingChangeClickAction;
    private List<ActionItemData> ratingChangeSecondaryClickAction;

    /**
     * Int codes for the constructor's type argument, read back through getType.
     */
    public static final int TYPE_REVIEW_UPLOAD = 1;
    public static final int TYPE_PHOTO_UPLOAD = 2;
    public static final int TYPE_ORDER_SAVED_CART = 3;
    public static final int TYPE_API_DATA = 4;
    public static final int TYPE_STATIC_DATA = 5;
    public static final int TYPE_NPS_REVIEW_UPLOAD = 6;
    public static final int TYPE_GROCERY_TRACK_ORDER = 7;
    public static final int TYPE_GROCERY_SAVED_CART = 7;
    public static final int TYPE_DINING_PACKAGES_CART = 8;

    public static final String TYPE_TRANSACTIONAL = "transactional";

    /**
     * Boxed and null until set, as is rating below. Callers that unbox either one must check for
     * null first.
     */
    private Integer currentProgress;

    private Integer rating ;

    private boolean showProgress;

    private AeroBarClickListener2 aeroBarClickListener;

    private AerobarItem.TitlePillViewConfigData titlePillViewConfigData;

    private TextData topTitleData;

    public boolean isRecommendSnippetVisible() {
        return isRecommendSnippetVisible;
    }

    public void setRecommendSnippetVisible(boolean recommendSnippetVisible) {
        isRecommendSnippetVisible = recommendSnippetVisible;
    }

    /**
     * Sets only the type. Every other field keeps its declared default, including the talk-back
     * text read from resources during field initialization, which runs before this body.
     */
    public AeroBarData(int type) {
        this.type = type;
    }

    //OOB keys to be set for drawable and color resources
    private int imageResourceId;

    /**
     * Defaults to 0, like imageResourceId above, and is changed only through its setter. Neither
     * copy method sets these two values.
     */
    private int imageBackgroundColor;

    public void setCurrentProgress(Integer currentProgress) {
        this.currentProgress = currentProgress;
    }

    public int getItemPositionInStack() {
        return itemPositionInStack;
    }

    public void setItemPositionInStack(int itemPositionInStack) {
        this.itemPositionInStack = itemPositionInStack;
    }

    /**
     * Returns a text kept apart from rightIconTalkBackText. Neither copy method sets it, so it
     * stays null until its own setter runs.
     */
    public String getRightActionTackbackText() {
        return rightActionTackbackText;
    }

    public void setRightActionTackbackText(String rightActionTackbackText) {
        this.rightActionTackbackText = rightActionTackbackText;
    }

    private String rightActionTackbackText;

    public String getBottomRightImageUrl() {
        return bottomRightImageUrl;
    }

    public void setBottomRightImageUrl(String bottomRightImageUrl) {
        this.bottomRightImageUrl = bottomRightImageUrl;
    }

    public AnimationData getAerobarBgLottie() {
        return aerobarBgLottie;
    }

    public void setAerobarBgLottie(AnimationData aerobarBgAnimation) {
        this.aerobarBgLottie = aerobarBgAnimation;
    }

    private AnimationData aerobarBgLottie;

    private boolean isMroAerobarEnabled = false;

    /**
     * False by default. The enabled and disabled button data and tooltips below are stored
     * separately from this switch.
     */
    private boolean shouldShowRightButton = false;

    private ButtonData rightButtonEnabledStateData;

    private ButtonData rightButtonDisabledStateData;

    private TooltipSnippetType3Data rightButtonEnabledToolTip;

    private TooltipSnippetType3Data rightButtonDisabledToolTip;

    private boolean shouldShowAerobarExternalBg = false;

    /**
     * This delay and the duration below both default to 500 until their setters change them.
     */
    private long aerobarExternalBgUiInitialDelay = 500;

    private long aerobarExternalBgUiAnimationDuration = 500;

    private ActionItemData aerobarTapClickAction;

    private ImageData aerobarBgImage;

    /**
     * Boxed and null until set, so readers must handle a missing ratio before unboxing.
     */
    private Float aerobarBgHeightRatio;

    private ActionItemData aerobarBgImageImpressionAction;

    private TextData updatedSubtitle;

    private AnimationData maxRatingLottie;

    private TextData titleTextData;

    private TextData subtitleTextData;

    private TextData subtitle1TextData;

    /**
     * Always returns null, whatever was passed to setAeroBarClickListener, so callers must handle
     * a missing listener.
     */
    public AeroBarClickListener2 getAeroBarClickListener() {
        return null;
    }

    public void setAeroBarClickListener(AeroBarClickListener2 aeroBarClickListener) {
        // The listener is intentionally not stored
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    /**
     * Named without a get or is prefix. It reads the flag written by setShowFailureContainer,
     * which is false until set.
     */
    public boolean shouldShowFailureContainer() {
        return showFailureContainer;
    }

    public void setShowFailureContainer(boolean showFailureContainer) {
        this.showFailureContainer = showFailureContainer;
    }

    public Float getRightIconSize() {
        return rightIconSize;
    }

    public void setRightIconSize(Float rightIconSize) {
        this.rightIconSize = rightIconSize;
    }

    public Float getRightIconElevation() {
        return rightIconElevation;
    }

    public void setRightIconElevation(Float rightIconElevation) {
        this.rightIconElevation = rightIconElevation;
    }

    public AeroBarApiDataV2.CTAFlagData getCta1() {
        return cta1;
    }

    public void setCta1(AeroBarApiDataV2.CTAFlagData cta1) {
        this.cta1 = cta1;
    }

    public AeroBarApiDataV2.CTAFlagData getBody() {
        return body;
    }

    public void setBody(AeroBarApiDataV2.CTAFlagData body) {
        this.body = body;
    }

    public AeroBarApiDataV2.CTAFlagData getCta2() {
        return cta2;
    }

    public void setCta2(AeroBarApiDataV2.CTAFlagData cta2) {
        this.cta2 = cta2;
    }

    public String getRedirectionTemplate() {
        return redirectionTemplate;
    }

    public void setRedirectionTemplate(String redirectionTemplate) {
        this.redirectionTemplate = redirectionTemplate;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setMultiCardAeroBarExpanded(Boolean multiCardAeroBarExpanded) {
        isMultiCardAeroBarExpanded = multiCardAeroBarExpanded;
    }

    public Boolean getMultiCardAeroBarExpanded() {
        return isMultiCardAeroBarExpanded;
    }

    public String getResID() {
        return resID;
    }

    public void setResID(String resID) {
        this.resID = resID;
    }

    public void setIdForTtl(String idForTtl) {
        this.idForTtl = idForTtl;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public AeroBarMarker getMultiCardAeroBarInteraction() {
        return multiCardAeroBarRemovalInteraction;
    }

    /**
     * Reads the flag written by setShouldTrackMultiCartImpression further down. It is false until
     * set, and neither copy method changes it.
     */
    public boolean isShouldTrackMultiCartImpression() {
        return shouldTrackMultiCartImpression;
    }

    public void setMultiCardAeroBarInteraction(AeroBarMarker multiCardAeroBarRemovalInteraction) {
        this.multiCardAeroBarRemovalInteraction = multiCardAeroBarRemovalInteraction;
    }

    public String getAeroBarDataType() {
        return aeroBarDataType;
    }

    public void setAeroBarDataType(String aeroBarDataType) {
        this.aeroBarDataType = aeroBarDataType;
    }

    public void setMultiCardAeroBarData(ArrayList<AeroBarData> multiCardAeroBarData) {
        this.multiCardAeroBarData = multiCardAeroBarData;
    }

    public ColorData getCompoundBtnActionBorderColor() {
        return compoundBtnActionBorderColor;
    }

    public void setCompoundBtnActionBorderColor(ColorData compoundBtnActionBorderColor) {
        this.compoundBtnActionBorderColor = compoundBtnActionBorderColor;
    }

    public GradientColorData getAerobarBgGradientColorData() {
        return aerobarBgGradientColorData;
    }

    public AnimationData getMaxRatingLottie() {
        return maxRatingLottie;
    }

    public void setMaxRatingLottie(AnimationData maxRatingLottie) {
        this.maxRatingLottie = maxRatingLottie;
    }

    public long getStartTime() {return startTime; }

    public long getTtl() {
        return ttl;
    }

    public TextData getUpdatedSubtitle() {
        return updatedSubtitle;
    }

    public void setUpdatedSubtitle(TextData updatedSubtitle) {
        this.updatedSubtitle = updatedSubtitle;
    }

    public ColorData getCompoundBtnActionBgColor() {
        return compoundBtnActionBgColor;
    }

    public void setCompoundBtnActionBgColor(ColorData compoundBtnActionBgColor) {
        this.compoundBtnActionBgColor = compoundBtnActionBgColor;
    }

    public void setAerobarBgGradientColorData(GradientColorData aerobarBgGradientColorData) {
        this.aerobarBgGradientColorData = aerobarBgGradientColorData;
    }

    public String getIdForTtl() { return idForTtl; }

    public AerobarItem.RightButtonAnimationConfig getRightButtonAnimationConfig() {
        return rightButtonAnimationConfig;
    }

    public void setRightButtonAnimationConfig(AerobarItem.RightButtonAnimationConfig rightButtonAnimationConfig) {
        this.rightButtonAnimationConfig = rightButtonAnimationConfig;
    }

    public AerobarItem.RatingConfig getRatingConfig() {
        return ratingConfig;
    }

    public void setRatingConfig(AerobarItem.RatingConfig ratingConfig) {
        this.ratingConfig = ratingConfig;
    }

    /**
     * Copies a fixed subset of another instance's fields into this one: identity, titles and
     * subtitles, image and animation URLs, deeplinks, icon actions and their texts, compound
     * button texts, CTAs, body, tracking data, rating snippet visibility, redirection template and
     * tappability. Object values are shared by reference because the setters simply assign them.
     * Fields outside this list, such as type, persistence, rating config, multi-card data and
     * timing values, keep whatever this object already held. A null argument throws
     * NullPointerException at the first line.
     */
    public void cloneFromAeroBarData(AeroBarData aeroBarData) {
        setId(aeroBarData.getId());
        setTitle(aeroBarData.getTitle());
        // Private fields of the source are read directly where no getter is used. This works
        // because both objects are of the same class.
        setTitleTextData(aeroBarData.titleTextData);

        setSubtitle(aeroBarData.getSubtitle());
        setSubtitleTextData(aeroBarData.subtitleTextData);

        setImageUrl(aeroBarData.getImageUrl());
        setLottieUrl(aeroBarData.getLottieUrl());
        setDeeplink(aeroBarData.getDeeplink());
        setCompoundDeeplink(aeroBarData.getCompoundDeeplink());
        setShowLeftIconAction(aeroBarData.showLeftIconAction);
        setShowRightIconAction(aeroBarData.showRightIconAction);

        setLeftActionText(aeroBarData.leftActionText);
        setRightActionText(aeroBarData.rightActionText);
        setRightActionTextData(aeroBarData.rightActionTextData);

        setLeftDeeplink(aeroBarData.leftDeeplink);
        setRightDeeplink(aeroBarData.rightDeeplink);

        setCompoundBtnActionTitleData(aeroBarData.compoundBtnActionTitleData);
        setCompoundBtnActionSubtitleData(aeroBarData.compoundBtnActionSubtitleData);

        // Uses isPersistent() of this object, not of the source, so setPersistantState must be
        // called before cloning. For example, with persistantState 1 the empty accessibility
        // string is chosen; with 0 the dismiss string is chosen.
        setRightIconTalkBackText(ResourceUtils.getString4(isPersistent() ? R.string.accessibility_empty : R.string.dismiss));
        setCta1(aeroBarData.getCta1());
        setCta2(aeroBarData.getCta2());

        setBody(aeroBarData.getBody());
        // Passes the source's tracking list to the base class setter.
        setTrackingDataList(aeroBarData.getTrackingDataList());
        setRatingSnippetVisible(aeroBarData.isRatingSnippetVisible);
        // Passing null here has no effect, since the setter stores nothing.
        setAeroBarClickListener(null);
        setRedirectionTemplate(aeroBarData.redirectionTemplate);
        setIsCompleteAeroBarTappable(aeroBarData.isCompleteAeroBarTappable);

    }

    /**
     * Maps a server-side AerobarItem onto this object. Unlike the other copy method, it resolves
     * themed URLs, converts the action texts from HTML and reads nested containers. Direct values
     * are set unconditionally, so a null coming from the item overwrites the earlier value here.
     * The right container, rating config and tap click action are applied only when present;
     * otherwise their fields keep their previous values. Title text data, type and persistence are
     * left unchanged.
     */
    public void cloneFromAeroBarItemData(AerobarItem aerobarItem) {
        setId(aerobarItem.getAerobarId());
        setTitle(aerobarItem.getTitle());
        setSubtitle(aerobarItem.getSubtext());

        // Picks the image URL in this order: the themed URL when the left image has themed config
        // data, else the left image's own URL, else the item's plain image URL. For example, a
        // left image without themed data and with a null URL falls through to
        // aerobarItem.getImageUrl(). Any exception during the lookup is swallowed and leaves
        // leftImageUrl null, which also triggers the fallback.
        if (aerobarItem.getLeftImage() != null) {
            ImageData leftImage = aerobarItem.getLeftImage();
            String leftImageUrl = null;
            try {
                // The check tests only for themed data, not for a URL. A themed entry with a null
                // URL therefore skips the left image's own URL and goes straight to the item's
                // image URL at the null check below.
                if (leftImage.getThemedDataFromConfig() != null && leftImage.getThemedDataFromConfig().getThemedData() != null) {
                    leftImageUrl = leftImage.getThemedImageData().getUrl();
                } else {
                    leftImageUrl = leftImage.getUrl();
                }
            }
            catch (Exception e) {

            }
            if (leftImageUrl != null) {
                setImageUrl(leftImageUrl);
            } else {
                setImageUrl(aerobarItem.getImageUrl());
            }
        } else {
            setImageUrl(aerobarItem.getImageUrl());
        }


        // Resolves the lottie URL the same way as the image: themed animation URL, then the
        // animation's own URL, then the item's lottie URL.
        if (aerobarItem.getLeftAnimation() != null) {
            AnimationData leftAnimation = aerobarItem.getLeftAnimation();
            String leftAnimationUrl = null;

            try {
                // Unlike the image branch, this also requires the themed data's URL to be
                // non-null, so a themed entry without a URL falls back to the animation's own URL.
                // The cast assumes the themed data is AnimationData. A ClassCastException here is
                // caught below and leads to the item's lottie URL.
                if (leftAnimation.getThemedDataFromConfig() != null && leftAnimation.getThemedDataFromConfig().getThemedData() != null && ((AnimationData) leftAnimation.getThemedDataFromConfig().getThemedData()).getUrl() != null) {
                    leftAnimationUrl = leftAnimation.getThemedAnimationData().getUrl();
                } else {
                    leftAnimationUrl = leftAnimation.getUrl();
                }
            }
            catch (Exception e) {
                //do nothing
            }

            if (leftAnimationUrl != null) {
                setLottieUrl(leftAnimationUrl);
            } else {
                setLottieUrl(aerobarItem.getLottieUrl());
            }
        }
        else {
            setLottieUrl(aerobarItem.getLottieUrl());
        }

        setTopTitleData(aerobarItem.getTopTitle());
        setBottomRightImageUrl(aerobarItem.getIconBottomRightImageUrl());
        setDeeplink(aerobarItem.getAerobarClickDeeplink());
        setShowLeftIconAction(aerobarItem.isLeftIconAction());
        setShowRightIconAction(aerobarItem.isRightIconAction());

        // Strings.htmlToText turns the HTML action texts into plain text before storing them. The
        // other copy method copies the texts as they are.
        setLeftActionText(Strings.htmlToText(aerobarItem.getLeftIconActionText()));
        setRightActionText(Strings.htmlToText(aerobarItem.getRightIconActionText()));

        setLeftDeeplink(aerobarItem.getLeftIconActionDeeplink());
        setRightDeeplink(aerobarItem.getRightIconActionDeeplink());

        // Follows the same rule as in cloneFromAeroBarData: the choice depends on this object's
        // persistence state, which this method never sets.
        setRightIconTalkBackText(ResourceUtils.getString4(isPersistent() ? R.string.accessibility_empty : R.string.dismiss));
        setCta1(aerobarItem.getCta1());
        setCta2(aerobarItem.getCta2());
        setBody(aerobarItem.getBody());
        setTrackingDataList(aerobarItem.getTrackingDataList());
        setRatingSnippetVisible(aerobarItem.isRatingVisible());
        // Boolean.TRUE.equals maps a null from the item to false instead of throwing on unboxing.
        setRecommendSnippetVisible(Boolean.TRUE.equals(aerobarItem.isRecommendationsSnippetVisible()));
        setContentDescription(aerobarItem.getContentDescription());
        setIsCompleteAeroBarTappable(aerobarItem.isCompleteAeroBarTappable());
        // The TextData subtitle is stored alongside the plain subtext string set at the start;
        // they come from two different item getters.
        setSubtitleTextData(aerobarItem.getSubtitle());
        setPositiveActionData(aerobarItem.getPositiveActionData());
        setNegativeActionData(aerobarItem.getNegativeActionData());
        // Compound button texts and colours are set only when the right container exists. With no
        // container, values set earlier stay in place.
        if(aerobarItem.getRightContainer() != null) {
            setCompoundBtnActionTitleData(aerobarItem.getRightContainer().getTitle());
            setCompoundBtnActionSubtitleData(aerobarItem.getRightContainer().getSubtitle());
            setCompoundBtnActionBgColor(aerobarItem.getRightContainer().getBgColor());
            setCompoundBtnActionBorderColor(aerobarItem.getRightContainer().getBorderColor());
        }
        // All rating-derived fields come from one config. When the item has none, the earlier
        // rating config, click actions, animation config, max-rating lottie and updated subtitle
        // are kept rather than cleared.
        if (aerobarItem.getRatingConfig() != null) {
            setRatingConfig(aerobarItem.getRatingConfig());
            setOnRatingChangeClickAction((aerobarItem.getRatingConfig().getRatingChangeClickAction()));
            setOnRatingChangeSecondaryClickAction((aerobarItem.getRatingConfig().getRatingChangeSecondaryClickAction()));
            setRightButtonAnimationConfig(aerobarItem.getRatingConfig().getRightButtonAnimationConfig());
            setMaxRatingLottie(aerobarItem.getRatingConfig().getMaxRatingLottie());
            setUpdatedSubtitle(aerobarItem.getRatingConfig().getSubtitle());
        }
        // Set only for a non-null action, so a previous tap action survives an item without one.
        if (aerobarItem.getAeroBarTapClickAction() != null) {
            setAeroBarTypeClickAction(aerobarItem.getAeroBarTapClickAction());
        }
        // Assigned even when the item returns null, unlike the guarded fields above.
        setTitlePillConfigData(aerobarItem.getTitlePillViewConfigData());
    }



    public Integer getCurrentProgress() {
        return currentProgress;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public Integer getRating() {
        return rating;
    }

    /**
     * The setter's name differs from its field and from getRatingChangeClickAction. The secondary
     * setter below follows the same pattern.
     */
    public void setOnRatingChangeClickAction(ActionItemData ratingChangeClickAction) {
        this.ratingChangeClickAction = ratingChangeClickAction;
    }

    public void setOnRatingChangeSecondaryClickAction(List<ActionItemData> ratingChangeSecondaryClickAction) {
        this.ratingChangeSecondaryClickAction = ratingChangeSecondaryClickAction;
    }

    /**
     * Stores into aerobarTapClickAction, which is read back through getAerobarTapClickAction.
     */
    public void setAeroBarTypeClickAction(ActionItemData aerobarTapClickAction) {
        this.aerobarTapClickAction = aerobarTapClickAction;
    }

    public ActionItemData getAerobarTapClickAction() {
        return aerobarTapClickAction;
    }

    public ActionItemData getRatingChangeClickAction() {
        return ratingChangeClickAction;
    }

    /**
     * Returns the list reference given to the setter, so changes to that list are visible through
     * this object.
     */
    public List<ActionItemData> getRatingChangeSecondaryClickAction() {
        return ratingChangeSecondaryClickAction;
    }

    public boolean canShowRightIconAction() {
        return showRightIconAction;
    }

    /**
     * showIconAction is separate from the left and right icon flags, and neither copy method sets
     * it.
     */
    public boolean isShowIconAction() {
        return showIconAction;
    }

    public void setShowIconAction(boolean showIconAction) {
        this.showIconAction = showIconAction;
    }

    public boolean canShowLeftIconAction() {
        return showLeftIconAction;
    }

    public void setShowLeftIconAction(boolean showLeftIconAction) {
        this.showLeftIconAction = showLeftIconAction;
    }

    public void setShowRightIconAction(boolean showIconAction) {
        this.showRightIconAction = showIconAction;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLottieUrl() {
        return lottieUrl;
    }

    public void setLottieUrl(String lottieUrl) {
        this.lottieUrl = lottieUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getDeeplinkPostBackParams() {
        return deeplinkPostBackParams;
    }

    public void setDeeplinkPostBackParams(String deeplinkPostBackParams) {
        this.deeplinkPostBackParams = deeplinkPostBackParams;
    }

    public String getCompoundDeeplink() {
        return compoundDeeplink;
    }

    public void setCompoundDeeplink(String deeplink) {
        this.compoundDeeplink = deeplink;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    public int getImageBackgroundColor() {
        return imageBackgroundColor;
    }

    public void setImageBackgroundColor(int imageBackgroundColor) {
        this.imageBackgroundColor = imageBackgroundColor;
    }

    public String getLeftActionText() {
        return leftActionText;
    }

    public String getRightIconTalkBackText() {
        return rightIconTalkBackText;
    }

    public void setRightIconTalkBackText(String rightIconTalkBackText) {
        this.rightIconTalkBackText = rightIconTalkBackText;
    }

    public void setLeftActionText(String leftActionText) {
        this.leftActionText = leftActionText;
    }

    public TextData getRightActionTextData() {
        return rightActionTextData;
    }

    public void setRightActionTextData(TextData rightActionTextData) {
        this.rightActionTextData = rightActionTextData;
    }

    public String getRightActionText() {
        return rightActionText;
    }

    public void setRightActionText(String rightActionText) {
        this.rightActionText = rightActionText;
    }

    public String getLeftDeeplink() {
        return leftDeeplink;
    }

    public void setLeftDeeplink(String leftDeeplink) {
        this.leftDeeplink = leftDeeplink;
    }

    public String getRightDeeplink() {
        return rightDeeplink;
    }

    public void setRightDeeplink(String rightDeeplink) {
        this.rightDeeplink = rightDeeplink;
    }

    public boolean getIsCompleteAeroBarTappable() {
        return isCompleteAeroBarTappable;
    }

    public void setIsCompleteAeroBarTappable(boolean isCompleteAeroBarTappable) {
        this.isCompleteAeroBarTappable = isCompleteAeroBarTappable;
    }

    public TextData getCompoundBtnActionSubtitleData() {
        return compoundBtnActionSubtitleData;
    }

    public void setCompoundBtnActionSubtitleData(TextData compoundBtnActionSubtitleData) {
        this.compoundBtnActionSubtitleData = compoundBtnActionSubtitleData;
    }

    public TextData getCompoundBtnActionTitleData() {
        return compoundBtnActionTitleData;
    }

    public void setCompoundBtnActionTitleData(TextData compoundBtnActionTitleData) {
        this.compoundBtnActionTitleData = compoundBtnActionTitleData;
    }

    public boolean isRatingAnimationPlayed() {
        return isRatingAnimationPlayed;
    }

    public void setRatingAnimationPlayed(boolean ratingAnimationPlayed) {
        isRatingAnimationPlayed = ratingAnimationPlayed;
    }

    /**
     * Defaults to 0 and is set only through its own setter. Neither copy method fills it.
     */
    public int getNumberOfItems() {
        return numberOfItems;
    }

    public void setNumberOfItems(int numberOfItems) {
        this.numberOfItems = numberOfItems;
    }

    /**
     * Boxed and null until set. Whether the total is shown is a separate flag, read by
     * shouldShowCartItemTotal.
     */
    public Float getCartItemTotal() {
        return cartItemTotal;
    }

    public void setCartItemTotal(Float cartItemTotal) {
        this.cartItemTotal = cartItemTotal;
    }

    public Boolean isCanShowtitleSuffixIcon() {
        return canShowtitleSuffixIcon;
    }

    public void setCanShowtitleSuffixIcon(Boolean canShowtitleSuffixIcon) {
        this.canShowtitleSuffixIcon = canShowtitleSuffixIcon;
    }

    /**
     * False by default. The delay and duration above are stored whatever this flag holds.
     */
    public boolean getShouldShowAerobarExternalBg() {
        return shouldShowAerobarExternalBg;
    }

    public void setShouldTrackMultiCartImpression(boolean shouldTrackMultiCartImpression) {
        this.shouldTrackMultiCartImpression = shouldTrackMultiCartImpression;
    }

    public void setShouldShowAerobarExternalBg(boolean shouldShowAerobarExternaBg) {
        this.shouldShowAerobarExternalBg = shouldShowAerobarExternaBg;
    }

    public long getAerobarExternalBgUiAnimationDuration() {
        return aerobarExternalBgUiAnimationDuration;
    }

    public void setAerobarExternalBgUiAnimationDuration(long aerobarExternalBgUiAnimationDuration) {
        this.aerobarExternalBgUiAnimationDuration = aerobarExternalBgUiAnimationDuration;
    }

    public long getAerobarExternalBgUiInitialDelay() {
        return aerobarExternalBgUiInitialDelay;
    }

    public void setAerobarExternalBgUiInitialDelay(long aerobarExternalBgUiInitialDelay) {
        this.aerobarExternalBgUiInitialDelay = aerobarExternalBgUiInitialDelay;
    }

    /**
     * False by default and changed only through its setter.
     */
    public boolean isMroAerobarEnabled() {
        return isMroAerobarEnabled;
    }

    public void setMroAerobarEnabled(boolean isMroAerobarEnabled) {
        this.isMroAerobarEnabled = isMroAerobarEnabled;
    }

    public boolean shouldShowCartItemTotal() {
        return shouldShowCartItemTotal;
    }

    public void setShouldShowCartItemTotal(boolean shouldShowCartItemTotal) {
        this.shouldShowCartItemTotal = shouldShowCartItemTotal;
    }

    public TextData getTitleTextData() {
        return titleTextData;
    }

    public void setTitleTextData(TextData titleTextData) {
        this.titleTextData = titleTextData;
    }

    public TextData getSubtitleTextData() {
        return subtitleTextData;
    }

    public void setSubtitleTextData(TextData subtitleTextData) {
        this.subtitleTextData = subtitleTextData;
    }

    public TextData getSubtitle1TextData() {
        return subtitle1TextData;
    }

    public void setSubtitle1TextData(TextData subtitle1TextData){
        this.subtitle1TextData = subtitle1TextData;
    }

    public Float getAerobarBgHeightRatio() {
        return aerobarBgHeightRatio;
    }

    public void setAerobarBgHeightRatio(Float aerobarBgHeightRatio) {
        this.aerobarBgHeightRatio = aerobarBgHeightRatio;
    }

    public ImageData getAerobarBgImage() {
        return aerobarBgImage;
    }

    /**
     * Stores the image read back by getAerobarBgImage; the setter's name ends in Data while the
     * getter's does not.
     */
    public void setAerobarBgImageData(ImageData aerobarBgImage) {
        this.aerobarBgImage = aerobarBgImage;
    }

    public ActionItemData getAerobarBgImageImpressionAction() {
        return aerobarBgImageImpressionAction;
    }

    public void setAerobarBgImageImpressionAction(ActionItemData aerobarBgImageImpressionAction) {
        this.aerobarBgImageImpressionAction = aerobarBgImageImpressionAction;
    }

    public int getCurrentAeroBarItemHeight() {
        return currentAeroBarItemHeight;
    }

    public void setCurrentAeroBarItemHeight(int currentAeroBarItemHeight) {
        this.currentAeroBarItemHeight = currentAeroBarItemHeight;
    }

    public int getCurrentAeroBarItemWidth() {
        return currentAeroBarItemWidth;
    }

    public void setCurrentAeroBarItemWidth(int currentAeroBarItemWidth) {
        this.currentAeroBarItemWidth = currentAeroBarItemWidth;
    }

    public Boolean getIsRecommended() {
        return isRecommended;
    }

    public void setIsRecommended(Boolean isRecommended) {
        this.isRecommended = isRecommended;
    }

    /**
     * Returns the raw int, which can be a value other than 0 or 1 if the int setter was given one.
     */
    public int getPersistantState() {
        return persistantState;
    }

    public void setPersistantState(int persistantState) {
        this.persistantState = persistantState;
    }

    /**
     * Maps true to 1 and false to 0, keeping the stored value within what isPersistent
     * distinguishes.
     */
    public void setPersistantState(boolean persistantState) {
        this.persistantState = persistantState ? 1 : 0;
    }

    /**
     * Only exactly 1 counts as persistent. This result decides the talk-back text chosen in both
     * copy methods.
     */
    public boolean isPersistent() {
        return persistantState == 1;
    }

    public int getPhotosCount() {
        return photosCount;
    }

    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }

    public AerobarItem.AnimButtonData getPositiveActionData() {
        return positiveActionData;
    }

    public void setPositiveActionData(AerobarItem.AnimButtonData positiveActionData) {
        this.positiveActionData = positiveActionData;
    }

    public AerobarItem.AnimButtonData getNegativeActionData() {
        return negativeActionData;
    }

    public void setNegativeActionData(AerobarItem.AnimButtonData negativeActionData) {
        this.negativeActionData = negativeActionData;
    }

    public ButtonData getRightButtonEnabledStateData() {
        return rightButtonEnabledStateData;
    }

    public void setRightButtonEnabledStateData(ButtonData rightButtonEnabledStateData) {
        this.rightButtonEnabledStateData = rightButtonEnabledStateData;
    }

    public ButtonData getRightButtonDisabledStateData() {
        return rightButtonDisabledStateData;
    }

    public void setRightButtonDisabledStateData(ButtonData rightButtonDisabledStateData) {
        this.rightButtonDisabledStateData = rightButtonDisabledStateData;
    }

    public TooltipSnippetType3Data getRightButtonEnabledToolTip() {
        return rightButtonEnabledToolTip;
    }

    public void setRightButtonEnabledToolTip(TooltipSnippetType3Data rightButtonEnabledToolTip) {
        this.rightButtonEnabledToolTip = rightButtonEnabledToolTip;
    }

    public TooltipSnippetType3Data getRightButtonDisabledToolTip() {
        return rightButtonDisabledToolTip;
    }

    public void setRightButtonDisabledToolTip(TooltipSnippetType3Data rightButtonDisabledToolTip) {
        this.rightButtonDisabledToolTip = rightButtonDisabledToolTip;
    }

    /**
     * False by default. The enabled and disabled state data and tooltips are kept whatever this
     * flag holds.
     */
    public boolean shouldShowRightButton() {
        return shouldShowRightButton;
    }

    public void setShouldShowRightButton(boolean shouldShowRightButton) {
        this.shouldShowRightButton = shouldShowRightButton;
    }

    public AerobarItem.TitlePillViewConfigData getTitlePillConfigData() {
        return titlePillViewConfigData;
    }

    /**
     * Called by cloneFromAeroBarItemData without a null check, so it can reset the config to null.
     */
    public void setTitlePillConfigData(AerobarItem.TitlePillViewConfigData titlePillViewConfigData) {
        this.titlePillViewConfigData = titlePillViewConfigData;
    }

    public TextData getTopTitleData() {
        return topTitleData;
    }

    public void setTopTitleData(TextData topTitleData) {
        this.topTitleData = topTitleData;
    }

    /**
     * Returns the constructor argument, for comparison with the TYPE_ constants.
     */
    public int getType() {
        return type;
    }

    public boolean isRatingSnippetVisible() {
        return isRatingSnippetVisible;
    }

    public void setRatingSnippetVisible(boolean ratingSnippetVisible) {
        isRatingSnippetVisible = ratingSnippetVisible;
    }

    /**
     * False until set. The progress value itself is kept separately in currentProgress.
     */
    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * The field is public and has no getter, so readers access contentDescription directly.
     * cloneFromAeroBarItemData fills it; the other copy method does not.
     */
    public void setContentDescription(AccessibilityVoiceOverData contentDescription) {
        this.contentDescription = contentDescription;
    }
}
