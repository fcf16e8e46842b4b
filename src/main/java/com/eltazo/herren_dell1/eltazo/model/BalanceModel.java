/*
 * Holds one payment or recharge record as seven strings, taken in constructor order, each
 * replaceable by its setter. Amounts and the expiry month stay as text, so no sum or comparison
 * happens in this class. Null or blank values are accepted unchanged.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class BalanceModel {
    private String seq;// 결제번호
    private String name;    //상품명
    private String settlekind;//결제종류
    private String settleamt; //결재금액
    private String rechargeamt;//충전금액
    /**
     * Stored as plain text, and no date or month format is enforced here.
     */
    private String duemonth;//충전만료일
    private String kind;    //타입

    /**
     * Arguments map one to one onto the fields in declaration order. Because all are String, the
     * compiler cannot catch a swapped settleamt and rechargeamt.
     */
    public BalanceModel(String seq, String name, String settlekind, String settleamt, String rechargeamt, String duemonth, String kind) {
        this.seq = seq;
        this.name = name;
        this.settlekind = settlekind;
        this.settleamt = settleamt;
        this.rechargeamt = rechargeamt;
        this.duemonth = duemonth;
        this.kind = kind;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSettlekind() {
        return settlekind;
    }

    public void setSettlekind(String settlekind) {
        this.settlekind = settlekind;
    }

    public String getSettleamt() {
        return settleamt;
    }

    public void setSettleamt(String settleamt) {
        this.settleamt = settleamt;
    }

    public String getRechargeamt() {
        return rechargeamt;
    }

    public void setRechargeamt(String rechargeamt) {
        this.rechargeamt = rechargeamt;
    }

    public String getDuemonth() {
        return duemonth;
    }

    public void setDuemonth(String duemonth) {
        this.duemonth = duemonth;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }
}
