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
     * Pager adapter whose pages are reused by position tag.
     */
    public final Context context;
    public ArrayList<AeroBarData> dataList = new ArrayList<>();

    public AeroBarPagerAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public final int getCount()
    {
        ArrayList<AeroBarData> dataList = this.dataList;
        // A null list counts as zero pages.
        if(dataList == null)
            return 0;
        return dataList.size();
    }


    @Override
    public final int getItemPosition(Object obj)
    {
        // Returning POSITION_NONE (-2) makes the pager rebuild every page on notifyDataSetChanged,
        // so edits to the data list are always re-bound.
        return -2;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj)
    {
        return view == obj;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i)
    {
        AeroBarData data = dataList.get(i);
        View rootView = null;

        // Pages are looked up by their position tag. An existing view is re-bound instead of
        // inflated again, so repeated instantiation never adds a duplicate child for the same
        // index.
        if(viewGroup.findViewWithTag(i)==null)
        {
            rootView =
                    LayoutInflater
                            .from(context)
                            .inflate(R.layout.layout_aerobar_item, null);
            rootView.setTag(i);
            viewGroup.addView(rootView);
        }
        else
        {
            rootView = viewGroup.findViewWithTag(i);
        }
        // The holder is told whether there is more than one page; for example, a list of 2 entries
        // gives true.
        boolean hasMultiplePages = getCount() > 1;
        AeroBarViewHolder holderItem = new AeroBarViewHolder(rootView, hasMultiplePages);

        if(data.contentDescription!=null)
            holderItem.rootView.setContentDescription(data.contentDescription.getAccessibilityTextToRead());
        else holderItem.rootView.setContentDescription(null);

        // The impression is tracked at most once per data object, because the flag set here stays
        // true on later re-binds.
        if(!data.isEventCaptured)
        {
            data.isEventCaptured = true;
            AeroBarTrackingHelper.trackImpression(data, null, null, null);
        }
        data.getAeroBarClickListener();
        if(data.isRatingSnippetVisible())
        {
            holderItem.ratingBar.setVisibility(View.VISIBLE);
            holderItem.ratingBar.updateRating(0);
            holderItem.ratingBar.setOnRatingChangeListener(new com.daldelia.quickdelivery.ui.screens.itemSelection.MultiEventDispatcher(holderItem, data));
        }
        else
        {
            holderItem.ratingBar.setVisibility(View.GONE);
        }
        // The compound button is shown only when its title text is non-empty, and it starts from
        // the theme color with a minimum width.
        if(data.getCompoundBtnActionTitleData()!=null && !TextUtils.isEmpty(data.getCompoundBtnActionTitleData().getText()))
        {
            holderItem.compoundActionContainer.setVisibility(View.VISIBLE);
            int minWidth = holderItem.rootView.getResources().getDimensionPixelOffset(R.dimen.aerobar_compound_button_min_width);
            int bgColor = ResourceUtils.getThemeColor(R.attr.themeColor500);
            int borderColor = ResourceUtils.getThemeColor(R.attr.themeColor500);
            if(data.getCompoundBtnActionBgColor()!=null)
            {
                Integer bgColorValue = ViewUtils2.getColorFromColorData(holderItem.rootView.getContext(), data.getCompoundBtnActionBgColor());
                if(bgColorValue != null)
                {
                    // Any custom background or border color that resolves to a value drops the
                    // minimum width to 0, so custom-colored buttons wrap their content.
                    minWidth = 0;
                    bgColor = bgColorValue.intValue();
                }
            }
            if(data.getCompoundBtnActionBorderColor()!=null)
            {
                Integer borderColorValue = ViewUtils2.getColorFromColorData(holderItem.rootView.getContext(), data.getCompoundBtnActionBorderColor());
                if (borderColorValue != null)
                {
                    minWidth = 0;
                    borderColor = borderColorValue.intValue();
                }
            }
            holderItem.compoundActionContainer.setMinimumWidth(minWidth);
            ViewUtils.setRoundedBorderBackground(holderItem.compoundActionContainer, bgColor, borderColor, holderItem.rootView.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_mini));
            holderItem.bindText(holderItem.compoundActionTitle, data.getCompoundBtnActionTitleData(), 32);
            holderItem.bindText(
                    holderItem.compoundActionSubtitle,
                    data.getCompoundBtnActionSubtitleData(),
                    11);

            // A subtitle suffix icon gets a larger start margin (nano) than the default femto.
            if(data.getCompoundBtnActionSubtitleData()!=null && data.getCompoundBtnActionSubtitleData().getSuffixIcon()!=null)
                ViewUtils2.setMarginsFromDimens(holderItem.compoundActionSubtitle, R.dimen.sushi_spacing_nano, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto);
            else ViewUtils2.setMarginsFromDimens(holderItem.compoundActionSubtitle, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto);
            holderItem.compoundActionContainer.setOnClickListener(new CompoundActionClickListener());
        }
        else
        {
            holderItem.compoundActionContainer.setVisibility(View.GONE);
            // The listener is cleared when hidden, because a reused page may still hold the
            // previous item's listener.
            holderItem.compoundActionContainer.setOnClickListener(null);
        }

        if(!TextUtils.isEmpty(data.getImageUrl()))
        {
            holderItem.imageView.setVisibility(View.VISIBLE);
            ZCircularImageView mappedImageView = holderItem.imageView;
            String imageUrl = data.getImageUrl();
            GradientDrawable placeholder = ViewUtils2.getPlaceholderDrawable(null, mappedImageView, Boolean.FALSE);
            // The -2147483647 pair is passed to the loader as given, along with a placeholder
            // drawable built for this view.
            ZImageLoader.loadImage(
                    holderItem.imageView,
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
            // Type 5 items get a circular yellow background behind the image.
            if (data.getType() == 5)
            {
                int circular_yellow_bg = R.drawable.circular_yellow_bg;
                holderItem.imageView.setBackground(ResourceUtils.context.getDrawable(circular_yellow_bg));
            }
        }
        else if(data.getImageResourceId()!=0)
        {
            holderItem.imageView.setVisibility(View.VISIBLE);
            holderItem.imageView.setImageResource(data.getImageResourceId());
        }
        else
        {
            holderItem.imageView.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(data.getLottieUrl()))
        {
            // A lottie URL wins over the static image: the image is hidden even if it was made
            // visible just above.
            holderItem.imageView.setVisibility(View.GONE);
            holderItem.animatedImage.setVisibility(View.VISIBLE);
            holderItem.animatedImage.setAnimationFromUrl(data.getLottieUrl());
        }
        else
        {
            holderItem.animatedImage.setVisibility(View.GONE);
        }

        // Always made visible here; isShowProgress() decides its final state further down.
        holderItem.progressBar.setVisibility(View.VISIBLE);

        if (data.getTitleTextData() != null && holderItem.titleView instanceof ZTextView) {
            holderItem.bindText((ZTextView) holderItem.titleView,
                    data.getTitleTextData(),
                    57);
        } else if (holderItem.titleView instanceof ZTextView) {
            ((ZTextView) holderItem.titleView).setTextViewType(33);
            holderItem.titleView.setText(data.getTitle());
        }

        // The subtitle row is hidden only when both the plain subtitle and the rich subtitle text
        // are empty.
        if (TextUtils.isEmpty(data.getSubtitle()) && (data.getSubtitleTextData() == null || TextUtils.isEmpty(data.getSubtitleTextData().getText()))) {
            holderItem.subtextView.setVisibility(View.GONE);
        } else {
            holderItem.subtextView.setVisibility(View.VISIBLE);
            if (data.getSubtitleTextData() != null && holderItem.subtextView instanceof ZTextView) {
                holderItem.bindText((ZTextView) holderItem.subtextView,
                        data.getSubtitleTextData(),
                        21);
                ((ZTextView)holderItem.subtextView).setTextDrawableEnd(null);
                ((ZTextView)holderItem.subtextView).setTextDrawableStart(null);
                V2AeroBarItemView.Companion.setIconText(
                        holderItem.subtextView.getContext(),
                        data.getSubtitleTextData(),
                        null,
                        (ZTextView)holderItem.subtextView);
            } else if (holderItem.subtextView instanceof ZTextView) {
                ((ZTextView) holderItem.subtextView).setTextViewType(12);
                holderItem.subtextView.setTextColor(
                        ViewUtils2.getColorFromAttr(android.R.attr.textColorSecondary, holderItem.rootView.getContext()));
                holderItem.subtextView.setText(data.getSubtitle());
            }
        }

        if(!TextUtils.isEmpty(data.getLeftActionText()))
        {
            // Left action precedence: the icon form first, then the glowing solid button, then the
            // plain button. Exactly one left view is visible for a non-empty action text.
            if(data.canShowLeftIconAction())
            {
                holderItem.leftActionContainer.setVisibility(View.GONE);
                holderItem.leftActionButton.setVisibility(View.GONE);
                holderItem.leftIcon.setVisibility(View.VISIBLE);
                holderItem.leftIcon.setText(data.getLeftActionText());
                holderItem.leftIcon.setOnClickListener(new LeftIconClickListener(holderItem, data));
            }
            else if(data.canShowGlowAnimation)
            {
                holderItem.leftIcon.setVisibility(View.GONE);
                holderItem.leftActionButton.setVisibility(View.GONE);
                holderItem.leftActionContainer.setVisibility(View.VISIBLE);
                String btnTitle = data.getLeftActionText().toLowerCase(Locale.ROOT);
                holderItem.leftSolidButton.setText(btnTitle);
                holderItem.leftSolidButton.setMinWidth(
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto));
                Context ctx = ResourceUtils.context;
                Typeface font = ResourcesCompat.getFont(ctx, R.font.okra);
                holderItem.leftSolidButton.setTypeface(font);
                holderItem.leftSolidButton.setTextSize(
                        1, ResourceUtils.getDimension3(R.dimen.size_5));
                holderItem.leftSolidButton.setIncludeFontPadding(false);
                holderItem.leftSolidButton.setCornerRadius(
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_mini));
                // The glow starts only if the inactive delay has passed since the last glow and
                // the view-cart key is eligible. The timestamp is set even if the animator cannot
                // be built.
                if(GlowingChoices.hasInactiveDelayElapsed(holderItem.lastAnimationTime)
                        && GlowingChoices.shouldShowForKey("aerobar_view_cart"))
                {
                    holderItem.lastAnimationTime = System.currentTimeMillis();
                    int repeatCount = GlowingChoices.glowingChoicesRepeatCount;
                    long inactiveDelay = GlowingChoices.glowingChoicesInactiveDelay;
                    String trackId = data.getLeftActionText();
                    ObjectAnimator objectAnimator = null;
                    View shineView = holderItem.shineView;
                    // For example, repeatCount 3 gives setRepeatCount(2), so 3 runs in total. A
                    // negative delay or a zero repeat count skips the animation, and the animator
                    // then stays null.
                    if(shineView!=null && repeatCount > 0 && inactiveDelay >=0)
                    {
                        try
                        {
                            float startXCoord = 0;
                            float endXCoord = 0;
                            // Before layout the root width is 0, so the screen width is used.
                            // Otherwise the shine travels to 1.12 times the root width, for
                            // example 1000 px gives 1120 px, so it fully clears the edge.
                            if (shineView.getRootView().getWidth() == 0) {
                                endXCoord = ViewUtils2.getScreenWidth();
                            } else {
                                endXCoord = shineView.getRootView().getWidth() * 1.12f;
                            }
                            objectAnimator = ObjectAnimator.ofFloat(
                                    shineView,
                                    "translationX",
                                    new float[]{startXCoord, endXCoord});
                            objectAnimator.setDuration(1800L);
                            objectAnimator.setInterpolator(new AccelerateInterpolator());
                            objectAnimator.setRepeatCount(repeatCount - 1);
                            // The inactive delay is in seconds; for example, 4 becomes a 4000 ms
                            // start delay.
                            objectAnimator.setStartDelay(
                                    TimeUnit.SECONDS.toMillis(inactiveDelay));

                            ArrayList<String> shownKeys = GlowingChoices.shownKeys;
                            // The key is added only once, which keeps shownKeys free of
                            // duplicates.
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
                            // On failure the animator is nulled, so the holder never keeps a
                            // half-built animator, and the error is only logged.
                            objectAnimator = null;
                            UiLibBridge bridge = UiLibBridge.INSTANCE;
                            bridge.getClass();
                            QuickDeliveryUiKitBridge quickDeliveryUiKitBridge =
                                    UiLibBridge.delegate;
                            if (quickDeliveryUiKitBridge != null) {
                                quickDeliveryUiKitBridge.logException(e);
                            }
                        }
                    }
                    // Stored on the holder so GlowTapClickListener can cancel it. It becomes null
                    // when the animation was skipped or failed.
                    holderItem.animator = objectAnimator;
                }
                holderItem.leftSolidButton.setOnClickListener(new GlowTapClickListener(holderItem, data));
            }
            else
            {
                holderItem.leftIcon.setVisibility(View.GONE);
                holderItem.leftActionContainer.setVisibility(View.GONE);
                holderItem.leftActionButton.setVisibility(View.VISIBLE);
                holderItem.leftActionButton.setText(data.getLeftActionText());
                holderItem.leftActionButton.setOnClickListener(new LeftActionClickListener(holderItem, data));
            }
        }
        else
        {
            holderItem.leftActionButton.setVisibility(View.GONE);
            holderItem.leftActionContainer.setVisibility(View.GONE);
            holderItem.leftIcon.setVisibility(View.GONE);
        }

        if(data.isCanShowtitleSuffixIcon()!=null && data.isCanShowtitleSuffixIcon())
            holderItem.titleSuffixIcon.setVisibility(View.VISIBLE);
        else
            holderItem.titleSuffixIcon.setVisibility(View.GONE);

        if(data.getRightIconSize()!=null)
            holderItem.rightIcon.setTextSize(data.getRightIconSize().floatValue());
        else
            holderItem.rightIcon.setTextSize(ResourceUtils.getDimension3(R.dimen.nitro_between_padding));

        if(data.getRightIconElevation()!=null)
            holderItem.rightIcon.setElevation(data.getRightIconElevation());
        else
            holderItem.rightIcon.setElevation(ResourceUtils.getDimension3(R.dimen.elevation_small));

        // Both right controls hide only when the plain right text and the rich right text are both
        // empty.
        if(TextUtils.isEmpty(data.getRightActionText()) &&
                (data.getRightActionTextData()==null || TextUtils.isEmpty(data.getRightActionTextData().getText())))
        {
            holderItem.rightActionButton.setVisibility(View.GONE);
            holderItem.rightIcon.setVisibility(View.GONE);
        }
        else if(data.canShowRightIconAction())
        {
            holderItem.rightIcon.setVisibility(View.VISIBLE);
            AccessibilityUtils.setAccessibilityDescription(holderItem.rightIcon, data.getRightIconTalkBackText());
            holderItem.rightActionButton.setVisibility(View.GONE);
            // The right text goes through mapIconFontName before display.
            holderItem.rightIcon.setText(holderItem.mapIconFontName(data.getRightActionText()));
            holderItem.rightIcon.setContentDescription(data.getRightActionTackbackText());
            holderItem.rightIcon.setOnClickListener(new RightIconClickListener(holderItem, data));
        }
        else
        {
            holderItem.rightIcon.setVisibility(View.GONE);
            holderItem.rightActionButton.setVisibility(View.VISIBLE);
            holderItem.rightActionButton.setContentDescription(data.getRightActionTackbackText());

            // Plain right text is shown in all caps; the rich text is bound as-is.
            if(!TextUtils.isEmpty(data.getRightActionText()))
            {
                holderItem.rightActionButton.setText(holderItem.mapIconFontName(data.getRightActionText()));
                holderItem.rightActionButton.setAllCaps(true);
            }
            else
            {
                holderItem.rightActionButton.setAllCaps(false);
                holderItem.bindText(
                        holderItem.rightActionButton.getZTextView(),
                        data.getRightActionTextData(),
                        43);
            }
            holderItem.rightActionButton.setOnClickListener(new RightActionClickListener(holderItem, data));
        }

        // The action row is visible if any action, the rating bar, or the compound button has
        // content.
        if(!TextUtils.isEmpty(data.getRightActionText())
                || !TextUtils.isEmpty(data.getLeftActionText())
                || data.isRatingSnippetVisible()
                || (data.getRightActionTextData()!=null && !TextUtils.isEmpty(data.getRightActionTextData().getText()))
                || (data.getCompoundBtnActionTitleData()!=null && !TextUtils.isEmpty(data.getCompoundBtnActionTitleData().getText())))
        {
            holderItem.actionContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            holderItem.actionContainer.setVisibility(View.GONE);
        }

        holderItem.rootView.setOnClickListener(new CreditsStripClickDispatcher(data, 23));

        if(data.isShowProgress())
            holderItem.progressBar.setVisibility(View.VISIBLE);
        else
            holderItem.progressBar.setVisibility(View.GONE);

        // The image container stays visible when only progress is shown, so the progress bar has
        // room.
        if(!TextUtils.isEmpty(data.getLottieUrl())
                || data.getImageResourceId()!=0
                || !TextUtils.isEmpty(data.getImageUrl())
                || data.isShowProgress())
        {
            holderItem.imageContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            holderItem.imageContainer.setVisibility(View.GONE);
        }
        // Compares against View.GONE (8). When every other action view is gone, the compound
        // button takes the larger end margin (base instead of micro).
        if (holderItem.rightIcon.getVisibility() == 8   &&
                holderItem.rightActionButton.getVisibility() == 8  &&
                holderItem.leftIcon.getVisibility() == 8  &&
                holderItem.leftActionContainer.getVisibility()== 8  &&
                holderItem.leftActionButton.getVisibility() == 8 &&
                holderItem.ratingBar.getVisibility() == 8)
        {
            ViewUtils2.setMarginsFromDimens(holderItem.compoundActionContainer, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto);
        }
        else
        {
            ViewUtils2.setMarginsFromDimens(holderItem.compoundActionContainer, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_femto);
        }

        return rootView;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj)
    {
        viewGroup.removeView((View) obj);
    }
}
