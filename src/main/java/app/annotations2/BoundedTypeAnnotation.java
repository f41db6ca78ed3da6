/*
 * Declares a Checker Framework type qualifier that is applied by default to lower bounds. It sits
 * below the container, label and name qualifiers.
 */
package app.annotations2;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.TypeUseLocation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * It may be written explicitly only on lower and upper bounds. As a subtype of all three siblings,
 * it is accepted wherever any one of them is expected.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@org.checkerframework.framework.qual.DefaultFor(TypeUseLocation.LOWER_BOUND)
@TargetLocations({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
@SubtypeOf({TypeAnnotationContainer.class, TypeLabelAnnotation.class, TypeNameAnnotation.class})
public @interface BoundedTypeAnnotation {
}
