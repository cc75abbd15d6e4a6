/*
 * Accepts a fetched result only when it is a String or null, returned as a Boolean.
 */
package app.device;

public final class StringResultValidator implements CachedFetcher.Validator {
    public StringResultValidator() {
        super();
    }

    @Override
    public final Object validate(Object result) {
        return (result instanceof String) || (result == null);
    }
}
