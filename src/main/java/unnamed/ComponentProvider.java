/*
 * Provider that asks the wrapped component for its AuthRepository on each get call, with no
 * caching.
 */
package unnamed;

import java.util.Objects;

import javax.inject.Provider;

public class ComponentProvider implements Provider {

    public final AppComponentApi component;

    public ComponentProvider(AppComponentApi component) {
        this.component = component;
    }

	@Override
	public Object get() {
		AuthRepository repository = component.getAuthRepository();
		// A null repository fails here with a NullPointerException instead of reaching the caller.
		Objects.requireNonNull(repository, Strings2.strings.string(1899));
		Object object = repository;
		return object;
	}
}
