/*
 * Supplies lazily computed values for many different snippet views through one Function0. The
 * index given at construction picks both the type the target must have and the value read from it.
 * Most branches read the target's current data and return one nested field, returning null when
 * that data is null. A few return the data object, the target itself, a boxed adapter position, or
 * a new UniversalAdapter built over the target's list. The target is cast on every invoke, so
 * pairing an index with the wrong target type throws ClassCastException at call time, not at
 * construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65;

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.V3ImageTextPlayerHolder;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetType82;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetType16;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItem;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.ZV3ImageTextSnippetType38;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.ZV3ImageTextSnippetType40;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetType42;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.ImageTextVideoRenderer;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetType51;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetType60;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type71.V3ImageTextSnippetDataType71;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type71.ZV3ImageTextSnippetType71;
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type12.V4ImageTextSnippetType12Data;
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type12.ZV4ImageTextType12SnippetVH;
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.ZV4ImageTextSnippetType14;
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16;
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.ZV4ImageTextSnippetType16;
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18;
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.ZV4ImageTextSnippetType18;
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type19.V4ImageTextSnippetDataType19;
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type19.ZV4ImageTextSnippetType19;
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type2.V4ImageTextSnippetType2VH;
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type20.V4ImageTextSnippetDataType20;
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type20.ZV4ImageTextSnippetType20;
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type23.V4ImageTextSnippetDataType23;
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type23.ZV4ImageTextSnippetType23;
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetType4VH;
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetType7VH;
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.ZV4ImageTextSnippetType9;
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1Container;
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1ContainerData;
import com.zomato.ui.lib.organisms.snippets.inforail.type13.ZInfoRailType13;
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data;
import com.zomato.ui.lib.organisms.snippets.inforail.type14.ZInfoRailType14;
import com.zomato.ui.lib.organisms.snippets.inforail.type17.ZInfoRailType17;
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18;
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data;
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data;
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Nothing is cached. Each invoke reads the target again, so the returned value reflects the
 * target's state when it is called, not when the provider was built.
 */
public final class ZV2ImageTextSnippetType65ValueProvider implements Function0 {
    /**
     * Indexes 0 to 28 each name one target type. Any other value, negatives included, falls to the
     * default branch, which expects an InfoRailType4View.
     */
    public final int index;
    /**
     * Held as Object. Its real type is checked only by the cast inside the branch that the index
     * selects.
     */
    public final Object target;

