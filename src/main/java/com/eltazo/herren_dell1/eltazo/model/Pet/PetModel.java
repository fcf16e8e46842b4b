/*
 * Carries one pet's number, memo, kind, name and weight as mutable strings, each with a getter and
 * setter, so an edit screen can change fields in place on the same instance.
 */
package com.eltazo.herren_dell1.eltazo.model.Pet;

/**
 * 고객의 반려동물 한 마리. pet_no "0" or "" is a pet not yet saved.
 */
public class PetModel {
    private String pet_no;
    private String pet_memo;
    private String pet_kind;
    private String pet_name;
    /**
     * Weight is kept as text, so its unit and number format are whatever the caller stored;
     * nothing is parsed here.
     */
    private String pet_weight;

    /**
     * The order is number, memo, kind, name, weight. All are String, so a swapped argument still
     * compiles.
     */
    public PetModel(String pet_no, String pet_memo, String pet_kind, String pet_name, String pet_weight) {
        this.pet_no = pet_no;
        this.pet_memo = pet_memo;
        this.pet_kind = pet_kind;
        this.pet_name = pet_name;
        this.pet_weight = pet_weight;
    }

    public String getPet_no() {
        return pet_no;
    }

    public String getPet_memo() {
        return pet_memo;
    }

    public String getPet_kind() {
        return pet_kind;
    }

    public String getPet_name() {
        return pet_name;
    }

    public String getPet_weight() {
        return pet_weight;
    }

    /**
     * This is the only way to change the number that separates saved from unsaved pets, and
     * nothing here limits which values it accepts.
     */
    public void setPet_no(String pet_no) {
        this.pet_no = pet_no;
    }

    public void setPet_memo(String pet_memo) {
        this.pet_memo = pet_memo;
    }

    public void setPet_kind(String pet_kind) {
        this.pet_kind = pet_kind;
    }

    public void setPet_name(String pet_name) {
        this.pet_name = pet_name;
    }

    public void setPet_weight(String pet_weight) {
        this.pet_weight = pet_weight;
    }
}
