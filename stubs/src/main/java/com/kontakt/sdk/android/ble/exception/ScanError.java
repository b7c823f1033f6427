// Stand-in for the Kontakt.io Android SDK's ScanError (a failed BLE scan), handed on unread.
package com.kontakt.sdk.android.ble.exception;

public class ScanError {
}
