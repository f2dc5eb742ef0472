/*
 * Abstract subclass of SharedBase that declares no members of its own.
 */
package unnamed;

public abstract class ExtendedBase extends SharedBase
{
}
