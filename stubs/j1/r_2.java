package j1;

/**
 * Stand-in for the transport runtime's transport context: the destination that events are kept
 * and uploaded for.
 */
public abstract class r_2 {
}
