/*
 * Routes a click on an image-text snippet view to that snippet's own interaction callback, picking
 * the view class from an integer index fixed at construction. The listener keeps the container and
 * index in final fields. On each click it casts the container to the class the index selects,
 * reads the snippet's current data, and hands the data, or only its click action, to the
 * interaction taken from the view. Some branches also send data to a new
 * AnalyticsTrackingProvider, but only while UiLibBridge has a delegate. Indices 5, 18 and 19 do
 * nothing, and any index outside 0 to 28 falls to the ZV3ImageTextSnippetType46 branch.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37;

import android.view.View;
import android.view.ViewGroup;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge;
import com.zomato.ui.atomiclib.data.interfaces.BaseInteraction;
import com.zomato.ui.lib.init.UiLibBridge;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type43.V2ImageTextSnippetDataType43;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type43.ZV2ImageTextSnippetType43;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetType45;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetType45Listener;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.ZV2ImageTextSnippetType46;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetType46Listener;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.ZV2ImageTextSnippetType56;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.ZV2ImageTextSnippetType60;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.ZV2ImageTextSnippetType62;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.ZV2ImageTextSnippetType63;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.ZV2ImageTextSnippetType64;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.ZV2ImageTextSnippetType64Interaction;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetType69View;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.ZV2ImageTextSnippetType71;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ZV2ImageTextSnippetType74;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ZV2ImageTextSnippetType74Interaction;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.ZV2ImageTextSnippetType77;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.ZV2ImageTextSnippetType78;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetType53;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.ZV3ImageTextSnippetType15;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetType15Listener;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetType16;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.ZV3ImageTextSnippetType2;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetType21;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type28.V3ImageTextSnippetDataType28;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type28.ZV3ImageTextSnippetType28;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.V3ImageTextSnippetDataType31;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.ZV3ImageTextSnippetType31;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.ZV3ImageTextSnippetDataType40;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.ZV3ImageTextSnippetType40;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.ZV3ImageTextSnippetType40Interaction;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type44.V3ImageTextSnippetDataType44;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type44.ZV3ImageTextSnippetType44;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type44.ImageTextInteraction;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type46.V3ImageTextDataType46;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type46.ZV3ImageTextSnippetType46;

/**
 * Click listener shared by several image-text snippet views; the index selects which snippet type the container is.
 */
