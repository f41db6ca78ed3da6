/*
 * Declares a type-use qualifier that bundles several TypeAnnotation values into one annotation,
 * placed directly under TypeUseMarker in the qualifier hierarchy.
 */
package app.annotations2;

import app.annotations.TypeAnnotation;
import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@SubtypeOf(TypeUseMarker.class)
public @interface TypeAnnotationContainer {
    // The element has no default, so each use must supply the array.
    TypeAnnotation[] value();
}
