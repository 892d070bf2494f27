package r1;

/**
 * Stand-in for the transport runtime's critical section: work that the guard runs under its lock.
 */
public interface c_2 {
    Object a();
}
