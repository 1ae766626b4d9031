// Stand-in for the name check that logging/LogCleaner (a copy of a push SDK's log cleaner) takes
// from its SDK, which is not served: tells whether a value is accepted.
package validation;

public interface NameValidator {
    boolean isValid(String value);
}
