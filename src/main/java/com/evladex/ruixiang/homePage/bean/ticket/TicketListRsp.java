package com.evladex.ruixiang.homePage.bean.ticket;

/**
 * Row of the scenic ticket list. Declares no fields, like the other ticket placeholders.
 */
public class TicketListRsp {
}
