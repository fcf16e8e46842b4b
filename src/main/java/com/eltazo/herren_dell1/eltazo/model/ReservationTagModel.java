package com.eltazo.herren_dell1.eltazo.model;

/**
 * 예약 상세의 시술 태그, e.g. "네일>젤 기본".
 */
public class ReservationTagModel {
    private final String content;

    public ReservationTagModel(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
