package ru.telvotia.esys.android.statistics.lists.discounts

import billing.Discount

/**
 * The partner details the discount sheet shows: the organization, its address and street.
 * Discounts from the API carry none of them (the DTO has no such fields), so the sheet skips those lines.
 */
internal class DiscountDetails(val organization: Organization?, val address: String?, val location: Location?) {
    class Organization(val info: Info?)
    class Info(val name: String?)
    class Location(val street: String?)
}

internal val Discount.details: DiscountDetails? get() = null
internal val Discount.date: Long? get() = discountDate
internal val Discount.amount: Float get() = discount
