/*
 * Collects one customer's sales figures as fifteen text fields: custno, custname and custcontact,
 * the counts and totals, and the amounts split by kind. All values arrive through a single
 * fifteen-argument constructor and are returned unchanged. saletotal is stored as passed and never
 * computed from the other amounts, so it can disagree with them if the input does.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class SaleCurrentConditionCustomerModel {

    private String	 cashamt;
    private String	 procmemamt;
    private String	 custno;
    private String	 prodmemamt;
    private String	 membershipamt;
    /**
     * A count kept as text, so a caller gets "3" rather than 3 and must parse it before doing
     * arithmetic.
     */
    private String	 saleCnt;
    private String	 custcontact;
    private String	 saletic;
    private String	 salemem;
    private String	 cardamt;
    private String	 prodamt;
    /**
     * Not derived from cashamt, cardamt or any other field; it holds exactly the value from the
     * constructor or setter.
     */
    private String	 saletotal;
    /**
     * Spelled tickectamt here and in its getter and setter, so any code that reads it must use
     * that spelling.
     */
    private String	 tickectamt;
    private String	 custname;
    private String	 procamt;


    /**
     * The parameter order follows no grouping; for example, custno sits third, between procmemamt
     * and prodmemamt. All fifteen are String, so a misplaced argument compiles and fills the wrong
     * field without warning. Nothing is parsed, summed or null-checked.
     */
    public SaleCurrentConditionCustomerModel(String cashamt, String procmemamt, String custno, String prodmemamt, String membershipamt, String saleCnt, String custcontact, String saletic, String salemem, String cardamt, String prodamt, String saletotal, String tickectamt, String custname, String procamt) {
        this.cashamt = cashamt;
        this.procmemamt = procmemamt;
        this.custno = custno;
        this.prodmemamt = prodmemamt;
        this.membershipamt = membershipamt;
        this.saleCnt = saleCnt;
        this.custcontact = custcontact;
        this.saletic = saletic;
        this.salemem = salemem;
        this.cardamt = cardamt;
        this.prodamt = prodamt;
        this.saletotal = saletotal;
        this.tickectamt = tickectamt;
        this.custname = custname;
        this.procamt = procamt;
    }


    public String getCashamt() {
        return cashamt;
    }

    public void setCashamt(String cashamt) {
        this.cashamt = cashamt;
    }

    public String getProcmemamt() {
        return procmemamt;
    }

    public void setProcmemamt(String procmemamt) {
        this.procmemamt = procmemamt;
    }

    public String getCustno() {
        return custno;
    }

    public void setCustno(String custno) {
        this.custno = custno;
    }

    public String getProdmemamt() {
        return prodmemamt;
    }

    public void setProdmemamt(String prodmemamt) {
        this.prodmemamt = prodmemamt;
    }

    public String getMembershipamt() {
        return membershipamt;
    }

    public void setMembershipamt(String membershipamt) {
        this.membershipamt = membershipamt;
    }

    public String getSaleCnt() {
        return saleCnt;
    }

    public void setSaleCnt(String saleCnt) {
        this.saleCnt = saleCnt;
    }

    public String getCustcontact() {
        return custcontact;
    }

    public void setCustcontact(String custcontact) {
        this.custcontact = custcontact;
    }

    public String getSaletic() {
        return saletic;
    }

    public void setSaletic(String saletic) {
        this.saletic = saletic;
    }

    public String getSalemem() {
        return salemem;
    }

    public void setSalemem(String salemem) {
        this.salemem = salemem;
    }

    public String getCardamt() {
        return cardamt;
    }

    public void setCardamt(String cardamt) {
        this.cardamt = cardamt;
    }

    public String getProdamt() {
        return prodamt;
    }

    public void setProdamt(String prodamt) {
        this.prodamt = prodamt;
    }

    /**
     * Returns the stored total without recomputing it, so calling setCashamt does not update it.
     */
    public String getSaletotal() {
        return saletotal;
    }

    public void setSaletotal(String saletotal) {
        this.saletotal = saletotal;
    }

    public String getTickectamt() {
        return tickectamt;
    }

    public void setTickectamt(String tickectamt) {
        this.tickectamt = tickectamt;
    }

    public String getCustname() {
        return custname;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }

    public String getProcamt() {
        return procamt;
    }

    public void setProcamt(String procamt) {
        this.procamt = procamt;
    }
}
