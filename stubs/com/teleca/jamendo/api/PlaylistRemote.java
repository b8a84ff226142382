/*
 * Stand-in for the Jamendo client library's PlaylistRemote, which can't be had here: the type
 * only, as the app's launch overload that takes it does nothing with it.
 */
package com.teleca.jamendo.api;

public class PlaylistRemote {
}
