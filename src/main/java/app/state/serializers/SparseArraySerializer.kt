/*
 * Stores and restores a SparseArray of Parcelables in the Bundle of a bundle-backed encoder or
 * decoder, under its key. Writing goes through the writeSparseArray extension. Reading uses the
 * class-checked getter from API 34 and the deprecated untyped one before it, and falls back to
 * u0_2.S(key) when nothing is found. A decoder of another type is reported and yields null.
 */
package app.state.serializers

import android.os.Build
import android.os.Parcelable
import android.util.SparseArray
import app.descriptor.ElementDescriptor
import app.navigation2.Logger
import com.google.android.gms.internal.auth.u0_2
import compat.BundleApi34
import descriptors.SerialDescriptor
import encoding.BundleDecoder
import encoding.BundleEncoder
import errors.ErrorMessages
import serialization.Serializer

object SparseArraySerializer : Serializer<SparseArray<Parcelable>> {
    private val DESCRIPTOR = ElementDescriptor.build("android.util.SparseArray<android.os.Parcelable>")

    override fun serialize(encoder: BundleEncoder, value: SparseArray<Parcelable>) {
        encoder.writeSparseArray(value)
    }

    override fun deserialize(decoder: u0_2): SparseArray<Parcelable>? {
        if (decoder is BundleDecoder) {
            val b = decoder.bundle
            val key = decoder.key
            val array = if (Build.VERSION.SDK_INT >= 34) {
                BundleApi34.getSparseParcelableArray(b, key, Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                b.getSparseParcelableArray(key)
            }
            return array ?: u0_2.S(key)
        }
        Logger.report(ErrorMessages.forDecoder(DESCRIPTOR.serialName, decoder))
        return null
    }

    /**
     * As a member extension, this can only be called inside this object's scope, as serialize
     * does.
     */
    fun BundleEncoder.writeSparseArray(array: SparseArray<Parcelable>) {
        if (this is BundleEncoder) {
            this.bundle.putSparseParcelableArray(this.key, array)
        } else {
            Logger.report(ErrorMessages.forEncoder(DESCRIPTOR.serialName, this))
        }
    }

    override val descriptor: SerialDescriptor get() = DESCRIPTOR
}
