/*
 * Checked exception for failures while parsing protocol messages. The three factories build the
 * messages for invalid UTF-8, an embedded length below zero, and input that ends inside a field,
 * and the two constructors allow a custom message and cause.
 */
package com.google.android.gms.internal.auth;

import java.io.IOException;

public final class z1_2 extends IOException {
    public static z1_2 a() {
        return new z1_2("Protocol message had invalid UTF-8.");
    }

    public static z1_2 b() {
        return new z1_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    public static z1_2 c() {
        return new z1_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    public z1_2(String message) {
        super(message);
    }

    public z1_2(String message, Throwable cause) {
        super(message, cause);
    }
}
