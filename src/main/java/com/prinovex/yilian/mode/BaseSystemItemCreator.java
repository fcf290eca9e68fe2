/*
 * Parcelable.Creator for Base_System_Item: it rebuilds an item by passing the Parcel to that
 * class's Parcel constructor, and it allocates typed arrays of the requested size.
 */
package com.prinovex.yilian.mode;

import android.os.Parcel;
import android.os.Parcelable;

final class BaseSystemItemCreator implements Parcelable.Creator<Base_System_Item> {

    @Override
    public Base_System_Item createFromParcel(Parcel source) {
        return new Base_System_Item(source);
    }

    @Override
    public Base_System_Item[] newArray(int size) {
        return new Base_System_Item[size];
    }

}
