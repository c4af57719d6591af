package util

/** The app's settings store (prefs.PrefHelper) under the package the camera imports it from. */
typealias PrefHelper = prefs.PrefHelper
