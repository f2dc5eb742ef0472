// Stand-in for Kotlin's LongArray.copyInto(destination, destinationOffset, startIndex, endIndex).
package unnamed;

public final class ArrayOps {
    public static void copyInto(long[] source, long[] destination, int destinationOffset, int start, int end) {
        System.arraycopy(source, start, destination, destinationOffset, end - start);
    }
}
