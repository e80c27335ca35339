package ru.telvotia.esys.android.connection.details.changeTariff

import macro.IxlaVioInfo

/**
 * Pairs a IxlaVioInfo with the name and description shown for it.
 */
data class IxlaVio(
    val info: IxlaVioInfo,
    val title: String,
    val description: String
)
