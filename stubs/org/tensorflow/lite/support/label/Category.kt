// Stand-in for TFLite support's Category (org.tensorflow.lite.support.label): one label and its score.
package org.tensorflow.lite.support.label

class Category(val label: String, val score: Float) {
    override fun toString() = "<Category \"$label\" (score=$score)>"
}
