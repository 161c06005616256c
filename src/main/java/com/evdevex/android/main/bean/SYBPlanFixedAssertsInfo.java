/*
 * Serializable container that pairs four string identifiers with two cost figures and seven item
 * lists, and declares four nested item types. The outer lists hold PostFirstPart and
 * PostOtherFirstPart, whose fields are capitalized. FirstPart and OtherFirstPart, with lower-case
 * fields, are the element types that SYBPlanAssertsDataInfo uses. Accessors only store or return
 * values, and nothing is validated or computed. Java serialization of a populated instance also
 * needs the List objects passed in to be serializable; the nested types already implement
 * Serializable.
 */
package com.evdevex.android.main.bean;

import java.io.Serializable;
import java.util.List;

public class SYBPlanFixedAssertsInfo implements Serializable {
    /**
     * The four identifiers have no initializer, so they read null until their setters are called.
     */
    private  String ItemId;
    private String MemberId;
    private String Token;
    private String PeriodId;
    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getPeriodId() {
        return PeriodId;
    }

    public void setPeriodId(String periodId) {
        PeriodId = periodId;
    }


    private  double PlantConstructionCost = 0;//厂房建设成本
    /**
     * Both costs start at 0, so an untouched instance reports zero rather than a missing value.
     */
    private double MaintenanceCost= 0 ;
    /**
     * All seven lists start null, and their getters hand back that null, so callers that iterate
     * must check first.
     */
    private  List<PostFirstPart> FirstPart = null;
    private List<PostFirstPart> SecondPart =  null;
    private List<PostFirstPart> ThirdlyPart = null;
    private List<PostFirstPart> FourthPart = null;
    private List<PostOtherFirstPart> OtherFirstPart = null;
    private List<PostOtherFirstPart> OtherSecondPart = null;
    private List<PostOtherFirstPart> OtherThirdlyPart = null;


    public double getPlantConstructionCost() {
        return PlantConstructionCost;
    }

    public void setPlantConstructionCost(double plantConstructionCost) {
        this.PlantConstructionCost = plantConstructionCost;
    }

    public double getMaintenanceCost() {
        return MaintenanceCost;
    }

    public void setMaintenanceCost(double maintenanceCost) {
        this.MaintenanceCost = maintenanceCost;
    }

    /**
     * Keeps the given list reference, so later changes to that list are seen by getFirstPart and
     * by serialization.
     */
    public void setFirstPart( List<PostFirstPart> firstPart)   {
        this.FirstPart=firstPart;
    }
    public List<PostFirstPart> getFirstPart(){
        return FirstPart;
    }
    public void setSecondPart( List<PostFirstPart> secondPart)   {
        this.SecondPart=secondPart;
    }
    public List<PostFirstPart> getSecondPart(){
        return SecondPart;
    }

    public void setThirdlyPart( List<PostFirstPart> thirdPart)   {
        this.ThirdlyPart=thirdPart;
    }
    public List<PostFirstPart> getThirdlyPart(){
        return ThirdlyPart;
    }


    public  List<PostFirstPart> getFourthPart() {
        return FourthPart;
    }

    public void setFourthPart( List<PostFirstPart> fourthPart) {
        FourthPart = fourthPart;
    }
    public List<PostOtherFirstPart> getOtherFirstPart(){
        return OtherFirstPart;
    }
    public void setOtherFirstPart( List<PostOtherFirstPart> otherFirstPart)   {
        this.OtherFirstPart=otherFirstPart;
    }

    public List<PostOtherFirstPart> getOtherSecondPart(){
        return OtherSecondPart;
    }
    public void setOtherSecondPart( List<PostOtherFirstPart> otherSecondPart)   {
        this.OtherSecondPart=otherSecondPart;
    }
    /**
     * These accessors are named OtherThirdPart while the field is OtherThirdlyPart, so code that
     * derives property names from getters and setters sees otherThirdPart.
     */
    public List<PostOtherFirstPart> getOtherThirdPart(){
        return OtherThirdlyPart;
    }
    public void setOtherThirdPart( List<PostOtherFirstPart> otherThirdlyPart)   {
        this.OtherThirdlyPart=otherThirdlyPart;
    }

    /**
     * Item holding Id, Name, Nums, Price and TotalMoney; Name starts as an empty string, so
     * getName returns non-null unless setName(null) is called.
     */
    public static class PostFirstPart implements Serializable {

        private int Id;
        private String Name="";
        private int Nums = 0;
        private double Price = 0;
        /**
         * TotalMoney is stored on its own and setting Nums or Price leaves it unchanged: with Nums
         * 3 and Price 2.5 it stays 0 until setTotalMoney(7.5) is called.
         */
        private double TotalMoney = 0;

        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.TotalMoney = totalMoney;
        }

        public void setId(int id) {
            Id = id;
        }
        public int getId() {
            return Id;
        }
        public void setName(String name) {
            Name = name;
        }
        public String getName() {
            return Name;
        }
        public void setNums(int nums) {
            Nums = nums;
        }
        public int getNums() {
            return Nums;
        }
        public void setPrice(double price) {
            Price = price;
        }
        public double getPrice() {
            return Price;
        }
    }

    /**
     * Lower-case counterpart of PostOtherFirstPart, used as the element type of the three Other
     * lists in SYBPlanAssertsDataInfo.
     */
    public  static class OtherFirstPart implements Serializable{
        private int id;
        private String name = "";
        private double money = 0;
        /**
         * remark has no initializer, so getRemark returns null until it is set, while name starts
         * empty and money starts at 0.
         */
        private String remark;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * Element type of the three Other lists in the outer class; it has the same shape as
     * OtherFirstPart but capitalized field names.
     */
    public static class PostOtherFirstPart implements Serializable {
        private int Id;
        private String Name = "";
        private double Money = 0;
        private String Remark;

        public void setId(int id) {
            Id = id;
        }
        public int getId() {
            return Id;
        }

        public void setName(String name) {
            Name = name;
        }
        public String getName() {
            return Name;
        }

        public void setMoney(double money) {
            Money = money;
        }
        public double getMoney() {
            return Money;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }
        public String getRemark() {
            return Remark;
        }
    }

    /**
     * Element type of the four FirstPart lists in SYBPlanAssertsDataInfo; it has the same shape as
     * PostFirstPart but lower-case field names.
     */
    public static class FirstPart implements Serializable {
        private int id;
        private String name = "";
        private int nums = 0;
        private double price = 0;
        /**
         * The field is total_money while its accessors are getTotalMoney and setTotalMoney; as
         * with PostFirstPart, nothing derives it from nums and price.
         */
        private double total_money=0;

        public double getTotalMoney() {
            return total_money;
        }

        public void setTotalMoney(double totalMoney) {
            this.total_money = totalMoney;
        }

        public int getId() {
            return id;
        }
        public void setId(int id) {
            this.id = id;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public int getNums() {
            return nums;
        }
        public void setNums(int nums) {
            this.nums = nums;
        }
        public double getPrice() {
            return price;
        }
        public void setPrice(double price) {
            this.price = price;
        }

    }
}
