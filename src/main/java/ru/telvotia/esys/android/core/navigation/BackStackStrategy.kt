/*
 * Enumerates three back-stack choices: KEEP, CLEAR and DELETE.
 */
package ru.telvotia.esys.android.core.navigation

enum class BackStackStrategy {
    KEEP,
    CLEAR,
    DELETE
}
