package app.annotations;

import gv.e_2;
import gv.f0_2;
import gv.h_2;
import gv.i0_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@e_2({
   i0_2.EXCEPTION_PARAMETER,
   i0_2.UPPER_BOUND
})
@f0_2(TypeMarker.class)
@h_2
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeAnnotation {
   String[] value() default {};
}
