/*
 * Writes and reads an Android Bundle through bundle-backed encoders and decoders, using the key
 * each one carries. Encoding nests the value under that key, or merges all its entries into the
 * target bundle when the key is empty. Decoding mirrors this and returns the whole bundle for an
 * empty key. A decoder of another type is reported through Logger and yields null.
 */
package app.state.serializers

import android.os.Bundle
import app.descriptor.ElementDescriptor
import app.navigation2.Logger
import com.google.android.gms.internal.auth.p0_2
import com.google.android.gms.internal.auth.u0_2
import descriptors.SerialDescriptor
import encoding.BundleDecoder
import encoding.BundleEncoder
import errors.ErrorMessages
import serialization.Serializer

object SavedStateSerializer : Serializer<Bundle> {
    /**
     * The serial name is the one quoted in the error reports below.
     */
    private val DESCRIPTOR = ElementDescriptor.build("androidx.savedstate.SavedState")

    override fun serialize(encoder: BundleEncoder, value: Bundle) {
        if (encoder is BundleEncoder) {
            val bundle = encoder.bundle
            val key = encoder.key
            if (key == "") {
                bundle.putAll(value)
            } else {
                bundle.putBundle(key, value)
            }
        } else {
            Logger.report(ErrorMessages.forEncoder(DESCRIPTOR.serialName, encoder))
        }
    }

    override fun deserialize(decoder: u0_2): Bundle? {
        if (decoder is BundleDecoder) {
            val bundle = decoder.bundle
            val key = decoder.key
            if (key == "") {
                return bundle
            } else {
                return p0_2.r(bundle, key)
            }
        } else {
            Logger.report(ErrorMessages.forDecoder(DESCRIPTOR.serialName, decoder))
        }
        return null
    }

    override val descriptor: SerialDescriptor get() = DESCRIPTOR
}
