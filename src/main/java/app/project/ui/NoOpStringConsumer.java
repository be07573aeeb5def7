package app.project.ui;

/**
 * Shared callback that rejects a null string and otherwise does nothing.
 */
public final class NoOpStringConsumer implements h7.c_2 {

    public static final NoOpStringConsumer INSTANCE = new NoOpStringConsumer();

    @Override
    public final Object invoke(Object value) {
        ((String) value).getClass();
        return t6.x_2.a;
    }
}
