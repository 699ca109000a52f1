package defpackage;

/**
 * Keys that the sign-in stores once the form is accepted. They are apart from the raw "name",
 * "add" and "phone" keys that prefill the form.
 */
public final class PrefKeys {
    public static final String NAME = "user_name";
    public static final String GENDER = "user_gender";
    /**
     * Stored as a boolean: read it with getBoolean, since getString on it throws
     * ClassCastException.
     */
    public static final String LOGGED_IN = "logged_in";

    private PrefKeys() {
    }
}
