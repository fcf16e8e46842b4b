/*
 * Holds five text values, cashamt, membershipamt, kindgubun, cardamt and ticketamt, set through
 * the constructor and returned unchanged by the getters and setters.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class SaleCosmeticModel {

    private String  cashamt;
    private String	 membershipamt;
    private String	 kindgubun;
    private String	 cardamt;
    private String	 ticketamt;




    /**
     * Parameters are assigned by position and all are String, so passing kindgubun in an amount
     * slot still compiles. The amounts are stored as text, and nothing here parses, totals or
     * null-checks them.
     */
    public SaleCosmeticModel(String cashamt, String membershipamt, String kindgubun, String cardamt, String ticketamt) {
        this.cashamt = cashamt;
        this.membershipamt = membershipamt;
        this.kindgubun = kindgubun;
        this.cardamt = cardamt;
        this.ticketamt = ticketamt;
    }

    /**
     * Returns the text as given; for example, "15000" stays a String.
     */
    public String getCashamt() {
        return cashamt;
    }

    public void setCashamt(String cashamt) {
        this.cashamt = cashamt;
    }

    public String getMembershipamt() {
        return membershipamt;
    }

    public void setMembershipamt(String membershipamt) {
        this.membershipamt = membershipamt;
    }

    public String getKindgubun() {
        return kindgubun;
    }

    public void setKindgubun(String kindgubun) {
        this.kindgubun = kindgubun;
    }

    public String getCardamt() {
        return cardamt;
    }

    public void setCardamt(String cardamt) {
        this.cardamt = cardamt;
    }

    public String getTicketamt() {
        return ticketamt;
    }

    public void setTicketamt(String ticketamt) {
        this.ticketamt = ticketamt;
    }

}
