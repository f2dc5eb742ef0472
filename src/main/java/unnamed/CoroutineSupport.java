/*
 * Abstract CoroutineBase subtype that declares no members of its own.
 */
package unnamed;

public abstract class CoroutineSupport extends CoroutineBase {
}
