/*
 * Marks one throwable as suppressed by another. It calls Throwable.addSuppressed directly when the
 * platform API level is 19 or higher or cannot be read, and otherwise falls back to the reflective
 * parent helper.
 */
package suppression.android

import suppression.reflect.ThrowableSuppressionHelper

public open class AndroidSuppressionHelper() : ThrowableSuppressionHelper() {
  public override fun addSuppressed(cause: Throwable, exception: Throwable): Unit {
    if (isApiAtLeast(19)) {
        cause.addSuppressed(exception)
    } else {
        super.addSuppressed(cause, exception)
    }
  }

  private fun isApiAtLeast(apiLevel: Int): Boolean {
    return AndroidVersionHolder.sdkInt == null || AndroidVersionHolder.sdkInt >= apiLevel
  }

  /**
   * Read once through reflection; a missing class, a non-Int value or a non-positive value gives
   * null.
   */
  private object AndroidVersionHolder {
    val sdkInt: Int?

    init {
      sdkInt = try {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            (versionClass.getField("SDK_INT").get(null) as? Int)?.takeIf { it > 0 }
        } catch (ignore: Throwable) {
            null
        }
    }
  }
}
