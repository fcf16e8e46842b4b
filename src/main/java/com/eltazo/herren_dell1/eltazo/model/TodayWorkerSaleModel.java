/*
 * Holds empColor, chargeName and procamt as Strings from one constructor; procamt stays text, so a
 * total over several instances needs an explicit parse of each value.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class TodayWorkerSaleModel {
    /**
     * Unlike TodayWorkerReservationModel, there is no charge field here, only chargeName.
     */
    private String empColor,chargeName,procamt;

    public TodayWorkerSaleModel(String empColor, String chargeName, String procamt) {
        this.empColor = empColor;
        this.chargeName = chargeName;
        this.procamt = procamt;
    }

    public String getEmpColor() {
        return empColor;
    }

    public void setEmpColor(String empColor) {
        this.empColor = empColor;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public String getProcamt() {
        return procamt;
    }

    public void setProcamt(String procamt) {
        this.procamt = procamt;
    }
}
