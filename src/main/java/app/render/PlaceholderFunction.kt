package app.render

import app.descriptors.DescriptorNode
import app.functions.ScreenDescriptor

/** A function that renders any [DescriptorNode] as "...". */
object PlaceholderFunction : ScreenDescriptor<DescriptorNode, String> {
  /**
   * Ignores the node entirely; every input renders to the same string.
   */
  override operator fun invoke(node: DescriptorNode): String = "..."
}
