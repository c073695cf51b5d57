/*
 * A fixed-height gap with zero width that keeps its size, since layout is not overridden.
 */
package unnamed;

/**
 * Empty room of a given height.
 */
public final class Spacer extends Item {

    public Spacer(int height) {
        setSize(0, height);
    }
}
