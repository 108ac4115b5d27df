/*
 * Shared constants for image picking: two integer selection modes, plus string keys whose values
 * equal their own names.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.pickimage

object ImageConstants {
    const val KEY_SELECT_ONE_IMAGE : Int = 1
    const val KEY_SELECT_MULTIPLE_IMAGE : Int  = 2
    const val NAME_FOLDER: String ="NAME_FOLDER"
    const val LIST_IMAGE: String ="LIST_IMAGE"
    const val CONSTANT_VALUE_IMAGE_MODULE = "CONSTANT_VALUE_IMAGE_MODULE"
}
