/*
 * Empty class in this package; it declares no fields or methods.
 */
package com.calvizo.bistro;

public class BR {
}
