/*
 * Stores one customer row as five strings fixed at construction and derives its display text;
 * getCustomerId returns the id, and getTitle returns only the customer name.
 */
package com.prinovex.yilian.mode;

/**
 * One customer of the customer list (yum/customer/selectSC). The row shows the company name as
 * its title and the contact and phone as its detail.
 */
public class CustomerItem {
    String type;
    String customerName;
    String phone;
    String id;
    String personName;

    public CustomerItem(String type, String customerName, String phone, String id, String personName) {
        this.type = type;
        this.customerName = customerName;
        this.phone = phone;
        this.id = id;
        this.personName = personName;
    }

    public String getCustomerId() {
        return id;
    }

    public String getTitle() {
        return customerName;
    }

    public String getDetail() {
        // Joins type, person and phone with two spaces each, e.g. "A", "P", "123" gives "A  P
        // 123"; a null field appears as "null".
        return type + "  " + personName + "  " + phone;
    }
}
