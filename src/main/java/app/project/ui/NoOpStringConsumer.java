/*
 * Callback that accepts any value, throws if it is null or not a String, and otherwise only
 * returns Unit.
 */
package app.project.ui;

public final class NoOpStringConsumer implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {

    public static final NoOpStringConsumer INSTANCE = new NoOpStringConsumer();

    @Override
    public final kotlin.Unit invoke(Object value) {
        ((String) value).getClass();
        return kotlin.Unit.INSTANCE;
    }
}
