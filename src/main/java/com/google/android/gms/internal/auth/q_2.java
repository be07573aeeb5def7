/*
 * Binder stub base that decodes incoming transactions by code and forwards each to one of seven
 * abstract callbacks, which subclasses implement. Arguments are read from the incoming parcel in
 * the order the caller wrote them. m0_2.b is called after a call's arguments are read and before
 * its callback runs.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.common.api.Status;

public abstract class q_2 extends v {

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel reply, int flags) {
        // Codes 1 to 7 are handled; nothing is written to reply, and flags is not read.
        switch (i) {
            case 1:
                Status status = (Status) m0_2.a(parcel, Status.CREATOR);
                m0_2.b(parcel);
                zzh(status);
                break;
            case 2:
                Status dataStatus = (Status) m0_2.a(parcel, Status.CREATOR);
                zzw payload = (zzw) m0_2.a(parcel, zzw.CREATOR);
                m0_2.b(parcel);
                zzf(dataStatus, payload);
                break;
            case 3:
                Status detailsStatus = (Status) m0_2.a(parcel, Status.CREATOR);
                zzo details = (zzo) m0_2.a(parcel, zzo.CREATOR);
                m0_2.b(parcel);
                zzg(detailsStatus, details);
                break;
            case 4:
                // Code 4 carries no arguments, so nothing is read and m0_2.b is not called.
                zze();
                break;
            case 5:
                Status resultStatus = (Status) m0_2.a(parcel, Status.CREATOR);
                m0_2.b(parcel);
                zzd(resultStatus);
                break;
            case 6:
                // Code 6 takes the raw byte array straight from the parcel rather than through
                // m0_2.a.
                byte[] bytes = parcel.createByteArray();
                m0_2.b(parcel);
                zzb(bytes);
                break;
            case 7:
                DeviceMetaData deviceMetaData = (DeviceMetaData) m0_2.a(parcel, DeviceMetaData.CREATOR);
                m0_2.b(parcel);
                zzc(deviceMetaData);
                break;
            default:
                // An unknown code returns false so the caller can treat the transaction as
                // unhandled.
                return false;
        }
        return true;
    }

    public abstract void zzb(byte[] bytes);

    public abstract void zzc(DeviceMetaData deviceMetaData);

    public abstract void zzd(Status status);

    public abstract void zze();

    public abstract void zzf(Status status, zzw payload);

    public abstract void zzg(Status status, zzo details);

    public abstract void zzh(Status status);

    public q_2(String str) {
        super(str);
    }
}
