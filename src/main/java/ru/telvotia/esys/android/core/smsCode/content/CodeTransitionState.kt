package ru.telvotia.esys.android.core.smsCode.content

import androidx.compose.runtime.State as v3_2
import androidx.compose.ui.unit.Dp
import androidx.compose.animation.core.Transition
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentState

/**
 * Groups the transition of the SMS code state with its list of pixel offsets.
 */
internal class CodeTransitionState(
    val transition: Transition<SmsCodeContentState>,
    val offset: List<v3_2<Int>>
)
