/*
 * Extends the success and failure callbacks with an onError hook that carries no payload.
 */
package com.evladex.ruixiang.bean;

/**
 * 请求返回结果回调接口
 *
 */
public interface OnModelResultListenerWithError extends MyListener {
	@Override
	void onSuccessd(Object data);

	@Override
	void onFailed(Object data);

	void onError();
}
