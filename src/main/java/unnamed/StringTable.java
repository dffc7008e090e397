package unnamed;

/**
 * The app's hidden strings. They stay hidden: no key is decoded, and the text returned for a key
 * is the key itself, which matches no attribute name, namespace or colour.
 */
public final class StringTable {
    private StringTable() {
    }

    public static String decodeString(long key) {
        return Long.toString(key);
    }
}
