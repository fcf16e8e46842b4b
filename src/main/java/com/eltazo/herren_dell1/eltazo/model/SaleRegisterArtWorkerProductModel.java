/*
 * Holds one worker entry for a product sale with the same four String fields and constructor pair
 * as SaleRegisterArtWorkerModel; saleamt stays null unless the four-argument constructor or
 * setSaleamt supplies it.
 */
package com.eltazo.herren_dell1.eltazo.model;

import java.io.Serializable;

public class SaleRegisterArtWorkerProductModel implements Serializable {
    private String charge;
    private String saleamt;
    private String empno; // 번호
    private String gubun; // 구분

    public SaleRegisterArtWorkerProductModel(String charge, String empno, String gubun) {
        this.charge = charge;
        this.empno = empno;
        this.gubun = gubun;
    }

    /**
     * Putting saleamt in front shifts charge to the second position, so a call written as (charge,
     * empno, gubun, amount) would store charge in saleamt.
     */
    public SaleRegisterArtWorkerProductModel(String saleamt, String charge, String empno, String gubun) {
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
