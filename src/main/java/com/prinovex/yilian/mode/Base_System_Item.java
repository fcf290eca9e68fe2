/*
 * Carries one record of the system lists as 22 strings, all starting as "", and moves between
 * screens as a Parcelable. The three public constructors differ by argument count (7, 14 and 15);
 * each fills the user, vendor or factory fields and leaves the rest as "". The Parcel constructor
 * and writeToParcel must keep the same field order, and CREATOR rebuilds instances from a Parcel.
 * The primary getters read the factory fields and the secondary getters read the vendor fields.
 */
package com.prinovex.yilian.mode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user, vendor or factory of the system lists. Each constructor fills the fields of its kind;
 * the others stay "". The factory is the primary party, the vendor the secondary one.
 */
public class Base_System_Item implements Parcelable {
    /**
     * Because of these defaults, fields that a constructor does not set read as empty, not null,
     * unless a caller or a parcel passes null.
     */
    String userId = "";
    String userName = "";
    String mobileNo = "";
    String email = "";
    String userIcon = "";
    String vendorId = "";
    String vendorName = "";
    String factoryId = "";
    String factoryName = "";
    String organization = "";
    String type = "";
    String address = "";
    String portQty = "";
    String usedPortQty = "";
    String legalPerson = "";
    String telephone = "";
    String adminName = "";
    String adminPhone = "";
    String state = "";
    String fileName = "";
    String longitude = "";
    String latitude = "";

    /**
     * Android looks up this public static CREATOR field by name when unparcelling.
     */
    public static final Parcelable.Creator CREATOR = new BaseSystemItemCreator();

    /** A user: (cUserID, cUserName, cMobileNo, cEmail, cUserIcon, lng, lat). */
    public Base_System_Item(String userId, String userName, String mobileNo, String email,
            String userIcon, String longitude, String latitude) {
        this.userId = userId;
        this.userName = userName;
        this.mobileNo = mobileNo;
        this.email = email;
        this.userIcon = userIcon;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /** A vendor. */
    public Base_System_Item(String vendorId, String vendorName, String organization, String type,
            String address, String portQty, String usedPortQty, String legalPerson,
            String telephone, String adminName, String adminPhone, String state,
            String longitude, String latitude) {
        // A vendor leaves factoryId and factoryName as "", so getPrimaryCode and getPrimaryName
        // return "" for it.
        this.vendorId = vendorId;
        this.vendorName = vendorName;
        this.organization = organization;
        this.type = type;
        this.address = address;
        this.portQty = portQty;
        this.usedPortQty = usedPortQty;
        this.legalPerson = legalPerson;
        this.telephone = telephone;
        this.adminName = adminName;
        this.adminPhone = adminPhone;
        this.state = state;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /** A factory, in the order the factory list passes its values. */
    public Base_System_Item(String adminPhone, String usedPortQty, String address,
            String factoryName, String adminName, String factoryId, String legalPerson,
            String organization, String type, String fileName, String telephone, String portQty,
            String state, String longitude, String latitude) {
        // These parameters are not in field order, so callers must pass them in exactly this
        // order. A swapped pair of strings still compiles but lands in the wrong fields.
        this.adminPhone = adminPhone;
        this.usedPortQty = usedPortQty;
        this.address = address;
        this.factoryName = factoryName;
        this.adminName = adminName;
        // A factory leaves vendorId and vendorName as "", so getSecondaryCode and getSecondaryName
        // return "" for it.
        this.factoryId = factoryId;
        this.legalPerson = legalPerson;
        this.organization = organization;
        this.type = type;
        this.fileName = fileName;
        this.telephone = telephone;
        this.portQty = portQty;
        this.state = state;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    Base_System_Item(Parcel in) {
        // Reads the 22 fields in exactly the order writeToParcel writes them. A new field must go
        // in the same place in both methods, or every later field shifts by one.
        userId = in.readString();
        userName = in.readString();
        mobileNo = in.readString();
        email = in.readString();
        userIcon = in.readString();
        vendorId = in.readString();
        vendorName = in.readString();
        factoryId = in.readString();
        factoryName = in.readString();
        organization = in.readString();
        type = in.readString();
        address = in.readString();
        portQty = in.readString();
        usedPortQty = in.readString();
        legalPerson = in.readString();
        telephone = in.readString();
        adminName = in.readString();
        adminPhone = in.readString();
        state = in.readString();
        fileName = in.readString();
        longitude = in.readString();
        latitude = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is written even when it is empty, so all three kinds share one parcel
        // layout.
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(mobileNo);
        dest.writeString(email);
        dest.writeString(userIcon);
        dest.writeString(vendorId);
        dest.writeString(vendorName);
        dest.writeString(factoryId);
        dest.writeString(factoryName);
        dest.writeString(organization);
        dest.writeString(type);
        dest.writeString(address);
        dest.writeString(portQty);
        dest.writeString(usedPortQty);
        dest.writeString(legalPerson);
        dest.writeString(telephone);
        dest.writeString(adminName);
        dest.writeString(adminPhone);
        dest.writeString(state);
        dest.writeString(fileName);
        dest.writeString(longitude);
        dest.writeString(latitude);
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    public String getUserId() {
        // getUserId and getUserName return "" for vendors and factories, because only the user
        // constructor sets them.
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getPrimaryCode() {
        return factoryId;
    }

    public String getPrimaryName() {
        return factoryName;
    }

    public String getSecondaryCode() {
        return vendorId;
    }

    public String getSecondaryName() {
        return vendorName;
    }

    public String getAddress() {
        return address;
    }

    public String getContactPerson() {
        // The contact is the admin name and phone, which only the vendor and factory constructors
        // set, so a user record returns "" for both.
        return adminName;
    }

    public String getContactPhone() {
        return adminPhone;
    }

    public String getLongitude() {
        // Every public constructor sets the coordinates, and they are kept as strings without
        // parsing.
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
