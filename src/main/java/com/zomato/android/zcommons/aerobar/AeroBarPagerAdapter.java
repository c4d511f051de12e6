/*
 * Supplies the aerobar view pager with one inflated page per AeroBarData in dataList, and binds
 * every visual part from that data each time a page is instantiated. The parts are the image or
 * Lottie animation, title, subtitle, rating bar, compound button, left and right actions, and
 * progress. Pages are tagged with their position, so a page already in the container is bound
 * again rather than inflated a second time; getItemPosition makes every page rebind when the data
 * changes. Action taps go through small listener subclasses that forward to the data's own click
 * listener as left or right button taps. The glowing left button may start a repeating shine
 * animation, which is kept on the view holder so a tap can cancel it.
 */
package com.zomato.android.zcommons.aerobar;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripClickDispatcher;
import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge;
import com.zomato.android.zcommons.R;
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils;
import com.zomato.android.zcommons.utils.GlowingChoices;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.AccessibilityUtils;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.lib.init.UiLibBridge;
import com.zomato.zimageloader.ZImageLoader;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

// Pager adapter that binds each AeroBarData to an aerobar item page
public class AeroBarPagerAdapter extends PagerAdapter
{
    /**
     * Used only to inflate new pages.
     */
    public final Context context;
    /**
     * getCount treats null as empty, but instantiateItem indexes the list directly, so it must
     * hold the position being built.
     */
    public ArrayList<AeroBarData> dataList = new ArrayList<>();

    public AeroBarPagerAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public final int getCount()
    {
        ArrayList<AeroBarData> dataList = this.dataList;
        if(dataList == null)
            return 0;
        return dataList.size();
    }


    @Override
    public final int getItemPosition(Object object)
    {
        // Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged,
        // so edits to the data list are always re-bound.
        return POSITION_NONE;
    }

