package ru.telvotia.esys.android.setting

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.core.BaseActivity

/**
 * Shows the biometric prompt each time the observed value turns true; only the latest value acts.
 */
class BooleanObservedEffectCollector(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val activity: BaseActivity,
    private val viewModel: SettingViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        job.element.cancel()
        job.element = scope.launch {
            if (value) {
                activity.showBiometricDialog(false, BiometricResultHandler(viewModel, activity))
            }
        }
    }
}
