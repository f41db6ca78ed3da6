package app.functional;

import inputs.ConvertInput;
import outputs.ConvertOutput;

public interface Converter<I, O> {
   ConvertOutput convert(ConvertInput input);
}
