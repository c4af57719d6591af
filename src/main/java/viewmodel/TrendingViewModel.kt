// The activity's shared view model under the name the decompiled PlayerFragment imports it by.
package viewmodel

typealias TrendingViewModel = app.viewmodel.MainViewModel
