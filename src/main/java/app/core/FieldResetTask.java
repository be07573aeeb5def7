/*
 * Runnable that acts on a ResettableFields owner according to mode: mode 0 copies pendingValue
 * into value, and any other mode, such as 1 or -1, sets pendingValue to null.
 */
package app.core;

public final class FieldResetTask implements Runnable {
    public final int mode;
    public final ResettableFields owner;

    public FieldResetTask(ResettableFields resettableFields, int mode) {
        this.mode = mode;
        this.owner = resettableFields;
    }

    @Override 
    public final void run() {
        switch (this.mode) {
            case 0:
                ResettableFields fields = this.owner;
                fields.value = fields.pendingValue;
                break;
            default:
                this.owner.pendingValue = null;
                break;
        }
    }
}
