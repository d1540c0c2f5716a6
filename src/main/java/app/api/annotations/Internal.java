package app.api.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type as internal to the model: not part of its public API.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}
