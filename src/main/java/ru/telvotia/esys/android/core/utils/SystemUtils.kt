package ru.telvotia.esys.android.core.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.model.AppLink
import app.model.AppLinkType
import java.io.File
import ru.telvotia.esys.android.common.app.AppContext
import ru.telvotia.esys.android.common.deeplink.DeeplinkLocator

/**
 * Hand-offs to the system: links and apps opened outside, files saved to Downloads, content
 * names and sizes, permissions.
 */
object SystemUtils {

    /**
     * Opens the link in the app the system picks for it; throws when no app takes it.
     */
    fun openIntent(url: String) {
        AppContext.app.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * A deeplink goes through the app's own navigation, an http link opens outside.
     */
    fun openAppLink(appLink: AppLink) {
        when (appLink.type) {
            AppLinkType.DEEPLINK -> appLink.deepLink?.let { DeeplinkLocator.setDeeplink(it.link) }
            AppLinkType.HTTP_LINK -> appLink.httpLink?.let { openIntent(it) }
        }
    }

    /**
     * Starts the installed app, or opens its store page when it is not installed.
     */
    fun openIntentByPackage(packageName: String) {
        val context = AppContext.app
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openAppNotificationSettings() {
        val context = AppContext.app
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun checkPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Copies the file into the public Downloads folder under [name]; null when it could not be
     * written.
     */
    fun saveFile(context: Context, name: String, file: File): Uri? = runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, name)
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)!!
            resolver.openOutputStream(uri)!!.use { output -> file.inputStream().use { it.copyTo(output) } }
            uri
        } else {
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            Uri.fromFile(file.copyTo(File(directory, name), overwrite = true))
        }
    }.getOrNull()

    fun getFileName(uri: Uri): String = queryColumn(uri, OpenableColumns.DISPLAY_NAME)
        ?: uri.lastPathSegment.orEmpty()

    fun getFileSize(uri: Uri): Long = queryColumn(uri, OpenableColumns.SIZE)?.toLongOrNull() ?: 0L

    private fun queryColumn(uri: Uri, column: String): String? =
        AppContext.app.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
}
