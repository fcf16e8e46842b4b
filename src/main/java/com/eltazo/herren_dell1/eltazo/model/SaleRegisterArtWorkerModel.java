/*
 * Holds one worker entry for a sale as four Strings, with saleamt optional: the three-argument
 * constructor leaves it null and the four-argument one sets it.
 */
package com.eltazo.herren_dell1.eltazo.model;

import java.io.Serializable;

public class SaleRegisterArtWorkerModel implements Serializable {
    private String charge;
    private String saleamt;
    private String empno; // 번호
    private String gubun; // 구분

    public SaleRegisterArtWorkerModel(String charge, String empno, String gubun) {
        this.charge = charge;
        this.empno = empno;
        this.gubun = gubun;
    }

    /**
     * The first argument here is saleamt, whereas in the three-argument constructor it is charge;
     * both are Strings, so mixing up the overloads compiles and misplaces values.
     */
    public SaleRegisterArtWorkerModel(String saleamt, String charge, String empno, String gubun) {
        this.saleamt = saleamt;
        this.charge = charge;
        this.empno = empno;
        this.gubun = gubun;
    }

    public String getSaleamt() {
        return saleamt;
    }

    public void setSaleamt(String saleamt) {
        this.saleamt = saleamt;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getEmpno() {
        return empno;
    }

    public void setEmpno(String empno) {
        this.empno = empno;
    }

    public String getGubun() {
        return gubun;
    }

    public void setGubun(String gubun) {
        this.gubun = gubun;
    }
}
