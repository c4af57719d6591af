// The player screen's list adapter and arguments under the names the decompiled PlayerFragment imports them by.
package player

typealias PlayerAdapter = app.listeners2.VideoAdapter
typealias PlayerFragmentArgs = app.listeners2.PlayerViewModel
