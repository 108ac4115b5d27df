/*
 * Uploads the first selected photo as a multipart request tagged with the feature name and reports
 * the outcome through LiveData. onProcessPhoto validates the input, clears old state and picks the
 * endpoint; processZeeZoo enqueues the upload; handleResponse then publishes a finished image,
 * hands off to getPhoto for polling when the server returns code 2, or passes the server's code
 * through. getPhoto polls on the main dispatcher and moves each blocking call to the IO
 * dispatcher. Observers read statusCode: 0 means a result is in mImagesResponse, 99 marks a
 * failure found here, and any other value is the server's own code.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.ai_aging

import aistudio.aiphotoenhance.aiheadshot.model.CallerixResponse
import aistudio.aiphotoenhance.aiheadshot.model.GetImageRequest
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibrary
import aistudio.aiphotoenhance.aiheadshot.network.AiphotoService
import aistudio.aiphotoenhance.aiheadshot.ui.preview.PreviewViewModel

import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.analytics.FirebaseAnalytics

import java.io.File
import java.io.IOException
import java.util.logging.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AiAgingViewModel(application: Application) : AndroidViewModel(application) {
    private val logger= Logger.getLogger(PreviewViewModel::class.java.name)
    /**
     * A null value marks a request in progress, because onProcessPhoto clears it before each
     * upload.
     */
    private val _statusCode = MutableLiveData<Int?>()
    val statusCode: LiveData<Int?>
        get() = _statusCode
    private val _mImagesResponse = MutableLiveData<CallerixResponse?>()
    val mImagesResponse:LiveData<CallerixResponse?> = _mImagesResponse
    val isRemoveWatermark: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)
    private var activityFinished = false

    val urlImage: MutableLiveData<String?> = MutableLiveData<String?>("")

    private var firebaseAnalytics: FirebaseAnalytics? = FirebaseAnalytics.getInstance(application)

    /**
     * Only the first photo in the list is sent. An empty or null list sets 99 at once, without any
     * network call.
     */
    fun onProcessPhoto(mImages: List<PhotoLibrary>?, feature: String, fVersion: Int) {
        // process photo
        if (mImages == null || mImages.isEmpty()) {
            _statusCode.value =  99
            return
        }
        // Both values are reset so that observers do not act on the result of an earlier run.
        _mImagesResponse.value = null
        _statusCode.value = null
        // Writes the first configured entry into the shared ENHANCE_URL before processZeeZoo gets
        // the service.
        AiphotoService.ENHANCE_URL = (AiphotoService.ENHANCE_URLS.get(0)).api
        processZeeZoo(mImages[0].uri, feature, fVersion)
    }


    private fun processZeeZoo(imageUri: String?, feature: String, fVersion: Int) {
        if (imageUri == null) {
            _statusCode.value = 99
            return
        }

        val filePart = getFilePart(imageUri)

        // The same null body is passed for every optional part. Only the file and the feature text
        // carry data.
        val body: RequestBody? = null
        val rMode  = RequestBody.create(MediaType.parse("text/plain"), feature)

        val service = AiphotoService.getService(feature)
        // Retrofit runs enqueue callbacks on the Android main thread, which is why both callbacks
        // can assign LiveData values directly.
        service.processPhoto(filePart, body, body, body, rMode, body, 2, fVersion).enqueue(object : Callback<CallerixResponse> {
                override fun onResponse(call: Call<CallerixResponse>, response: Response<CallerixResponse>) {
                    Log.d(TAG, "onResponse: " + response.body())
                    handleResponse(response.body(), imageUri, feature)
                }

                override fun onFailure(call: Call<CallerixResponse>, t: Throwable) {
                    logger.severe("Error during API call: " + t.localizedMessage)
                    _statusCode.value = 99
                }
            })
    }

    /**
     * If code is 0 and the first image has a url, the result is published. If code is 2 and there
     * are images, the job is still running and is polled. Any other code, for example 5, is posted
     * unchanged to statusCode.
     */
    private fun handleResponse(response: CallerixResponse?, imageUri: String?, feature: String) {
        if (response == null || response.code == null) {
            _statusCode.value = 99
            return
        }

        if (response.code == 0 && !response.images.isEmpty() && response.images[0].url != null) {
            // Stores the local source path next to the result, so the UI can show the image before
            // and after.
            response.images[0].urlBefore = imageUri
            _mImagesResponse.value = response
            _statusCode.value = 0
            return
        }

        if (response.code == 2 && !response.images.isEmpty()) {
            val getImageRequest = GetImageRequest()
            getImageRequest.images = response.getImages()
            getPhoto(getImageRequest, feature, imageUri)
            return
        }
        _statusCode.postValue(response.code)
    }

    private fun getPhoto(getImageRequest: GetImageRequest, feature: String, urlBefore: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                if (!isActive) {
                    return@launch
                }
                // The counter counts requests. It is already 1 when the first request is made.
                var i = 0

                i++
                logger.info("getPhoto: $i")

                if (i == 30 && feature.equals("enhance")) {
                    val params = Bundle()
                    firebaseAnalytics?.logEvent("Enhance_More_Than_1_Minute", params)
                }

                // execute() blocks, so it runs on IO while the result is handled back on Main.
                var response: retrofit2.Response<CallerixResponse?> = withContext(Dispatchers.IO) {
                    AiphotoService.getService(feature).getPhoto(getImageRequest).execute()
                }
                // Poll every 2 seconds while the server reports the job as still processing
                while (true) {
                    Log.i(TAG, "response $i: " + response.body())

                    // A code-0 answer ends polling in both branches. It counts as success only
                    // when the first image url is non-empty.
                    if (response.isSuccessful && response.body() != null) {
                        if (response.body()!!.code == 0) {
                            if (response.body() != null && !response.body()!!.images.isEmpty() && response.body()!!.images.get(0).url.isNotEmpty()) {
                                response.body()!!.images[0].urlBefore = urlBefore
                                _mImagesResponse.value = response.body()
                                _statusCode.postValue(0)
                            } else {
                                _statusCode.postValue(99)
                            }
                            return@launch
                        }
                    }
                    // Polling goes on only while the code stays 2. Trace: i runs from 1 to 61,
                    // giving one first request plus at most 60 more, each after a 2 s delay. When
                    // i is 61, the else branch posts code 2.
                    if (i <= 60 && response.body() != null && response.body()!!.code == 2 && !activityFinished) {
                        delay(2000)
                        // The coroutine is checked again after the delay, so a cleared ViewModel
                        // makes no further requests.
                        if (!isActive) {
                            return@launch
                        }
                        i++
                        logger.info("getPhoto: $i")

                        // i reaches 30 after 29 waits of two seconds, about a minute for the
                        // enhance feature.
                        if (i == 30 && feature.equals("enhance")) {
                            val params = Bundle()
                            firebaseAnalytics?.logEvent("Enhance_More_Than_1_Minute", params)
                        }

                        response = withContext(Dispatchers.IO) {
                            AiphotoService.getService(feature).getPhoto(getImageRequest).execute()
                        }
                    } else {
                        // When there is no body, such as an unsuccessful HTTP response, this posts
                        // null.
                        _statusCode.postValue(response.body()?.code)
                        return@launch
                    }
                }
            } catch (e: IOException) {
                logger.severe("Error during API call: " + e.localizedMessage)
                // The coroutine runs on Main, so setValue is allowed here.
                _statusCode.value = 99
            }
        }
    }

    private fun getFilePart(imageUri: String): MultipartBody.Part {
        val file = File(imageUri.replace("file://", ""))
        val requestFile: RequestBody =
            RequestBody.create(MediaType.parse("image/*"), file)

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(
            "file",
            file.name,
            requestFile
        )
    }

    companion object {
        private const val TAG = "AiAgingViewModel"
    }
}
