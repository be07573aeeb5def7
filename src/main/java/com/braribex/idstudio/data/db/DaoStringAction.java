/*
 * Defers a DAO call the same way the list action does, but carries a second string instead of a
 * list; invoke casts its argument to SQLiteConnection and returns the DAO's int boxed.
 */
package com.braribex.idstudio.data.db;

import androidx.sqlite.SQLiteConnection;

public final class DaoStringAction implements kotlin.jvm.functions.Function1 {
    public final long time;
    public final String field;
    public final String name;
    public final int kind;

    /**
     * Parameter order (name, field, kind, time) differs from field order, so callers must pass
     * kind third and time last.
     */
    public DaoStringAction(String name, String field, int kind, long time) {
        this.kind = kind;
        this.name = name;
        this.time = time;
        this.field = field;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only kind 0 reaches ClassDao_Impl; any other kind goes to StudentDao_Impl.j.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(ClassDao_Impl.e(this.name, this.time, this.field, (SQLiteConnection) obj));
            default:
                return Integer.valueOf(StudentDao_Impl.j(this.name, this.time, this.field, (SQLiteConnection) obj));
        }
    }
}
