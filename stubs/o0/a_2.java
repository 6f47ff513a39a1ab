// Stand-in for androidx.collection's internal ContainerHelpers.binarySearch under an obfuscated name.
package o0;

public final class a_2 {
    private a_2() {
    }

    /**
     * Searches the first size entries of the ascending array for value: its index, or the
     * complement of the index where it would be inserted.
     */
    public static int a(int[] array, int size, int value) {
        return androidx.collection.internal.ContainerHelpersKt.binarySearch(array, size, value);
    }
}
