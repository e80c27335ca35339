/*
 * Keeps consumers in registration order and asks the newest first, stopping at the first one that
 * answers true.
 */
package ru.telvotia.esys.android.common.backpress

class BackPressedRegistry() {

    private val backPressedConsumers = mutableListOf<BackPressedConsumer>()

    fun canBackPress(): Boolean = backPressedConsumers.asReversed().any { it.canBackPress() }

    /**
     * Earlier consumers are asked only if every later one returns false.
     */
    fun onBackPressed(): Boolean = backPressedConsumers.asReversed().any { it.onBackPressed() }

    fun registerBackPressedConsumer(consumer: BackPressedConsumer) {
        backPressedConsumers += consumer
    }

    fun unregisterBackPressedConsumer(consumer: BackPressedConsumer) {
        backPressedConsumers -= consumer
    }
}
