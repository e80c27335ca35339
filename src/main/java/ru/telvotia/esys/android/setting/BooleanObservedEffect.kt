/*
 * Collects a value read from viewModel by BooleanObservedEffectCondition and passes each change to
 * a collector bound to this scope, the activity and otherViewModel. The collector receives the
 * same job reference that is created here.
 */
package ru.telvotia.esys.android.setting

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.core.BaseActivity

suspend fun CoroutineScope.booleanObservedEffect(
    viewModel: SettingViewModel,
    activity: BaseActivity,
    otherViewModel: SettingViewModel,
) {
    // Holds the job started for the latest value so it can be cancelled on the next one
    val job = Ref.ObjectRef<Job>()
    // The reference starts with a non-null job, so the element is already set when the first value
    // reaches the collector.
    job.element = AppDefaults.canceledJob
    // distinctUntilChanged drops consecutive equal values, so the collector runs only on real
    // changes. The call suspends for as long as collection lasts.
    snapshotFlow(BooleanObservedEffectCondition(viewModel))
        .distinctUntilChanged()
        .collect(
            BooleanObservedEffectCollector(
                job,
                this,
                activity,
                otherViewModel
            )
        )
}
