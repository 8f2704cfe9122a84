/*
 * Adds suppressed throwables through a Method looked up once by reflection on Throwable; if no
 * such public method exists, addSuppressed silently does nothing. createStrategy returns a new
 * ThreadLocalRandomSource on each call and stays open for subclasses.
 */
package suppression.reflect

import app.random.AbstractRandom
import app.random.ThreadLocalRandomSource
import java.lang.reflect.Method

public open class ThrowableSuppressionHelper() {
  public open fun addSuppressed(cause: Throwable, exception: Throwable): Unit {
    SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
  }

  public open fun createStrategy(): AbstractRandom = ThreadLocalRandomSource()

  private object SuppressionMethods {
    val addSuppressedMethod: Method?

    val getSuppressedMethod: Method?

    init {
      addSuppressedMethod = Throwable::class.java.methods.firstOrNull {
          // && lets single() run only on methods named addSuppressed, so other methods' parameter
          // counts never throw.
          it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
        }
      getSuppressedMethod = Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed"
        }
    }
  }
}
