package com.eltazo.herren_dell1.eltazo.model;

import java.io.Serializable;

/**
 * 기기 연락처 한 건. click is "Y" while the contact is checked for import, "N" otherwise.
 * Serializable: the checked list is handed to the import dialog in an Intent.
 */
public class CustomerContactListModel implements Serializable {
    private int id;
    private String user_Name;
    private String user_phNumber;
    private String click = "N";

    public String getUser_Name() {
        return user_Name;
    }

    public String getUser_phNumber() {
        return user_phNumber;
    }

    public String getClick() {
        return click;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_Name(String user_Name) {
        this.user_Name = user_Name;
    }

    public void setUser_phNumber(String user_phNumber) {
        this.user_phNumber = user_phNumber;
    }

    public void setClick(String click) {
        this.click = click;
    }
}
