package app.annotations;

import gv.e_2;
import org.checkerframework.framework.qual.SubtypeOf;
import gv.h_2;
import org.checkerframework.framework.qual.TypeUseLocation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@e_2({
   TypeUseLocation.EXCEPTION_PARAMETER,
   TypeUseLocation.UPPER_BOUND
})
@SubtypeOf(TypeMarker.class)
@h_2
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeAnnotation {
   String[] value() default {};
}
