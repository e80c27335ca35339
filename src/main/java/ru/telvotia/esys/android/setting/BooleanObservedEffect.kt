package ru.telvotia.esys.android.setting

import app.holder2.f_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.core.BaseActivity
import x7.m0_2

suspend fun CoroutineScope.booleanObservedEffect(
    viewModel: SettingViewModel,
    activity: BaseActivity,
    otherViewModel: SettingViewModel,
) {
    // Holds the job started for the latest value so it can be cancelled on the next one
    val job = Ref.ObjectRef<Job>()
    // Starts as an already-cancelled job, so the first value can cancel it without a null check.
    job.element = AppDefaults.canceledJob
    m0_2
        .o0(f_2.R1(BooleanObservedEffectCondition(viewModel)))
        .collect(
            BooleanObservedEffectCollector(
                job,
                this,
                activity,
                otherViewModel
            )
        )
}
