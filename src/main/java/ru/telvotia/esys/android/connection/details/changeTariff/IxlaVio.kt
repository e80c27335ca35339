package ru.telvotia.esys.android.connection.details.changeTariff

import macro.IxlaVioInfo

/**
 * Pairs a IxlaVioInfo with the name and description shown for it.
 */
internal data class IxlaVio(
    val info: IxlaVioInfo,
    val name: String,
    val description: String
)
