/*
 * Marker singleton that a list holds to request the online cinemas header row.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

object ZaltarexCinemaHeader
