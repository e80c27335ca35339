/*
 * Takes a deep link passed as an extra, stores it through DeeplinkUtils, opens PreviewActivity
 * when no BaseActivity is visible, and finishes itself at once without showing any UI.
 */
package ru.telvotia.esys.android

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.telvotia.esys.android.core.BaseActivity
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.utils.DeeplinkUtils

internal class DeepLinkActivity : AppCompatActivity() {

    public companion object {

        private const val ACTION_START_DEEP_LINK_ACTIVITY =
            "ru.telvotia.esys.action.START_DEEP_LINK_ACTIVITY"

        fun createIntent(deepLink: String?): Intent =
            Intent(Deps.app, DeepLinkActivity::class.java).apply {
                action = ACTION_START_DEEP_LINK_ACTIVITY

                // The intent is built on the application context, so NEW_TASK lets it start
                // outside an existing activity task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK

                // A null link adds no extra, so onCreate then stores nothing.
                deepLink?.let { putExtra("extra_deep_link", deepLink) }
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        intent?.extras?.getString("extra_deep_link")?.let { DeeplinkUtils.setUnknownDeepLink(it) }

        // When an app screen is already visible, no new screen is opened here.
        if (! BaseActivity.isActivityVisible()) startActivity(PreviewActivity.createIntent(this))
        finish()
        super.onCreate(savedInstanceState)
    }

}
