// Stand-in for endec's Comment annotation: a comment for a config entry.
package io.wispforest.endec.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE_USE)
public @interface Comment {
    String comment();
}
