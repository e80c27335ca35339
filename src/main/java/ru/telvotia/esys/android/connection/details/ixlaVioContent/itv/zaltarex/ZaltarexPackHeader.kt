/*
 * Marker object that stands for the packs header row in lists.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

object ZaltarexPackHeader
