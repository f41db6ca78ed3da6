/*
 * Type qualifier below TypeMarker in a Checker Framework hierarchy. As the default qualifier, it
 * applies to unannotated types, and it is also the explicit default for exception parameters and
 * upper bounds.
 */
package app.annotations;

import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.TypeUseLocation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@DefaultFor({
   TypeUseLocation.EXCEPTION_PARAMETER,
   TypeUseLocation.UPPER_BOUND
})
@SubtypeOf(TypeMarker.class)
@DefaultQualifierInHierarchy
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeAnnotation {
   // Omitting this gives an empty array, not null.
   String[] value() default {};
}
