package app.annotations2;

import gv.f0_2;
import gv.g0_2;
import gv.i0_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Has no members, so it is used bare on type uses and type parameters, and stays readable at
 * runtime.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@gv.e_2(i0_2.LOWER_BOUND)
@g0_2({i0_2.EXPLICIT_LOWER_BOUND, i0_2.EXPLICIT_UPPER_BOUND})
@f0_2({TypeAnnotationContainer.class, TypeLabelAnnotation.class, TypeNameAnnotation.class})
public @interface BoundedTypeAnnotation {
}
