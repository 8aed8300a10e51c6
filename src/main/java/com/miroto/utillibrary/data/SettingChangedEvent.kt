/*
 * An event carrying one int type code. It is Parcelable: writeToParcel writes that int and the
 * Parcel constructor reads it back in the same order.
 */
package com.miroto.utillibrary.data

import android.os.Parcel
import android.os.Parcelable

data class SettingChangedEvent(val type: Int) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework finds this companion through the static CREATOR field the name
     * produces.
     */
    companion object CREATOR : Parcelable.Creator<SettingChangedEvent> {
        override fun createFromParcel(parcel: Parcel): SettingChangedEvent {
            return SettingChangedEvent(parcel)
        }

        override fun newArray(size: Int): Array<SettingChangedEvent?> {
            return arrayOfNulls(size)
        }
    }
}
