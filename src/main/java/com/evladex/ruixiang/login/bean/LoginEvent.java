/*
 * Login-specific message event that passes a type code, and optionally message text, up to
 * MessageEvent.
 */
package com.evladex.ruixiang.login.bean;

import com.evladex.ruixiang.base.MessageEvent;

public class LoginEvent extends MessageEvent {

  public LoginEvent(int type) {
    super(type);
  }

  public LoginEvent(String message, int type) {
    super(message, type);
  }
}
