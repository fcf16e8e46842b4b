/*
 * Holds one product entry as six Strings, prodno, prodname, sellamt, stock, prodcatename and
 * prodcateno, set together by one positional constructor. Stock and sellamt are kept as text, so
 * any count or price arithmetic needs the caller to parse them, and the class is not Serializable.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class SaleRegisterProductSmallModel {
    /**
     * All six fields share one declaration and type, and their order matches the constructor's
     * parameter order, but the compiler cannot catch a swapped argument.
     */
    private String prodno ,prodname,sellamt,stock,prodcatename,prodcateno;

    public SaleRegisterProductSmallModel(String prodno, String prodname, String sellamt, String stock, String prodcatename, String prodcateno) {
        this.prodno = prodno;
        this.prodname = prodname;
        this.sellamt = sellamt;
        this.stock = stock;
        this.prodcatename = prodcatename;
        this.prodcateno = prodcateno;
    }

    public String getProdno() {
        return prodno;
    }

    public void setProdno(String prodno) {
        this.prodno = prodno;
    }

    public String getProdname() {
        return prodname;
    }

    public void setProdname(String prodname) {
        this.prodname = prodname;
    }

    public String getSellamt() {
        return sellamt;
    }

    public void setSellamt(String sellamt) {
        this.sellamt = sellamt;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getProdcatename() {
        return prodcatename;
    }

    public void setProdcatename(String prodcatename) {
        this.prodcatename = prodcatename;
    }

    public String getProdcateno() {
        return prodcateno;
    }

    public void setProdcateno(String prodcateno) {
        this.prodcateno = prodcateno;
    }
}
