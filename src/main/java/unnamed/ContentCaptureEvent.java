/*
 * Immutable value object holding an integer id, a long timestamp, a CaptureType and an optional
 * CaptureStructure. Equality, hashing and the string form are all built from these four fields, so
 * two events with the same values can stand in for each other as map keys.
 */
package unnamed;

import java.util.Objects;

public final class ContentCaptureEvent {
    public final int id;
    public final long timestamp;
    public final CaptureType type;
    public final CaptureStructure structureCompat;

    public ContentCaptureEvent(int id, long timestamp, CaptureType type, CaptureStructure structureCompat) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.structureCompat = structureCompat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ContentCaptureEvent) {
                ContentCaptureEvent other = (ContentCaptureEvent) obj;
                // The type is compared by reference, while the structure goes through
                // Objects.equals, so two null structures count as equal.
                if (this.id == other.id && this.timestamp == other.timestamp && this.type == other.type
                        && Objects.equals(this.structureCompat, other.structureCompat)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.type.hashCode() + HashMixer.mixLong(Integer.hashCode(this.id) * 31, 31, this.timestamp)) * 31;
        CaptureStructure structure = this.structureCompat;
        // A null structure adds 0, which matches the null-tolerant comparison in equals.
        return hashCode + (structure == null ? 0 : structure.hashCode());
    }

    @Override
    public final String toString() {
        return "ContentCaptureEvent(id=" + this.id + ", timestamp=" + this.timestamp + ", type=" + this.type + ", structureCompat=" + this.structureCompat + ")";
    }
}
