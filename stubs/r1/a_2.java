package r1;

/**
 * Stand-in for the transport runtime's guard failure: thrown when the guard cannot take its lock
 * in time.
 */
public final class a_2 extends RuntimeException {
    public a_2(String message) {
        super(message);
    }
}
