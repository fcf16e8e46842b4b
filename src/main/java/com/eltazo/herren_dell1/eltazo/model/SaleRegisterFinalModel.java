/*
 * Holds the seven String values kind, saleprocno, cnt, amt, forsale, detailidx and kindamt that
 * SaleRegisterArtModel and SaleRegisterProductModel also carry, without their names, click flags,
 * discount or plus state. The one constructor sets every field and each stays as text; since all
 * fields are Strings, it serializes with no custom code.
 */
package com.eltazo.herren_dell1.eltazo.model;

import java.io.Serializable;

public class SaleRegisterFinalModel implements Serializable {
    private String kind;
    private String saleprocno;
    private String cnt;
    private String amt;
    private String forsale;
    private String detailidx;
    private String kindamt;


    /**
     * Parameter order equals SaleRegisterArtModel's first nine constructor arguments with kindname
     * and small_name removed, so values can be passed across in that same sequence.
     */
    public SaleRegisterFinalModel(String kind, String saleprocno, String cnt, String amt, String forsale, String detailidx, String kindamt) {
        this.kind = kind;
        this.saleprocno = saleprocno;
        this.cnt = cnt;
        this.amt = amt;
        this.forsale = forsale;
        this.detailidx = detailidx;
        this.kindamt = kindamt;

    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getSaleprocno() {
        return saleprocno;
    }

    public void setSaleprocno(String saleprocno) {
        this.saleprocno = saleprocno;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getForsale() {
        return forsale;
    }

    public void setForsale(String forsale) {
        this.forsale = forsale;
    }

    public String getDetailidx() {
        return detailidx;
    }

    public void setDetailidx(String detailidx) {
        this.detailidx = detailidx;
    }

    public String getKindamt() {
        return kindamt;
    }

    public void setKindamt(String kindamt) {
        this.kindamt = kindamt;
    }
}
