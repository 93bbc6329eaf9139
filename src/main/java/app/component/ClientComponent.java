/*
 * An immutable pairing of a CommonConfig with a ProviderHandle; both are kept exactly as passed,
 * null included, with no checks.
 */
package app.component;

import app.common.CommonConfig;
import app.provider.ProviderHandle;

/**
 * A component made of its settings and the provider it draws on.
 */
public final class ClientComponent {
    public final CommonConfig settings;
    public final ProviderHandle provider;

    public ClientComponent(CommonConfig settings, ProviderHandle provider) {
        this.settings = settings;
        this.provider = provider;
    }
}
