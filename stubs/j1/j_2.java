package j1;

/**
 * Stand-in for the transport runtime's concrete transport context.
 */
public final class j_2 extends r_2 {
}
