/*
 * Repeatable runtime annotation for methods that carries one string, which defaults to the
 * receiver "this". Several uses on the same method are gathered into the nested MethodTags
 * container.
 */
package app.annotations;

import org.checkerframework.framework.qual.InheritedAnnotation;
import org.checkerframework.framework.qual.JavaExpression;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@InheritedAnnotation
@Repeatable(MethodTag.MethodTags.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MethodTag {
   // The Checker Framework parses this string as a Java expression, not as plain text.
   @JavaExpression
   String value() default "this";

   @Retention(RetentionPolicy.RUNTIME)
   @Target({ElementType.METHOD})
   @Documented
   @InheritedAnnotation
   public @interface MethodTags {
      MethodTag[] value();
   }
}
