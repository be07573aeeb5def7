/*
 * Two unrelated functions share this class: kind 0 passes the prefix and a SQLiteConnection to
 * ProjectDao_Impl.e, while every other kind treats its argument as a string and returns it
 * adjusted against the prefix.
 */
package com.braribex.idstudio.data.db;

import androidx.sqlite.SQLiteConnection;

import q7.m_2;

public final class StringPrefixer implements kotlin.jvm.functions.Function1 {
    public final String prefix;
    public final int kind;

    public StringPrefixer(String prefix, int kind) {
        this.kind = kind;
        this.prefix = prefix;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ProjectDao_Impl.e(this.prefix, (SQLiteConnection) obj);
            default:
                // A non-string argument throws ClassCastException here.
                String value = (String) obj;
                // When m_2.i0 holds, the value is kept unless it is shorter than the prefix, in
                // which case the prefix replaces it; otherwise the prefix is prepended, so prefix
                // "S-" with value "12" yields "S-12".
                if (m_2.i0(value)) {
                    if (value.length() < this.prefix.length()) {
                        value = this.prefix;
                    }
                } else {
                    value = this.prefix.concat(value);
                }
                return value;
        }
    }
}
