// Stand-in for the Landi pinpad SDK's Pinpad (com.landicorp.android.eptapi.pinpad), written for
// this project. There is no pinpad on this machine: every call finds no device, so open and the
// key calls fail with ERROR_NO_DEVICE, the calculations give null, and a PIN input reports that
// error to its listener.
package com.landicorp.android.eptapi.pinpad;

import com.landicorp.pinpad.IntWraper;

public class Pinpad {
    public static final int ERROR_NO_DEVICE = 1;

    private OnPinInputListener listener;
    private int lastError;

    public Pinpad(int deviceId, String name) {
    }

    private boolean noDevice() {
        lastError = ERROR_NO_DEVICE;
        return false;
    }

    public boolean open() {
        return noDevice();
    }

    public void close() {
    }

    public boolean isOpen() {
        return false;
    }

    public boolean getKapMode(IntWraper mode) {
        return noDevice();
    }

    public int getLastError() {
        return lastError;
    }

    public boolean format() {
        return noDevice();
    }

    public boolean isWorkMode(IntWraper mode) {
        return noDevice();
    }

    public boolean loadMainKey(int index, byte[] key, boolean check) {
        return noDevice();
    }

    public boolean loadWorkKey(int mainIndex, int keyType, int workIndex, byte[] key) {
        return noDevice();
    }

    public byte[] calcKCV(int index) {
        noDevice();
        return null;
    }

    public byte[] encryptMagTrack(int mode, int index, byte[] data) {
        noDevice();
        return null;
    }

    public byte[] calcMAC(int mode, int index, byte[] data) {
        noDevice();
        return null;
    }

    public boolean isInputing() {
        return false;
    }

    public void cancelInput() {
    }

    public void setPinLengthLimit(byte[] limits) {
    }

    public void setOnPinInputListener(OnPinInputListener listener) {
        this.listener = listener;
    }

    public void inputOnlinePin(int index) {
        noDevice();
        if (listener != null) {
            listener.onError(lastError);
        }
    }

    public static String getErrorDescription(int error) {
        return error == ERROR_NO_DEVICE ? "pinpad not found" : error == 0 ? "success" : "pinpad error " + error;
    }

    public interface OnPinInputListener {
        void onInput(int pinLen, int value);

        void onError(int error);

        void onConfirm(byte[] data, boolean isNonePin);

        void onCancel();
    }
}
