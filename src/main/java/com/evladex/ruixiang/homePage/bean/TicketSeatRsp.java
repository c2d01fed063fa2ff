/*
 * Holds a seat list in which each entry pairs a row and a column identifier, both kept as strings
 * so no numeric conversion happens here. list is null until set.
 */
package com.evladex.ruixiang.homePage.bean;

import java.util.List;

/**
 * Seats of a ticket: row and column of each.
 */
public class TicketSeatRsp {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String rowId;
        private String columnId;

        public String getRowId() {
            return rowId;
        }

        public void setRowId(String rowId) {
            this.rowId = rowId;
        }

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }
    }
}
