/*
 * A Gson-mapped home response holding a start_link string and a list of CartoonAI items read from
 * the JSON field data.
 */
package aistudio.aiphotoenhance.homenew

import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class UIHomeResponseModel(
        @SerializedName("start_link")
        val start_link: String,
        @SerializedName("data")
        val listItemHome:ArrayList<CartoonAI>
) {
}
