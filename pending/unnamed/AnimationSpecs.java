/*
 * Two shared SymbolCatalog constants, built with kinds 2 and 3.
 */
package unnamed;

public final class AnimationSpecs {
    public static final SymbolCatalog fastSpec = new SymbolCatalog((byte) 2);
    public static final SymbolCatalog slowSpec = new SymbolCatalog((byte) 3);
}