public final class ImageTextSnippetClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0 to 28 each have their own case, and every other value takes
     * the default branch. It must match the runtime class of container, because onClick casts
     * without checking.
     */
    public final int viewTypeIndex;
    /**
     * The snippet view whose data and interaction are read on each click. It is held as a plain
     * ViewGroup and cast per click, so one listener class serves every snippet type.
     */
    public final ViewGroup container;

    /**
     * Nothing is validated here. A container that does not match the index only shows up at click
     * time, as a ClassCastException from the cast in onClick.
     */
    public ImageTextSnippetClickListener(ViewGroup container, int viewTypeIndex) {
        this.viewTypeIndex = viewTypeIndex;
        this.container = container;
    }

    /**
     * The clicked view v is ignored and only container is used, so the result is the same
     * whichever child view the listener is set on. Interactions are read on every click rather
     * than cached, so an interaction set on the view after this listener was attached is still
     * used.
     */
    @Override
    public void onClick(View v) {
        // Most cases fetch the interaction and skip the callback when it is null. Analytics
        // tracking, where a case has it, does not depend on whether an interaction exists.
        switch (viewTypeIndex) {
            case 0:
                // Only the click action is forwarded, not the whole data object. When getData()
                // returns null the callback still fires, with null.
                ZV2ImageTextSnippetType37 type37 = ((ZV2ImageTextSnippetType37) container);
                V2ImageTextInteraction interaction = type37.getInteraction();
                if (interaction != null) {
                    V2ImageTextSnippetDataType37 snippetDataType37 = type37.getData();
                    interaction.onV2ImageTextSnippetType37SnippetClicked(snippetDataType37 != null ? snippetDataType37.getClickAction() : null);
                }
                break;

            case 1:
                // As in case 0, the callback receives the click action or null, so it is invoked
                // even when no data is bound.
                ZV2ImageTextSnippetType43 zV2ImageTextSnippetType43 = (((ZV2ImageTextSnippetType43) container));
                ZV2ImageTextSnippetType43.Interaction interaction2 = zV2ImageTextSnippetType43.getInteraction();
                if (interaction2 != null) {
                    V2ImageTextSnippetDataType43 snippetDataType43 = zV2ImageTextSnippetType43.getData();
                    interaction2.onV2ImageTextSnippetType43Clicked(snippetDataType43 != null
                            ? snippetDataType43.getClickAction()
                            : null);
                }
                break;

            case 2:
                ZV2ImageTextSnippetType44 type44 = ((ZV2ImageTextSnippetType44) container);

                // animationRepeatCount is written on every click, before the listener check, so it
                // changes even when no listener is set. Example: a data max repeat count of 3
                // stores 3, while null data or a null count stores -1.
                V2ImageTextSnippetDataType44 snippetDataType44 = type44.getCurrentData();
                Integer maxRepeatCount;
                type44.animationRepeatCount = snippetDataType44 != null && (maxRepeatCount = snippetDataType44.getImageAnimationMaxRepeatCount()) != null
                        ? maxRepeatCount
                        : -1;

                ZV2ImageTextSnippetType44.ZV2ImageTextSnippetType44Listener listener = type44.getInteraction();
                if (listener != null) {
                    // getCurrentData() is read a second time here instead of reusing
                    // snippetDataType44.
                    V2ImageTextSnippetDataType44 data = type44.getCurrentData();
                    listener.v2ImageTextSnippetType44SnippetClick(data);
                }
                break;

            case 3:
                // The whole data object, possibly null, is passed rather than a click action.
                V2ImageTextSnippetType45 v2Type45 = ((V2ImageTextSnippetType45) container);
                V2ImageTextSnippetType45Listener zV2ImageTextSnippetType45Listener = v2Type45.getInteraction();
                if (zV2ImageTextSnippetType45Listener != null) {
                    zV2ImageTextSnippetType45Listener.onZV2ImageTextSnippetType45Clicked(v2Type45.getData());
                }
                break;

            case 4:
                // getCurrentData() is forwarded unchanged, so a null result reaches the listener
                // as null.
                ZV2ImageTextSnippetType46 type46 = ((ZV2ImageTextSnippetType46) container);
                V2ImageTextSnippetType46Listener interaction3 = type46.getInteraction();
                if (interaction3 != null) {
                    interaction3.onV2ImageTextSnippetType46Clicked(type46.getCurrentData());
                }
                break;

            // The no-op indices perform no cast, so they accept any container type without error.
            case 5:
                // Nothing to do on click for this snippet type
                break;

            case 6:
                // The public snippetData field is read directly rather than through a getter.
                ZV2ImageTextSnippetType53 type53 = ((ZV2ImageTextSnippetType53) container);
                ZV2ImageTextSnippetType53.SnippetInteraction interaction1 = type53.getInteraction();
                if (interaction1 != null) {
                    interaction1.v2ImageTextSnippetType53SnippetClick(type53.snippetData);
                }
                break;

            case 7:
                ZV2ImageTextSnippetType56 type56 = ((ZV2ImageTextSnippetType56) container);
                ZV2ImageTextSnippetType56.InteractionListener interactionListener = type56.getInteraction();
                if (interactionListener != null) {
                    interactionListener.v2ImageTextSnippetType56SnippetClick(type56.getData());
                }
                break;

            case 8:
                // Tracking runs before the interaction callback here, and it runs whether or not
                // an interaction is set.
                ZV2ImageTextSnippetType60 type60 = (ZV2ImageTextSnippetType60) container;
                // The delegate is only tested for null. When UiLibBridge has none, no event is
                // tracked, but the click is still delivered to the interaction below. A new
                // AnalyticsTrackingProvider is built for each click.
                QuickDeliveryUiKitBridge delegate = UiLibBridge.INSTANCE.getDelegate();
                if (delegate != null) {
                    new AnalyticsTrackingProvider()
                            .trackWithDataProvider(type60.getCurrentData());
                }

                ZV2ImageTextSnippetType60.Interaction interaction4 = type60.getInteraction();
                if (interaction4 != null) {
                    interaction4.onV2ImageTextSnippetType60Clicked(type60.getCurrentData());
                }
                break;

            case 9:
                ZV2ImageTextSnippetType62 type62 = (ZV2ImageTextSnippetType62) container;
                V2ImageTextSnippetDataType62 dataType62 = type62.getData();
                // Tracking is skipped when the data is null. What gets tracked is the button data
                // inside the snippet data, not the snippet data itself.
                if (dataType62 != null) {
                    QuickDeliveryUiKitBridge delegate62 = UiLibBridge.INSTANCE.getDelegate();
                    if (delegate62 != null) {
                        new AnalyticsTrackingProvider()
                                .trackWithDataProvider(dataType62.getButtonData());
                    }
                }
                // The button-click callback runs even when the data was null and tracking was
                // skipped.
                ZV2ImageTextSnippetType62.Interaction interaction62 = type62.getInteraction();
                if (interaction62 != null) {
                    // type62.getData() is read again rather than reusing dataType62, so the callback
                    // receives the field's value at this point.
                    interaction62.v2ImageTextSnippetType62ButtonClick(type62.getData());
                }
                break;

            case 10:
                ZV2ImageTextSnippetType63 type63 = ((ZV2ImageTextSnippetType63) container);
                ZV2ImageTextSnippetType63.ClickListener clickListener = type63.getInteraction();
                // Here the callback comes first and tracking second, the reverse of indices 8 and
                // 24. getCurrentData() is read separately for each.
                if (clickListener != null) {
                    clickListener.onV2ImageTextSnippetType63Clicked(type63.getCurrentData());
                }
                QuickDeliveryUiKitBridge delegate63 = UiLibBridge.INSTANCE.getDelegate();
                if (delegate63 != null) {
                    new AnalyticsTrackingProvider()
                            .trackWithDataProvider(type63.getCurrentData());
                }

                break;

            case 11:
                // Same order as index 10: the callback first, then tracking when a delegate
                // exists. Both receive getCurrentData(), read once for each.
                ZV2ImageTextSnippetType64 type64 = ((ZV2ImageTextSnippetType64) container);
                com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetInteraction interaction5 = type64.getInteraction();
                if (interaction5 != null) {
                    interaction5.onV2ImageTextSnippetType64Clicked(type64.getCurrentData());
                }
                QuickDeliveryUiKitBridge delegate64 = UiLibBridge.INSTANCE.getDelegate();
                if (delegate64 != null) {
                    new AnalyticsTrackingProvider()
                            .trackWithDataProvider(type64.getCurrentData());
                }
                break;

            case 12:
                V2ImageTextSnippetType69View snippetType69View = ((V2ImageTextSnippetType69View) container);
                // The view's public data field is passed as it stands, without going through a
                // getter.
                snippetType69View.getInteraction().handleV2ImageTextSnippetType69Interaction(snippetType69View.data);
                break;

            case 13:
                ZV2ImageTextSnippetType70 type70 = (ZV2ImageTextSnippetType70) container;
                ZV2ImageTextSnippetType70.Interaction interaction70 = type70.getInteraction();
                if (interaction70 != null) {
                    interaction70.onV2ImageTextSnippetType70Clicked(type70.getCurrentData());
                }
                break;

            case 14:
                ZV2ImageTextSnippetType71 type71 = (ZV2ImageTextSnippetType71) container;
                ZV2ImageTextSnippetType71.Interaction interaction71 = type71.getInteraction();
                if (interaction71 != null) {
                    // The public data field is used rather than a getter, and a null value is
                    // passed on as null.
                    interaction71.onV2Type71SnippetClick(type71.data);
                }

                break;

            case 15:
                ZV2ImageTextSnippetType74 type74 = (ZV2ImageTextSnippetType74) container;

                // getInteraction() is called twice, once for the check and once for the call. The
                // view itself is passed as the first argument, followed by its snippetData field.
                if (type74.getInteraction() != null) {
                    com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.Interaction interaction74 = type74.getInteraction();
                    interaction74.onZV2ImageTextSnippetType74Clicked(type74, type74.snippetData);
                }
                break;

            case 16:
                ZV2ImageTextSnippetType77 type77 = (ZV2ImageTextSnippetType77) container;
                ZV2ImageTextSnippetType77.ImageTextInteraction interaction7 = type77.getInteraction();
                if (interaction7 != null) {
                    interaction7.handleV2ImageTextSnippetType77Interaction(type77.snippetData);
                }
                break;

            case 17:
                ZV2ImageTextSnippetType78 type78 = ((ZV2ImageTextSnippetType78) container);
                BaseInteraction interaction78 = type78.getInteraction();
                if (interaction78 != null) {
                    // A click on this snippet is reported through the generic BaseInteraction as a
                    // stepper-increment event carrying getData().
                    interaction78.onMetadataInterfaceStepperIncrementClicked(type78.getData());
                }
                break;

            case 18:
                // Nothing to do on click for this snippet type
                break;

            case 19:
                // Nothing to do on click for this snippet type
                break;

            case 20:
                // The public snippetData field is passed straight to the callback.
                ZV3ImageTextSnippetType53 v3Type53 = ((ZV3ImageTextSnippetType53) container);
                ZV3ImageTextSnippetType53.SnippetInteraction zV3Type53 = v3Type53.getInteraction();
                if (zV3Type53 != null) {
                    zV3Type53.onZV3ImageTextSnippetType53Clicked(v3Type53.snippetData);
                }
                break;

            case 21:
                ZV3ImageTextSnippetType15 v3Type15 = (ZV3ImageTextSnippetType15) container;
                V3ImageTextSnippetType15Listener zV3Type15 = v3Type15.getInteraction();
                if (zV3Type15 != null) {
                    zV3Type15.onV3ImageTextSnippetType15Click(v3Type15.snippetData);
                }
                break;

            case 22:
                V3ImageTextSnippetType16 snippetType16 = (V3ImageTextSnippetType16) container;
                // The interaction comes from a public field, not a getter, and snippetData is read
                // the same way.
                V3ImageTextSnippetType16.ButtonClickListener buttonClickListener = snippetType16.interaction;
                if (buttonClickListener != null) {
                    buttonClickListener.onV3ImageTextSnippetType16ButtonClick(snippetType16.snippetData);
                }
                break;

            case 23:
                ZV3ImageTextSnippetType2 v3Type2 = ((ZV3ImageTextSnippetType2) container);
                ZV3ImageTextSnippetType2.Interaction zV3Type2 = v3Type2.getInteraction();
                if (zV3Type2 != null) {
                    // getSnippetData() is handed to the generic onItemClicked callback, with null
                    // passed through unchanged.
                    zV3Type2.onItemClicked(v3Type2.getSnippetData());
                }
                break;

            case 24:
                // getData() is tracked before the callback, as in index 8. The callback always
                // receives false as its second argument.
                V3ImageTextSnippetType21 type21 = (V3ImageTextSnippetType21) container;
                QuickDeliveryUiKitBridge kitBridge = UiLibBridge.INSTANCE.getDelegate();
                if (kitBridge != null) {
                    new AnalyticsTrackingProvider()
                            .trackWithDataProvider(type21.getData());
                }
                V3ImageTextSnippetType21.InteractionListener interactionListener21 = type21.getInteraction();
                if (interactionListener21 != null) {
                    interactionListener21.onV3ImageTextSnippetType21Clicked(type21.getData(), false);
                }
                break;

            case 25:
                ZV3ImageTextSnippetType28 type28 = (ZV3ImageTextSnippetType28) container;
                ZV3ImageTextSnippetType28.Interaction interaction28 = type28.getInteraction();
                if (interaction28 != null) {
                    // Null snippetData yields a null click action, but the callback is still made.
                    V3ImageTextSnippetDataType28 dataType28 = type28.snippetData;
                    interaction28.onV3ImageTextSnippetType28Click(dataType28 != null ? dataType28.getClickAction() : null);
                }
                break;

            case 26:
                ZV3ImageTextSnippetType31 type31 = (ZV3ImageTextSnippetType31) container;
                ZV3ImageTextSnippetType31.ZV3ImageTextSnippetType31Listener zV3Type31 = type31.getInteraction();
                if (zV3Type31 != null) {
                    V3ImageTextSnippetDataType31 dataTyp31 = type31.getSnippetData();
                    zV3Type31.onV3ImageTextSnippetType31Clicked(dataTyp31 != null ? dataTyp31.getClickAction() : null);
                }
                break;

            case 27:
                ZV3ImageTextSnippetType40 type40 = (ZV3ImageTextSnippetType40) container;
                ZV3ImageTextSnippetDataType40 data = type40.getData();
                // Unlike the other click-action branches, this one makes no callback unless both
                // the data and its click action are non-null. For example, data with a null click
                // action skips the call entirely.
                if (data != null && data.getClickAction() != null) {
                    ZV3ImageTextSnippetType40Interaction interaction40 = type40.getInteraction();
                    if (interaction40 != null) {
                        ZV3ImageTextSnippetDataType40 data40 = type40.getData();
                        interaction40.onV3ImageTextSnippetType40Click(data40 != null
                                ? data40.getClickAction()
                                : null);
                    }
                }
                break;

            case 28:
                ZV3ImageTextSnippetType44 v3Type44 = (ZV3ImageTextSnippetType44) container;
                ImageTextInteraction interaction44 = v3Type44.getInteraction();
                if (interaction44 != null) {
                    // The public data field is read, and null data gives a null click action,
                    // which is still passed to the callback.
                    V3ImageTextSnippetDataType44 data44 = v3Type44.data;
                    interaction44.onV3ImageTextSnippetType44Click(data44 != null ? data44.getClickAction() : null);
                }
                break;

            // Catches every index not listed above, including negative values and values above 28,
            // so all of those must be used with a ZV3ImageTextSnippetType46 container. The
            // callback receives the click action, or null when getData() returns null.
            default:
                ZV3ImageTextSnippetType46 zV3ImageTextSnippetType46 = ((ZV3ImageTextSnippetType46) container);
                ZV3ImageTextSnippetType46.ZV3ImageTextSnippetType46Listener zV3Type46 = zV3ImageTextSnippetType46.getInteraction();
                if (zV3Type46 != null) {
                    V3ImageTextDataType46 data46 = zV3ImageTextSnippetType46.getData();
                    zV3Type46.onZV3ImageTextSnippetType46Clicked(data46 != null ? data46.getClickAction() : null);
                }
                break;
        }
    }
}
