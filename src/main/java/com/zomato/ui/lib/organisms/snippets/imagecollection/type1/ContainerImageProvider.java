/*
 * Supplies on each invoke the ImageData of one of five containers in the snippet's current data,
 * chosen by caseId with the same mapping as ContainerClickListener. Case 0 is the left container,
 * 1 the right top container1, 2 the right bottom container1, 3 the right top container2, and any
 * other value the right bottom container2. The result is null when the data or any link on the
 * path is missing.
 */
package com.zomato.ui.lib.organisms.snippets.imagecollection.type1;

import com.zomato.ui.atomiclib.data.image.ImageData;

import kotlin.jvm.functions.Function0;

public final class ContainerImageProvider implements Function0<ImageData> {
    // Selects which container's image is provided
    public final int caseId;
    /**
     * Snippet whose data is read fresh on each invoke, so the result follows whatever data is
     * bound at that moment.
     */
    public final ZImageCollectionSnippetType1 snippet;

    public ContainerImageProvider(ZImageCollectionSnippetType1 zImageCollectionSnippetType1, int caseId) {
        this.caseId = caseId;
        this.snippet = zImageCollectionSnippetType1;
    }

    @Override
    public final ImageData invoke() {
        ImageCollectionSnippetType1Data data = this.snippet.data;
        // Without data, every case returns null.
        if (data == null) {
            return null;
        }
        switch (this.caseId) {
            case 0: {
                LeftContainerData leftContainerData = data.getLeftContainerData();
                ContainerData containerData;
                if (leftContainerData != null && (containerData = leftContainerData.getContainerData()) != null) {
                    return containerData.getImageData();
                }
                return null;
            }
            case 1: {
                RightContainerData rightContainerData = data.getRightContainerData();
                TopContainerData topContainerData;
                ContainerData containerData;
                // All three links must be present. For example, a right container with no top
                // group gives null for case 1 even if its bottom group has images.
                if (rightContainerData != null && (topContainerData = rightContainerData.getTopContainerData()) != null && (containerData = topContainerData.getContainer1Data()) != null) {
                    return containerData.getImageData();
                }
                return null;
            }
            case 2: {
                RightContainerData rightContainerData = data.getRightContainerData();
                // The bottom group has the same TopContainerData type as the top group, so both
                // groups expose container1 and container2.
                TopContainerData bottomContainerData;
                ContainerData containerData;
                if (rightContainerData != null && (bottomContainerData = rightContainerData.getBottomContainerData()) != null && (containerData = bottomContainerData.getContainer1Data()) != null) {
                    return containerData.getImageData();
                }
                return null;
            }
            case 3: {
                RightContainerData rightContainerData = data.getRightContainerData();
                TopContainerData topContainerData;
                ContainerData containerData;
                if (rightContainerData != null && (topContainerData = rightContainerData.getTopContainerData()) != null && (containerData = topContainerData.getContainer2Data()) != null) {
                    return containerData.getImageData();
                }
                return null;
            }
            // Any caseId outside 0 to 3 ends up here and reads the second container of the right
            // bottom group.
            default: {
                RightContainerData rightContainerData = data.getRightContainerData();
                TopContainerData bottomContainerData;
                ContainerData containerData;
                if (rightContainerData != null && (bottomContainerData = rightContainerData.getBottomContainerData()) != null && (containerData = bottomContainerData.getContainer2Data()) != null) {
                    return containerData.getImageData();
                }
                return null;
            }
        }
    }
}
