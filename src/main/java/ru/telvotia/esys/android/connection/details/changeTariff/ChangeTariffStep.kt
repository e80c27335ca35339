/*
 * Orders the tariff-change steps, each carrying its 1-based position.
 */
package ru.telvotia.esys.android.connection.details.changeTariff

enum class ChangeTariffStep(val step: Int) {
    ConstructorTariff(1),
    SpeedSetting(2),
    SelectTariff(3),
    ConfirmChangeTariff(4),
    Success(5),
}
