package unnamed;

/**
 * A plain group of items.
 */
public class Panel extends Container {
}
