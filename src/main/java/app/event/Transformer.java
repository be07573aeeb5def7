package app.event;

/**
 * A function that transforms some input into some output
 *
 * @param <TInput>  the type of input that needs transforming
 * @param <TOutput> the type of output produced by the transformation
 */
public interface Transformer<TInput, TOutput> {

    /**
     * Apply the transformation
     *
     * @param t the value to transform
     * @return the transformed value
     */
    TOutput apply(TInput t);
}
