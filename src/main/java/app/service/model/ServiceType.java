/*
 * Five constants with no fields; GENERAL has ordinal 0.
 */
package app.service.model;

public enum ServiceType {
    GENERAL, CATV, ZALTAREX_ONLINE_CINEMA, ZALTAREX_TV_PACKET, UNKNOWN
}
