/*
 * Parcelable.Creator for Mode_item_f_b_c: it rebuilds an item by passing the Parcel to that
 * class's Parcel constructor, and it allocates typed arrays of the requested size.
 */
package com.prinovex.yilian.mode;

import android.os.Parcel;
import android.os.Parcelable;

final class ModeItemCreator implements Parcelable.Creator<Mode_item_f_b_c> {

    @Override
    public Mode_item_f_b_c createFromParcel(Parcel source) {
        return new Mode_item_f_b_c(source);
    }

    @Override
    public Mode_item_f_b_c[] newArray(int size) {
        return new Mode_item_f_b_c[size];
    }

}
