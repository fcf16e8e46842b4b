package com.eltazo.herren_dell1.eltazo.model;

/**
 * 주소 검색 결과 한 건: zip code, road address and lot-number (jibun) address.
 */
public class AddressModel {
    private final String zipno;
    private final String roadaddr;
    private final String jibunaddr;

    public AddressModel(String zipno, String roadaddr, String jibunaddr) {
        this.zipno = zipno;
        this.roadaddr = roadaddr;
        this.jibunaddr = jibunaddr;
    }

    public String getZipno() {
        return zipno;
    }

    public String getRoadaddr() {
        return roadaddr;
    }

    public String getJibunaddr() {
        return jibunaddr;
    }
}
