package app.functional;


/**
 * Maps one input value to one output value.
 */
public interface Converter<I, O> {
   O convert(I input);
}
