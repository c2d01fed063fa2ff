/*
 * Wraps a scan result string in a MessageEvent, with or without a what code.
 */
package com.evladex.ruixiang.personal.bean.msgevent;

import com.evladex.ruixiang.base.MessageEvent;

public class ScanResultEvent extends MessageEvent {
    public ScanResultEvent(String message, int what) {
        super(message, what);
    }
    public ScanResultEvent(String message) {
        super(message);
    }
}
