/*
 * Holds fixed integer identifiers for font attributes plus one alpha attribute. As compile-time
 * constants they are inlined into callers, so changing a value means recompiling the code that
 * uses it.
 */
package resource;

public final class FontAttrs {
    public static final int font = 2130903395;
    public static final int fontProviderAuthority = 2130903397;
    public static final int fontProviderCerts = 2130903398;
    public static final int fontProviderFetchStrategy = 2130903399;
    public static final int fontProviderFetchTimeout = 2130903400;
    public static final int fontProviderPackage = 2130903401;
    public static final int fontProviderQuery = 2130903402;
    public static final int fontStyle = 2130903403;
    public static final int fontVariationSettings = 2130903404;
    public static final int fontWeight = 2130903405;
    public static final int ttcIndex = 2130903867;
    /**
     * alpha is the only non-font entry, and its value is below all the others.
     */
    public static final int alpha = 2130903083;
}
