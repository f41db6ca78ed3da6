/*
 * Declares the top qualifier of this Checker Framework hierarchy. It has no supertypes, applies
 * wherever no other qualifier is written, and is left out when types are printed in diagnostics.
 */
package app.annotations2;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.TypeUseLocation;
import org.checkerframework.framework.qual.InvisibleQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * It may be written explicitly only on the explicit lower and upper bounds of type variables and
 * wildcards.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@org.checkerframework.framework.qual.DefaultQualifierInHierarchy
@InvisibleQualifier
@SubtypeOf({})
@TargetLocations({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeUseMarker {
}
