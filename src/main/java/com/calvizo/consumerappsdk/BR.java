/*
 * Declares no binding ids or members; the class body is empty.
 */
package com.calvizo.consumerappsdk;

public class BR {
}
