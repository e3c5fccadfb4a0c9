package app.render

import app.functions.ScreenDescriptor
import app.types.TypeNode

/**
 * A function that returns the input value unchanged.
 */
internal object IdentityFunction : ScreenDescriptor<TypeNode, TypeNode> {
  /**
   * Returns the same instance, not a copy, so callers share it.
   */
  override operator fun invoke(type: TypeNode): TypeNode = type
}
