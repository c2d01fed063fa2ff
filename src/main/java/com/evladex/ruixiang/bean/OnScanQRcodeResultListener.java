package com.evladex.ruixiang.bean;

/**
 * 扫码请求返回结果回调接口
 *
 */
public interface OnScanQRcodeResultListener {
	/**
	 * 扫码返回结果
	 * @param data
	 */
	void onResult(String data);

}
