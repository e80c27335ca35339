/*
 * Supports image capture and loading. One helper creates an empty, uniquely named JPEG file in the
 * app's external pictures directory. The other decodes a content Uri into a Compose ImageBitmap,
 * choosing the decoding API by SDK level.
 */
@file:JvmName("ImageUtilsKt")

package ru.telvotia.esys.android.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

import java.io.File
import java.text.SimpleDateFormat

@SuppressLint("SimpleDateFormat")
internal fun createImageFile(context: Context): File {
    // Create an image file name
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(System.currentTimeMillis())
    // getExternalFilesDir returns null when external storage is unavailable; createTempFile then
    // falls back to the system temp directory.
    val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // createTempFile adds random characters between prefix and suffix, so two calls within the
    // same second still get distinct files.
    return File.createTempFile(
        "JPEG_${timeStamp}_",
        ".jpg",
        storageDir
    )
}

/**
 * ImageDecoder exists only from API 28, so older devices use the deprecated MediaStore getBitmap.
 */
internal fun Uri.getImageBitmap(context: Context): ImageBitmap = if (Build.VERSION.SDK_INT < 28) {
    MediaStore.Images.Media.getBitmap(context.contentResolver, this)
} else {
    ImageDecoder.decodeBitmap(
        ImageDecoder.createSource(
            context.contentResolver,
            this
        )
    )
}.asImageBitmap()
