/*
 * Looks up the device's country through ipinfo.io and stores a result rather than returning one.
 * getApiInfo parses the JSON reply into a CountryResponse and checks it against a CountryModel
 * already saved in SharePrefUtils. It then writes isLimitAction and _country_limit_day for other
 * code to read. The request is asynchronous, so these preferences keep older values until a
 * response is handled.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.home

import aistudio.aiphotoenhance.aiheadshot.base.BaseViewModel
import aistudio.aiphotoenhance.aiheadshot.model.CountryModel
import aistudio.aiphotoenhance.aiheadshot.model.CountryResponse
import aistudio.aiphotoenhance.aiheadshot.network.AiphotoService
import aistudio.aiphotoenhance.aiheadshot.utils.SharePrefUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

class HomeViewModel : BaseViewModel() {

    fun fromJson(jsonString: String, type: Type): Any {
        return Gson().fromJson(jsonString, type)
    }

    fun getApiInfo() {
        AiphotoService.getServiceUrl("https://ipinfo.io/").getCountry("https://ipinfo.io/json").enqueue(object :
            Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                (response.body()?.let {
                    // A null body, or a parse result that is not a CountryResponse, ends the chain
                    // with nothing written.
                    fromJson(
                        it,
                        object : TypeToken<CountryResponse>() {}.type
                    )
                } as? CountryResponse)?.let { country ->
                    (SharePrefUtils.getObject(
                        CountryModel::class.java.name,
                        CountryModel::class.java
                    ) as? CountryModel)?.let { countryModel ->
                        SharePrefUtils.putBoolean(
                            "isLimitAction",
                            countryModel.isLimitAction(country.country)
                        )
                        // Both preferences are written only when a CountryModel was saved earlier
                        // under its class name; otherwise they keep their previous values.
                        SharePrefUtils.putInt(
                            "_country_limit_day",
                            countryModel.limit
                        )
                    }
                }
            }

            // Failures are only printed, and stored preferences stay unchanged.
            override fun onFailure(call: Call<String>, throwable: Throwable) {
                println("HomeViewModel" + throwable.message)
            }
        })
    }


}
