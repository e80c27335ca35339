/*
 * A stateless singleton: every use shares one instance, which carries no per-item data.
 */
package ru.telvotia.esys.android.statistics.lists.discounts

object ChartItem
