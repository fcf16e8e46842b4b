package com.eltazo.herren_dell1.eltazo.model;

/**
 * 시술 대분류: the category code (kind) and its display name (kindname).
 */
public class AddReservationLargeModel {
    private final String kind;
    private final String kindname;

    public AddReservationLargeModel(String kind, String kindname) {
        this.kind = kind;
        this.kindname = kindname;
    }

    public String getKind() {
        return kind;
    }

    public String getKindname() {
        return kindname;
    }
}
