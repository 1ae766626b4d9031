// Stand-in for the "default implementation" annotation of Huawei's AGConnect core (not served),
// which service.core.ServiceDescriptor looks for on a service's implementation class.
package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DefaultMarker {
}
