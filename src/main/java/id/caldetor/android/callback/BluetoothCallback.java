/*
 * Callbacks for Bluetooth events: connecting with a socket and an int, errors, and the adapter
 * powering on or off.
 */
package id.caldetor.android.callback;

import android.bluetooth.BluetoothSocket;
import android.content.Intent;

public interface BluetoothCallback {

    void onConnected(BluetoothSocket mSocket, int data);
    void onError(String error);
    void onPowerOn(Intent intent);
    void onPowerOff(Intent intent);
}
