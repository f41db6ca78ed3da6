package app.annotations;

import gv.p_2;
import gv.r_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@p_2
@Repeatable(MethodTag.MethodTags.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MethodTag {
   @r_2
   String value() default "this";

   @Retention(RetentionPolicy.RUNTIME)
   @Target({ElementType.METHOD})
   @Documented
   @p_2
   public @interface MethodTags {
      MethodTag[] value();
   }
}
