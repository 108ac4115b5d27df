package aistudio.aiphotoenhance.aiheadshot.ui.pickimage.datamodel

import android.os.Parcel
import android.os.Parcelable

/**
 * ImageModel is a data class that represents an image in the media picker.
 *
 * @property index The index of the image.
 * @property idFolder The ID of the folder containing the image.
 * @property nameFolder The name of the folder containing the image.
 * @property pathImage The path of the image.
 * @property width The width of the image.
 * @property height The height of the image.
 * @property isSelect The selection status of the image.
 */
data class ImageModel
    (var index: Int, val idFolder: Int, var nameFolder: String?, var pathImage: String?, var width: Int, var height: Int, var isSelect: Boolean = false) : Parcelable {
    // Reads fields in exactly the order writeToParcel writes them; reordering either side corrupts
    // every field after the change.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(idFolder)
        parcel.writeString(nameFolder)
        parcel.writeString(pathImage)
        parcel.writeInt(width)
        parcel.writeInt(height)
        // Selection travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The companion must be named CREATOR, because Parcelable lookup finds the creator by that
    // name.
    companion object CREATOR : Parcelable.Creator<ImageModel> {
        override fun createFromParcel(parcel: Parcel): ImageModel {
            return ImageModel(parcel)
        }

        override fun newArray(size: Int): Array<ImageModel?> {
            return arrayOfNulls(size)
        }
    }
}
