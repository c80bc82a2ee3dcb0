/*
 * Single-string annotation; with SOURCE retention the compiler discards it, so it is absent at
 * runtime.
 */
package ble.gatt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceLabel {
   String value();
}
