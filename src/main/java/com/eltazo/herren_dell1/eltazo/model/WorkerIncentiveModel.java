/*
 * Holds seven Strings, kind, cash, card, membership, item, isall and state, set by one positional
 * constructor and changed through setters. Nothing is parsed or validated, so isall and state keep
 * whatever text the caller stores, and any numeric use of cash, card, membership or item needs an
 * explicit parse.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class WorkerIncentiveModel {
    private String kind, cash, card, membership, item, isall, state;

    /**
     * The seven String parameters bind by position, and cash, card, membership and item sit next
     * to each other, so a swapped pair compiles and mislabels values.
     */
    public WorkerIncentiveModel(String kind, String cash, String card, String membership, String item, String isall, String state) {
        this.kind = kind;
        this.cash = cash;
        this.card = card;
        this.membership = membership;
        this.item = item;
        this.isall = isall;
        this.state = state;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getMembership() {
        return membership;
    }

    public void setMembership(String membership) {
        this.membership = membership;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getIsall() {
        return isall;
    }

    public void setIsall(String isall) {
        this.isall = isall;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
