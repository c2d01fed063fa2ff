/*
 * Declares the success, failure and payload-free error callbacks again, under a scan-result name.
 */
package com.evladex.ruixiang.bean;

/**
 * 扫码请求返回带异常返回结果回调
 *
 */
public interface OnScanQRcodeResultListenerWithError extends MyListener{

	void onSuccessd(Object data);

	void onFailed(Object data);

	void onError();

}
