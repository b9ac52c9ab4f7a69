// Stand-in for androidx.annotation.RecentlyNonNull, the nullness annotation Play services sources carry (it is added by Android's API stub tool and published in no artifact).
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.TYPE_USE})
public @interface RecentlyNonNull {
}
