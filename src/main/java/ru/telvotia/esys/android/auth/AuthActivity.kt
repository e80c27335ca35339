/*
 * Declares the activity that hosts authentication: surface-coloured system bars, the AUTH UI
 * holder, and ActivityContent as its Compose content.
 */
package ru.telvotia.esys.android.auth

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.db.UiHolder
import ru.telvotia.esys.android.core.BaseActivity

class AuthActivity : BaseActivity(
    systemUiColor = AppColors.surface,
    uiHolder = UiHolder.AUTH
) {

    @Composable
    override fun Content() = ActivityContent()

    companion object {

        fun createIntent(context: Context) = Intent(
            context,
            AuthActivity::class.java
        ).apply {
            // CLEAR_TASK only takes effect together with NEW_TASK. Together they finish the
            // existing task, so this activity starts as its only root.
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }
}
