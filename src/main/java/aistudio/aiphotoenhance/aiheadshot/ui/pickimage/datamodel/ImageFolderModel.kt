package aistudio.aiphotoenhance.aiheadshot.ui.pickimage.datamodel

import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.medialoader.bean.PhotoFolder

/**
 * ImageFolderModel is a data model for a folder of images in a media picker.
 * It extends the PhotoFolder data model from the media loader package.
 */
class ImageFolderModel : PhotoFolder() {

    /**
     * Indicates whether the folder is selected or not.
     */
    var isSelected = false

}
