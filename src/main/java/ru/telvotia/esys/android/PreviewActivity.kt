package ru.telvotia.esys.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import app.auth.di.AuthDependencies
import app.model.AuthState
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.db.UiHolder
import ru.telvotia.esys.android.core.BaseActivity
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.LocalActivity
import ru.telvotia.esys.android.core.utils.DeeplinkUtils
import ru.telvotia.esys.android.gms.R

/**
 * The app's entry (the launcher's activity), also opened by DeepLinkActivity and the widget: it
 * sets up Sentry, keeps a link it was opened with, shows the logo and hands over to the main
 * screen, or to log-in when nobody is logged in. No file held it; written from its callers.
 */
class PreviewActivity : BaseActivity(
    systemUiColor = AppColors.surface,
    uiHolder = UiHolder.PREVIEW
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        SentryAndroid.init(this) { configureSentryOptions(it) }
        intent?.data?.let { DeeplinkUtils.setUnknownDeepLink(it.toString()) }
        super.onCreate(savedInstanceState)
    }

    @Composable
    override fun Content() = PreviewContent()

    companion object {

        /** No DSN is in the tree; an empty one leaves Sentry off. */
        private const val SENTRY_DSN = ""

        fun createIntent(context: Context) = Intent(
            context,
            PreviewActivity::class.java
        ).apply {
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        @JvmStatic
        fun configureSentryOptions(options: SentryAndroidOptions) {
            options.dsn = SENTRY_DSN
            options.environment = BuildConfig.BUILD_TYPE
            options.release = BuildConfig.VERSION_NAME
        }
    }
}

@Composable
internal fun PreviewContent() {
    val activity = LocalActivity.current
    LaunchedEffect(Unit) {
        if (AuthDependencies.observeAuthStateUseCase.flow.value == AuthState.NOT_AUTH) {
            Deps.navigator.navigateToAuth(activity)
        } else {
            Deps.navigator.navigateToMain(activity)
        }
        activity.finish()
    }
    Box(modifier = AppModifiers.maxSize, contentAlignment = Alignment.Center) {
        Image(painter = painterResource(R.drawable.img_splash_logo), contentDescription = null)
    }
}
