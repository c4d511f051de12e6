/*
 * Singleton: the private constructor leaves i0.a as the only instance.
 */
package androidx.camera.core.impl

class i0 private constructor() {
  companion object {
    @JvmField
    val a: i0 = i0()
  }
}
