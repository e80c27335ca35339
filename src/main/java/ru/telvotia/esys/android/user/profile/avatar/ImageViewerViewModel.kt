/*
 * Backs an avatar image viewer: simple UI actions are forwarded to the reducer in viewModelScope,
 * while deleting, downloading and saving run here. Deletion calls the profile use case on the IO
 * dispatcher and reports the outcome through the reducer. Download and save each read the current
 * state and emit exactly one new state while holding the reducer's mutex, so these two never
 * interleave. Save crops a square from the bitmap, compresses it to JPEG and uploads it. A
 * successful delete or save also sends a RESULT_OK event.
 */
package ru.telvotia.esys.android.user.profile.avatar

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.unit.DpSize
import androidx.lifecycle.viewModelScope
import app.profile.di.ProfileServices
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import data.flow.Failure
import data.flow.Success
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppContext
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.content.image.clearAvatarCache
import ru.telvotia.esys.android.core.utils.SystemUtils

public class ImageViewerViewModel(data: UdfViewModelData<ImageViewerState>) :
    UdfViewModel<ImageViewerState>(data) {

    public companion object {
        /**
         * Upper bound in pixels for the uploaded square; larger crops are scaled down to maxSize
         * by maxSize before upload.
         */
        private const val maxSize = 500
    }

    public fun deleteAvatar() {
        viewModelScope.launch { udfReducer.deleteAvatar() }
        viewModelScope.launch(Dispatchers.IO) {
            when (val res = ProfileServices
                .deleteUserAvatarUseCase
                .invoke()
                .execute()) {
                is Failure -> {
                    // The use case failure goes to the reducer, and the early return skips the
                    // result event below.
                    udfReducer.deleteAvatarFailed(res)
                    // No result event is sent when deletion fails
                    return@launch
                }

                is Success -> udfReducer.deleteAvatarSucceeded()
            }
            // Reached only on Success, because the Failure branch returns first.
            sendEvent(UdfEvent(Activity.RESULT_OK))
        }
    }

    public fun downloadImage() {
        viewModelScope.launch {
            udfReducer.apply {
                mutex.withLock {
                    val startState = stateFlow.value
                    // Without a bitmap there is nothing to export, so the state goes back to
                    // NotRequested rather than Error.
                    val newState = if (startState.imageBitmap == null) {
                        startState.copy(downloadImageState = UiState.NotRequested())
                    } else {
                        // The temporary file only holds the PNG until SystemUtils.saveFile has it;
                        // the finally block deletes it on both success and failure.
                        val path = File.createTempFile("avatar", ".png")

                        try {
                            val stream = FileOutputStream(path)
                            // PNG is lossless, so Android ignores the quality value of 100 here.
                            startState.imageBitmap!!
                                .asAndroidBitmap()
                                .compress(Bitmap.CompressFormat.PNG, 100, stream)
                            stream.flush()
                            stream.close()

                            // The millisecond timestamp keeps repeated downloads from reusing the
                            // same file name.
                            val currentTime = System.currentTimeMillis()
                            SystemUtils.saveFile(
                                AppContext.app,
                                "avatar-$currentTime.png",
                                path
                            )
                            startState.copy(
                                downloadImageState = UiState.Success(Unit)
                            )
                        } catch (ex: Exception) {
                            // The exception message becomes the error text, with the localized
                            // unknown-error string as the fallback when the message is null.
                            ex.printStackTrace()
                            startState.copy(
                                downloadImageState = UiState.Error(
                                    ex.message ?: getString(R.string.error_unknown)
                                )
                            )
                        } finally {
                            path.delete()
                        }
                    }
                    stateFlow.emit(newState)
                }
            }
        }
    }

    public fun onChangeScreenSize(size: DpSize) {
        viewModelScope.launch { udfReducer.changeScreenSize(size) }
    }

    public fun onResetDeleteState() {
        viewModelScope.launch { udfReducer.resetDeleteState() }
    }

    public fun onResetDownloadState() {
        viewModelScope.launch { udfReducer.resetDownloadState() }
    }

    public fun onResetSaveState() {
        viewModelScope.launch { udfReducer.resetSaveState() }
    }

    public fun saveImage() {
        viewModelScope.launch { udfReducer.saveImage() }

        viewModelScope.launch(Dispatchers.IO) {
            udfReducer.apply {
                mutex.withLock {
                    val startState = stateFlow.value

                    val newState = if (startState.imageBitmap == null) {
                        startState.copy(saveImageState = UiState.NotRequested())
                    } else {
                        // The crop is a square whose side is the shorter bitmap side divided by
                        // the zoom. Example: a 1000x800 bitmap at scale 2 gives sourceDimension
                        // 800 and cropSize 400.
                        val sourceDimension = min(
                            startState.imageBitmap!!.width,
                            startState.imageBitmap!!.height
                        )
                        val scale = startState.scale
                        val cropSize = (sourceDimension / scale).toInt()

                        // Offset of cropped from source image
                        val maxWidth = startState.imageBitmap!!.width - cropSize
                        // maxWidth and maxHeight are how far the crop can move inside the bitmap.
                        // In the example they are 600 and 400.
                        val maxHeight = startState.imageBitmap!!.height - cropSize
                        val realScale = startState.scale * startState.density
                        // Converts the on-screen translation in dp to bitmap pixels using the
                        // ratio of bitmap width to view width. Below, it is divided by scale times
                        // density.
                        val offsetX =
                            (startState.translationX.toDouble() * startState.imageBitmap!!.width / startState.dpSize.width.value)

                        val offsetY =
                            (startState.translationY.toDouble() * startState.imageBitmap!!.height / startState.dpSize.height.value)

                        // With zero translation the crop is centred: realX = 600 / 2 = 300 and
                        // realY = 400 / 2 = 200. Positive translation moves the crop toward the
                        // origin.
                        val realX = maxWidth / 2 - (offsetX / realScale)
                        val realY = maxHeight / 2 - (offsetY / realScale)

                        // Clamping to 0..maxWidth and 0..maxHeight keeps the crop rectangle inside
                        // the bitmap, as createBitmap requires.
                        val cropXOffset = minOf(max(0, realX.toInt()), maxWidth)
                        val cropYOffset = minOf(max(0, realY.toInt()), maxHeight)

                        var b = Bitmap.createBitmap(
                            startState.imageBitmap!!.asAndroidBitmap(),
                            cropXOffset,
                            cropYOffset,
                            cropSize,
                            cropSize
                        )

                        // Scale bitmap
                        if (cropSize > maxSize) {
                            // Example: a 400 px crop is uploaded as is, while an 800 px crop
                            // becomes 500x500.
                            b = Bitmap.createScaledBitmap(b, maxSize, maxSize, true)
                        }

                        val stream = ByteArrayOutputStream()
                        b.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        val byteArray = stream.toByteArray()
                        // The bytes are already copied out of the stream, so the cropped bitmap is
                        // no longer needed.
                        b.recycle()

                        val startProvider = ProfileServices.uploadUserAvatarUseCase(byteArray)

                        // On Failure the use case message becomes the error. On Success the result
                        // event is sent and the cached avatar is cleared, so later loads fetch the
                        // new image.
                        when (val res = startProvider.execute()) {
                            is Failure -> startState.copy(
                                saveImageState = UiState.Error(res.message)
                            )

                            is Success -> {
                                // The qualified this is needed because the code runs inside
                                // udfReducer.apply, where the receiver is the reducer.
                                this@ImageViewerViewModel.sendEvent(UdfEvent(Activity.RESULT_OK))
                                clearAvatarCache(Deps.userProfile.avatar)
                                startState.copy(saveImageState = UiState.Success(Unit))
                            }
                        }
                    }
                    stateFlow.emit(newState)
                }
            }
        }
    }

    public fun setEditImage(image: Uri) {
        viewModelScope.launch { udfReducer.setEditImage(image) }
    }

    public fun setUri(uri: Uri) {
        viewModelScope.launch {
            setUriLoad(uri)
        }
    }

    public fun updateTransform(scaleModifier: Float, deltaX: Float, deltaY: Float) {
        // Unlike the other actions, this runs synchronously on the caller's thread, with no
        // coroutine.
        updateTransformProduce(scaleModifier, deltaX, deltaY)
    }
}
