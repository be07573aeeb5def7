package app.status;

// An outcome of an operation.
public class Outcome {
    public static final Outcome EMPTY = new Outcome(true, null, null);

    public final boolean success;

    public final String message;

    public final Throwable error;

    public Outcome(boolean success, String message, Exception error) {
        this.success = success;
        this.message = message;
        this.error = error;
    }

    /**
     * Gets the message of the outcome.
     *
     * @return A {@link String}, or null.
     */
    public String getMessage() {
        return message;
    }

}
