/*
 * Supplies the factory's create step, returning a new DefaultProduct per call.
 */
package unnamed;

/**
 * Default object factory
 */
final class ItemFactory extends AbstractFactory {
    @Override
    protected final KeyedContainer create() {
        return new DefaultProduct();
    }
}
