package app.project.ui;

/**
 * Shared callback that rejects a null string and otherwise does nothing.
 */
public final class NoOpStringConsumer implements kotlin.jvm.functions.Function1 {

    public static final NoOpStringConsumer INSTANCE = new NoOpStringConsumer();

    @Override
    public final Object invoke(Object value) {
        ((String) value).getClass();
        return kotlin.Unit.INSTANCE;
    }
}
