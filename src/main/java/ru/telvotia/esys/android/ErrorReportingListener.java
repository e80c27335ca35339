/*
 * Routes a failed Play Services task's exception to logUpdateFailure and Sentry's options callback
 * f to configureSentryOptions.
 */
package ru.telvotia.esys.android;

import com.google.android.gms.tasks.OnFailureListener;

import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.s3_2;
import io.sentry.v4_2;

public final class ErrorReportingListener implements OnFailureListener, s3_2, v4_2 {

    @Override
    public final void onFailure(Exception p1) {
        AppUpdateEffectKt$AppUpdateEffect$2$1.logUpdateFailure(p1);
    }

    @Override
    public final void f(SentryOptions p1) {
        // The cast assumes Android Sentry options; any other SentryOptions subtype throws
        // ClassCastException.
        PreviewActivity.configureSentryOptions((SentryAndroidOptions) p1);
    }

}
