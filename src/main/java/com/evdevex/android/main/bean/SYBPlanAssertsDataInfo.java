/*
 * Holds a Syb_info pair of cost values and seven lists whose element types are nested in
 * SYBPlanFixedAssertsInfo: four lists of FirstPart and three of OtherFirstPart. Every accessor
 * only assigns or returns a field reference, with no copying, defaults or null checks. So every
 * field reads null until it is set, and callers share the list instances they pass in.
 */
package com.evdevex.android.main.bean;

import java.util.List;

public class SYBPlanAssertsDataInfo {

    /**
     * These fields are package-private, so code in this package can reach them without going
     * through the accessors.
     */
    Syb_info syb_info;


    /**
     * These four hold FirstPart items; the fourth keeps the FourthPart name instead of a List
     * suffix, matching its getFourthPart and setFourthPart accessors.
     */
    List<SYBPlanFixedAssertsInfo.FirstPart> FirstList;
    List<SYBPlanFixedAssertsInfo.FirstPart> SecondList;
    List<SYBPlanFixedAssertsInfo.FirstPart> ThirdlyList;
    List<SYBPlanFixedAssertsInfo.FirstPart> FourthPart;
    /**
     * These three hold OtherFirstPart items, each with an id, name, money and remark.
     */
    List<SYBPlanFixedAssertsInfo.OtherFirstPart> OtherFirstList;
    List<SYBPlanFixedAssertsInfo.OtherFirstPart> OtherSecondList;
    List<SYBPlanFixedAssertsInfo.OtherFirstPart> OtherThirdlyList;

    public Syb_info getSyb_info() {
        return syb_info;
    }

    public void setSyb_info(Syb_info syb_info) {
        this.syb_info = syb_info;
    }

    public List<SYBPlanFixedAssertsInfo.FirstPart> getFirstList() {
        return FirstList;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show through getFirstList; the
     * other setters behave the same way.
     */
    public void setFirstList(List<SYBPlanFixedAssertsInfo.FirstPart> firstList) {
        FirstList = firstList;
    }

    public List<SYBPlanFixedAssertsInfo.FirstPart> getSecondList() {
        return SecondList;
    }

    public void setSecondList(List<SYBPlanFixedAssertsInfo.FirstPart> secondList) {
        SecondList = secondList;
    }

    public List<SYBPlanFixedAssertsInfo.FirstPart> getThirdlyList() {
        return ThirdlyList;
    }

    public void setThirdlyList(List<SYBPlanFixedAssertsInfo.FirstPart> thirdlyList) {
        ThirdlyList = thirdlyList;
    }

    public List<SYBPlanFixedAssertsInfo.FirstPart> getFourthPart() {
        return FourthPart;
    }

    public void setFourthPart(List<SYBPlanFixedAssertsInfo.FirstPart> fourthPart) {
        FourthPart = fourthPart;
    }

    public List<SYBPlanFixedAssertsInfo.OtherFirstPart> getOtherFirstList() {
        return OtherFirstList;
    }

    public void setOtherFirstList(List<SYBPlanFixedAssertsInfo.OtherFirstPart> otherFirstList) {
        OtherFirstList = otherFirstList;
    }

    public List<SYBPlanFixedAssertsInfo.OtherFirstPart> getOtherSecondList() {
        return OtherSecondList;
    }

    public void setOtherSecondList(List<SYBPlanFixedAssertsInfo.OtherFirstPart> otherSecondList) {
        OtherSecondList = otherSecondList;
    }

    public List<SYBPlanFixedAssertsInfo.OtherFirstPart> getOtherThirdlyList() {
        return OtherThirdlyList;
    }

    public void setOtherThirdlyList(List<SYBPlanFixedAssertsInfo.OtherFirstPart> otherThirdlyList) {
        OtherThirdlyList = otherThirdlyList;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing instance, as in outer.new
     * Syb_info(); both costs start at 0.0.
     */
    public class Syb_info {

        private double MaintenanceCost;
        private double PlantConstructionCost;
        public double getPlantConstructionCost() {
            return PlantConstructionCost;
        }

        public void setPlantConstructionCost(double plantConstructionCost) {
            PlantConstructionCost = plantConstructionCost;
        }
        public double getMaintenanceCost() {
            return MaintenanceCost;
        }

        public void setMaintenanceCost(double maintenanceCost) {
            MaintenanceCost = maintenanceCost;
        }
    }


}
