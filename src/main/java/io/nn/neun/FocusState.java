/*
 * A static focus index that every page reads when its view is created.
 */
package io.nn.neun;

public class FocusState {
    // Index of the card that a page focuses when it is shown; -1 for none.
    public static int selectedPosition = -1;
}
