/*
 * Describes one page of recipient addresses: page number, page size, total count and the rows.
 * There are no setters, and int fields that were never filled read as 0.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecepientAddressData implements Serializable {

    /**
     * pageNum : 0
     * pageSize : 0
     * rows : list of RecipientsAddressBean
     * total : 0
     */

    private int pageNum;
    private int pageSize;
    private int total;
    private List<RecipientsAddressBean> rows;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }


    public List<RecipientsAddressBean> getRows() {
        // A null rows field gives a new empty list on each call; changes made to it are not kept
        // in this object.
        return rows == null ? new ArrayList<>() : rows;
    }


    public int getTotal() {
        return total;
    }

}
