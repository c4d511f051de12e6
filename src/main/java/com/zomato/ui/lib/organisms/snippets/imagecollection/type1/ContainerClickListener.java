/*
 * Each click reports the click action of one of five image containers to the snippet's
 * interaction, with the container chosen by caseId. Case 0 reads the left container, 1 the right
 * top container1, 2 the right bottom container1, 3 the right top container2, and any other value
 * the right bottom container2. Both the snippet's data and its interaction are read when the click
 * happens, not when the listener is built. ContainerImageProvider uses the same
 * caseId-to-container mapping.
 */
package com.zomato.ui.lib.organisms.snippets.imagecollection.type1;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.image.ImageData;

public final class ContainerClickListener
implements View.OnClickListener {
    // Selects which container's click action is reported
    public final int caseId;
    /**
     * Snippet whose current data and interaction are read on every click, so data bound after this
     * listener is created is still used.
     */
    public final ZImageCollectionSnippetType1 snippet;

    public ContainerClickListener(ZImageCollectionSnippetType1 zImageCollectionSnippetType1, int caseId) {
        this.caseId = caseId;
        this.snippet = zImageCollectionSnippetType1;
    }

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        ZImageCollectionSnippetType1 snippet = this.snippet;
        ZImageCollectionSnippetType1Interaction interaction = snippet.getInteraction();
        // With no interaction nothing happens at all, while missing data below still leads to a
        // callback with a null action.
        if (interaction == null) {
            return;
        }
        ImageCollectionSnippetType1Data data = snippet.data;
        // Stays null when any link on the chosen path is missing (data, container group, container
        // or image), and the callback is then still made with null.
        ActionItemData clickAction = null;
        LeftContainerData leftContainerData;
        RightContainerData rightContainerData;
        TopContainerData containerGroup;
        ContainerData containerData;
        ImageData imageData;
        switch (caseId) {
            // Covers every caseId outside 0 to 3, for example 4 or -1, and reads the right bottom
            // container2.
            default: {
                if (data != null && (rightContainerData = data.getRightContainerData()) != null && (containerGroup = rightContainerData.getBottomContainerData()) != null && (containerData = containerGroup.getContainer2Data()) != null && (imageData = containerData.getImageData()) != null) {
                    clickAction = imageData.getClickAction();
                }
                interaction.onZImageCollectionSnippetType1ContainerClicked(clickAction);
                break;
            }
            case 3: {
                // Case 3 uses the top group of the right container and its second container.
                if (data != null && (rightContainerData = data.getRightContainerData()) != null && (containerGroup = rightContainerData.getTopContainerData()) != null && (containerData = containerGroup.getContainer2Data()) != null && (imageData = containerData.getImageData()) != null) {
                    clickAction = imageData.getClickAction();
                }
                interaction.onZImageCollectionSnippetType1ContainerClicked(clickAction);
                break;
            }
            case 2: {
                // Case 2 uses the bottom group of the right container and its first container.
                if (data != null && (rightContainerData = data.getRightContainerData()) != null && (containerGroup = rightContainerData.getBottomContainerData()) != null && (containerData = containerGroup.getContainer1Data()) != null && (imageData = containerData.getImageData()) != null) {
                    clickAction = imageData.getClickAction();
                }
                interaction.onZImageCollectionSnippetType1ContainerClicked(clickAction);
                break;
            }
            case 1: {
                if (data != null && (rightContainerData = data.getRightContainerData()) != null && (containerGroup = rightContainerData.getTopContainerData()) != null && (containerData = containerGroup.getContainer1Data()) != null && (imageData = containerData.getImageData()) != null) {
                    clickAction = imageData.getClickAction();
                }
                interaction.onZImageCollectionSnippetType1ContainerClicked(clickAction);
                break;
            }
            case 0: {
                // The left container holds a single container, so case 0 has no top or bottom
                // group to pick from.
                if (data != null && (leftContainerData = data.getLeftContainerData()) != null && (containerData = leftContainerData.getContainerData()) != null && (imageData = containerData.getImageData()) != null) {
                    clickAction = imageData.getClickAction();
                }
                // No break is needed because this is the last group in the switch.
                interaction.onZImageCollectionSnippetType1ContainerClicked(clickAction);
            }
        }
    }
}
