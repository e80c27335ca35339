// A stand-in for the Yandex MapKit map view, which Maven Central doesn't serve: only the members the app
// calls. The map shows nothing, but lets the office screen run.
package com.yandex.mapkit.geometry

class Point(val latitude: Double, val longitude: Double)
