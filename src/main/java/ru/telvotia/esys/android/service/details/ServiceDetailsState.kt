/*
 * Immutable state of the details screen, holding the displayed service or null.
 */
package ru.telvotia.esys.android.service.details

import app.service2.Service

data class ServiceDetailsState(
    val service: Service? = null,
)
