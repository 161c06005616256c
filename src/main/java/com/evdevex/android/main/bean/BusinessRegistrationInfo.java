/*
 * Carries the form across screens by flattening every field into a Parcel: writeToParcel writes
 * them in a fixed order, and CREATOR rebuilds the object through the Parcel constructor, which
 * reads them back in that same order.
 */
package com.evdevex.android.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Business registration form, filled over two screens and passed between them as a Parcelable.
 * partner and workers hold JSON text (PartnerInfo, WorkerNumInfo). facade starts as "" because
 * each store photo URL is appended to it with a trailing comma.
 */
public class BusinessRegistrationInfo implements Parcelable {
    public String true_name;
    public String sex;
    public String mobile;
    public String id_card;
    public String company_type;
    public String license_date;
    public String partner;
    public String workers;
    public String company_name;
    public String license_no;
    public String address;
    public int capital;
    public String industry;
    public String main_content;
    public String license_photo;
    public String facade = "";
    public String diploma;
    public String user_name;
    public int user_id;
    public String token;

    /**
     * Empty form for the first screen, where every field is null or 0 except facade.
     */
    public BusinessRegistrationInfo() {
    }

    /**
     * Reads go by position, not by name, so this order must match writeToParcel exactly; skipping
     * one field, or reading capital with readString, shifts every later value.
     */
    protected BusinessRegistrationInfo(Parcel in) {
        true_name = in.readString();
        sex = in.readString();
        mobile = in.readString();
        id_card = in.readString();
        company_type = in.readString();
        license_date = in.readString();
        partner = in.readString();
        workers = in.readString();
        company_name = in.readString();
        license_no = in.readString();
        address = in.readString();
        capital = in.readInt();
        industry = in.readString();
        main_content = in.readString();
        license_photo = in.readString();
        facade = in.readString();
        diploma = in.readString();
        user_name = in.readString();
        user_id = in.readInt();
        token = in.readString();
    }

    /**
     * Null strings are written and read back as null, so unfilled fields survive the trip. A new
     * field must be added here and in the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(true_name);
        dest.writeString(sex);
        dest.writeString(mobile);
        dest.writeString(id_card);
        dest.writeString(company_type);
        dest.writeString(license_date);
        dest.writeString(partner);
        dest.writeString(workers);
        dest.writeString(company_name);
        dest.writeString(license_no);
        dest.writeString(address);
        dest.writeInt(capital);
        dest.writeString(industry);
        dest.writeString(main_content);
        dest.writeString(license_photo);
        dest.writeString(facade);
        dest.writeString(diploma);
        dest.writeString(user_name);
        dest.writeInt(user_id);
        dest.writeString(token);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must be public, static and named CREATOR, as Parcelable requires, or the object cannot be
     * rebuilt from a Parcel.
     */
    public static final Creator<BusinessRegistrationInfo> CREATOR = new Creator<BusinessRegistrationInfo>() {
        @Override
        public BusinessRegistrationInfo createFromParcel(Parcel in) {
            return new BusinessRegistrationInfo(in);
        }

        @Override
        public BusinessRegistrationInfo[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new BusinessRegistrationInfo[size];
        }
    };
}
