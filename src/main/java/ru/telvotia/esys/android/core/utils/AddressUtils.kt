/*
 * Builds one display line from an Address by joining its search text with short localized labels
 * for block, entrance, flat or office, and floor. Parts that are empty or zero are left out.
 */
package ru.telvotia.esys.android.core.utils

import app.address.Address

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.utils.getString

object AddressUtils {

    private const val commaDivider = ", "

    /**
     * Adds ", " only when something is already written, so the result never starts with a
     * separator; an address with empty search text and entrance 3 yields just the entrance label.
     */
    private fun StringBuilder.checkComma() {
        if (isNotEmpty()) {
            append(commaDivider)
        }
    }

    fun getAddressString(address: Address): String = buildString {
        if (address.searchText.isNotEmpty()) {
            append(address.searchText)
        }
        if (address.block.isNotEmpty()) {
            checkComma()
            append(getString(
                R.string.value_housing_short,
                address.block
            ))
        }
        if (address.entrance > 0) {
            checkComma()
            append(getString(R.string.value_entrance_short, address.entrance))
        }
        if (address.flatOffice.isNotEmpty()) {
            checkComma()
            append(getString(R.string.value_flat_number_short, address.flatOffice))
        }
        // This checks != 0 rather than > 0, so a negative floor is still printed.
        if (address.level != 0) {
            checkComma()
            append(getString(R.string.value_floor, address.level))
        }
    }
}
