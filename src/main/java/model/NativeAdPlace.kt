/*
 * Lets code name ads.NativeAdPlace as model.NativeAdPlace.
 */
package model

typealias NativeAdPlace = ads.NativeAdPlace
