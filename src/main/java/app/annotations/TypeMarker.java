/*
 * Top qualifier of a Checker Framework type hierarchy, since its empty @SubtypeOf list gives it no
 * supertype; usable on type uses and type parameters.
 */
package app.annotations;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf({})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeMarker {
}
