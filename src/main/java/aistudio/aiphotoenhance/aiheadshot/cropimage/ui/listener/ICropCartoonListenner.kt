/*
 * Crop callback that adds a handler for skipping the crop step.
 */
package aistudio.aiphotoenhance.aiheadshot.cropimage.ui.listener

interface ICropCartoonListenner: ICropListenner {
    fun onSkipClick()
}
