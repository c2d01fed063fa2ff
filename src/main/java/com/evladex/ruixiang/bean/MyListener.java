/*
 * Callback contract with success and failure hooks, each receiving an untyped payload.
 */
package com.evladex.ruixiang.bean;

public interface MyListener {
	void onSuccessd(Object data);

	void onFailed(Object data);
}
