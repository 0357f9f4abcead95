/*
 * Names a handler's command labels and permission for Huncho to read at runtime; an empty
 * permission means no check.
 */
package llama101.com.trench.command.command;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CommandMeta {

    String[] command();

    String permission() default "";
}
