/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.gz.common;

public class PushActivity {
}
