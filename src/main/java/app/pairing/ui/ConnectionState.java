/*
 * Lists five connection states, from loading and waiting for Wi-Fi through error to connected.
 */
package app.pairing.ui;

public enum ConnectionState {
    Loading,
    Ready,
    WaitingForWifi,
    Error,
    Connected
}
