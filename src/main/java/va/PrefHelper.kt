package va

/** The app's settings store (prefs.PrefHelper) under the package the gallery player imports it from. */
typealias PrefHelper = prefs.PrefHelper
