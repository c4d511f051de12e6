/*
 * Creates the generic bottom sheet's views in code and returns them in a binding, with the header
 * and both button slots kept as their own bindings. inflate nests a sheet column inside the root
 * frame. The cross button's container comes first, then the data container, whose inner column
 * receives every later part of the sheet in order. Each button slot is a FrameRootBinding whose
 * root then gets the title_subtitle layout inflated into it. Callers therefore reach the header's
 * and buttons' inner views through those nested bindings, not through fields here.
 */
package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.daldelia.quickdelivery.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * View binding of the generic bottom sheet: the cross button above the sheet's data container,
 * which holds, in order, the header (title and subtitle) with its overlay cross button, a
 * separator, the list, an information strip, the two button slots (each holding a title_subtitle
 * row: the title, subtitle and suffix icon that the sheet binds a button into) and a bottom text;
 * the loading/error overlay lies over the list. The views are built in code, so no layout resource
 * is needed but the buttons' rows.
 */
public final class QdLayoutGenericBottomsheetBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout crossButtonContainer;
    @NonNull
    public final ZIconFontTextView crossButton;
    @NonNull
    public final LinearLayout dataContainer;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TitleSubtitleHeaderBinding bottomSheetHeader;
    @NonNull
    public final ZIconFontTextView overlayCrossButton;
    @NonNull
    public final View nitroSeperatorSeperator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LoadingErrorOverlay loadingErrorOverlay;
    @NonNull
    public final ZTextView stripInformation;
    @NonNull
    public final FrameRootBinding bottomButton;
    @NonNull
    public final FrameRootBinding bottomButton2;
    @NonNull
    public final ZTextView bottomText;

    /**
     * Stores the fourteen references as passed. bottomSheetHeader, bottomButton and bottomButton2
     * are bindings, not views, so their roots are reached with getRoot().
     */
    public QdLayoutGenericBottomsheetBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout crossButtonContainer, @NonNull ZIconFontTextView crossButton,
            @NonNull LinearLayout dataContainer, @NonNull LinearLayout container,
            @NonNull TitleSubtitleHeaderBinding bottomSheetHeader, @NonNull ZIconFontTextView overlayCrossButton,
            @NonNull View nitroSeperatorSeperator, @NonNull RecyclerView recyclerView,
            @NonNull LoadingErrorOverlay loadingErrorOverlay, @NonNull ZTextView stripInformation,
            @NonNull FrameRootBinding bottomButton, @NonNull FrameRootBinding bottomButton2,
            @NonNull ZTextView bottomText) {
        this.rootView = rootView;
        this.crossButtonContainer = crossButtonContainer;
        this.crossButton = crossButton;
        this.dataContainer = dataContainer;
        this.container = container;
        this.bottomSheetHeader = bottomSheetHeader;
        this.overlayCrossButton = overlayCrossButton;
        this.nitroSeperatorSeperator = nitroSeperatorSeperator;
        this.recyclerView = recyclerView;
        this.loadingErrorOverlay = loadingErrorOverlay;
        this.stripInformation = stripInformation;
        this.bottomButton = bottomButton;
        this.bottomButton2 = bottomButton2;
        this.bottomText = bottomText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QdLayoutGenericBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        LinearLayout sheet = CodeLayouts.column(context);
        // The sheet column fills the width but wraps its height, so the sheet is only as tall as
        // its content.
        root.addView(sheet, CodeLayouts.matchWrap());

        FrameLayout crossButtonContainer = CodeLayouts.frame(context);
        ZIconFontTextView crossButton = new ZIconFontTextView(context);
        // The cross button is centred horizontally in its full-width container, above the data
        // container.
        crossButtonContainer.addView(crossButton, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER_HORIZONTAL));
        sheet.addView(crossButtonContainer, CodeLayouts.matchWrap());

        LinearLayout dataContainer = CodeLayouts.withId(CodeLayouts.column(context));
        sheet.addView(dataContainer, CodeLayouts.matchWrap());
        // This inner column sits inside dataContainer. All following parts are added to this
        // column, not to dataContainer itself.
        LinearLayout container = CodeLayouts.column(context);
        dataContainer.addView(container, CodeLayouts.matchWrap());

        FrameLayout headerRow = new FrameLayout(context);
        TitleSubtitleHeaderBinding bottomSheetHeader = TitleSubtitleHeaderBinding.create(context);
        headerRow.addView(bottomSheetHeader.getRoot(), CodeLayouts.matchWrap());
        ZIconFontTextView overlayCrossButton = new ZIconFontTextView(context);
        // Starts hidden. Because it is added after the header, it sits over the header's top end
        // corner whenever it is shown.
        overlayCrossButton.setVisibility(View.GONE);
        headerRow.addView(overlayCrossButton, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.END | android.view.Gravity.TOP));
        container.addView(headerRow, CodeLayouts.matchWrap());
        View nitroSeperatorSeperator = new View(context);
        // Makes the separator one density-independent pixel tall, rounded to whole pixels and
        // never under 1 px. Density 2.75 gives Math.round(2.75) = 3 px, and density 0.75 gives 1
        // px. The max only matters when density is below 0.5, where rounding would give 0.
        int separatorHeight = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        container.addView(nitroSeperatorSeperator, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, separatorHeight));

        FrameLayout listFrame = new FrameLayout(context);
        RecyclerView recyclerView = CodeLayouts.withId(new RecyclerView(context));
        // The list wraps its height and the overlay matches the list frame, so the overlay covers
        // the area the frame takes. Being added second, the overlay is drawn over the list.
        listFrame.addView(recyclerView, CodeLayouts.matchWrap());
        LoadingErrorOverlay loadingErrorOverlay = new LoadingErrorOverlay(context);
        listFrame.addView(loadingErrorOverlay, CodeLayouts.matchMatch());
        container.addView(listFrame, CodeLayouts.matchWrap());

        ZTextView stripInformation = new ZTextView(context);
        FrameRootBinding bottomButton = FrameRootBinding.create(context);
        FrameRootBinding bottomButton2 = FrameRootBinding.create(context);
        // Passing true adds each inflated title_subtitle row as a child of its slot's root. This
        // must follow create, because those roots are the parents, and the parent's type decides
        // the row's layout params.
        inflater.inflate(R.layout.title_subtitle, bottomButton.getRoot(), true);
        inflater.inflate(R.layout.title_subtitle, bottomButton2.getRoot(), true);
        ZTextView bottomText = new ZTextView(context);
        // These four are added after the list frame, in this order and each spanning the width, so
        // they appear below the list.
        CodeLayouts.add(container, CodeLayouts.matchWrap(), stripInformation, bottomButton.getRoot(),
                bottomButton2.getRoot(), bottomText);

        // The root also wraps its height, matching the sheet column inside it.
        CodeLayouts.finish(root, CodeLayouts.matchWrap(), parent, attachToParent);
        return new QdLayoutGenericBottomsheetBinding(root, crossButtonContainer, crossButton, dataContainer,
                container, bottomSheetHeader, overlayCrossButton, nitroSeperatorSeperator, recyclerView,
                loadingErrorOverlay, stripInformation, bottomButton, bottomButton2, bottomText);
    }
}
