/*
 * Holds the shared opaque ARGB colours, each with alpha FF, used by the screens, list rows and
 * drawn badges; the private constructor keeps the class from being instantiated.
 */
package a3;

/**
 * ARGB colours of the screens. Text stays readable on each: black and ANSWER text on QUESTION and
 * CARD, MAIN text on QUESTION and ACCENT, white text on BUTTON.
 */
public final class Colors {
    public static final int MAIN     = 0xFF1A237E;
    public static final int BUTTON   = 0xFF1565C0;
    public static final int CARD     = 0xFFB3E5FC;
    public static final int QUESTION = 0xFFFFF8E1;
    public static final int ANSWER   = 0xFFD81B60;
    public static final int ACCENT   = 0xFFFFCA28;

    private Colors() {
    }
}
