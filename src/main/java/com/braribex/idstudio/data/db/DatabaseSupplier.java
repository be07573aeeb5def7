/*
 * Holds an AppDatabase_Impl and a kind so that one class can act as three different zero-argument
 * suppliers; invoke returns whatever the selected static AppDatabase_Impl method produces for that
 * database.
 */
package com.braribex.idstudio.data.db;

public final class DatabaseSupplier implements kotlin.jvm.functions.Function0 {
    public final AppDatabase_Impl database;
    public final int kind;

    public DatabaseSupplier(AppDatabase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 map to b and d; any other value maps to c.
        switch (this.kind) {
            case 0:
                return AppDatabase_Impl.b(this.database);
            case 1:
                return AppDatabase_Impl.d(this.database);
            default:
                return AppDatabase_Impl.c(this.database);
        }
    }
}
