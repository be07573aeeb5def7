/*
 * Packages a name, a timestamp and a list as a one-argument function, so the values are fixed now
 * and applied later to a SQLiteConnection; kind picks the static DAO method that receives them,
 * and its int result is returned boxed as an Integer.
 */
package com.braribex.idstudio.data.db;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

public final class DaoListAction implements kotlin.jvm.functions.Function1 {
    public final long time;
    public final List chunk;
    public final String name;
    public final int kind;

    public DaoListAction(String name, long time, List chunk, int kind) {
        this.kind = kind;
        this.name = name;
        this.time = time;
        this.chunk = chunk;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 goes to ClassDao_Impl, 1 goes to StudentDao_Impl.d, and every other value,
        // negatives included, falls through to StudentDao_Impl.h.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(ClassDao_Impl.f(this.name, this.time, this.chunk, (SQLiteConnection) obj));
            case 1:
                return Integer.valueOf(StudentDao_Impl.d(this.name, this.time, this.chunk, (SQLiteConnection) obj));
            default:
                return Integer.valueOf(StudentDao_Impl.h(this.name, this.time, this.chunk, (SQLiteConnection) obj));
        }
    }
}
