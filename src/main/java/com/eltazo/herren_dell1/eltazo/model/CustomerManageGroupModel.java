/*
 * Holds one customer group as seq, name and display-order strings, plus a select flag. It is
 * Serializable, so it can pass through standard Java serialization.
 */
package com.eltazo.herren_dell1.eltazo.model;

import java.io.Serializable;

public class CustomerManageGroupModel implements Serializable {
    private String seq;
    private String groupname;
    private String vieworder;
    /**
     * The constructor does not set this flag, so it starts false and changes only through
     * setSelect.
     */
    private boolean select;

    /**
     * vieworder is kept as text, so sorting groups by it numerically requires parsing.
     */
    public CustomerManageGroupModel(String seq, String groupname, String vieworder) {
        this.seq = seq;
        this.groupname = groupname;
        this.vieworder = vieworder;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getVieworder() {
        return vieworder;
    }

    public void setVieworder(String vieworder) {
        this.vieworder = vieworder;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
