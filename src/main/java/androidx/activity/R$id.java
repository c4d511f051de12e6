/*
 * Holds two view resource identifiers as static ints.
 */
package androidx.activity;

public final class R$id {
    public static int report_drawn = 0x7f0a0de6;
    public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a1500;

    private R$id() {}
}
