/*
 * Groups a folder name, a position and that folder's list of image models, all mutable.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.pickimage

import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.datamodel.ImageModel

class CacheImageFolder (
    var mNameFolder : String,
    var pos : Int,
    var mListImageCache: ArrayList<ImageModel>

)
