package androidx.fragment;

/**
 * A collection of view IDs used within the support library.
 */
public final class R$id {

    private R$id() {
        // This class is not instantiable.
    }

    /**
     * These values must equal the app's generated resource IDs, or lookups fail.
     */
    public static final int fragment_container_view_tag = 2131231013;
    public static final int special_effects_controller_view_tag = 2131231317;
    public static final int visible_removing_fragment_view_tag = 2131231470;
}
