/*
 * Holds one album entry as seven text values plus a selected flag. The flag is not a constructor
 * argument, so it starts as Java's boolean default, false, and changes only through setSelected.
 * Prices and times are kept as strings, so any arithmetic or ordering must parse them first.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class AlbumModel {
    private String seq;
    private String artno;
    private String artname;
    private String amt;
    private String custamt;
    private String proctime;
    private String thumburl;
    private boolean selected;

    /**
     * Seven arguments of the same type are assigned by position. Swapping amt and custamt, for
     * example, compiles but stores the two prices crosswise.
     */
    public AlbumModel(String seq, String artno, String artname, String amt, String custamt, String proctime, String thumburl) {
        this.seq = seq;
        this.artno = artno;
        this.artname = artname;
        this.amt = amt;
        this.custamt = custamt;
        this.proctime = proctime;
        this.thumburl = thumburl;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getArtno() {
        return artno;
    }

    public void setArtno(String artno) {
        this.artno = artno;
    }

    public String getArtname() {
        return artname;
    }

    public void setArtname(String artname) {
        this.artname = artname;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getCustamt() {
        return custamt;
    }

    public void setCustamt(String custamt) {
        this.custamt = custamt;
    }

    public String getProctime() {
        return proctime;
    }

    public void setProctime(String proctime) {
        this.proctime = proctime;
    }

    public String getThumburl() {
        return thumburl;
    }

    public void setThumburl(String thumburl) {
        this.thumburl = thumburl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
