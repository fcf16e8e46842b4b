/*
 * Holds one customer search result as name, customer number and contact strings, each set in the
 * constructor and replaceable by its setter.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class MainSearchModel {

    String name; // 고객명
    String custno; // 고객번호
    String contact; // 연락처

    /**
     * The order is name, custno, contact, which differs from CustomerManageModel's name, contact,
     * custno. Swapping them still compiles because all three are strings.
     */
    public MainSearchModel(String name, String custno, String contact) {
        this.name = name;
        this.custno = custno;
        this.contact = contact;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustno() {
        return custno;
    }

    public void setCustno(String custno) {
        this.custno = custno;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
