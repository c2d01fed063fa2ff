/*
 * Declares an empty response type; it has no fields or methods.
 */
package com.evladex.ruixiang.homePage.bean.ticket;

public class MyTicketRsp {
}
