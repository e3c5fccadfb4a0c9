// Stand-in for TFLite task audio's Classifications (org.tensorflow.lite.task.gms.audio.classifier):
// the categories of one classifier head, best first.
package org.tensorflow.lite.task.gms.audio.classifier

import org.tensorflow.lite.support.label.Category

class Classifications(val categories: List<Category>, val headIndex: Int)
