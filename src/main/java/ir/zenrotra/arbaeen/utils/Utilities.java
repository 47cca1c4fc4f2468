package ir.zenrotra.arbaeen.utils;

/**
 * Helpers for the player screen. Rc_doaAdapter only constructs it; no member is called yet.
 */
public class Utilities {
}
