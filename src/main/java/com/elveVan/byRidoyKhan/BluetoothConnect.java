/*
 * Wraps an Activity so it can ask the system to turn Bluetooth on, and declares the callbacks a
 * Bluetooth link reports through: connected, data received, data sent, error and stopped, each
 * tagged with a name.
 */
package com.elveVan.byRidoyKhan;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class BluetoothConnect {
	private final Activity activity;

	public BluetoothConnect(Activity activity) {
		this.activity = activity;
	}

	/** Asks the system to switch Bluetooth on when the device has it and it is off. */
	public void activateBluetooth() {
		// The adapter can be null on a device without Bluetooth, which is why the check below
		// tests it before reading isEnabled.
		BluetoothAdapter adapter = ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		if (adapter != null && !adapter.isEnabled()) {
			// This only asks: the user confirms in a system dialog, and no answer comes back
			// because startActivity is used, not startActivityForResult.
			activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
		}
	}

	public interface BluetoothConnectionListener {
		void onConnected(String name, HashMap<String, Object> data);

		void onDataReceived(String name, byte[] data, int bytes);

		void onDataSent(String name, byte[] data);

		void onConnectionError(String name, String error, String status);

		void onConnectionStopped(String name);
	}
}
