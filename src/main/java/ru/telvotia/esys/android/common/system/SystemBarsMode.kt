/*
 * Bar appearance modes: two fixed objects, and one that follows the current app resources.
 */
package ru.telvotia.esys.android.common.system

import ru.telvotia.esys.android.common.ResourcesState

sealed class SystemBarsMode {
    abstract val isLightMode: Boolean

    data object Light: SystemBarsMode() {
        override val isLightMode = false
    }

    data object Dark: SystemBarsMode() {
        override val isLightMode = true
    }

    data object System: SystemBarsMode() {
        /**
         * Worked out again on each read: true only while the shared resources state has id zero.
         */
        override val isLightMode: Boolean
            get() = ResourcesState.instance.value.id == 0
    }
}
