package app.annotations2;

import gv.f0_2;
import gv.g0_2;
import gv.i0_2;
import gv.q_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Has no members; allowed on type uses and type parameters, and retained so reflection sees it.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@gv.h_2
@q_2
@f0_2({})
@g0_2({i0_2.EXPLICIT_LOWER_BOUND, i0_2.EXPLICIT_UPPER_BOUND})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeUseMarker {
}
