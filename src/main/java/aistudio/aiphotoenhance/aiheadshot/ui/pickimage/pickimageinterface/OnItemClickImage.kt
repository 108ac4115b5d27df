package aistudio.aiphotoenhance.aiheadshot.ui.pickimage.pickimageinterface

import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.datamodel.ImageModel

/**
 * An interface for handling click events on an item in an image grid.
 */
interface OnItemClickImage {
    /**
     * Called when an item in the image grid is clicked.
     *
     * @param position The position of the clicked item in the image grid.
     * @param item The clicked image model.
     */
    fun OnItemClick(position: Int, item: ImageModel)
}