    public ZV2ImageTextSnippetType65ValueProvider(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Returns the top container's button. Null data or a null top container both give
                // null before the button is read.
                ZV2ImageTextSnippetType65Data zV2ImageTextSnippetType65Data = ((ZV2ImageTextSnippetType65) this.target).getCurrentData();
                if (zV2ImageTextSnippetType65Data == null) {
                    return null;
                }
                TopContainer topContainer = zV2ImageTextSnippetType65Data.getTopContainer();
                if (topContainer == null) {
                    return null;
                }
                return topContainer.getButton();
            case 1:
                // Boxes the holder's adapter position as read at call time, so a holder moved
                // after creation reports its new position.
                return Integer.valueOf(((V3ImageTextPlayerHolder) this.target).getAdapterPosition());
            case 2:
                // Cases 2, 4, 8 and 10 follow the same pattern: fetch the snippet data and return
                // one field of it. Null data maps to null.
                ZV3ImageTextSnippetDataType82 zV3ImageTextSnippetDataType82 = ((ZV3ImageTextSnippetType82) this.target).getSnippetData();
                if (zV3ImageTextSnippetDataType82 != null) {
                    return zV3ImageTextSnippetDataType82.getRightTag();
                }
                return null;
            case 3:
                // Reads the snippetData field directly instead of going through a getter, and
                // gives null when no data is set.
                V3ImageTextSnippetDataType16 v3ImageTextSnippetDataType16 = ((V3ImageTextSnippetType16) this.target).snippetData;
                if (v3ImageTextSnippetDataType16 != null) {
                    return v3ImageTextSnippetDataType16.getButtonData();
                }
                return null;
            case 4:
                V3ImageTextSnippetDataType22 v3ImageTextSnippetDataType22 = ((ZV3ImageTextSnippetType22) this.target).getData();
                if (v3ImageTextSnippetDataType22 != null) {
                    return v3ImageTextSnippetDataType22.getButton();
                }
                return null;
            case 5:
                // Returns the target itself, typed as SwitchItem, so a wrong target fails at this
                // cast instead of later in the caller.
                return (SwitchItem) this.target;
            case 6:
                V3ImageTextSnippetDataType38 v3ImageTextSnippetDataType38 = ((ZV3ImageTextSnippetType38) this.target).getCurrentData();
                if (v3ImageTextSnippetDataType38 != null) {
                    return v3ImageTextSnippetDataType38.getIconData();
                }
                return null;
            case 7:
                // Returned with no null check, so whatever getData yields, null included, goes
                // straight to the caller. Cases 14, 18 and 21 to 23 behave the same way.
                return ((ZV3ImageTextSnippetType40) this.target).getData();
            case 8:
                ZV3ImageTextSnippetDataType42 zV3ImageTextSnippetDataType42 = ((ZV3ImageTextSnippetType42) this.target).getData();
                if (zV3ImageTextSnippetDataType42 != null) {
                    return zV3ImageTextSnippetDataType42.getRightTag();
                }
                return null;
            case 9:
                // Same as case 1 but for a video renderer: the adapter position is read when
                // invoked and boxed as an Integer.
                return Integer.valueOf(((ImageTextVideoRenderer) this.target).getAdapterPosition());
            case 10:
                ZV3ImageTextSnippetDataType51 zV3ImageTextSnippetDataType51 = ((ZV3ImageTextSnippetType51) this.target).getSnippetData();
                if (zV3ImageTextSnippetDataType51 != null) {
                    return zV3ImageTextSnippetDataType51.getBottomButton();
                }
                return null;
            case 11:
                // Like case 3, this reads the currentData field directly. A null field gives null
                // instead of the button.
                ZV3ImageTextSnippetDataType60 zV3ImageTextSnippetDataType60 = ((ZV3ImageTextSnippetType60) this.target).currentData;
                if (zV3ImageTextSnippetDataType60 != null) {
                    return zV3ImageTextSnippetDataType60.getButton();
                }
                return null;
            case 12:
                V3ImageTextSnippetDataType71 v3ImageTextSnippetDataType71 = ((ZV3ImageTextSnippetType71) this.target).getData();
                if (v3ImageTextSnippetDataType71 != null) {
                    return v3ImageTextSnippetDataType71.getButtonData();
                }
                return null;
            case 13:
                V4ImageTextSnippetType12Data v4ImageTextSnippetType12Data = ((ZV4ImageTextType12SnippetVH) this.target).getSnippetData();
                if (v4ImageTextSnippetType12Data != null) {
                    return v4ImageTextSnippetType12Data.getRightImage();
                }
                return null;
            case 14:
                return ((ZV4ImageTextSnippetType14) this.target).getData();
            case 15:
                // From here to case 20, each branch returns a button, tag or icon from the snippet
                // data, or null when no data is bound.
                V4ImageTextSnippetDataType16 v4ImageTextSnippetDataType16 = ((ZV4ImageTextSnippetType16) this.target).getSnippetData();
                if (v4ImageTextSnippetDataType16 != null) {
                    return v4ImageTextSnippetDataType16.getButtonData();
                }
                return null;
            case 16:
                V4ImageTextSnippetDataType18 v4ImageTextSnippetDataType18 = ((ZV4ImageTextSnippetType18) this.target).getSnippetData();
                if (v4ImageTextSnippetDataType18 != null) {
                    return v4ImageTextSnippetDataType18.getButton();
                }
                return null;
            case 17:
                int i2 = ZV4ImageTextSnippetType19.defaultType;
                // The target here is a nested ContainerData rather than a view, so the right
                // button is read straight from it with no data null check in between.
                return ((V4ImageTextSnippetDataType19.ContainerData) this.target).getRightButtonData();
            case 18:
                return ((V4ImageTextSnippetType2VH) this.target).getSnippetData();
            case 19:
                V4ImageTextSnippetDataType20 v4ImageTextSnippetDataType20 = ((ZV4ImageTextSnippetType20) this.target).getData();
                if (v4ImageTextSnippetDataType20 != null) {
                    return v4ImageTextSnippetDataType20.getBottomTag();
                }
                return null;
            case 20:
                V4ImageTextSnippetDataType23 v4ImageTextSnippetDataType23 = ((ZV4ImageTextSnippetType23) this.target).getData();
                if (v4ImageTextSnippetDataType23 != null) {
                    return v4ImageTextSnippetDataType23.getRightIconData();
                }
                return null;
            case 21:
                // Cases 21 to 23 return the whole data object of the view, not a field inside it.
                return ((V4ImageTextSnippetType4VH) this.target).getSnippetData();
            case 22:
                return ((V4ImageTextSnippetType7VH) this.target).getSnippetData();
            case 23:
                return ((ZV4ImageTextSnippetType9) this.target).getData();
            case 24:
                // Returns the timer container's tag, or null when the container has no data.
                ImageTimerSnippetType1ContainerData imageTimerSnippetType1ContainerData = ((ImageTimerSnippetType1Container) this.target).getData();
                if (imageTimerSnippetType1ContainerData != null) {
                    return imageTimerSnippetType1ContainerData.getTag();
                }
                return null;
            case 25:
                ZInfoRailType13 zInfoRailType13 = (ZInfoRailType13) this.target;
                List list = zInfoRailType13.getList();
                if (list != null) {
                    // A null list gives null instead of an adapter, whereas case 27 uses an empty
                    // list. The false argument is passed to the UniversalAdapter constructor as
                    // given.
                    return new UniversalAdapter(list, false);
                }
                return null;
            case 26:
                // Returns the info rail's bottom container, or null when no rail data is set.
                InfoRailType14Data infoRailType14Data = ((ZInfoRailType14) this.target).getInfoRailData();
                if (infoRailType14Data != null) {
                    return infoRailType14Data.getBottomContainer();
                }
                return null;
            case 27:
                int i3 = ZInfoRailType17.DEFAULT_INDEX;
                ZInfoRailType17 zInfoRailType17 = (ZInfoRailType17) this.target;
                List list2 = zInfoRailType17.getList();
                if (list2 == null) {
                    // Example: if getList returns null, the adapter is built over a new empty
                    // ArrayList, so this case always returns a non-null adapter, unlike case 25.
                    list2 = new ArrayList();
                }
                return new UniversalAdapter(list2, false);
            case 28:
                // Returns the rail's right button. Null data gives null, matching the other
                // data-backed branches.
                ZInfoRailType18Data zInfoRailType18Data = ((ZInfoRailType18) this.target).getData();
                if (zInfoRailType18Data != null) {
                    return zInfoRailType18Data.getRightButton();
                }
                return null;
            default:
                // Reached for index 29 and above and for negative indexes. It returns the right
                // icon of the current data, or null when no data is set.
                InfoRailType4Data infoRailType4Data = ((InfoRailType4View) this.target).getCurrentData();
                if (infoRailType4Data != null) {
                    return infoRailType4Data.getRightIcon();
                }
                return null;
        }
    }
}
