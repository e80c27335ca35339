/*
 * Three mixed-case constants; valueOf needs that exact spelling, for example Traffic.
 */
package billing;

public enum GeneralStatsType {
    Traffic, Minutes, Events
}
