package app.prefs

/** The app's settings store (prefs.PrefHelper) under the package the app class imports it from. */
typealias PrefHelper = prefs.PrefHelper
