package unnamed;

import android.content.Context;

public final class CacheKey
{
    public final Context context;
    public final ScreenDensity key;
    public final long timestamp;
    public final Padding extra;

    public CacheKey(Context context, ScreenDensity key, long cacheKey, Padding transientKey)
    {
        this.context = context;
        this.key = key;
        this.timestamp = cacheKey;
        this.extra = transientKey;
    }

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
                obj.getClass();
                CacheKey other = (CacheKey) obj;

                if (Equality.areEqual(this.context, other.context) && Equality.areEqual(this.key, other.key))
                {
                    long otherTimestamp = other.timestamp;
                    int marker = ColorBox.marker;
                    if (ValueCompare.same(this.timestamp, otherTimestamp) && this.extra.equals(other.extra))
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

    @Override
    public final int hashCode()
    {
        int contextHash = this.context.hashCode() * 31;
        int keyHash = (this.key.hashCode() + contextHash) * 31;
        int marker = ColorBox.marker;
        int mixed = HashMixer.mixLong(keyHash, 31, this.timestamp);
        return this.extra.hashCode() + mixed;
    }
}