    /**
     * instantiateItem returns the page root itself as the key, so an identity check pairs a page
     * with its key.
     */
    @Override
    public final boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position)
    {
        // position must lie within dataList, otherwise get throws.
        AeroBarData data = dataList.get(position);
        View rootView = null;

        // A page already tagged with this position in the container is bound again. Otherwise a
        // new one is inflated without a parent and attached, with the tag set so a later call can
        // find it.
        if(viewGroup.findViewWithTag(position)==null)
        {
            rootView =
                    LayoutInflater
                            .from(context)
                            .inflate(R.layout.layout_aerobar_item, null);
            rootView.setTag(position);
            viewGroup.addView(rootView);
        }
        else
        {
            rootView = viewGroup.findViewWithTag(position);
        }
        // For example, three items give true and a single item gives false.
        boolean hasMultiplePages = getCount() > 1;
        AeroBarViewHolder holderItem = new AeroBarViewHolder(rootView, hasMultiplePages);

        if(data.contentDescription!=null)
            holderItem.getRootView().setContentDescription(data.contentDescription.getAccessibilityTextToRead());
        else holderItem.getRootView().setContentDescription(null);

        // The flag lives on the data object, so its impression is tracked once per data instance,
        // even though every data change rebuilds the pages.
        if(!data.isEventCaptured)
        {
            data.isEventCaptured = true;
            AeroBarTrackingHelper.trackImpression(data, null, null, null);
        }
        data.getAeroBarClickListener();
        // The rating is reset to 0 on each bind, and the change listener receives this holder and
        // data.
        if(data.isRatingSnippetVisible())
        {
            holderItem.getRatingBar().setVisibility(View.VISIBLE);
            holderItem.getRatingBar().updateRating(0);
            holderItem.getRatingBar().setOnRatingChangeListener(new com.daldelia.quickdelivery.ui.screens.itemSelection.MultiEventDispatcher(holderItem, data));
        }
        else
        {
            holderItem.getRatingBar().setVisibility(View.GONE);
        }
        // The compound button shows only when its title text is non-empty. Theme colour 500 is the
        // default for both fill and border.
        if(data.getCompoundBtnActionTitleData()!=null && !TextUtils.isEmpty(data.getCompoundBtnActionTitleData().getText()))
        {
            holderItem.getCompoundActionContainer().setVisibility(View.VISIBLE);
            int minWidth = holderItem.getRootView().getResources().getDimensionPixelOffset(R.dimen.aerobar_compound_button_min_width);
            int bgColor = ResourceUtils.getThemeColor(R.attr.themeColor500);
            int borderColor = ResourceUtils.getThemeColor(R.attr.themeColor500);
            // Any custom fill or border colour that resolves drops the minimum width to 0, so the
            // button sizes to its content. For example, a border colour alone clears the width
            // while the fill stays the theme colour.
            if(data.getCompoundBtnActionBgColor()!=null)
            {
                Integer bgColorValue = ViewUtils2.INSTANCE.getColorFromColorData(holderItem.getRootView().getContext(), data.getCompoundBtnActionBgColor());
                if(bgColorValue != null)
                {
                    minWidth = 0;
                    bgColor = bgColorValue.intValue();
                }
            }
            if(data.getCompoundBtnActionBorderColor()!=null)
            {
                Integer borderColorValue = ViewUtils2.INSTANCE.getColorFromColorData(holderItem.getRootView().getContext(), data.getCompoundBtnActionBorderColor());
                if (borderColorValue != null)
                {
                    minWidth = 0;
                    borderColor = borderColorValue.intValue();
                }
            }
            // The width and background are applied after both colour checks, so either override
            // has already taken effect.
            holderItem.getCompoundActionContainer().setMinimumWidth(minWidth);
            ViewUtils.setRoundedBorderBackground(holderItem.getCompoundActionContainer(), bgColor, borderColor, holderItem.getRootView().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_mini));
            AeroBarViewHolder.Companion.bindText(holderItem.getCompoundActionTitle(), data.getCompoundBtnActionTitleData(), 32);
            AeroBarViewHolder.Companion.bindText(
                    holderItem.getCompoundActionSubtitle(),
                    data.getCompoundBtnActionSubtitleData(),
                    11);

            // A suffix icon on the subtitle gives it a nano start margin instead of femto; the
            // other three sides stay femto.
            if(data.getCompoundBtnActionSubtitleData()!=null && data.getCompoundBtnActionSubtitleData().getSuffixIcon()!=null)
                ViewUtils2.INSTANCE.setMarginsFromDimens(holderItem.getCompoundActionSubtitle(), R.dimen.sushi_spacing_nano, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto);
            else ViewUtils2.INSTANCE.setMarginsFromDimens(holderItem.getCompoundActionSubtitle(), R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto);
            holderItem.getCompoundActionContainer().setOnClickListener(new CompoundActionClickListener(holderItem, data));
        }
        else
        {
            // The listener is cleared as well because a reused page may still carry one from an
            // earlier bind.
            holderItem.getCompoundActionContainer().setVisibility(View.GONE);
            holderItem.getCompoundActionContainer().setOnClickListener(null);
        }

        // Image source order: a non-empty URL first, then a non-zero resource id; with neither,
        // the image is hidden.
        if(!TextUtils.isEmpty(data.getImageUrl()))
        {
            holderItem.getImageView().setVisibility(View.VISIBLE);
            ZCircularImageView mappedImageView = holderItem.getImageView();
            String imageUrl = data.getImageUrl();
            // The placeholder drawable is built for this image view and shown while the URL loads.
            GradientDrawable placeholder = ViewUtils2.INSTANCE.createPlaceholderDrawable(null, mappedImageView, false);
            ZImageLoader.loadUrlWithPlaceholder(
                    holderItem.getImageView(),
                    null,
                    imageUrl,
                    0,
                    null,
                    -2147483647,
                    -2147483647,
                    placeholder,
                    null,
                    null,
                    true);
            // Only type 5 also gets the circular yellow background behind the loaded image.
            if (data.getType() == 5)
            {
                int circular_yellow_bg = R.drawable.circular_yellow_bg;
                holderItem.getImageView().setBackground(ResourceUtils.context.getDrawable(circular_yellow_bg));
            }
        }
        else if(data.getImageResourceId()!=0)
        {
            holderItem.getImageView().setVisibility(View.VISIBLE);
            holderItem.getImageView().setImageResource(data.getImageResourceId());
        }
        else
        {
            holderItem.getImageView().setVisibility(View.GONE);
        }

        // A Lottie URL overrides both image cases above: the static image is hidden and the
        // animation loads from the URL.
        if(!TextUtils.isEmpty(data.getLottieUrl()))
        {
            holderItem.getImageView().setVisibility(View.GONE);
            holderItem.getAnimatedImage().setVisibility(View.VISIBLE);
            holderItem.getAnimatedImage().setAnimationFromUrl(data.getLottieUrl());
        }
        else
        {
            holderItem.getAnimatedImage().setVisibility(View.GONE);
        }

        // Shown here in every case, then settled by isShowProgress further down.
        holderItem.getProgressBar().setVisibility(View.VISIBLE);

        // Rich title data takes precedence over the plain title. Neither is set when the title
        // view is not a ZTextView.
        if (data.getTitleTextData() != null && holderItem.getTitleView() instanceof ZTextView) {
            AeroBarViewHolder.Companion.bindText((ZTextView) holderItem.getTitleView(),
                    data.getTitleTextData(),
                    57);
        } else if (holderItem.getTitleView() instanceof ZTextView) {
            ((ZTextView) holderItem.getTitleView()).setTextViewType(33);
            holderItem.getTitleView().setText(data.getTitle());
        }

        // The subtitle is hidden only when both the plain subtitle and the rich subtitle text are
        // empty.
        if (TextUtils.isEmpty(data.getSubtitle()) && (data.getSubtitleTextData() == null || TextUtils.isEmpty(data.getSubtitleTextData().getText()))) {
            holderItem.getSubtextView().setVisibility(View.GONE);
        } else {
            holderItem.getSubtextView().setVisibility(View.VISIBLE);
            if (data.getSubtitleTextData() != null && holderItem.getSubtextView() instanceof ZTextView) {
                AeroBarViewHolder.Companion.bindText((ZTextView) holderItem.getSubtextView(),
                        data.getSubtitleTextData(),
                        21);
                ((ZTextView)holderItem.getSubtextView()).setTextDrawableEnd(null);
                ((ZTextView)holderItem.getSubtextView()).setTextDrawableStart(null);
                // The end and start drawables are cleared just before this, so icons from an
                // earlier bind do not stay once this data's icons are applied.
                V2AeroBarItemView.Companion.setIconText(
                        holderItem.getSubtextView().getContext(),
                        data.getSubtitleTextData(),
                        null,
                        (ZTextView)holderItem.getSubtextView());
            } else if (holderItem.getSubtextView() instanceof ZTextView) {
                ((ZTextView) holderItem.getSubtextView()).setTextViewType(12);
                // The plain subtitle takes the theme's secondary text colour.
                holderItem.getSubtextView().setTextColor(
                        ViewUtils2.INSTANCE.getColorFromAttr(android.R.attr.textColorSecondary, holderItem.getRootView().getContext()));
                holderItem.getSubtextView().setText(data.getSubtitle());
            }
        }

        // The left action takes one of three forms, chosen in order: icon-font action, glowing
        // solid button, plain text button. Each form hides the other two.
        if(!TextUtils.isEmpty(data.getLeftActionText()))
        {
            if(data.canShowLeftIconAction())
            {
                holderItem.getLeftActionContainer().setVisibility(View.GONE);
                holderItem.getLeftActionButton().setVisibility(View.GONE);
                holderItem.getLeftIcon().setVisibility(View.VISIBLE);
                holderItem.getLeftIcon().setText(data.getLeftActionText());
                holderItem.getLeftIcon().setOnClickListener(new LeftIconClickListener(holderItem, data));
            }
            else if(data.canShowGlowAnimation)
            {
                holderItem.getLeftIcon().setVisibility(View.GONE);
                holderItem.getLeftActionButton().setVisibility(View.GONE);
                holderItem.getLeftActionContainer().setVisibility(View.VISIBLE);
                // Locale.ROOT keeps the lowercasing the same whatever the device language.
                String btnTitle = data.getLeftActionText().toLowerCase(Locale.ROOT);
                holderItem.getLeftSolidButton().setText(btnTitle);
                holderItem.getLeftSolidButton().setMinWidth(
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto));
                Context ctx = ResourceUtils.context;
                Typeface font = ResourcesCompat.getFont(ctx, R.font.okra);
                holderItem.getLeftSolidButton().setTypeface(font);
                holderItem.getLeftSolidButton().setTextSize(
                        1, ResourceUtils.getDimension3(R.dimen.size_5));
                holderItem.getLeftSolidButton().setIncludeFontPadding(false);
                holderItem.getLeftSolidButton().setCornerRadius(
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_mini));
                // The shine runs only if GlowingChoices reports that the holder's last animation
                // time is old enough and allows the 'aerobar_view_cart' key. The timestamp is
                // updated before the animator is built, even if building it fails.
                if(GlowingChoices.hasInactiveDelayElapsed(holderItem.getLastAnimationTime())
                        && GlowingChoices.shouldShowForKey("aerobar_view_cart"))
                {
                    holderItem.setLastAnimationTime(System.currentTimeMillis());
                    int repeatCount = GlowingChoices.glowingChoicesRepeatCount;
                    long inactiveDelay = GlowingChoices.glowingChoicesInactiveDelay;
                    String trackId = data.getLeftActionText();
                    ObjectAnimator objectAnimator = null;
                    View shineView = holderItem.getShineView();
                    // With no shine view, a repeat count below 1 or a negative delay, no animator
                    // is built and null is stored on the holder.
                    if(shineView!=null && repeatCount > 0 && inactiveDelay >=0)
                    {
                        try
                        {
                            float startXCoord = 0;
                            float endXCoord = 0;
                            // Before layout the root width is 0, so the sweep runs to the screen
                            // width. Otherwise it runs to 112% of the root width, for example 1000
                            // px gives 1120 px, past the right edge.
                            if (shineView.getRootView().getWidth() == 0) {
                                endXCoord = ViewUtils2.INSTANCE.getScreenWidth();
                            } else {
                                endXCoord = shineView.getRootView().getWidth() * 1.12f;
                            }
                            objectAnimator = ObjectAnimator.ofFloat(
                                    shineView,
                                    "translationX",
                                    new float[]{startXCoord, endXCoord});
                            objectAnimator.setDuration(1800L);
                            objectAnimator.setInterpolator(new AccelerateInterpolator());
                            // ObjectAnimator's repeat count leaves out the first run, so
                            // repeatCount - 1 gives repeatCount sweeps in total; for example 3
                            // gives one play plus two repeats.
                            objectAnimator.setRepeatCount(repeatCount - 1);
                            // The delay is set in seconds and converted, for example 2 becomes
                            // 2000 ms. It applies before the first sweep.
                            objectAnimator.setStartDelay(
                                    TimeUnit.SECONDS.toMillis(inactiveDelay));

                            // Marks the key as shown in the shared list, skipping it if it is
                            // already there.
                            ArrayList<String> shownKeys = GlowingChoices.shownKeys;
                            if (!shownKeys.contains("aerobar_view_cart")) {
                                shownKeys.add("aerobar_view_cart");
                            }

                            objectAnimator.addListener(
                                    new com.zomato.android.zcommons.utils.AerobarViewCartListener(
                                            shineView,
                                            objectAnimator,
                                            trackId,
                                            repeatCount,
                                            inactiveDelay));
                            objectAnimator.start();
                        }
                        catch (Exception e)
                        {
                            // On any failure the animator reference is dropped so the holder
                            // stores null, and the exception goes to the bridge delegate when one
                            // is present.
                            objectAnimator = null;
                            UiLibBridge bridge = UiLibBridge.INSTANCE;
                            bridge.getClass();
                            QuickDeliveryUiKitBridge quickDeliveryUiKitBridge =
                                    UiLibBridge.INSTANCE.currentDelegate();
                            if (quickDeliveryUiKitBridge != null) {
                                quickDeliveryUiKitBridge.logException(e);
                            }
                        }
                    }
                    // Kept on the holder so that GlowTapClickListener can cancel the running
                    // shine.
                    holderItem.setAnimator(objectAnimator);
                }
                // The tap listener is attached even when no shine was started.
                holderItem.getLeftSolidButton().setOnClickListener(new GlowTapClickListener(holderItem, data));
            }
            else
            {
                holderItem.getLeftIcon().setVisibility(View.GONE);
                holderItem.getLeftActionContainer().setVisibility(View.GONE);
                // The plain text button form, used when neither the icon nor the glow form
                // applies.
                holderItem.getLeftActionButton().setVisibility(View.VISIBLE);
                holderItem.getLeftActionButton().setText(data.getLeftActionText());
                holderItem.getLeftActionButton().setOnClickListener(new LeftActionClickListener(holderItem, data));
            }
        }
        else
        {
            // Without left text, all three left forms are hidden.
            holderItem.getLeftActionButton().setVisibility(View.GONE);
            holderItem.getLeftActionContainer().setVisibility(View.GONE);
            holderItem.getLeftIcon().setVisibility(View.GONE);
        }

        // The flag is a nullable Boolean, and null counts as hidden.
        if(data.isCanShowtitleSuffixIcon()!=null && data.isCanShowtitleSuffixIcon())
            holderItem.getTitleSuffixIcon().setVisibility(View.VISIBLE);
        else
            holderItem.getTitleSuffixIcon().setVisibility(View.GONE);

        // Size and elevation fall back to dimension resources when the data leaves them unset.
        if(data.getRightIconSize()!=null)
            holderItem.getRightIcon().setTextSize(data.getRightIconSize().floatValue());
        else
            holderItem.getRightIcon().setTextSize(ResourceUtils.getDimension3(R.dimen.nitro_between_padding));

        if(data.getRightIconElevation()!=null)
            holderItem.getRightIcon().setElevation(data.getRightIconElevation());
        else
            holderItem.getRightIcon().setElevation(ResourceUtils.getDimension3(R.dimen.elevation_small));

        // Hidden when both the plain and the rich right text are empty. Otherwise either the
        // icon-font form or the text button shows.
        if(TextUtils.isEmpty(data.getRightActionText()) &&
                (data.getRightActionTextData()==null || TextUtils.isEmpty(data.getRightActionTextData().getText())))
        {
            holderItem.getRightActionButton().setVisibility(View.GONE);
            holderItem.getRightIcon().setVisibility(View.GONE);
        }
        else if(data.canShowRightIconAction())
        {
            holderItem.getRightIcon().setVisibility(View.VISIBLE);
            AccessibilityUtils.INSTANCE.setAccessibilityDescription(holderItem.getRightIcon(), data.getRightIconTalkBackText());
            holderItem.getRightActionButton().setVisibility(View.GONE);
            holderItem.getRightIcon().setText(AeroBarViewHolder.Companion.mapIconFontName(data.getRightActionText()));
            holderItem.getRightIcon().setContentDescription(data.getRightActionTackbackText());
            holderItem.getRightIcon().setOnClickListener(new RightIconClickListener(holderItem, data));
        }
        else
        {
            holderItem.getRightIcon().setVisibility(View.GONE);
            holderItem.getRightActionButton().setVisibility(View.VISIBLE);
            holderItem.getRightActionButton().setContentDescription(data.getRightActionTackbackText());

            // Plain text takes precedence: it is mapped through the icon font name and shown in
            // capitals. Rich text data is used only when plain text is empty, with capitals off so
            // its own casing stays.
            if(!TextUtils.isEmpty(data.getRightActionText()))
            {
                holderItem.getRightActionButton().setText(AeroBarViewHolder.Companion.mapIconFontName(data.getRightActionText()));
                holderItem.getRightActionButton().setAllCaps(true);
            }
            else
            {
                holderItem.getRightActionButton().setAllCaps(false);
                AeroBarViewHolder.Companion.bindText(
                        holderItem.getRightActionButton().getZTextView(),
                        data.getRightActionTextData(),
                        43);
            }
            holderItem.getRightActionButton().setOnClickListener(new RightActionClickListener(holderItem, data));
        }

        // The action container shows when any action kind has content, repeating the emptiness
        // checks made above for each one.
        if(!TextUtils.isEmpty(data.getRightActionText())
                || !TextUtils.isEmpty(data.getLeftActionText())
                || data.isRatingSnippetVisible()
                || (data.getRightActionTextData()!=null && !TextUtils.isEmpty(data.getRightActionTextData().getText()))
                || (data.getCompoundBtnActionTitleData()!=null && !TextUtils.isEmpty(data.getCompoundBtnActionTitleData().getText())))
        {
            holderItem.getActionContainer().setVisibility(View.VISIBLE);
        }
        else
        {
            holderItem.getActionContainer().setVisibility(View.GONE);
        }

        // A tap anywhere on the page is passed to the strip click dispatcher with this data.
        holderItem.getRootView().setOnClickListener(new CreditsStripClickDispatcher(data, 23));

        // This settles the progress bar that was made visible earlier in the bind.
        if(data.isShowProgress())
            holderItem.getProgressBar().setVisibility(View.VISIBLE);
        else
            holderItem.getProgressBar().setVisibility(View.GONE);

        // The image container also stays visible while progress shows, even with no image or
        // animation.
        if(!TextUtils.isEmpty(data.getLottieUrl())
                || data.getImageResourceId()!=0
                || !TextUtils.isEmpty(data.getImageUrl())
                || data.isShowProgress())
        {
            holderItem.getImageContainer().setVisibility(View.VISIBLE);
        }
        else
        {
            holderItem.getImageContainer().setVisibility(View.GONE);
        }
        // When every other action view is gone, the compound
        // button takes the larger end margin (base instead of micro).
        if (holderItem.getRightIcon().getVisibility() == View.GONE   &&
                holderItem.getRightActionButton().getVisibility() == View.GONE  &&
                holderItem.getLeftIcon().getVisibility() == View.GONE  &&
                holderItem.getLeftActionContainer().getVisibility()== View.GONE  &&
                holderItem.getLeftActionButton().getVisibility() == View.GONE &&
                holderItem.getRatingBar().getVisibility() == View.GONE)
        {
            ViewUtils2.INSTANCE.setMarginsFromDimens(holderItem.getCompoundActionContainer(), R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto);
        }
        else
        {
            ViewUtils2.INSTANCE.setMarginsFromDimens(holderItem.getCompoundActionContainer(), R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_femto);
        }

        // The root view is also the key that isViewFromObject matches.
        return rootView;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object)
    {
        // Once removed, no tagged view remains, so a later instantiateItem for this position
        // inflates a fresh page.
        viewGroup.removeView((View) object);
    }

    /**
     * Tap on one of the page's action views: the right-side ones (the right icon, the right text
     * button and the compound button) report a right button tap, the left ones a left button tap,
     * to the item's click listener; with no listener set the tap does nothing.
     */
    static class ActionClickListener implements View.OnClickListener
    {
        public final AeroBarViewHolder holder;
        public final AeroBarData data;
        private final boolean isLeft;

        ActionClickListener(AeroBarViewHolder holder, AeroBarData data, boolean isLeft)
        {
            this.holder = holder;
            this.data = data;
            this.isLeft = isLeft;
        }

        @Override
        public final void onClick(View view)
        {
            // Read at tap time, so a listener attached to the data after binding is still used.
            AeroBarClickListener2 listener = data.getAeroBarClickListener();
            if (listener == null)
                return;
            if (isLeft)
                listener.onAeroBarLeftButtonClicked();
            else
                listener.onAeroBarRightButtonClicked();
        }
    }

    /** The compound (title and subtitle) button at the page's right end. */
    static final class CompoundActionClickListener extends ActionClickListener
    {
        CompoundActionClickListener(AeroBarViewHolder holder, AeroBarData data)
        {
            super(holder, data, false);
        }
    }

    /** The left icon-font action. */
    static final class LeftIconClickListener extends ActionClickListener
    {
        LeftIconClickListener(AeroBarViewHolder holder, AeroBarData data)
        {
            super(holder, data, true);
        }
    }

    /** The plain left text action. */
    static final class LeftActionClickListener extends ActionClickListener
    {
        LeftActionClickListener(AeroBarViewHolder holder, AeroBarData data)
        {
            super(holder, data, true);
        }
    }

    /** The right icon-font action. */
    static final class RightIconClickListener extends ActionClickListener
    {
        RightIconClickListener(AeroBarViewHolder holder, AeroBarData data)
        {
            super(holder, data, false);
        }
    }

    /** The right text action. */
    static final class RightActionClickListener extends ActionClickListener
    {
        RightActionClickListener(AeroBarViewHolder holder, AeroBarData data)
        {
            super(holder, data, false);
        }
    }
}
