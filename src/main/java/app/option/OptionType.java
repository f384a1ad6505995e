/*
 * Fixed option constants, each pairing a numeric code with enabled and hidden flags.
 */
package app.option;

public class OptionType {
    public static final OptionType DEFAULT = new OptionType(0, true, false);
    @Deprecated
    public static final OptionType LEGACY = new OptionType(1, true, true);
    public static final OptionType NONE = new OptionType(2, false, false);
    public static final OptionType ENABLED = new OptionType(3, true, false);
    public static final OptionType EXTENDED = new OptionType(4, true, false);
    /**
     * Array index matches each constant's code, DEFAULT at 0 through EXTENDED at 4.
     */
    public static final OptionType[] VALUES = new OptionType[] {DEFAULT, LEGACY, NONE, ENABLED, EXTENDED};

    public final int code;
    public final boolean enabled;
    public final boolean hidden;

    /**
     * Protected, so new instances come only from this package or subclasses.
     */
    protected OptionType(int code, boolean enabled, boolean hidden) {
        this.code = code;
        this.enabled = enabled;
        this.hidden = hidden;
    }
}
