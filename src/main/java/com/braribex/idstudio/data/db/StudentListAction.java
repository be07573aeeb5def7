/*
 * Holds a name and a list for a later StudentDao_Impl call on a SQLiteConnection, and returns that
 * call's int as an Integer.
 */
package com.braribex.idstudio.data.db;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

public final class StudentListAction implements kotlin.jvm.functions.Function1 {
    public final List list;
    public final String name;
    public final int kind;

    /**
     * Here kind sits between name and list, unlike the timestamped list action, so argument order
     * must follow this signature.
     */
    public StudentListAction(String name, int kind, List list) {
        this.name = name;
        this.kind = kind;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 calls f; any other kind calls l.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(StudentDao_Impl.f(this.name, this.list, (SQLiteConnection) obj));
            default:
                return Integer.valueOf(StudentDao_Impl.l(this.name, this.list, (SQLiteConnection) obj));
        }
    }
}
