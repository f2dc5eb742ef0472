/*
 * Immutable key whose equality covers all four fields: context, density key, timestamp and
 * padding. equals and hashCode read the same four fields, so two keys that are equal hash alike
 * and can share a slot in a hash map.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class CacheKey
{
    public final Context context;
    public final ScreenDensity key;
    public final long timestamp;
    public final Padding extra;

    public CacheKey(Context context, ScreenDensity key, long timestamp, Padding extra)
    {
        this.context = context;
        this.key = key;
        this.timestamp = timestamp;
        this.extra = extra;
    }

    /**
     * Matches only objects whose runtime class is exactly CacheKey. Context and key are compared
     * null-safely, but extra is dereferenced directly, so it must be non-null on this instance.
     */
    @Override
    public final boolean equals(Object obj)
    {
        boolean result;

        if (this != obj)
        {
            Class otherClass;
            if (obj != null)
            {
                otherClass = obj.getClass();
            }
            else
            {
                otherClass = null;
            }

            if (CacheKey.class.equals(otherClass))
            {
                CacheKey other = (CacheKey) obj;

                if (Objects.equals(this.context, other.context) && Objects.equals(this.key, other.key))
                {
                    if (this.timestamp == other.timestamp && this.extra.equals(other.extra))
                    {
                        return true;
                    }
                }
            }

            result = false;
        }
        else
        {
            result = true;
        }

        return result;
    }

    /**
     * Chains the fields with the usual multiplier of 31 and folds timestamp in through
     * HashMixer.mixLong. Context, key and extra are all dereferenced here, so none of them may be
     * null when hashing.
     */
    @Override
    public final int hashCode()
    {
        int contextHash = this.context.hashCode() * 31;
        int keyHash = (this.key.hashCode() + contextHash) * 31;
        int mixed = HashMixer.mixLong(keyHash, 31, this.timestamp);
        return this.extra.hashCode() + mixed;
    }
}
