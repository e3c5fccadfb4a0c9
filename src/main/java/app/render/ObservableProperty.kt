/*
 * Property delegate that stores a single value. Reads always return it, but writes throw
 * IllegalStateException while the shared options are readonly.
 */
package app.render

import kotlin.reflect.KProperty

internal class ObservableProperty<T : Any?>(
  private var value: T,
  private val options: DescriptorRendererOptions
) {
  operator fun getValue(thisRef: Any?, property: KProperty<*>) = value

  operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    if (options.isReadonly) {
      error("Cannot modify readonly DescriptorRendererOptions")
    }
    this.value = value
  }

  override fun toString() = "ObservableProperty(value=$value)"
}
