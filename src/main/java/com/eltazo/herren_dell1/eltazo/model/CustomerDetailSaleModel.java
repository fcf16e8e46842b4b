/*
 * Holds one sale row: price, product or procedure name, staff name and sale date, all as strings
 * set in the constructor.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class CustomerDetailSaleModel {
    private String orgamt; //  -    가격
    private String procedureName; // - 제품명/시술명
    private String chargeName;// - 담당자
    private String saledate; // - 판매날짜

    /**
     * The parameter order is orgamt, procedureName, chargeName, saledate. The date is stored as
     * given, so its format is whatever the caller supplies.
     */
    public CustomerDetailSaleModel(String orgamt, String procedureName, String chargeName, String saledate) {
        this.orgamt = orgamt;
        this.procedureName = procedureName;
        this.chargeName = chargeName;
        this.saledate = saledate;
    }

    public String getOrgamt() {
        return orgamt;
    }

    public void setOrgamt(String orgamt) {
        this.orgamt = orgamt;
    }

    public String getProcedureName() {
        return procedureName;
    }

    public void setProcedureName(String procedureName) {
        this.procedureName = procedureName;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public String getSaledate() {
        return saledate;
    }

    public void setSaledate(String saledate) {
        this.saledate = saledate;
    }
}
