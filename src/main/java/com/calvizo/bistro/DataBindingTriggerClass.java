/*
 * Empty class with no members; its body declares nothing at all.
 */
package com.calvizo.bistro;

public class DataBindingTriggerClass {
}
