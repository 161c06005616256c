/*
 * Assembles one request through setters for the ids, the two flags and four row lists. The rows
 * come in pairs. FirstPart to FourthPart have getters for every field but setters for every field
 * except id, while each Post* twin can also set its Id. Moving a screen row into the request means
 * copying it field by field into the matching Post* class, because the names and, for jobs, the
 * count field differ.
 */
package com.evdevex.android.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Request body of the company organization structure. The Post* parts are what is sent, with
 * capitalized field names (Id, Name, Nums, Salary); the other parts carry one row between the
 * screens and are the base of the rows SYBPlanOrganizationDataInfo reads back, with lowercase
 * names. FirstPart holds the owner ("业主") at index 0.
 */
public class SYBPlanOrganizationStructureInfo {
    /**
     * The outer fields have setters but no getters, so none of them can be read back through this
     * class.
     */
    private String ItemId;
    private String MemberId;//会员Id
    private String Token;//登录返回值
    private String PeriodId;//期数Id
    /**
     * Both flags are 0 or 1 and read 0 until set.
     */
    private int IsHaveCredentials;
    private int IsNeedPartner;
    /**
     * The four lists stay null until their setters run; nothing here supplies an empty default.
     */
    private List<PostFirstPart> FirstPart;//岗位
    private List<PostSecondPart> SecondPart;//特殊证件
    private List<PostThirdlyPart> ThirdlyPart;//保险
    private List<PostFourthPart> FourthPart;//合伙人

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setPeriodId(String periodId) {
        PeriodId = periodId;
    }

    /**
     * Any int is accepted, and the 0-or-1 rule is not checked here, so a wrong value goes out as
     * given.
     */
    public void setIsHaveCredentials(int isHaveCredentials) {
        IsHaveCredentials = isHaveCredentials;
    }

    public void setIsNeedPartner(int isNeedPartner) {
        IsNeedPartner = isNeedPartner;
    }

    /**
     * Stores the caller's list itself, not a copy, so rows added to it later still end up in this
     * request; the other three list setters behave the same way.
     */
    public void setFirstPart(List<PostFirstPart> firstPart) {
        FirstPart = firstPart;
    }

    public void setSecondPart(List<PostSecondPart> secondPart) {
        SecondPart = secondPart;
    }

    public void setThirdlyPart(List<PostThirdlyPart> thirdlyPart) {
        ThirdlyPart = thirdlyPart;
    }

    public void setFourthPart(List<PostFourthPart> fourthPart) {
        FourthPart = fourthPart;
    }

    /**
     * One job: name, head count and monthly salary.
     */
    public static class FirstPart implements Serializable {
        /**
         * There is no setter, so a row created with new keeps id 0.
         */
        private int id;
        private String name;
        private int num;
        private double salary;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getSalary() {
            return salary;
        }

        public void setSalary(double salary) {
            this.salary = salary;
        }
    }

    /**
     * One special certificate and its cost.
     */
    public static class SecondPart implements Serializable {
        /**
         * Same rule as FirstPart's id: with no setter, it stays 0 for rows made with new.
         */
        private int id;
        private String name;
        private double price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }

    /**
     * One insurance and its yearly cost; the same shape as SecondPart.
     */
    public static class ThirdlyPart implements Serializable {
        /**
         * Third row type with the same id rule: no setter, so 0 for new rows.
         */
        private int id;
        private String name;
        private double price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }

    /**
     * One partner and the share in percent.
     */
    public static class FourthPart implements Serializable {
        private int id;
        private String name;
        /**
         * Stored as a percent, so a half share is 50.0 rather than 0.5.
         */
        private double scale;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getScale() {
            return scale;
        }

        public void setScale(double scale) {
            this.scale = scale;
        }
    }

    /**
     * Same data as FirstPart, but the count is Nums here and num there.
     */
    public static class PostFirstPart implements Serializable {
        /**
         * Unlike FirstPart, this twin has setId, so the source row's id can be carried into the
         * request.
         */
        private int Id;
        private String Name;
        private int Nums;
        private double Salary;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getNums() {
            return Nums;
        }

        /**
         * Holds the head count that FirstPart keeps in num.
         */
        public void setNums(int nums) {
            Nums = nums;
        }

        public double getSalary() {
            return Salary;
        }

        public void setSalary(double salary) {
            Salary = salary;
        }
    }

    /**
     * Sent form of SecondPart. Copy id, name and price across, using setId, since SecondPart gives
     * no way to set an id.
     */
    public static class PostSecondPart implements Serializable {
        private int Id;
        private String Name;
        private double Price;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }
    }

    /**
     * Sent form of ThirdlyPart, filled the same way as PostSecondPart.
     */
    public static class PostThirdlyPart implements Serializable {
        private int Id;
        private String Name;
        private double Price;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }
    }

    /**
     * Sent form of FourthPart; Scale keeps the percent share as given, with no conversion here.
     */
    public static class PostFourthPart implements Serializable {
        private int Id;
        private String Name;
        private double Scale;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public double getScale() {
            return Scale;
        }

        public void setScale(double scale) {
            Scale = scale;
        }
    }
}
